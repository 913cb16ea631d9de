package cat.gencat.justicia.rgu.connector.osb.ate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Resposta del servei de retorn de dades d'atestats del bus de serveis.
 */
@XmlRootElement(name = "SWTRTDadesRetornRespuesta")
@XmlAccessorType(XmlAccessType.FIELD)
public class SWTRTDadesRetornRespuestaType {

	private String descRetorn;

	public String getDescRetorn() {
		return descRetorn;
	}

	public void setDescRetorn(String descRetorn) {
		this.descRetorn = descRetorn;
	}
}
