/*
 * Stateless EJB facade over the intervinent business logic. Each method either forwards its
 * arguments to IntervinentBC or first converts the incoming DTO to entities with
 * TransformerHelper; only obtenirPoblacions uses ComboConfigBC instead. Spring collaborators are
 * injected through the autowiring interceptor declared on the class, and the bean keeps no state
 * of its own between calls. Container-managed transactions with SUPPORTS make each call join a
 * caller's transaction when one exists and run without one otherwise. As a data provider it
 * answers count and page requests, and both pass through the same filter-narrowing step so they
 * query identical criteria.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.ComboConfigBC;
import cat.gencat.justicia.rgu.bc.IntervinentBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IIntervinentDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.IntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.ParamsVialerDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbassumpteIntervinents;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.form.IntervinentModelBean;
import cat.gencat.justicia.rgu.service.IIntervinentService;
import cat.gencat.justicia.rgu.service.IntervinentServiceEJBLocal;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.util.Collections;
import java.util.HashMap;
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
 * Implementation IntervinentServiceBean
 * 
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "IntervinentServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(IntervinentServiceEJBLocal.class)
public class IntervinentServiceEJBBean implements IIntervinentService,IIntervinentDataProvider {
	
	/**
	 * Business component behind almost every method here; this bean adds only DTO conversion and
	 * the fixed GPP search arguments.
	 */
	@Autowired
	private IntervinentBC intervinentBC;
	
	/**
	 * Used only by obtenirPoblacions to load the population combo for a province.
	 */
	@Autowired
	private ComboConfigBC comboConfigBC;
	
	@Override
	public void incorporarIntervinent(IntervinentDTO intervinentDTO, boolean soloRiR) {
		// Two entities are built from the same DTO, the intervinent record and its link to the
		// assumpte, and the BC always receives both together with soloRiR.
		Regtbintervinents intervinent = TransformerHelper.intervinentDTOToIntervinent(intervinentDTO);
		RegtbassumpteIntervinents assumpteInterv = TransformerHelper.intervinentDTOToAssumpteIntervinent(intervinentDTO);
		
		intervinentBC.incorporarIntervinent(intervinent, assumpteInterv, soloRiR);
	}

	@Override
	public void editarIntervinent(IntervinentDTO intervinentDTO, boolean soloRiR) {
		// Same two-entity conversion as incorporarIntervinent, so the BC updates the person record
		// and its assumpte link in one call.
		Regtbintervinents intervinent = TransformerHelper.intervinentDTOToIntervinent(intervinentDTO);
		RegtbassumpteIntervinents assumpteInterv = TransformerHelper.intervinentDTOToAssumpteIntervinent(intervinentDTO);
		
		intervinentBC.editarIntervinent(intervinent, assumpteInterv, soloRiR);
	}

	@Override
	public void borrarIntervinent(IntervinentDTO intervinentDTO, boolean soloRiR) {
		// Deletion also sends both entities, so the BC has the link as well as the person record
		// to remove.
		Regtbintervinents intervinent = TransformerHelper.intervinentDTOToIntervinent(intervinentDTO);
		RegtbassumpteIntervinents assumpteInterv = TransformerHelper.intervinentDTOToAssumpteIntervinent(intervinentDTO);
		intervinentBC.borrarIntervinent(intervinent, assumpteInterv, soloRiR);
		
	}

	@Override
	public int obtenirNumIntervinentsByIdAssumpte(long idAssumpte) {
		return intervinentBC.obtenirNumIntervinentsByIdAssumpte(idAssumpte);
	}

	@Override
	public int obtenirNumDetenIntervinent(long idAssumpte, long idIntervinent) {
		return intervinentBC.obtenirNumDetenIntervinent(idAssumpte, idIntervinent);
	}

	@Override
	public IntervinentDTO obtenirIntervinent(long idAssumpte, long idIntervinent, String idioma) {
		return intervinentBC.obtenirIntervinent(idAssumpte, idIntervinent, idioma);
	}

	@Override
	public List<?> obtenirIntervinentGPP(IntervinentDTO intervinentDTO, boolean isATE) {
		// getUsuari() must return a non-null user, otherwise a NullPointerException is thrown
		// before any query runs.
		String numIdentif = intervinentDTO.getNumIdentif();
		String tipusIdentif = intervinentDTO.getTipusDocIdentif();
		String codiIdioma = intervinentDTO.getUsuari().getIdioma();
		String tipusPersona = intervinentDTO.getTipusPersona();
		String codiNacionalitat = intervinentDTO.getPais();
		// Fixed search arguments passed as strings on both branches: baixa is always "N" and max
		// is always "50".
		String baixa="N";
		String max="50";
		
		// Non-ATE results arrive as Regtbintervinents entities and are converted to IntervinentDTO
		// here. ATE results are returned exactly as the BC gives them, which is why the return
		// type is the wildcard List<?>; for isATE false the caller receives a
		// List<IntervinentDTO>.
		if(!isATE){
			List<Regtbintervinents> llistatGPP = intervinentBC.obtenirIntervinentGPP(numIdentif, tipusIdentif, codiIdioma, tipusPersona, codiNacionalitat,baixa,max,isATE);
			List<IntervinentDTO> llistatGPPDTO =  TransformerHelper.intervinentToIntervinentDTO(llistatGPP);
			return llistatGPPDTO;
		}else{
			return intervinentBC.obtenirIntervinentGPP(numIdentif, tipusIdentif, codiIdioma, tipusPersona, codiNacionalitat,baixa,max,isATE);
		}
	}

	@Override
	public List<ComboDTO> obtenirPoblacions(String idioma, String provincia) {
		
		// The BC expects a list of combo codes, so the single province code is wrapped in a
		// ComboDTO inside a one-element immutable list.
		ComboDTO comboProvincia = new ComboDTO();
		comboProvincia.setCodi(provincia);
		return comboConfigBC.obtenirPoblacions(idioma, Collections.singletonList(comboProvincia));
		
	}

	@Override
	public int obtenirNumIntervByImplicacio(IntervinentDTO intervDTO) {
		return intervinentBC.obtenirNumIntervByImplicacio(intervDTO);
	}

	/**
	 * Count and page requests both go through prepareFilesAmbFiltre, so the total and each page
	 * are computed from the same conditions and orderings.
	 */
	@Override
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {		
		return intervinentBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}

	/**
	 * firstRow and pageSize are forwarded unchanged; any paging arithmetic happens in the BC.
	 */
	@Override
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<BaseSearchModelBean> filter) {
		return intervinentBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
	}
	
	/**
	 * Monta el criteri especific per aquesta cerca persistent.
	 * 
	 * @param filter
	 * @return
	 */
	private DataCriteria<IntervinentModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Narrows the generic criteria to the typed form the BC takes. The cast below throws
		// ClassCastException if the conditions are not an IntervinentModelBean, and the orderings
		// are carried over as given.
		DataCriteria<IntervinentModelBean> especificFilter = new DataCriteria<IntervinentModelBean>();
		
		especificFilter.setConditions((IntervinentModelBean) filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());
		
		return especificFilter;		
	}

	@Override
	public boolean cercaIdentificadorGPP(String idioma, String tipusDocIdentif) {
		return intervinentBC.cercaIdentificadorGPP(idioma,tipusDocIdentif);
	}

	@Override
	public int obtenirNumIntervinentsByIdentif(long idAssumpte, String tipusDocIdentif, String numIdentif) {
		return intervinentBC.obtenirNumIntervinentsByIdentif(idAssumpte, tipusDocIdentif, numIdentif);
	}

	@Override
	public List<Regtbintervinents> obtenirIntervinents(long idAssumpte) {
		return intervinentBC.obtenirIntervinents(idAssumpte);
	}
	
	@Override
	public void borrarIntervinents(List<Regtbintervinents> intervinentsList) {
		intervinentBC.borrarIntervinents(intervinentsList);
	}

	@Override
	public String obtenirModulGestioAdreca(String tipusGestio) {
		return intervinentBC.obtenirModulGestioAdreca(tipusGestio);
	}

	/**
	 * This method and recuperaParamsDesti are the two directions of a pure conversion between
	 * ParamsVialerDTO and a string map, and no BC is involved.
	 */
	@Override
	public HashMap<String, String> createParamsDesti(ParamsVialerDTO paramsVialerDTO) {
		return TransformerHelper.paramsVialerDTOToParamsDesti(paramsVialerDTO);
	}

	@Override
	public ParamsVialerDTO recuperaParamsDesti(HashMap<String, String> paramsDestiFromCC) {
		return TransformerHelper.paramsDestiToParamsVialerDTO(paramsDestiFromCC);
	}
}
