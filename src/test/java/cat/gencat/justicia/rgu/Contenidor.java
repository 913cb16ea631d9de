package cat.gencat.justicia.rgu;

import cat.gencat.justicia.rgu.host.RguHost;
import cat.gencat.justicia.rgu.service.ParamsServiceEJBLocal;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * Contenidor incrustat compartit per totes les proves: s'arrenca un sol cop per execució.
 */
public final class Contenidor {

	private static EJBContainer container;
	private static int portEjbd;

	private Contenidor() {
	}

	/**
	 * Retorna el contenidor, i l'arrenca la primera vegada; una primera crida a un facade crea el
	 * context de Spring i, amb ell, l'esquema de la base de dades.
	 */
	public static synchronized EJBContainer get() throws Exception {
		if (container == null) {
			try (ServerSocket lliure = new ServerSocket(0)) {
				portEjbd = lliure.getLocalPort();
			}
			container = EJBContainer.createEJBContainer(RguHost.propietats(null, portEjbd));
			Runtime.getRuntime().addShutdownHook(new Thread(container::close));
			ejb("ParamsServiceFacade", ParamsServiceEJBLocal.class).obtenirDadesUnitat(1L, "CAT");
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

	/** Port de la vista remota (ejbd) a 127.0.0.1. */
	public static int portEjbd() throws Exception {
		get();
		return portEjbd;
	}

	/** Executa una sentència SQL amb paràmetres a la base de dades del mòdul; retorna les files afectades. */
	public static int sql(String sentencia, Object... valors) throws Exception {
		get();
		try (Connection con = connexio(); PreparedStatement ps = preparar(con, sentencia, valors)) {
			return ps.executeUpdate();
		}
	}

	/** Retorna la primera columna de la primera fila de la consulta, o null si no n'hi ha. */
	public static Object valor(String consulta, Object... valors) throws Exception {
		get();
		try (Connection con = connexio(); PreparedStatement ps = preparar(con, consulta, valors);
				ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	private static Connection connexio() throws Exception {
		return DriverManager.getConnection(System.getProperty("rgu.db.url"), System.getProperty("rgu.db.user"),
				System.getProperty("rgu.db.password"));
	}

	private static PreparedStatement preparar(Connection con, String sentencia, Object... valors) throws Exception {
		PreparedStatement ps = con.prepareStatement(sentencia);
		for (int i = 0; i < valors.length; i++) {
			ps.setObject(i + 1, valors[i]);
		}
		return ps;
	}
}
