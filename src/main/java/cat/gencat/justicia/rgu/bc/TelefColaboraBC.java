package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbtelColabora;
import cat.gencat.justicia.rgu.model.form.TelefColaboraModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels telèfons dels col·laboradors.
 */
@Component
@Transactional
public class TelefColaboraBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta un telèfon. */
	public void altaTelefColabora(RegtbtelColabora telef) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica els telèfons del col·laborador. */
	public void editarTelefColabora(Regtbcolabora colabora, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un telèfon. */
	public void borrarTelefColabora(RegtbtelColabora telef) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els telèfons que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<TelefColaboraModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de telèfons que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<TelefColaboraModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida que el telèfon no estigui repetit al col·laborador. */
	public boolean validarRegistre(long idColabora, String tipusTelefon, String telefon, String observacions) {
		throw new UnsupportedOperationException("pendent");
	}
}
