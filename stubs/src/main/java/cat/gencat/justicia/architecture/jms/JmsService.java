// Stand-in for the maker's framework class JmsService: envia missatges a la cua JMS comuna amb
// les capçaleres MODUL_DESTI i OPERACIO que fan servir els selectors dels MDB.
package cat.gencat.justicia.architecture.jms;

import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.jms.JMSParameters;

import java.io.Serializable;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.ScheduledMessage;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enviament de missatges a la cua JMS comuna.
 */
public class JmsService {

	private static final Log LOGGER = LogFactory.getLog(JmsService.class);

	/**
	 * Envia el cos (un String com a TextMessage, la resta com a ObjectMessage) al mòdul i operació indicats.
	 */
	public static void sendMessage(String modulDesti, String operacio, Serializable cos, JMSParameters parametres) {
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(
				System.getProperty("rgu.jms.brokerUrl", "vm://localhost?create=false"));
		Connection connexio = null;
		try {
			connexio = factory.createConnection();
			Session sessio = connexio.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Message missatge = cos instanceof String ? sessio.createTextMessage((String) cos)
					: sessio.createObjectMessage(cos);
			missatge.setStringProperty("MODUL_DESTI", modulDesti);
			missatge.setStringProperty("OPERACIO", operacio);
			if (parametres != null) {
				if (parametres.getReintents() != null) {
					missatge.setStringProperty("OIT_REINTENTS", String.valueOf(parametres.getReintents()));
				}
				if (parametres.getTempsLliurament() != null) {
					missatge.setLongProperty(ScheduledMessage.AMQ_SCHEDULED_DELAY, parametres.getTempsLliurament());
				}
				if (parametres.getExtraProperties() != null) {
					for (Map.Entry<String, String> propietat : parametres.getExtraProperties().entrySet()) {
						missatge.setStringProperty(propietat.getKey(), propietat.getValue());
					}
				}
			}
			MessageProducer productor = sessio.createProducer(
					sessio.createQueue(System.getProperty("rgu.jms.queue", "jms/EJCAT_DQueue")));
			productor.send(missatge);
		} catch (JMSException e) {
			throw new JusticiaSystemException(e);
		} finally {
			tancar(connexio);
		}
	}

	private static void tancar(Connection connexio) {
		if (connexio != null) {
			try {
				connexio.close();
			} catch (JMSException e) {
				LOGGER.warn("No s'ha pogut tancar la connexió JMS", e);
			}
		}
	}
}
