package cat.gencat.justicia.rgu.connector.osb.cmt;

import cat.gencat.justicia.rgu.connector.osb.cmt.jaxb.ACK;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Petició aplicacioConfirmacio del servei de salut: porta un missatge HL7 (p. ex. l'ACK).
 */
@XmlRootElement(name = "aplicacioConfirmacio")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(ACK.class)
public class AplicacioConfirmacio {

	@XmlAnyElement(lax = true)
	private Object any;

	public void setAny(Object any) {
		this.any = any;
	}
}
