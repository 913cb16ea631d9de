package cat.gencat.justicia.rgu.mdb.service;

import cat.gencat.justicia.rgu.origtel.service.IComunicatMedicService;

import java.util.Map;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe que rep el missatge per generar entrades al RGU del tipus COMUNICATS MEDICS.
 * <p/>
 * Rep la capçalera: OPERACIO = 'RGU_ALTA_COMUNICAT_MEDIC'
 *
 */
@MessageDriven(mappedName = "jms/EJCAT_DQueue", activationConfig =  {
	@ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
	@ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
	//selecciona els missatges per mòdul destí i operació
	@ActivationConfigProperty(propertyName = "messageSelector",
	propertyValue = "MODUL_DESTI = 'RGU' AND OPERACIO = 'RGU_ALTA_COMUNICAT_MEDIC'")})
public class MDBServiceEJBBeanOSB extends MDBServiceEJBBean {

	/**
	 * Nombre de reintents per defecte.
	 */
	Integer reintents = 5;

	@EJB(lookup = "java:app/RGU-ejb/ComunicatMedicServiceFacade!cat.gencat.justicia.rgu.origtel.service.ComunicatMedicServiceEJBLocal")
	private IComunicatMedicService comunicatMedicService;

	private static final Log LOGGER = LogFactory.getLog(MDBServiceEJBBeanOSB.class);

	/**
	 * Comprova els intents i gestiona el missatge per fer l'alta del comunicat.
	 */
	@Override
	protected void onMessage(Object requestBody, Map<String, String> requestHeadersParamMap) {
		isMaxIntents = permetreReintent(requestHeadersParamMap);
		// JMSXDeliveryCount is parsed again here. permetreReintent has already parsed it, so a
		// missing or non-numeric header fails there first.
		gestioMessage(requestBody, Integer.parseInt(requestHeadersParamMap.get(getJmsXDeliveryCount()) ));

	}

	/**
	 * Fa l'alta del comunicat; el quart lliurament es tracta com a últim intent.
	 * 
	 * @param requestBody
	 * @param jmsDeliveryCount
	 */
	private void gestioMessage(Object requestBody, int jmsDeliveryCount) {

		LOGGER.error("[AltaComunicatIS3]: Detectado comunicado medico por ColaJMS!! ");

		boolean isLastIntent = false;
		// Only a delivery count of exactly 4 marks the last attempt. Counts 1 to 3, and 5 or more,
		// pass false.
		if (jmsDeliveryCount == 4) {
			isLastIntent = true;
		}
		// The body must be a String. Any other type throws ClassCastException before the service
		// is called.
		comunicatMedicService.altaComunicatIS3((String) requestBody, isLastIntent);

	}
}
