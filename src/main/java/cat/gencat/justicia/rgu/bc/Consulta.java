/*
 * Generic query helper for the intervinents BCs. crear binds JPQL parameters from alternating name
 * and value arguments; comptar and pagina prepend "select count(e)" or "select e" to a from-clause
 * that must alias the entity as e, and files copies each paged entity into a new DTO and then
 * overlays the filter conditions. nativa binds SQL values to ?1, ?2 through RguUtils, and text and
 * esborrar build on it.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.DirectFieldAccessor;
import org.springframework.stereotype.Component;

/**
 * Consultes dels BC d'intervinents: JPQL sobre l'entitat e amb paràmetres en parells nom, valor; SQL amb ?1, ?2...
 */
@Component("consultaIntervinents")
public class Consulta {

	@PersistenceContext
	private EntityManager entityManager;

	/** Consulta JPQL amb els paràmetres en parells nom, valor. */
	public <T> TypedQuery<T> crear(String jpql, Class<T> tipus, Object... parametres) {
		TypedQuery<T> consulta = entityManager.createQuery(jpql, tipus);
		// Even positions hold names and odd ones values; an odd-length array fails on the last
		// name with ArrayIndexOutOfBoundsException.
		for (int i = 0; i < parametres.length; i += 2) {
			consulta.setParameter((String) parametres[i], parametres[i + 1]);
		}
		return consulta;
	}

	int comptar(String desDe, Object... parametres) {
		// desDe must start with "from" and define alias e; the Long count is narrowed to int.
		return crear("select count(e) " + desDe, Long.class, parametres).getSingleResult().intValue();
	}

	<T> List<T> pagina(Class<T> tipus, String desDe, DataCriteria<?> filtre, int primera, int mida, Object... parametres) {
		StringBuilder jpql = new StringBuilder("select e ").append(desDe).append(" order by ");
		for (ColumnOrder ordre : filtre.getOrderings()) {
			// An ordering is kept only if the metamodel lists it as an attribute of the entity, so
			// unknown client columns are dropped, e.g. [nom DESC, foo] gives "order by e.nom desc,
			// e".
			if (entityManager.getMetamodel().entity(tipus).getAttributes().stream().anyMatch(a -> a.getName().equals(ordre.getColumna()))) {
				jpql.append("e.").append(ordre.getColumna()).append("DESC".equalsIgnoreCase(ordre.getDireccio()) ? " desc, " : ", ");
			}
		}
		// The trailing e closes the comma-separated list, so the clause stays valid even when no
		// ordering is kept.
		return crear(jpql.append('e').toString(), tipus, parametres).setFirstResult(primera).setMaxResults(mida).getResultList();
	}

	List<BaseSearchResultDTO> files(Class<?> tipus, String desDe, DataCriteria<?> filtre, int primera, int mida, Supplier<? extends BaseSearchResultDTO> fila,
			Object... parametres) {
		List<BaseSearchResultDTO> files = new ArrayList<>();
		for (Object entitat : pagina(tipus, desDe, filtre, primera, mida, parametres)) {
			BeanWrapper dto = new BeanWrapperImpl(fila.get());
			// Entity values are read straight from fields, while the DTO is written through its
			// setters.
			DirectFieldAccessor camps = new DirectFieldAccessor(entitat);
			for (PropertyDescriptor propietat : dto.getPropertyDescriptors()) {
				// Only names writable on the DTO and present as a field on the entity are copied.
				if (dto.isWritableProperty(propietat.getName()) && camps.isReadableProperty(propietat.getName())) {
					dto.setPropertyValue(propietat.getName(), camps.getPropertyValue(propietat.getName()));
				}
			}
			// Same-named properties of the filter conditions then overwrite what came from the
			// entity.
			BeanUtils.copyProperties(filtre.getConditions(), dto.getWrappedInstance());
			files.add((BaseSearchResultDTO) dto.getWrappedInstance());
		}
		return files;
	}

	/** Consulta SQL amb els paràmetres ?1, ?2... */
	public Query nativa(String sql, Object... valors) {
		return RguUtils.parametres(entityManager.createNativeQuery(sql), valors);
	}

	String text(String sql, Object... valors) {
		return RguUtils.primer(nativa(sql, valors));
	}

	void esborrar(String condicio, Object[] valors, String... taules) {
		for (String taula : taules) {
			// The same condition and values are run against each table in the given order, one
			// statement per table.
			nativa("DELETE FROM " + taula + " WHERE " + condicio, valors).executeUpdate();
		}
	}
}
