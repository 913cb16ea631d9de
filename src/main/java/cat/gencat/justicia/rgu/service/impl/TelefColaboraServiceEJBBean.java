/*
 * Stateless, container-managed facade for the phone entries of a collaborator. Create, edit and
 * delete convert the incoming DTO to an entity with TransformerHelper and pass it to the
 * Spring-injected TelefColaboraBC. The data-table methods run the generic filter through
 * prepareFilesAmbFiltre before querying, so a page and the row count share the same conditions and
 * orderings. Each fetched page then gets a display label for its phone type.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.AssumpteBC;
import cat.gencat.justicia.rgu.bc.TelefColaboraBC;
import cat.gencat.justicia.rgu.component.datatable.provider.ITelefColaboraDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.TelefColaboraDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbtelColabora;
import cat.gencat.justicia.rgu.model.form.TelefColaboraModelBean;
import cat.gencat.justicia.rgu.service.ITelefColaboraService;
import cat.gencat.justicia.rgu.service.TelefColaboraServiceEJBLocal;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguUtils;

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
 * La classe <code>TelefColaboraServiceEJBBean</code> és la classe que implementa la interfície {@link ITelefColaboraService}
 * i l'interfície local {@link TelefColaboraServiceEJBLocal}.
 */

@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "TelefColaboraServiceFacade")
@Interceptors({ JusticiaSpringBeanAutowiringInterceptor.class })
@Local(TelefColaboraServiceEJBLocal.class)
public class TelefColaboraServiceEJBBean implements ITelefColaboraService, ITelefColaboraDataProvider{


	 /** Referències als diferents bean de Spring. */
    @Autowired
    private TelefColaboraBC telefColaboraBC;
    
    @Autowired
    private AssumpteBC assumpteBC;
    
    /**
	 * Constructor
	 */
	public TelefColaboraServiceEJBBean() {
	}
	
	// Converts and delegates with no checks of its own.
	public void altaTelefColabora(final TelefColaboraDTO telefColaboraDTO){
		RegtbtelColabora telef = TransformerHelper.telefColaboraDTOToTelefColabora(telefColaboraDTO);
		// Cridem al BC per realitzar l'acció
		telefColaboraBC.altaTelefColabora(telef);
	}
	
	// The BC edit takes a parent collaborator, so the converted phone goes into the collection of
	// a fresh, otherwise empty Regtbcolabora. soloRiR is true only for an indicator of exactly
	// "S"; "N", null or anything else leaves it false.
	public void editarTelefColabora(final TelefColaboraDTO telefColaboraDTO){
		Regtbcolabora colabora = new Regtbcolabora();
		RegtbtelColabora telf = TransformerHelper.telefColaboraDTOToTelefColabora(telefColaboraDTO);
		colabora.getRegtbtelColaboras().add(telf);		
		boolean soloRiR = false;
		if ("S".equals(telefColaboraDTO.getIndColectiu())){
			soloRiR = true;
		}
		telefColaboraBC.editarTelefColabora(colabora,soloRiR);
	}
	
	public void borrarTelefColabora(final TelefColaboraDTO telefColaboraDTO) {
		RegtbtelColabora telef = TransformerHelper.telefColaboraDTOToTelefColabora(telefColaboraDTO);
		telefColaboraBC.borrarTelefColabora(telef);
	}
	
	// Shares the filter conversion with obtenirFilesAmbFiltre, so the total matches the pages
	// shown.
	public int obtenirNumFilesAmbFiltre (final DataCriteria<BaseSearchModelBean> filter){				                                    
		return telefColaboraBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre (final int firstRow,
			final int pageSize,
			final DataCriteria<BaseSearchModelBean> filter){
		// Es preparen els filtres segons les dades del model per usar a 
        // la crida del BC
		List<TelefColaboraDTO> listTelefInterv = (List) telefColaboraBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
		// Afegim el tipus de telefon a la llista de resultats amb l'idioma de l'usuari
		if(!RguUtils.isBuit(listTelefInterv)){
			// The language comes only from the first row's user and applies to every row, so that
			// row needs a non-null user. When RguUtils.isBuit reports the list empty, labelling is
			// skipped.
			String codIdioma = listTelefInterv.get(0).getUsuari().getIdioma();
			for (TelefColaboraDTO telefInter:listTelefInterv) {
				// Codes "M", "T" and "F" get a mobile, telephone or fax label. "ESP" picks the
				// Spanish spelling and any other language, null included, picks the other one, so
				// "T" under "ESP" gives "Teléfono". Other type codes keep whatever label the BC
				// returned.
				if ("M".equals(telefInter.getTipusTelefon())){
					if("ESP".equals(codIdioma)){
						telefInter.setCodiTipusTelefon("M\u00f3vil");
					}else{
						telefInter.setCodiTipusTelefon("M\u00f2bil");
					}										
				}else if ("T".equals(telefInter.getTipusTelefon())){
					if("ESP".equals(codIdioma)){
						telefInter.setCodiTipusTelefon("Tel\u00e9fono");
					}else{
						telefInter.setCodiTipusTelefon("Tel\u00e8fon");
					}										
				}else if ("F".equals(telefInter.getTipusTelefon())){
					if("ESP".equals(codIdioma)){
						telefInter.setCodiTipusTelefon("Fax");
					}else{
						telefInter.setCodiTipusTelefon("Fax");
					}										
				}
			}
		}
		// The double cast through raw List bridges the generic types. The caller gets the BC's own
		// list back, with its rows changed in place.
		return (List<BaseSearchResultDTO>) (List) listTelefInterv;
	}
	
	
	// The cast throws ClassCastException unless the conditions really are a
	// TelefColaboraModelBean; the orderings are carried over unchanged.
	private DataCriteria<TelefColaboraModelBean> prepareFilesAmbFiltre (final DataCriteria<BaseSearchModelBean> filter) {
		
		DataCriteria<TelefColaboraModelBean> especificFilter = new DataCriteria<TelefColaboraModelBean>();
		// Objeto TelefColaboraModelBean
		especificFilter.setConditions((TelefColaboraModelBean) filter.getConditions());

		// Destriem l'ordering del DataCriteria a un altre per poder generar la query de forma dinamica a la Persistence
		especificFilter.setOrderings(filter.getOrderings());
		
		return especificFilter;
	}
	
	
	public AssumpteBC getAssumpteBC() {
		return assumpteBC;
	}

	public TelefColaboraBC getTelefColaboraBC() {
		return telefColaboraBC;
	}

	public void setTelefColaboraBC(TelefColaboraBC telefColaboraBC) {
		this.telefColaboraBC = telefColaboraBC;
	}

	
	public void setAssumpteBC(AssumpteBC assumpteBC) {
		this.assumpteBC = assumpteBC;
	}

	// On edition the observations also reach the BC; for a new record null goes in their place.
	// The BC's boolean is returned as is.
	public boolean validarRegistre(TelefColaboraDTO telefColaboraDTO, boolean isEdition) {
		if(isEdition){
			return telefColaboraBC.validarRegistre(telefColaboraDTO.getIdColabora(),telefColaboraDTO.getTipusTelefon(), telefColaboraDTO.getTelefon(), telefColaboraDTO.getObservacions());
		}else{
			return telefColaboraBC.validarRegistre(telefColaboraDTO.getIdColabora(), telefColaboraDTO.getTipusTelefon(), telefColaboraDTO.getTelefon(), null);
		}		
	}
	
}
