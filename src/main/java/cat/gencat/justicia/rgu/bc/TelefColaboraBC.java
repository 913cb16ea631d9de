/*
 * Stores and queries the phones of a collaborator record. Entities are persisted, merged or
 * removed through the EntityManager. Counting, paging and the duplicate check go through Consulta,
 * using one shared query filtered by the parent id.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.TelefColaboraDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbtelColabora;
import cat.gencat.justicia.rgu.model.form.TelefColaboraModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels telèfons dels col·laboradors.
 */
@Component
@Transactional
public class TelefColaboraBC {

	/**
	 * Shared prefix for every query here. :p must be bound to the parent id, and validarRegistre
	 * appends more and-conditions to it.
	 */
	private static final String DES_DE = "from RegtbtelColabora e where e.regtbcolabora.idColabora = :p";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private Consulta consulta;

	/** Dona d'alta un telèfon. */
	public void altaTelefColabora(RegtbtelColabora telef) {
		entityManager.persist(telef);
	}

	/** Modifica els telèfons del col·laborador. */
	public void editarTelefColabora(Regtbcolabora colabora, boolean soloRiR) {
		// Merges each phone so detached edits reach managed copies. Phones dropped from the
		// collection are not deleted here.
		colabora.getRegtbtelColaboras().forEach(entityManager::merge);
	}

	/** Esborra un telèfon. */
	public void borrarTelefColabora(RegtbtelColabora telef) {
		// remove needs a managed entity, so the phone is merged first.
		entityManager.remove(entityManager.merge(telef));
	}

	/** Compta els telèfons que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<TelefColaboraModelBean> filter) {
		return consulta.comptar(DES_DE, "p", (int) filter.getConditions().getIdColabora());
	}

	/** Obté una pàgina de telèfons que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<TelefColaboraModelBean> filter) {
		return consulta.files(RegtbtelColabora.class, DES_DE, filter, firstRow, pageSize, TelefColaboraDTO::new,
				"p", (int) filter.getConditions().getIdColabora());
	}

	/** Valida que el telèfon no estigui repetit al col·laborador. */
	public boolean validarRegistre(long idColabora, String tipusTelefon, String telefon, String observacions) {
		// True only on zero matches. A null observacions makes the :o test pass on every row, so
		// type M, number 600 and no note clashes with any M/600 row, whatever its note.
		return consulta.comptar(DES_DE + " and e.tipusTelefon = :t and e.telefon = :n and (:o is null or e.observacions = :o)",
				"p", (int) idColabora, "t", tipusTelefon, "n", telefon, "o", observacions) == 0;
	}
}
