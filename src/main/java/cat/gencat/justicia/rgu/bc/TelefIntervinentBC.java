/*
 * Applies the same persistence and query pattern to an intervinent's phones. Writes go straight to
 * the EntityManager, while reads and the uniqueness check go to Consulta. Because the class is
 * @Transactional, each public method runs inside a Spring transaction.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.TelefIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.entity.RegtbtelIntervinents;
import cat.gencat.justicia.rgu.model.form.TelefIntervinentModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels telèfons dels intervinents.
 */
@Component
@Transactional
public class TelefIntervinentBC {

	/**
	 * Every query built here starts from this clause, so counts, pages and duplicate checks are
	 * all limited to the phones whose parent id is bound to :p.
	 */
	private static final String DES_DE = "from RegtbtelIntervinents e where e.regtbintervinents.idIntervinent = :p";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private Consulta consulta;

	/** Dona d'alta un telèfon. */
	public void altaTelefIntervinent(RegtbtelIntervinents telef, boolean soloRiR) {
		// persist expects a new entity. The phone must already reference its parent, or the :p
		// filter will never list it.
		entityManager.persist(telef);
	}

	/** Modifica els telèfons de l'intervinent. */
	public void editarTelefIntervinent(Regtbintervinents interv, boolean soloRiR) {
		interv.getRegtbtelIntervinentses().forEach(entityManager::merge);
	}

	/** Esborra un telèfon. */
	public void borrarTelefIntervinent(RegtbtelIntervinents telef) {
		entityManager.remove(entityManager.merge(telef));
	}

	/** Compta els telèfons que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<TelefIntervinentModelBean> filter) {
		// Uses the same clause and parameter as the page query below, so the row total agrees with
		// the pages shown.
		return consulta.comptar(DES_DE, "p", filter.getConditions().getIdIntervinent());
	}

	/** Obté una pàgina de telèfons que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<TelefIntervinentModelBean> filter) {
		return consulta.files(RegtbtelIntervinents.class, DES_DE, filter, firstRow, pageSize, TelefIntervinentDTO::new,
				"p", filter.getConditions().getIdIntervinent());
	}

	/** Valida que el telèfon no estigui repetit a l'intervinent. */
	public boolean validarRegistre(long idIntervinent, String tipusTelefon, String telefon, String observacions) {
		// Returns false when any phone of this intervinent shares the type and number, and also
		// the note when one is given.
		return consulta.comptar(DES_DE + " and e.tipusTelefon = :t and e.telefon = :n and (:o is null or e.observacions = :o)",
				"p", idIntervinent, "t", tipusTelefon, "n", telefon, "o", observacions) == 0;
	}
}
