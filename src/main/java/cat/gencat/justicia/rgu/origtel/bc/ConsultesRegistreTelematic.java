package cat.gencat.justicia.rgu.origtel.bc;

import static cat.gencat.justicia.rgu.util.RguUtils.parametres;

import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.persistence.TupleElement;

import org.springframework.beans.DirectFieldAccessor;

/**
 * Consultes SQL dels BC del registre telemàtic, amb els paràmetres ?1, ?2...
 */
final class ConsultesRegistreTelematic {

	private ConsultesRegistreTelematic() {
	}

	static Query nativa(EntityManager em, String sql, Object... valors) {
		return parametres(em.createNativeQuery(sql), valors);
	}

	static Query jpql(EntityManager em, String jpql, Object... valors) {
		return parametres(em.createQuery(jpql), valors);
	}

	/** Modifica els camps de la safata (paràmetres ?1, ?2...). */
	static void safata(EntityManager em, long idSafata, String camps, Object... valors) {
		jpql(em, "update RegtbrguorigtelSafata s set " + camps + " where s.idSafata = ?" + (valors.length + 1), valors).setParameter(valors.length + 1, idSafata)
				.executeUpdate();
	}

	/** Primer valor de la consulta, o null si no té files. */
	static Object valor(EntityManager em, String sql, Object... valors) {
		return RguUtils.primer(nativa(em, sql, valors));
	}

	/** Consulta de files: cada valor no nul va al camp (o camí de camps) del DTO que diu l'àlies de la columna. */
	static Query tuples(EntityManager em, String sql, Object... valors) {
		return parametres(em.createNativeQuery(sql, Tuple.class), valors);
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> files(Query consulta, Supplier<? extends T> fila) {
		List<T> files = new ArrayList<>();
		for (Tuple tupla : (List<Tuple>) consulta.getResultList()) {
			DirectFieldAccessor dto = new DirectFieldAccessor(fila.get());
			List<TupleElement<?>> columnes = tupla.getElements();
			for (int i = 0; i < columnes.size(); i++) {
				if (tupla.get(i) != null) {
					dto.setPropertyValue(columnes.get(i).getAlias(), tupla.get(i));
				}
			}
			files.add((T) dto.getWrappedInstance());
		}
		return files;
	}

}
