// Stand-in for the EJCAT web service behind the service bus (aplicacioConfirmacio): keeps each
// confirmation (HL7 ACK) in the table EJCATTBCONFIRMACIONS and answers with what it confirms.
package cat.gencat.justicia.ejcat;

import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacio;
import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacioResponse;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.xml.bind.JAXB;
import javax.xml.transform.dom.DOMResult;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Servei de confirmacions d'aplicació d'EJCAT. */
@Component
public class EjcatConfirmacioService {

	@PersistenceContext
	private EntityManager entityManager;

	/** Registra la confirmació; rebutja la que no diu quin missatge confirma. */
	public AplicacioConfirmacioResponse aplicacioConfirmacio(AplicacioConfirmacio peticio) {
		DOMResult xml = new DOMResult();
		JAXB.marshal(peticio, xml);
		String codi = valor((Document) xml.getNode(), "MSA.1");
		String missatge = valor((Document) xml.getNode(), "MSA.2");
		if (StringUtils.isEmpty(missatge)) {
			throw new JusticiaSystemException(null, "EJCAT", "Confirmació sense missatge", null);
		}
		entityManager.createNativeQuery("INSERT INTO EJCATTBCONFIRMACIONS (ID_MISSATGE, CODI_ACK, DATA) VALUES (?1, ?2, CURRENT_TIMESTAMP)")
				.setParameter(1, missatge).setParameter(2, codi).executeUpdate();
		AplicacioConfirmacioResponse resposta = new AplicacioConfirmacioResponse();
		resposta.setResultat(codi + " " + missatge);
		return resposta;
	}

	private static String valor(Document xml, String element) {
		NodeList nodes = xml.getElementsByTagNameNS("urn:hl7-org:v2xml", element);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}
}
