package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbmatricules;
import cat.gencat.justicia.rgu.model.form.MatriculaModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les matrícules de l'assumpte.
 */
@Component
@Transactional
public class MatriculaBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta una matrícula. */
	public void altaMatricula(Regtbmatricules matricula) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Substitueix una matrícula per una altra. */
	public void editarMatricula(Regtbmatricules matricula, Regtbmatricules matriculaAEliminar) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra una matrícula. */
	public void borrarMatricula(Regtbmatricules matricula) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta les matrícules que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<MatriculaModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de matrícules que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<MatriculaModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida que la matrícula no estigui repetida a l'assumpte. */
	public boolean validarRegistre(long idAssumpte, String matricula, String selectedRow) {
		throw new UnsupportedOperationException("pendent");
	}
}
