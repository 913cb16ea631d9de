/*
 * Queries and maintains the links between groups and functionalities with JPQL. The private
 * builder cerca adds the shared join and the optional group and menu-text filters to any select
 * clause, so the count, the paged list and the per-group list filter alike. The private files
 * helper turns three-column rows into DTOs. Functionalities for a set of GUS groups are found
 * through the mapping between RGU groups and GUS groups.
 */
package cat.gencat.justicia.rgu.bc;

import static cat.gencat.justicia.rgu.bc.ConsultesReferencia.ordenacio;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.GrupFuncionalitatDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitats;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitatsGrup;
import cat.gencat.justicia.rgu.model.form.GrupFuncionalitatModelBean;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les funcionalitats dels grups.
 */
@Component
@Transactional
public class GrupFuncionalitatBC {

	/**
	 * The three columns are in the order files() reads them: group id, functionality id, menu
	 * text.
	 */
	private static final String FILES = "select g.idGrup, f.idFuncionalitat, f.descMenu";

	@PersistenceContext
	private EntityManager entityManager;

	/** Compta les funcionalitats que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<GrupFuncionalitatModelBean> filter) {
		// Uses the same filters as the page query, with an empty ordering.
		return ((Number) cerca("select count(g)", filter.getConditions().getIdGrup(), filter.getConditions().getDescMenu(), "").getSingleResult()).intValue();
	}

	/** Obté una pàgina de funcionalitats que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<GrupFuncionalitatModelBean> filter) {
		// The sort is built by ordenacio from the filter's orderings over the three columns.
		// setFirstResult and setMaxResults select the page; for example, first 20 and size 10
		// return rows 21 to 30.
		return new ArrayList<BaseSearchResultDTO>(files(cerca(FILES, filter.getConditions().getIdGrup(), filter.getConditions().getDescMenu(),
				ordenacio(filter.getOrderings(), "g.idGrup", "f.idFuncionalitat", "f.descMenu")).setFirstResult(first).setMaxResults(pageSize).getResultList()));
	}

	/** Obté les funcionalitats dels grups GUS indicats. */
	public List<RegtbrguFuncionalitats> obtenirFuncionalitatsPerfilGUS(List<Integer> idGrupsGUS) {
		// The Integer ids are converted to Long before they are bound to the query.
		List<Long> grupsGUS = new ArrayList<Long>();
		for (Integer idGrupGUS : idGrupsGUS) {
			grupsGUS.add(idGrupGUS.longValue());
		}
		// Each parent is placed just before its children: rows are grouped by parent id (or by
		// their own id when top-level), the row with a null parent comes first, and then the
		// children follow by id. For example, parent 5 with children 9 and 7 gives 5, 7, 9.
		return entityManager.createQuery("select f from RegtbrguFuncionalitats f where f.idFuncionalitat in (select g.idFuncionalitat"
				+ " from RegtbrguFuncionalitatsGrup g, RegtbrguGrupsRguGus gg where gg.idGrup = g.idGrup and gg.idGrupGus in :grupsGUS)"
				+ " order by coalesce(f.idFuncionalitatPare, f.idFuncionalitat), f.idFuncionalitatPare nulls first, f.idFuncionalitat",
				RegtbrguFuncionalitats.class).setParameter("grupsGUS", grupsGUS).getResultList();
	}

	/** Obté totes les funcionalitats. */
	public List<GrupFuncionalitatDTO> obtenirFuncionalitats() {
		// The group column is the constant 0, so the rows fit files() without belonging to any
		// group.
		return files(entityManager.createQuery("select 0L, f.idFuncionalitat, f.descMenu from RegtbrguFuncionalitats f order by f.idFuncionalitat")
				.getResultList());
	}

	/** Obté les funcionalitats d'un grup. */
	public List<GrupFuncionalitatDTO> obtenirFuncionalitatsByIdGrup(Long idGrup) {
		// Uses no menu filter, and the results are ordered by functionality id.
		return files(cerca(FILES, idGrup, null, " order by f.idFuncionalitat").getResultList());
	}

	/** Dona d'alta una funcionalitat als grups indicats. */
	public void altaFuncionalitat(List<RegtbrguFuncionalitatsGrup> grupsGUS, String idFuncionalitat, String usuari) {
		for (RegtbrguFuncionalitatsGrup grup : grupsGUS) {
			// Each link entity is persisted as received.
			entityManager.persist(grup);
		}
	}

	/** Esborra les funcionalitats d'un grup. */
	public void borrarFuncionalitats(String idGrup) {
		// Bulk delete of every link of the group. idGrup must be a decimal number, or Long.valueOf
		// throws NumberFormatException.
		entityManager.createQuery("delete from RegtbrguFuncionalitatsGrup g where g.idGrup = :idGrup")
				.setParameter("idGrup", Long.valueOf(idGrup)).executeUpdate();
	}

	/**
	 * A null parameter switches its filter off through the ':x is null or' form. The menu text is
	 * matched as a case-insensitive substring; for example, usu becomes %USU%. ordre is appended
	 * as given and may be empty.
	 */
	private Query cerca(String select, Long idGrup, String descMenu, String ordre) {
		return entityManager.createQuery(select + " from RegtbrguFuncionalitatsGrup g, RegtbrguFuncionalitats f where f.idFuncionalitat = g.idFuncionalitat"
				+ " and (:idGrup is null or g.idGrup = :idGrup) and (:descMenu is null or upper(f.descMenu) like :descMenu)" + ordre)
				.setParameter("idGrup", idGrup).setParameter("descMenu", descMenu == null ? null : "%" + descMenu.toUpperCase() + "%");
	}

	/**
	 * Casts by position, so the select must yield Long, Long, String in that order.
	 */
	private List<GrupFuncionalitatDTO> files(List<?> files) {
		List<GrupFuncionalitatDTO> funcionalitats = new ArrayList<GrupFuncionalitatDTO>();
		for (Object fila : files) {
			GrupFuncionalitatDTO funcionalitat = new GrupFuncionalitatDTO();
			funcionalitat.setIdGrup((Long) ((Object[]) fila)[0]);
			funcionalitat.setIdFuncionalitat((Long) ((Object[]) fila)[1]);
			funcionalitat.setDescMenu((String) ((Object[]) fila)[2]);
			funcionalitats.add(funcionalitat);
		}
		return funcionalitats;
	}
}
