/*
 * Maintains the rows of RegtbrguGrupsRguGus that link a GUS group to groups: inserting given
 * entities, deleting every row of one GUS group, and listing them. Listing, paging and counting
 * all go through cerca, so the page and the total apply the same optional filters, and files turns
 * each (idGrupGus, idGrup) pair into a ConfiguracioPerfilDTO. Each public method runs inside the
 * transaction opened by the class-level annotation.
 */
package cat.gencat.justicia.rgu.bc;

import static cat.gencat.justicia.rgu.bc.ConsultesReferencia.ordenacio;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ConfiguracioPerfilDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguGrupsRguGus;
import cat.gencat.justicia.rgu.model.form.ConfiguracioPerfilModelBean;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de la configuració dels perfils.
 */
@Component
@Transactional
public class ConfiguracioPerfilBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta els grups del grup GUS. */
	public void altaGrupGUS(List<RegtbrguGrupsRguGus> grupsGUS, String idGrupGUS, String usuari) {
		for (RegtbrguGrupsRguGus grup : grupsGUS) {
			// Each entity is persisted one by one, and the inserts reach the database when the
			// transaction flushes or commits.
			entityManager.persist(grup);
		}
	}

	/** Esborra el grup GUS. */
	public void borrarGrupGUS(String idGrupGUS) {
		// A bulk JPQL delete skips the persistence context, so entities already loaded stay in
		// memory; a non-numeric id fails in Long.valueOf with NumberFormatException.
		entityManager.createQuery("delete from RegtbrguGrupsRguGus g where g.idGrupGus = :idGrupGus")
				.setParameter("idGrupGus", Long.valueOf(idGrupGUS)).executeUpdate();
	}

	/** Obté els grups del grup GUS. */
	public List<ConfiguracioPerfilDTO> obtenirGrupsByIdGrup(String idGrupGUS) {
		// A null idGrup makes its condition true, so only the GUS group filters, e.g. "7" returns
		// every row of group 7 ordered by idGrup.
		return files(cerca("select g.idGrupGus, g.idGrup", Long.valueOf(idGrupGUS), null, " order by g.idGrup").getResultList());
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ConfiguracioPerfilModelBean> filter) {
		ConfiguracioPerfilModelBean condicions = filter.getConditions();
		// Only the two listed columns can be ordered; with no usable ordering, ordenacio falls
		// back to g.idGrupGus, and the window starts at firstRow with at most pageSize rows.
		return new ArrayList<BaseSearchResultDTO>(files(cerca("select g.idGrupGus, g.idGrup", condicions.getIdGrupGus(), condicions.getIdGrup(),
				ordenacio(filter.getOrderings(), "g.idGrupGus", "g.idGrup")).setFirstResult(firstRow).setMaxResults(pageSize).getResultList()));
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ConfiguracioPerfilModelBean> filter) {
		ConfiguracioPerfilModelBean condicions = filter.getConditions();
		// The count passes an empty order string; count(g) comes back as a Number that is narrowed
		// to int.
		return ((Number) cerca("select count(g)", condicions.getIdGrupGus(), condicions.getIdGrup(), "").getSingleResult()).intValue();
	}

	private Query cerca(String select, Long idGrupGus, Long idGrup, String ordre) {
		// Each null parameter switches its own condition off, e.g. idGrupGus 5 with idGrup null
		// matches every row of group 5.
		return entityManager.createQuery(select + " from RegtbrguGrupsRguGus g where (:idGrupGus is null or g.idGrupGus = :idGrupGus)"
				+ " and (:idGrup is null or g.idGrup = :idGrup)" + ordre).setParameter("idGrupGus", idGrupGus).setParameter("idGrup", idGrup);
	}

	private List<ConfiguracioPerfilDTO> files(List<?> files) {
		List<ConfiguracioPerfilDTO> grups = new ArrayList<ConfiguracioPerfilDTO>();
		for (Object fila : files) {
			ConfiguracioPerfilDTO grup = new ConfiguracioPerfilDTO();
			// Positions follow the select list used by the callers: index 0 is idGrupGus and index
			// 1 is idGrup.
			grup.setIdGrupGus((Long) ((Object[]) fila)[0]);
			grup.setIdGrup((Long) ((Object[]) fila)[1]);
			grups.add(grup);
		}
		return grups;
	}
}
