/*
 * JAXB binding for the aplicacioConfirmacioResponse root element, whose only content is the
 * resultat text, read by field access.
 */
package cat.gencat.justicia.rgu.connector.osb.cmt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Resposta del servei aplicacioConfirmacio.
 */
@XmlRootElement(name = "aplicacioConfirmacioResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class AplicacioConfirmacioResponse {

	/**
	 * Null when the response holds no resultat element.
	 */
	private String resultat;

	public String getResultat() {
		return resultat;
	}

	public void setResultat(String resultat) {
		this.resultat = resultat;
	}
}
