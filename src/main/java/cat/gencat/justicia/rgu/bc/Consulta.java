package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Consultes dels BC d'intervinents i col·laboradors: JPQL amb paràmetres en parells nom, valor sobre l'entitat e
 * (recompte, pàgina ordenada pels atributs que demana el filtre) i SQL amb paràmetres ?1, ?2...
 */
public final class Consulta {

	private Consulta() {
	}

	static <T> TypedQuery<T> crear(EntityManager em, String jpql, Class<T> tipus, Object... parametres) {
		TypedQuery<T> consulta = em.createQuery(jpql, tipus);
		for (int i = 0; i < parametres.length; i += 2) {
			consulta.setParameter((String) parametres[i], parametres[i + 1]);
		}
		return consulta;
	}

	static int comptar(EntityManager em, String desDe, Object... parametres) {
		return crear(em, "select count(e) " + desDe, Long.class, parametres).getSingleResult().intValue();
	}

	static <T> List<T> pagina(EntityManager em, Class<T> tipus, String desDe, DataCriteria<?> filtre, int primera, int mida, Object... parametres) {
		StringBuilder jpql = new StringBuilder("select e ").append(desDe).append(" order by ");
		for (ColumnOrder ordre : filtre.getOrderings()) {
			if (em.getMetamodel().entity(tipus).getAttributes().stream().anyMatch(a -> a.getName().equals(ordre.getColumna()))) {
				jpql.append("e.").append(ordre.getColumna()).append("DESC".equalsIgnoreCase(ordre.getDireccio()) ? " desc, " : ", ");
			}
		}
		return crear(em, jpql.append('e').toString(), tipus, parametres).setFirstResult(primera).setMaxResults(mida).getResultList();
	}

	/** Consulta SQL amb els paràmetres ?1, ?2... */
	public static Query nativa(EntityManager em, String sql, Object... valors) {
		Query consulta = em.createNativeQuery(sql);
		for (int i = 0; i < valors.length; i++) {
			consulta.setParameter(i + 1, valors[i]);
		}
		return consulta;
	}

	static String text(EntityManager em, String sql, Object... valors) {
		List<?> files = nativa(em, sql, valors).getResultList();
		return files.isEmpty() ? null : (String) files.get(0);
	}

	static void esborrar(EntityManager em, String condicio, Object[] valors, String... taules) {
		for (String taula : taules) {
			nativa(em, "DELETE FROM " + taula + " WHERE " + condicio, valors).executeUpdate();
		}
	}
}
