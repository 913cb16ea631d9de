package cat.gencat.justicia.rgu.connector.osb.cmt.jaxb;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.w3c.dom.Element;

/**
 * Missatge HL7 v2 ACK (acusament de recepció) en XML, amb els seus segments (MSH, MSA).
 */
@XmlRootElement(name = "ACK", namespace = "urn:hl7-org:v2xml")
@XmlAccessorType(XmlAccessType.FIELD)
public class ACK {

	@XmlAnyElement
	private List<Element> segments;
}
