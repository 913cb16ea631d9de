package cat.gencat.justicia.rgu.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;

/**
 * Utilitats generals de l'aplicació.
 */
public final class RguUtils {

	/**
	 * Indica si el valor és buit: nul, text en blanc, o col·lecció, mapa o array sense elements.
	 * Qualsevol altre valor no nul (per exemple un número, fins i tot 0) no és buit.
	 */
	public static boolean isBuit(Object valor) {
		if (valor == null) {
			return true;
		}
		if (valor instanceof CharSequence) {
			return StringUtils.isBlank(valor.toString());
		}
		if (valor instanceof Collection) {
			return ((Collection<?>) valor).isEmpty();
		}
		if (valor instanceof Map) {
			return ((Map<?, ?>) valor).isEmpty();
		}
		if (valor.getClass().isArray()) {
			return Array.getLength(valor) == 0;
		}
		return false;
	}

	/** Retorna el primer resultat de la consulta, o null si no en té cap. */
	public static <T> T primer(Query consulta) {
		return primer(consulta.setMaxResults(1).getResultList());
	}

	/** Retorna el primer element de la llista, o null si és buida. */
	@SuppressWarnings("unchecked")
	public static <T> T primer(List<?> files) {
		return files.isEmpty() ? null : (T) files.get(0);
	}

	/** Assigna els valors als paràmetres ?1, ?2... de la consulta. */
	public static <Q extends Query> Q parametres(Q consulta, Object... valors) {
		for (int i = 0; i < valors.length; i++) {
			consulta.setParameter(i + 1, valors[i]);
		}
		return consulta;
	}
}
