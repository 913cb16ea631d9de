// Stand-in for the maker's framework class BaseMDB: base dels MDB que passa el cos i les
// propietats del missatge JMS al mètode de tractament.
package cat.gencat.justicia.architecture.mdb;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base dels MDB: extreu el cos i les propietats del missatge i els passa a
 * {@link #onMessage(Object, Map)}.
 */
public class BaseMDB implements MessageListener {

	private static final Log LOGGER = LogFactory.getLog(BaseMDB.class);
	private static final String JMSX_DELIVERY_COUNT = "JMSXDeliveryCount";

	/**
	 * Rep el missatge JMS; una JMSException es llança com a RuntimeException.
	 */
	@Override
	public void onMessage(Message message) {
		Object cos;
		Map<String, String> capcaleres = new HashMap<String, String>();
		try {
			if (message instanceof TextMessage) {
				cos = ((TextMessage) message).getText();
			} else if (message instanceof ObjectMessage) {
				cos = ((ObjectMessage) message).getObject();
			} else {
				cos = null;
			}
			Enumeration<?> noms = message.getPropertyNames();
			while (noms.hasMoreElements()) {
				String nom = (String) noms.nextElement();
				capcaleres.put(nom, String.valueOf(message.getObjectProperty(nom)));
			}
			// ActiveMQ no inclou JMSXDeliveryCount a getPropertyNames() en el primer lliurament
			capcaleres.put(JMSX_DELIVERY_COUNT, String.valueOf(message.getIntProperty(JMSX_DELIVERY_COUNT)));
		} catch (JMSException e) {
			throw new RuntimeException(e);
		}
		onMessage(cos, capcaleres);
	}

	/**
	 * Tractament del missatge; les subclasses el sobreescriuen. Aquí només es registra.
	 */
	protected void onMessage(Object body, Map<String, String> headers) {
		LOGGER.warn("Missatge sense tractament a " + getClass().getName() + ": " + headers);
	}
}
