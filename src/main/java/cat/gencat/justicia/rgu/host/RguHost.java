package cat.gencat.justicia.rgu.host;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Arrencada del mòdul RGU-ejb dins l'OpenEJB incrustat, com a servei: vista remota (ejbd) i
 * connector del broker JMS a 127.0.0.1, fins que s'atura el procés.
 */
public final class RguHost {

	private static final Log LOGGER = LogFactory.getLog(RguHost.class);

	private RguHost() {
	}

	/**
	 * Propietats del contenidor: broker JMS en memòria (i el connector tcp si se'n dona el port)
	 * i la vista remota si se'n dona el port ejbd. Els valors de rgu.properties passen a
	 * propietats del sistema, llevat dels que ja s'hi han donat.
	 */
	public static Properties propietats(Integer portBroker, Integer portEjbd) throws IOException {
		Properties settings = new Properties();
		try (InputStream in = RguHost.class.getResourceAsStream("/rgu.properties")) {
			settings.load(in);
		}
		for (String clau : settings.stringPropertyNames()) {
			if (System.getProperty(clau) == null) {
				System.setProperty(clau, settings.getProperty(clau));
			}
		}
		System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "java.lang,java.util,java.math,cat.gencat.justicia,org.hibernate.collection");
		Properties p = new Properties();
		String connectors = portBroker == null ? "" : ",tcp://127.0.0.1:" + portBroker;
		p.put("Default JMS Resource Adapter.BrokerXmlConfig",
				"broker:(vm://localhost" + connectors + ")?useJmx=false&persistent=false&schedulerSupport=true");
		if (portEjbd != null) {
			p.put("openejb.embedded.remotable", "true");
			p.put("ejbd.bind", "127.0.0.1");
			p.put("ejbd.port", String.valueOf(portEjbd));
			p.put("ejbds.disabled", "true");
			p.put("admin.disabled", "true");
		}
		return p;
	}

	/** Arrenca el mòdul i espera fins que s'atura el procés. */
	public static void main(String[] args) throws InterruptedException, IOException {
		int portBroker = Integer.getInteger("rgu.broker.port", 61616);
		int portEjbd = Integer.getInteger("rgu.ejbd.port", 4201);
		final EJBContainer container = EJBContainer.createEJBContainer(propietats(portBroker, portEjbd));
		Runtime.getRuntime().addShutdownHook(new Thread(container::close));
		LOGGER.info("RGU-ejb en marxa: ejbd://127.0.0.1:" + portEjbd + ", tcp://127.0.0.1:" + portBroker);
		Thread.currentThread().join();
	}
}
