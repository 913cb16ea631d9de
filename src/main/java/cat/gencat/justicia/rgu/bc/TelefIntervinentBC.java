package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.entity.RegtbtelIntervinents;
import cat.gencat.justicia.rgu.model.form.TelefIntervinentModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels telèfons dels intervinents.
 */
@Component
@Transactional
public class TelefIntervinentBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta un telèfon. */
	public void altaTelefIntervinent(RegtbtelIntervinents telef, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica els telèfons de l'intervinent. */
	public void editarTelefIntervinent(Regtbintervinents interv, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un telèfon. */
	public void borrarTelefIntervinent(RegtbtelIntervinents telef) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els telèfons que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<TelefIntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de telèfons que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<TelefIntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida que el telèfon no estigui repetit a l'intervinent. */
	public boolean validarRegistre(long idIntervinent, String tipusTelefon, String telefon, String observacions) {
		throw new UnsupportedOperationException("pendent");
	}
}
