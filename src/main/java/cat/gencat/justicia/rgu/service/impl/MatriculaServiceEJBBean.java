package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.MatriculaBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IMatriculaDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.MatriculaDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbmatricules;
import cat.gencat.justicia.rgu.model.form.MatriculaModelBean;
import cat.gencat.justicia.rgu.service.IMatriculaService;
import cat.gencat.justicia.rgu.service.MatriculaServiceEJBLocal;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguFormatUtils;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementation MatriculaServiceBean.
 * 
 */

@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "MatriculaServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(MatriculaServiceEJBLocal.class)
public class MatriculaServiceEJBBean implements IMatriculaService, IMatriculaDataProvider {
	
	/**
	 * Filled by Spring through the interceptor on the class, not by EJB injection.
	 */
	@Autowired
	private MatriculaBC matriculaBC;

	/**
	 * Metode que s'encarrega d'enviar a l'altre metode del BC (matriculaBC) la matricula que es vol afegir a un assumpte << altaMatricula >>.
	 * 
	 * @param matriculaDTO
	 * 			Conte la informacio de la matricula que es vol afegir.
	 */
	@Override
	public void altaMatricula(MatriculaDTO matriculaDTO) {
		
		Regtbmatricules matricula = TransformerHelper.matriculesDTOTomatricules(matriculaDTO);
		
		matriculaBC.altaMatricula(matricula);
		
	}
	
	/**
	 * Metode que s'encarrega d'enviar a l'altre metode del BC (matriculaBC) la matricula que es vol editar d'un assumpte << editarMatricula >>.
	 * 
	 * @param matriculaDTO
	 * 			Conte la informacio de la matricula que es vol modificar.
	 * @param matriculaDTOAEliminar
	 * 			Conte la informacio de la matricula que el gestor vol canviar.
	 */
	@Override
	public void editarMatricula(MatriculaDTO matriculaDTO, MatriculaDTO matriculaDTOAEliminar) {
		
		// Both DTOs are converted independently. The new values go first and the ones to replace
		// go second; swapping them still compiles but inverts the edit.
		Regtbmatricules matricula = TransformerHelper.matriculesDTOTomatricules(matriculaDTO);
		Regtbmatricules matriculaAEliminar = TransformerHelper.matriculesDTOTomatricules(matriculaDTOAEliminar);
		
		matriculaBC.editarMatricula(matricula, matriculaAEliminar);
		
	}
	
	/**
	 * Metode que s'encarrega d'enviar a l'altre metode del BC (matriculaBC) la matricula que es vol borrar d'un assumpte << borrarMatricula >>.
	 * 
	 * @param matriculaDTO
	 * 			Conte la informacio de la matricula que es vol eliminar.
	 */
	@Override
	public void borrarMatricula(MatriculaDTO matriculaDTO) {
		
		Regtbmatricules matricula = TransformerHelper.matriculesDTOTomatricules(matriculaDTO);
		
		matriculaBC.borrarMatricula(matricula);
		
	}
	
	/**
	 * Obte el nombre de matricules que un assumpte que s'ha navegat pel dataTable te quan s'ha posat la condicio.
	 * 
	 * @param filter 
	 * 			(Bean que conte la informacio tant de les condicions com de l'ordenacio)
	 */
	@Override
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Uses the same conversion as obtenirFilesAmbFiltre, so the count agrees with the paged
		// rows.
		return matriculaBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}
	
	/**
	 * Obte les files que compleixen el filtre.
	 * 
	 * @param first
	 * 			(index de la primera fila del datatable)
	 * @param pageSize
	 *            (maximum de files per pantalla)
	 * @param filter
	 * 			(Bean que conte la informacio tant de les condicions com de l'ordenacio)
	 */
	@Override
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<BaseSearchModelBean> filter) {
		return matriculaBC.obtenirFilesAmbFiltre(first, pageSize, prepareFilesAmbFiltre(filter));
	}
	
	/**
	 * Monta el criteri especific per aquesta cerca persistent.
	 * 
	 * @param filter
	 * 			(Bean que conte la informacio tant de les condicions com de l'ordenacio)
	 */
	private DataCriteria<MatriculaModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// The conditions are cast, so the filter must carry a MatriculaModelBean or a
		// ClassCastException is thrown. The orderings are reused unchanged.
		DataCriteria<MatriculaModelBean> especificFilter = new DataCriteria<MatriculaModelBean>();
		
		especificFilter.setConditions((MatriculaModelBean) filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());
		
		return especificFilter;		
	}

	/**
	 * Valida el registre de la matricula per l'assumpte.
	 * 
	 * @param matriculaDTO
	 * @param isEdition
	 * 			Si el valor es true es tracta d'una edicio
	 * @return
	 */
	@Override
	public boolean validarRegistre(MatriculaDTO matriculaDTO, boolean isEdition) {
		
		// Both branches upper-case the matricula with alphanumericToUpperCase, so the BC always
		// compares the normalised form. Only the third argument differs between edit and new.
		boolean identificadorValid;
		
		if (isEdition) {
			// An edit also passes the selected-row flag, converted to a string by booleanToString.
			identificadorValid = matriculaBC.validarRegistre(
						matriculaDTO.getIdAssumpte(), 
						RguFormatUtils.alphanumericToUpperCase(matriculaDTO.getMatricula()),
						RguFormatUtils.booleanToString(matriculaDTO.getSelectedRow())
					);
		} else {
			// A new registration has no selected row, so null is passed in its place.
			identificadorValid = matriculaBC.validarRegistre(
						matriculaDTO.getIdAssumpte(), 
						RguFormatUtils.alphanumericToUpperCase(matriculaDTO.getMatricula()),
						null
					);
			
		}
		
		return identificadorValid;
		
	}

}
