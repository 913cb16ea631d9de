package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbaliesIntervinents;
import cat.gencat.justicia.rgu.model.form.AliesIntervinentModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels àlies dels intervinents.
 */
@Component
@Transactional
public class AliesIntervinentBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta un àlies de l'intervinent. */
	public void altaAliesIntervinent(RegtbaliesIntervinents alies) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica un àlies de l'intervinent. */
	public void editarAliesIntervinent(RegtbaliesIntervinents alies) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un àlies de l'intervinent. */
	public void borrarAliesIntervinent(RegtbaliesIntervinents alies) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida si l'àlies es pot registrar. */
	public boolean validarRegistre(long idIntervinent, String alies) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<AliesIntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<AliesIntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
