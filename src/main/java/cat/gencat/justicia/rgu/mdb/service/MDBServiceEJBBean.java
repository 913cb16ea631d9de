package cat.gencat.justicia.rgu.mdb.service;

import cat.gencat.justicia.architecture.mdb.BaseMDB;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe base dels MDB del RGU. Les subclasses escolten la cua amb un selector per operació i
 * implementen el tractament del missatge a #onMessage(Object, Map).
 */
public class MDBServiceEJBBean extends BaseMDB { 

	private static final Log LOGGER = LogFactory.getLog(MDBServiceEJBBean.class);
	private static final String OIT_REINTENTS = "OIT_REINTENTS";
	private static final String JMS_X_DELIVERY_COUNT = "JMSXDeliveryCount";
	private static final String JMS_BEA_REDELIVERY_LIMIT = "JMS_BEA_RedeliveryLimit";
		
	/**
	 * Each subclass sets this from permetreReintent at the start of onMessage, before handling the
	 * message.
	 */
	boolean isMaxIntents= false;


	
	
    /**
     * Tractament del missatge. Aquesta implementació no fa res.
     * @param requestBody          - message's body
     * @param requestHeadersParamMap - a map of JMS headers sent along the request
     */
    protected void onMessage(Object requestBody, Map<String, String> requestHeadersParamMap) {
    	//Buit
    }

	
    /**
     * Decideix si s'ha arribat al màxim d'intents. Llegeix el límit de reintents de la capçalera
     * (per defecte 5) i el compara amb el valor de JMSXDeliveryCount.
     * 
     * @return				booleà indicant que s'ha arribat al màxim.
     */
	protected boolean permetreReintent(Map<String, String> requestHeadersParamMap) {
		// Default limit of 5 attempts. It applies only when neither limit header has a value.
		int reintents = 5;

		
		//límit de reintents
		if (!RguUtils.isBuit(requestHeadersParamMap.get(JMS_BEA_REDELIVERY_LIMIT))) {
			reintents = Integer.parseInt(requestHeadersParamMap.get(JMS_BEA_REDELIVERY_LIMIT));
		}else {
			if (!RguUtils.isBuit(requestHeadersParamMap.get(OIT_REINTENTS))) {
				reintents = Integer.parseInt(requestHeadersParamMap.get(OIT_REINTENTS));
			}
		}

		
		LOGGER.debug("["+this.getClass().getSimpleName() + "] --> "+OIT_REINTENTS+": "+ requestHeadersParamMap.get(OIT_REINTENTS));
		LOGGER.debug("["+this.getClass().getSimpleName() + "] --> "+JMS_BEA_REDELIVERY_LIMIT+": "+ requestHeadersParamMap.get(JMS_BEA_REDELIVERY_LIMIT) + "]");


		//reintent actual
		int deliveryCount = Integer.parseInt(requestHeadersParamMap.get(JMS_X_DELIVERY_COUNT));

		LOGGER.info("[" + this.getClass().getSimpleName() + "] --> Total intento numero [" + deliveryCount + "] de un total de [" + reintents + "]");

		// True once the delivery count reaches the limit. With a limit of 5, deliveries 1 to 4
		// give false and the fifth gives true.
		return (reintents <= deliveryCount);
	}
	
	public static Log getLogger() {
		return LOGGER;
	}
	
	public static String getJmsXDeliveryCount() {
		return JMS_X_DELIVERY_COUNT;
	}
	
}
