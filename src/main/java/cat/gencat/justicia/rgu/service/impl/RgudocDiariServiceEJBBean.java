package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.RgudocDiariBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IRgudocDiariDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.RguDocDiariDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.form.RgudocDiariModelBean;
import cat.gencat.justicia.rgu.service.IRgudocDiariService;
import cat.gencat.justicia.rgu.service.RgudocDiariServiceEJBLocal;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.math.BigInteger;
import java.util.Date;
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
 * La classe <code>RgudocDiariServiceEJBBean</code> és la classe que implementa la interfície {@link IRgudocDiariService}
 * i l'interfície local {@link RgudocDiariServiceEJBLocal}.
 */

@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "RgudocDiariServiceFacade")
@Interceptors({ JusticiaSpringBeanAutowiringInterceptor.class })
@Local(RgudocDiariServiceEJBLocal.class)
public class RgudocDiariServiceEJBBean implements IRgudocDiariService, IRgudocDiariDataProvider{
	
	/** Referències als diferents bean de Spring. */
    @Autowired
    private RgudocDiariBC rgudocDiariBC;

	/**
	 * Constructor
	 */
	public RgudocDiariServiceEJBBean() {	
	}
	
	
    // Every public method of this bean runs under SUPPORTS. It joins the caller's container
    // transaction when one exists and otherwise runs with none. The BC field is filled by the
    // Spring autowiring interceptor, not by this constructor.
    public Date obtenirDataGuardia(Integer idUnitat) {
    	return rgudocDiariBC.obtenirDataGuardia(idUnitat);
    }
    
	/**
	 * @param codiIdioma idioma
	 * @return {@link List}
	 */
	public List<ComboDTO> obtenirEstats(String codiIdioma) {
		return rgudocDiariBC.obtenirEstats(codiIdioma);
	}
	
	
	/**
	 * @param idEstat identificador de l'estat
	 * @param idMotiu identificador del motiu
	 * @param codiIdioma idioma
	 * @return {@link List} de {@link RguDocDiariDTO}
	 */
	public List<RguDocDiariDTO> obtenirDadesGenDoc(final Long idEstat, final Long idMotiu, final String codiIdioma) {
		return rgudocDiariBC.obtenirDadesGenDoc(idEstat, idMotiu, codiIdioma);        
    }
    
	// Converts DTO to entity, lets the BC store it, and converts the returned entity back. Values
	// the BC sets on the entity reach the caller only through this return value.
	public RguDocDiariDTO altaDocument(final RguDocDiariDTO rguDocDiariDTO) {
		// Fem el transformacio del model dto al model entity.
		RegtbrgudocsDiaris doc = rgudocDiariBC.altaDocument(TransformerHelper.rguDocDiariDTOToRegtbrgudocsDiaris(rguDocDiariDTO));
		return TransformerHelper.regtbrgudocsDiarisToRguDocDiariDTO(doc);
	}
	
	// The caller's DTO is not updated, since nothing is returned.
	public void editarDocumentDiari(final RguDocDiariDTO rguDocDiariDTO, final boolean esEstat1){
		// Fem el transformacio del model dto al model entity.
		rgudocDiariBC.editarDocumentDiari(TransformerHelper.rguDocDiariDTOToRegtbrgudocsDiaris(rguDocDiariDTO), esEstat1);	
	}
	
	@Override
	public RegtbrgudocsDiaris obtenirDocument(final Long idPeticio, final String idPeticioSig) {
		return rgudocDiariBC.obtenirDocument(idPeticio, idPeticioSig);
	}   
	
	
	// This overload always passes false as the esEstat1 flag.
	@Override
	public void editarDocumentDiari(final RegtbrgudocsDiaris regtbrgudocsDiari) {
		rgudocDiariBC.editarDocumentDiari(regtbrgudocsDiari, false);                
	}
	
	/** Resol les marques EDI del document amb el nou valor del numerador. **/
	@Override
	public RegtbrgudocsDiaris resolucioMarquesEDI(final RegtbrgudocsDiaris regtbrgudocsDiaris, BigInteger docNouValorNumeradorRetorn) {
		return rgudocDiariBC.resolucioMarquesEDI(regtbrgudocsDiaris, docNouValorNumeradorRetorn);
	}
	
	
	 /**
	 * Dona d'alta l'històric del document diari.
	 * @param idPeticio identificador de la petició.
	 * @param codiUsuari codi de l'usuari.
	 * @param isDocSignat indica si el document està signat.
	 */
	public void altaHistoric(long idPeticio, final String codiUsuari,
			boolean isDocSignat) {
		rgudocDiariBC.altaHistoric(idPeticio, codiUsuari, isDocSignat);
	}

	/*
	 * Fa un alta a la taula de la peticio de signatura
	 */
	@Override
	public RegtbrgudocsDiaris altaPeticioSignatura(final RegtbrgudocsDiaris regtbrgudocsDiaris, final String codiIdioma) {
		return rgudocDiariBC.altaPeticioSignatura(regtbrgudocsDiaris, codiIdioma);		
	}
	
	/** Transforma el document a PDF. **/
	@Override
	public RegtbrgudocsDiaris transformacioPDF(RegtbrgudocsDiaris docActual, String idPeticioSig){
		return rgudocDiariBC.transformacioPDF(docActual, idPeticioSig);
	}
	
	/*
	 * Donat el identificador d'una petició, consulta el seu estat a la taula de la peticio de signatura.
	 */
	@Override
	public RguDocDiariDTO consultaClientEstatPeticio(final String idPeticioSig, final String codiIdioma){
		return rgudocDiariBC.consultaClientEstatPeticio(idPeticioSig, codiIdioma);
	}
	
	
	// Hands back the BC's DTO unchanged.
	public RguDocDiariDTO obtenirNumDocsDiarisByIdAssumpte (long idAssumpte){
		return rgudocDiariBC.obtenirNumDocsDiarisByIdAssumpte(idAssumpte);
	}
	
	 /**
	 * Esborra el document diari i el seu històric associat.
	 * @param idPeticio identificador de la petició.
	 */
	public void borrarDocumentDiariIHistoric(long idPeticio) {
		rgudocDiariBC.borrarDocumentDiariIHistoric(idPeticio);
	}
	
	// Rows and count go through the same filter conversion, so a page and its total apply
	// identical conditions.
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre (final int firstRow,
			final int pageSize,
			final DataCriteria<BaseSearchModelBean> filter){
		// Es preparen els filtres segons les dades del model per usar a 
        // la crida del BC
		return rgudocDiariBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
	}
	
	// Must stay in step with obtenirFilesAmbFiltre so the table's total matches the rows it pages
	// through.
	public int obtenirNumFilesAmbFiltre (final DataCriteria<BaseSearchModelBean> filter){				                                    
		return rgudocDiariBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}
	
	
	// Builds the typed filter for the BC. The cast throws ClassCastException when the conditions
	// are a different BaseSearchModelBean subtype, and null conditions pass through as null. Only
	// conditions and orderings carry over; no other setting of the incoming filter reaches the BC.
	private DataCriteria<RgudocDiariModelBean> prepareFilesAmbFiltre (final DataCriteria<BaseSearchModelBean> filter) {
		
		DataCriteria<RgudocDiariModelBean> especificFilter = new DataCriteria<RgudocDiariModelBean>();
		// Objecte RgudocDiariModelBean
		especificFilter.setConditions((RgudocDiariModelBean) filter.getConditions());

		// Destriem l'ordering del DataCriteria a un altre per poder generar la query de forma dinamica a la Persistence
		especificFilter.setOrderings(filter.getOrderings());
		
		return especificFilter;
	}

	
	@Override
	public void generarCorreu(final String codiError, final String errorDesc, final String titolCorreu,
			final String idPeticio) {
		rgudocDiariBC.generarCorreu(codiError, errorDesc, titolCorreu, idPeticio);
	}

	// Same as the four-argument overload plus mesDades, which is forwarded unchanged.
	@Override
	public void generarCorreu(final String codiError, final String errorDesc, final String titolCorreu,
			final String idPeticio, final String mesDades) {
		rgudocDiariBC.generarCorreu(codiError, errorDesc, titolCorreu, idPeticio, mesDades);
	}

	
	/** Resol les marques del numerador. **/
	@Override
	public BigInteger resolucioMarquesNUM() {	
		return rgudocDiariBC.resolucioMarquesNUM();		
	}

	/** Edita l'idioma del document de la petició. **/
	public RguDocDiariDTO editarIdioma(final long idPeticio){	
		return rgudocDiariBC.editarIdioma(idPeticio);
	}

	
}
