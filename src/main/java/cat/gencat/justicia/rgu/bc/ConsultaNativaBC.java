/*
 * Base for BCs that run native SQL with positional values and turn rows into objects. files binds
 * values to ?1..?n, turning java.util.Date into java.sql.Date; construir then builds each row
 * through every public constructor whose parameter count equals the column count, after converting
 * non-null, non-Date values to strings. descripcio and unitat return SQL fragments that read the
 * language from ?1, so any query using them must bind the language first.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Base dels BC de llistats, llibres i fitxes: consultes natives amb valors ?1..?n, un objecte per fila.
 */
abstract class ConsultaNativaBC {

	@PersistenceContext
	EntityManager entityManager;

	List<?> files(String sql, Object... valors) {
		Query q = entityManager.createNativeQuery(sql);
		for (int i = 0; i < valors.length; i++) {
			// A java.util.Date is rebound as java.sql.Date so the driver receives an SQL DATE.
			q.setParameter(i + 1, valors[i] instanceof Date ? new java.sql.Date(((Date) valors[i]).getTime()) : valors[i]);
		}
		return q.getResultList();
	}

	static <T> List<T> construir(List<?> files, Class<T> tipus) {
		List<T> llista = new ArrayList<>();
		for (Object fila : files) {
			// Single-column queries return bare values, which are wrapped into one-element arrays.
			Object[] c = fila instanceof Object[] ? (Object[]) fila : new Object[] { fila };
			for (int i = 0; i < c.length; i++) {
				// Numbers and other types become String, so constructors must take String or Date
				// parameters.
				c[i] = c[i] == null || c[i] instanceof Date ? c[i] : c[i].toString();
			}
			try {
				for (Constructor<?> k : tipus.getConstructors()) {
					// Every constructor with the matching count is invoked, so a type with two
					// such constructors yields two objects per row.
					if (k.getParameterCount() == c.length) {
						llista.add(tipus.cast(k.newInstance(c)));
					}
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return llista;
	}

	<T> List<T> objectes(Class<T> tipus, String sql, Object... valors) {
		return construir(files(sql, valors), tipus);
	}

	<T> T primer(Class<T> tipus, String sql, Object... valors) {
		// Returns null when the query has no rows.
		return objectes(tipus, sql, valors).stream().findFirst().orElse(null);
	}

	List<ComboDTO> combos(String sql, Object... valors) {
		List<ComboDTO> llista = new ArrayList<>();
		for (Object fila : files(sql, valors)) {
			ComboDTO combo = new ComboDTO();
			// The code column must not be null, since toString is called on it.
			combo.setCodi(((Object[]) fila)[0].toString());
			combo.setValor((String) ((Object[]) fila)[1]);
			llista.add(combo);
		}
		return llista;
	}

	static String descripcio(String tipus, String columna) {
		// tipus is pasted in as a literal, and the raw column value is the fallback when no
		// description exists.
		return "COALESCE((SELECT t.DESCRIPCIO FROM REGVWLLISTESREF t WHERE t.LLISTA = '" + tipus + "' AND t.CODI = " + columna
				+ " AND t.CODI_IDIOMA = ?1), " + columna + ")";
	}

	static String unitat(String columna) {
		return "(SELECT u.DESCRIPCIO FROM REGVWUNITATSORG u WHERE u.ID_UNITAT = " + columna + " AND u.CODI_IDIOMA = ?1)";
	}

	/** Data de guàrdia: abans de l'hora d'inici de la guàrdia de la unitat, encara és el dia anterior. */
	Date dataGuardia(Object idUnitat) {
		// The aggregate always yields one row; e.g. start hour 8 at 06:00 gives yesterday, and a
		// unit with no config makes MAX null, so CURRENT_DATE is chosen.
		return (Date) files("SELECT CASE WHEN HOUR(LOCALTIME) < MAX(HORA_INICI_GUARDIA) THEN DATEADD(DAY, -1,"
				+ " CURRENT_DATE) ELSE CURRENT_DATE END FROM REGTBRGUCONFIGUNITATGUARDIA WHERE ID_UNITAT = ?1", idUnitat).get(0);
	}
}
