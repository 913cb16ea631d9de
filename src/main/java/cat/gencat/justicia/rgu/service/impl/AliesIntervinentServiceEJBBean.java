/*
 * Serves two roles over AliesIntervinentBC: create, edit, delete and duplicate-check calls for
 * intervener aliases, and the paged data provider behind a data table. The write methods convert
 * the DTO to a RegtbaliesIntervinents with TransformerHelper. The two paging methods first narrow
 * the generic search criteria through prepareFilesAmbFiltre, so the row count and the page are
 * computed from the same conditions and orderings.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.AliesIntervinentBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IAliesIntervinentDataProvider;
import cat.gencat.justicia.rgu.model.domain.AliesIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbaliesIntervinents;
import cat.gencat.justicia.rgu.model.form.AliesIntervinentModelBean;
import cat.gencat.justicia.rgu.service.AliesIntervinentServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IAliesIntervinentService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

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
 * AliesIntervinentServiceFacade - Session Stateless EJB 3.0
 * 
 */
@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@Stateless(name = "AliesIntervinentServiceFacade")
@Interceptors(value = { JusticiaSpringBeanAutowiringInterceptor.class })
@Local(AliesIntervinentServiceEJBLocal.class)
public class AliesIntervinentServiceEJBBean implements IAliesIntervinentService, IAliesIntervinentDataProvider {
	
	// Set by the Spring autowiring interceptor, or through setAliesIntervinentBC.
	@Autowired
    private AliesIntervinentBC aliesIntervinentBC;

	@Override
	public void altaAliesIntervinent(AliesIntervinentDTO aliesIntervinentDTO) {
		// Alta, editar and borrar share this conversion, so the BC gets an entity built the same
		// way in all three.
		RegtbaliesIntervinents alies = TransformerHelper.aliesIntervinentDTOToAliesIntervinent(aliesIntervinentDTO);
		aliesIntervinentBC.altaAliesIntervinent(alies);
	}

	@Override
	public void editarAliesIntervinent(AliesIntervinentDTO aliesIntervinentDTO) {
		RegtbaliesIntervinents alies = TransformerHelper.aliesIntervinentDTOToAliesIntervinent(aliesIntervinentDTO);
		aliesIntervinentBC.editarAliesIntervinent(alies);
	}

	@Override
	public void borrarAliesIntervinent(AliesIntervinentDTO aliesIntervinentDTO) {
		RegtbaliesIntervinents alies = TransformerHelper.aliesIntervinentDTOToAliesIntervinent(aliesIntervinentDTO);
		aliesIntervinentBC.borrarAliesIntervinent(alies);
	}
	
	@Override
	public boolean validarRegistre(AliesIntervinentDTO aliesIntervinentDTO) {
		// The check uses only the intervener id and the alias text from the DTO.
		return aliesIntervinentBC.validarRegistre(aliesIntervinentDTO.getIdIntervinent(), aliesIntervinentDTO.getAlies());
	}

	@Override
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Row count for the data table, taken from the same narrowed criteria as the page query so
		// that count and rows agree.
		return this.aliesIntervinentBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}

	@Override
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<BaseSearchModelBean> filter) {
		// firstRow and pageSize are passed unchanged; the BC does the paging.
		return this.aliesIntervinentBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
	}
	
	// Rebuilds generic criteria as alias-specific ones. The conditions are cast to
	// AliesIntervinentModelBean, which throws ClassCastException for any other model bean, while
	// null passes. Only conditions and orderings are copied.
	private DataCriteria<AliesIntervinentModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter){
		DataCriteria<AliesIntervinentModelBean> especificFilter = new DataCriteria<AliesIntervinentModelBean>();
		especificFilter.setConditions((AliesIntervinentModelBean)filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());
		return especificFilter;
	}

	public AliesIntervinentBC getAliesIntervinentBC() {
		return aliesIntervinentBC;
	}

	// Lets code that creates the bean directly supply the BC in place of injection.
	public void setAliesIntervinentBC(AliesIntervinentBC aliesIntervinentBC) {
		this.aliesIntervinentBC = aliesIntervinentBC;
	}
	
}
