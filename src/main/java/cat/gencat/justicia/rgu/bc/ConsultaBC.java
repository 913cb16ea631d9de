package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.query.NativeQuery;
import org.hibernate.transform.Transformers;

/**
 * Base dels BC de delictes, objectes i matrícules: consultes natives amb paràmetres ?1, ?2...
 */
abstract class ConsultaBC {

	@PersistenceContext
	protected EntityManager entityManager;

	Query consulta(String sql, Object... valors) {
		return RguUtils.parametres(entityManager.createNativeQuery(sql), valors);
	}

	int nombre(String sql, Object... valors) {
		return ((Number) consulta(sql, valors).getSingleResult()).intValue();
	}

	// Cada columna amb nom "propietat" omple aquesta propietat d'un objecte de la classe (un BIGINT hi arriba com a BigInteger: cal cast a int).
	@SuppressWarnings({"unchecked", "deprecation"})
	<T> List<T> llista(Query query, Class<?> classe) {
		return query.unwrap(NativeQuery.class).setResultTransformer(Transformers.aliasToBean(classe)).getResultList();
	}

	List<ComboDTO> cataleg(String tipus, String idioma) {
		return llista(consulta("select CODI \"codi\", DESCRIPCIO \"valor\" from REGVWLLISTESREF where LLISTA = ?1 and CODI_IDIOMA = ?2 order by 2", tipus, idioma),
				ComboDTO.class);
	}

	// Pàgina de la consulta de l'assumpte, en l'ordre del filtre i després de la primera columna.
	<T> List<T> pagina(Class<?> classe, String sql, long idAssumpte, DataCriteria<?> filter, int first, int pageSize) {
		StringBuilder ordre = new StringBuilder(" order by ");
		for (ColumnOrder columna : filter.getOrderings()) {
			ordre.append('"').append(columna.getColumna().replace("\"", "")).append("DESC".equalsIgnoreCase(columna.getDireccio()) ? "\" desc, " : "\", ");
		}
		Query query = consulta(sql + ordre + 1, idAssumpte).setFirstResult(first);
		return llista(pageSize > 0 ? query.setMaxResults(pageSize) : query, classe);
	}
}
