package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IMatriculaDataProvider;
import cat.gencat.justicia.rgu.model.domain.MatriculaDTO;

/**
 * Servei de gestió de les matrícules de l'assumpte.
 */
public interface IMatriculaService extends IMatriculaDataProvider {

	/** Dona d'alta una matrícula. */
	void altaMatricula(MatriculaDTO matriculaDTO);

	/** Edita una matrícula. */
	void editarMatricula(MatriculaDTO matriculaDTO, MatriculaDTO matriculaDTOAEliminar);

	/** Esborra una matrícula. */
	void borrarMatricula(MatriculaDTO matriculaDTO);

	/** Valida la matrícula abans de desar-la. */
	boolean validarRegistre(MatriculaDTO matriculaDTO, boolean isEdition);
}
