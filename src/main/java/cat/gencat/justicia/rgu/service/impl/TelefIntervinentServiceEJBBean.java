/*
 * Stateless, container-managed facade for the phone entries of an intervinent record. Each write
 * converts the TelefIntervinentDTO with TransformerHelper and delegates to the Spring-injected
 * TelefIntervinentBC, with the soloRiR flag supplied by the caller. Row and count queries both go
 * through prepareFilesAmbFiltre, so paging and totals apply identical conditions and orderings.
 * Fetched rows then receive a phone-type label in the language of the first row's user.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.TelefIntervinentBC;
import cat.gencat.justicia.rgu.component.datatable.provider.ITelefIntervinentDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.TelefIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.entity.RegtbtelIntervinents;
import cat.gencat.justicia.rgu.model.form.TelefIntervinentModelBean;
import cat.gencat.justicia.rgu.service.ITelefIntervinentService;
import cat.gencat.justicia.rgu.service.TelefIntervinentServiceEJBLocal;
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
 * La classe <code>TelefIntervinentServiceEJBBean</code> és la classe que implementa la interfície {@link ITelefIntervinentService}
 * i l'interfície local {@link TelefIntervinentServiceEJBLocal}.
 */

@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "TelefIntervinentServiceFacade")
@Interceptors({ JusticiaSpringBeanAutowiringInterceptor.class })
@Local(TelefIntervinentServiceEJBLocal.class)
public class TelefIntervinentServiceEJBBean implements ITelefIntervinentService, ITelefIntervinentDataProvider{


	 /** Referències als diferents bean de Spring. */
    @Autowired
    private TelefIntervinentBC telefIntervinentBC;
    
    /**
	 * Constructor
	 */
	public TelefIntervinentServiceEJBBean() {
	}
	
	// soloRiR is passed straight through to the BC next to the converted entity.
	public void altaTelefIntervinent(final TelefIntervinentDTO telefIntervinentDTO, final boolean soloRiR){
		RegtbtelIntervinents telef = TransformerHelper.telefIntervinentDTOToTelefIntervinent(telefIntervinentDTO);
		// Cridem al BC per realitzar l'acció
		telefIntervinentBC.altaTelefIntervinent(telef, soloRiR);
	}
	
	// The BC edits through a parent, so the converted phone is added to the collection of a new,
	// otherwise empty Regtbintervinents. As in the insert, soloRiR is taken from the caller.
	public void editarTelefIntervinent(final TelefIntervinentDTO telefIntervinentDTO, final boolean soloRiR){
		Regtbintervinents interv = new Regtbintervinents();
		RegtbtelIntervinents telf = TransformerHelper.telefIntervinentDTOToTelefIntervinent(telefIntervinentDTO);		
		interv.getRegtbtelIntervinentses().add(telf);
		telefIntervinentBC.editarTelefIntervinent(interv, soloRiR);
	}
	
	public void borrarTelefIntervinent(final TelefIntervinentDTO telefIntervinentDTO) {
		RegtbtelIntervinents telef = TransformerHelper.telefIntervinentDTOToTelefIntervinent(telefIntervinentDTO);
		telefIntervinentBC.borrarTelefIntervinent(telef);
	}
	
	// Uses the same criteria conversion as the row query, keeping the count consistent with the
	// pages.
	public int obtenirNumFilesAmbFiltre (final DataCriteria<BaseSearchModelBean> filter){				                                    
		return telefIntervinentBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre (final int firstRow,
			final int pageSize,
			final DataCriteria<BaseSearchModelBean> filter){
		// Es preparen els filtres segons les dades del model per usar a 
        // la crida del BC
		List<TelefIntervinentDTO> listTelefInterv = (List) telefIntervinentBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
		// Afegim el tipus de telefon a la llista de resultats amb l'idioma de l'usuari
		if(!RguUtils.isBuit(listTelefInterv)){
			// Every row is labelled in the language of the first row's user, so that user must not
			// be null. A list that RguUtils.isBuit reports empty is returned without labelling.
			String codIdioma = listTelefInterv.get(0).getUsuari().getIdioma();
			for (TelefIntervinentDTO telefInter:listTelefInterv) {
				// "M", "T" and "F" map to a mobile, telephone or fax label. "ESP" selects the
				// Spanish form and any other language, null included, selects the other form, so
				// "M" under a non-"ESP" code gives "Mòbil". Unknown type codes are left as the BC
				// set them.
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
		// The raw-List double cast satisfies the interface's return type. No copy is made, so the
		// caller sees the BC's list with the labels written into it.
		return (List<BaseSearchResultDTO>) (List) listTelefInterv;
	}
	
	
	// Casting the conditions fails with ClassCastException unless they are a
	// TelefIntervinentModelBean; the orderings pass across unchanged.
	private DataCriteria<TelefIntervinentModelBean> prepareFilesAmbFiltre (final DataCriteria<BaseSearchModelBean> filter) {
		
		DataCriteria<TelefIntervinentModelBean> especificFilter = new DataCriteria<TelefIntervinentModelBean>();
		// Objeto TelefIntervinentModelBean
		especificFilter.setConditions((TelefIntervinentModelBean) filter.getConditions());

		// Destriem l'ordering del DataCriteria a un altre per poder generar la query de forma dinamica a la Persistence
		especificFilter.setOrderings(filter.getOrderings());
		
		return especificFilter;
	}

	// Edition also sends the observations to the BC, while a new record sends null for them. The
	// BC's boolean is returned unchanged.
	public boolean validarRegistre(TelefIntervinentDTO telefIntervinentDTO, boolean isEdition) {
		if(isEdition){
			// Cridem al BC per realitzar l'acció
			return telefIntervinentBC.validarRegistre(telefIntervinentDTO.getIdIntervinent(),telefIntervinentDTO.getTipusTelefon(),telefIntervinentDTO.getTelefon(),telefIntervinentDTO.getObservacions());
		}else{
			// Cridem al BC per realitzar l'acció
			return telefIntervinentBC.validarRegistre(telefIntervinentDTO.getIdIntervinent(),telefIntervinentDTO.getTipusTelefon(),telefIntervinentDTO.getTelefon(),null);
		}
		
	}
	
}
