package cat.gencat.justicia.rgu.connector.osb.cmt.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Missatge HL7 v2 ACK (acusament de recepció) en XML.
 */
@XmlRootElement(name = "ACK", namespace = "urn:hl7-org:v2xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class ACK {
}
