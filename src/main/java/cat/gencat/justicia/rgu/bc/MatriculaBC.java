package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.MatriculaDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbmatricules;
import cat.gencat.justicia.rgu.model.form.MatriculaModelBean;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les matrícules de l'assumpte.
 */
@Component
@Transactional
public class MatriculaBC extends ConsultaBC {

	private static final String MATRICULES = " from REGTBMATRICULES where ID_ASSUMPTE = ?1";

	/** Dona d'alta una matrícula. */
	public void altaMatricula(Regtbmatricules matricula) {
		entityManager.persist(matricula);
	}

	/** Substitueix una matrícula per una altra. */
	public void editarMatricula(Regtbmatricules matricula, Regtbmatricules matriculaAEliminar) {
		borrarMatricula(matriculaAEliminar);
		entityManager.persist(matricula);
	}

	/** Esborra una matrícula. */
	public void borrarMatricula(Regtbmatricules matricula) {
		consulta("delete" + MATRICULES + " and MATRICULA = ?2", matricula.getRegtbassumptes().getIdAssumpte(), matricula.getMatricula())
				.executeUpdate();
	}

	/** Compta les matrícules que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<MatriculaModelBean> filter) {
		return nombre("select count(*)" + MATRICULES, filter.getConditions().getIdAssumpte());
	}

	/** Obté una pàgina de matrícules que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<MatriculaModelBean> filter) {
		return pagina(MatriculaDTO.class, "select MATRICULA \"matricula\", cast(ID_ASSUMPTE as int) \"idAssumpte\"" + MATRICULES, filter.getConditions()
				.getIdAssumpte(), filter, first, pageSize);
	}

	/** Valida que la matrícula (normalitzada) no estigui a l'assumpte, llevat de la pròpia en editar la fila seleccionada ("S"). */
	public boolean validarRegistre(long idAssumpte, String matricula, String selectedRow) {
		return nombre("select count(*)" + MATRICULES + " and upper(regexp_replace(MATRICULA, '[^\\p{L}\\p{N}]', '')) = ?2", idAssumpte, matricula)
				<= ("S".equals(selectedRow) ? 1 : 0);
	}
}
