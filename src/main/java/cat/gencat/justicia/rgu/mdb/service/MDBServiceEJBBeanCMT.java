/*
 * Processes queue messages whose body is a tray id as a string, and creates that tray's CMT
 * document through documentService. onMessage sets the inherited isMaxIntents flag from the
 * headers, then calls gestioMessage, which parses the id and calls altaDocumentCMT. Any exception
 * from that call is logged with its stack trace and rethrown wrapped in JusticiaSystemException,
 * so it leaves onMessage.
 */
package cat.gencat.justicia.rgu.mdb.service;

import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.rgu.origtel.service.IComunicatMedicService;
import cat.gencat.justicia.rgu.origtel.service.IRegistreTelematicService;
import cat.gencat.justicia.rgu.service.IDocumentService;
import cat.gencat.justicia.rgu.service.IRgudocDiariService;

import java.util.Arrays;
import java.util.Map;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe que rep el missatge per generar el document CMT d'una safata.
 * <p/>
 * Rep la capçalera: OPERACIO = 'RGU_GENERA_INFORM_CMT'
 *
 */
@MessageDriven(mappedName = "jms/EJCAT_DQueue", activationConfig =  {
	@ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
	@ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
	//selecciona els missatges per mòdul destí i operació
	@ActivationConfigProperty(propertyName = "messageSelector",
	propertyValue = "MODUL_DESTI = 'RGU' AND OPERACIO = 'RGU_GENERA_INFORM_CMT'")})
public class MDBServiceEJBBeanCMT extends MDBServiceEJBBean {

	@EJB(lookup = "java:app/RGU-ejb/ComunicatMedicServiceFacade!cat.gencat.justicia.rgu.origtel.service.ComunicatMedicServiceEJBLocal")
	private IComunicatMedicService comunicatMedicService;

	@EJB(lookup = "java:app/RGU-ejb/DocumentServiceFacade!cat.gencat.justicia.rgu.service.DocumentServiceEJBLocal")
	private IDocumentService documentService;

	@EJB(lookup = "java:app/RGU-ejb/RgudocDiariServiceFacade!cat.gencat.justicia.rgu.service.RgudocDiariServiceEJBLocal")
	private IRgudocDiariService rgudocDiariService;

	@EJB(lookup = "java:app/RGU-ejb/RegistreTelematicServiceFacade!cat.gencat.justicia.rgu.origtel.service.RegistreTelematicServiceEJBLocal")
	private IRegistreTelematicService registreTelematicService;

	private static final Log LOGGER = LogFactory.getLog(MDBServiceEJBBeanCMT.class);

	/**
	 * Comprova els intents i gestiona el missatge, que conté l'identificador de la safata.
	 */
	@Override
	protected void onMessage(Object requestBody, Map<String, String> requestHeadersParamMap) {
		// permetreReintent parses JMSXDeliveryCount, so a message without that header fails here,
		// before any document is generated.
		isMaxIntents = permetreReintent(requestHeadersParamMap);
		gestioMessage(requestBody);

	}

	private void gestioMessage(Object requestBodyParam) {
		LOGGER.debug("--> init gestioMessage");

		// The body must be a String holding an integer such as "123". A non-String body throws
		// ClassCastException and a non-numeric one throws NumberFormatException; both happen
		// outside the try block, so neither is wrapped.
		int idSafata = Integer.parseInt((String) requestBodyParam);

		try {
			documentService.altaDocumentCMT(idSafata);
		} catch (Exception e) {

			// Only the stack frames are logged, through Arrays.toString, not the exception
			// message.
			LOGGER.error("EXCEPTION: " + Arrays.toString(e.getStackTrace()));
			throw new JusticiaSystemException(e);
		}


		LOGGER.debug("<-- fi gestioMessage");
	}
}
