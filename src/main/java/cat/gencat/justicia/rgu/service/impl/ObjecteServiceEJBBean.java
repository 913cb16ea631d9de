/*
 * Stateless EJB facade that serves object records both to local service clients and to a paged
 * data table, handing all real work to the injected ObjecteBC. Write operations first turn each
 * ObjecteDTO into a RegtbtipusObjecte entity with TransformerHelper, because the BC works on
 * entities. Queries go straight through. Before a paged search, the generic table criteria are
 * narrowed to ObjecteModelBean criteria, and both the row count and the page query use that same
 * conversion.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.ObjecteBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IObjecteDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ObjecteDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbtipusObjecte;
import cat.gencat.justicia.rgu.model.form.ObjecteModelBean;
import cat.gencat.justicia.rgu.service.IObjecteService;
import cat.gencat.justicia.rgu.service.ObjecteServiceEJBLocal;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name="ObjecteServiceFacade")
@Interceptors({JusticiaSpringBeanAutowiringInterceptor.class})
@Local(value={ObjecteServiceEJBLocal.class})
public class ObjecteServiceEJBBean implements IObjecteService, IObjecteDataProvider{

	/** ObjecteBC. */
	@Autowired
	private ObjecteBC objecteBC;
	
	@Override
	public void altaObjecte(ObjecteDTO objecteDTO) {
		//Convertim de DTO a entity
		RegtbtipusObjecte objecte = TransformerHelper.objecteDTOToobjecte(objecteDTO);
		
		//Cridem al mètode del bc
		objecteBC.altaObjecte(objecte);
		
	}
	
	@Override
	public void editarObjecte(ObjecteDTO objecteDTO, ObjecteDTO objecteDTOAEliminar) {
		// Convertim de DTO a entity
		RegtbtipusObjecte objecte = TransformerHelper.objecteDTOToobjecte(objecteDTO);
		// The second DTO, the record being replaced, is converted in the same way so that the BC
		// receives both sides of the edit as entities.
		RegtbtipusObjecte objecteAEliminar = TransformerHelper.objecteDTOToobjecte(objecteDTOAEliminar);

		objecteBC.editarObjecte(objecte, objecteAEliminar);
	}
	
	@Override
	public boolean obtenirUnitatGefIsActivada(String unitatTreball) {
		return objecteBC.obtenirUnitatGefIsActivada(unitatTreball);
	}
	
	
	@Override
	public void borrarObjecte(ObjecteDTO objecteDTO) {
		//Convertim de DTO a entity
		RegtbtipusObjecte objecte = TransformerHelper.objecteDTOToobjecte(objecteDTO);
		
		//Cridem al mètode del bc
		objecteBC.borrarObjecte(objecte);
	}

	@Override
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Counting goes through the same prepareFilesAmbFiltre conversion as the page query, so
		// the total and the pages describe the same filtered rows.
		return objecteBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}

	@Override
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first,
			int pageSize, DataCriteria<BaseSearchModelBean> filter) {
		// first and pageSize are forwarded unchanged; any range checking is left to ObjecteBC.
		return objecteBC.obtenirFilesAmbFiltre(first, pageSize, 
					prepareFilesAmbFiltre(filter));
	}
	
	// Builds a new criteria object typed for ObjecteModelBean and keeps the caller's orderings.
	// The conditions must really be an ObjecteModelBean, or the cast throws ClassCastException;
	// null conditions pass the cast as null.
	private DataCriteria<ObjecteModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		DataCriteria<ObjecteModelBean> especificFilter =
				new DataCriteria<ObjecteModelBean>();
				
		especificFilter.setConditions((ObjecteModelBean)filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());
		return especificFilter;
	}
	
	@Override
	public OrigenAtestatDTO validarCosPolicial(long idAssumpte, String codiIdioma) {
		return objecteBC.validarCosPolicial(idAssumpte, codiIdioma);
	}
	
	@Override
	public List<ComboDTO> obtenirTipusActuacio(String tipusActuacio, String codiIdioma) {
		return objecteBC.obtenirTipusActuacio(tipusActuacio, codiIdioma);
	}

	@Override
	public boolean validarRegistre(ObjecteDTO objecteDTO, boolean isEdition) {

		// Both branches make the same BC call with the matter id, the object type code and the
		// description, so isEdition does not change the result.
		if (isEdition) {
			return objecteBC.validarRegistre(objecteDTO.getIdAssumpte(),objecteDTO.getCodiTipusObjecte(),objecteDTO.getDescripcio());	
		} else {
			return objecteBC.validarRegistre(objecteDTO.getIdAssumpte(),objecteDTO.getCodiTipusObjecte(),objecteDTO.getDescripcio());
		}
	}
	
	@Override
	public List<PecaDTO> consultaPecaGEF(Map<String, String> destiMap) {
		return objecteBC.consultaPecaGEF(destiMap);
	}
	
	
	@Override
	public boolean entitatEsCosPolicial(String tipusEntitat, String codiIdioma) {

		return objecteBC.entitatEsCosPolicial(tipusEntitat, codiIdioma);
	}
	
	
	@Override
	public boolean validarDGAmpliatoriaAntecedentDesti(long idAssumpte) {

		return objecteBC.validarDGAmpliatoriaAntecedentDesti(idAssumpte);
	}	
	
}
