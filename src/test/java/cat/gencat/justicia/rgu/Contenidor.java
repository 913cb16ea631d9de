package cat.gencat.justicia.rgu;

import cat.gencat.justicia.rgu.host.RguHost;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * Contenidor incrustat compartit per totes les proves: s'arrenca un sol cop per execució.
 */
public final class Contenidor {

	private static EJBContainer container;

	private Contenidor() {
	}

	/** Retorna el contenidor, i l'arrenca la primera vegada. */
	public static synchronized EJBContainer get() throws Exception {
		if (container == null) {
			container = EJBContainer.createEJBContainer(RguHost.propietats(null, null));
			Runtime.getRuntime().addShutdownHook(new Thread(container::close));
		}
		return container;
	}

	/** Cerca la vista local d'un EJB pel seu nom: java:global/RGU-ejb/nom!interfície. */
	public static <T> T ejb(String nom, Class<T> vista) throws Exception {
		try {
			return vista.cast(get().getContext().lookup("java:global/RGU-ejb/" + nom + "!" + vista.getName()));
		} catch (NamingException e) {
			throw new IllegalStateException(nom, e);
		}
	}
}
