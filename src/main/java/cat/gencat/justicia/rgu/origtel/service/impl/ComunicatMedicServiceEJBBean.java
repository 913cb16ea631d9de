/*
 * Stateless EJB facade that mostly forwards calls to business components injected by Spring
 * through the class-level interceptor, and that also feeds a paged data table of medical
 * communications. Two paths add their own logic. The table query enriches each page row with
 * descriptions in the user's language and a duplicate flag. The IS3 intake parses an HL7 v2 XML
 * ORU^R01 message, maps and registers it, and on failure reports an error code back, may send an
 * error mail, and rethrows. The bean keeps no per-call state, and SUPPORTS means each call joins
 * the caller's transaction only if one exists.
 */
package cat.gencat.justicia.rgu.origtel.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.rgu.bc.AssumpteBC;
import cat.gencat.justicia.rgu.bc.DestiBC;
import cat.gencat.justicia.rgu.dao.AssumpteDAO;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegvwtipusIdent;
import cat.gencat.justicia.rgu.origtel.bc.ComunicatMedicBC;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicBC;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicConsultaBC;
import cat.gencat.justicia.rgu.origtel.component.datatable.provider.IComunicatMedicDataProvider;
import cat.gencat.justicia.rgu.origtel.model.domain.ComunicatMedicDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.CriterisCMTViewDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RegvwmotiusLesions;
import cat.gencat.justicia.rgu.origtel.model.form.ComunicatMedicModelBean;
import cat.gencat.justicia.rgu.origtel.service.ComunicatMedicServiceEJBLocal;
import cat.gencat.justicia.rgu.origtel.service.IComunicatMedicService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import hl7OrgV2Xml.ORUR01;
import hl7OrgV2Xml.ORUR01Document;
import hl7OrgV2Xml.ORUR01ORDEROBSERVATION;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Facade class de acceso a ComunicatMedicBC.
 *
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "ComunicatMedicServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(ComunicatMedicServiceEJBLocal.class)
public class ComunicatMedicServiceEJBBean implements IComunicatMedicService, IComunicatMedicDataProvider {

    /**
     * Injected by Spring autowiring when the declared interceptor runs, not by EJB injection.
     */
    @Autowired
    private ComunicatMedicBC comunicatMedicBC;

    @Autowired
    private RegistreTelematicBC registreTelematicBC;
    
    @Autowired
    private AssumpteBC assumpteBC;
    
    @Autowired
    private DestiBC destiBC;
    
    @Autowired
    private AssumpteDAO assumpteDAO;
    
    @Autowired
    private RegistreTelematicConsultaBC registreTelematicConsultaBC;

    private static final Log LOGGER = LogFactory.getLog(ComunicatMedicServiceEJBBean.class);
    
    /**
     * Builds the typed criteria the same way as the page query, so the total count matches the
     * paged rows.
     */
    @Override
    public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
        return comunicatMedicBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
    }

    /**
     * Fetches one page through the BC. Unless the request is an export, it then resolves display
     * descriptions and the duplicate flag row by row, at several lookups per row.
     */
    @Override
    public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize,
                                                           DataCriteria<BaseSearchModelBean> filter) {
        long inicioMetodo = System.currentTimeMillis();
        ComunicatMedicModelBean condiciones = (ComunicatMedicModelBean) filter.getConditions();
        CriterisCMTViewDTO criterisDTO = condiciones.getCriterisCMTViewDTO();
        //Recuperamos la columna por la que se va a ordenar junto con su dirección
        ColumnOrder columnOrder = new ColumnOrder(criterisDTO.getOrdenation(), criterisDTO.getOrdenationDirection());
        // Overwrites the first ordering of the caller's list in place. The list must already hold
        // one element, because set(0) on an empty list throws IndexOutOfBoundsException.
        filter.getOrderings().set(0, columnOrder);
        // Typed criteria are built after the ordering replacement, so the BC receives the user's
        // chosen column and direction.
        List<ComunicatMedicDTO> result = comunicatMedicBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
        // Exports skip the per-row lookups. Rows come back without descriptions, and
        // diligenciaRegistrada stays as the BC left it.
        if (!condiciones.isExport()) {
            for (ComunicatMedicDTO comunicatMedicDTO : result) {
                //Tipo Doc Identificativo
                // Descriptions are resolved in the language of the user held in the criteria.
                RegvwtipusIdent documento = registreTelematicBC.obtenirValorIdentificador(comunicatMedicDTO.getTipusDocIdentif(), criterisDTO.getUsuari().getIdioma());
                comunicatMedicDTO.setDescTipusDocIdentif(documento);
                //Descripcion del tipo de lesion
                RegvwmotiusLesions descTipusLesio = registreTelematicBC.obtenirRegvwTipusLesions(comunicatMedicDTO.getMotiuLesions(), criterisDTO.getUsuari().getIdioma());
                comunicatMedicDTO.setDescTipusLesio(descTipusLesio);
                //Comprobar Duplicados
                //Obtener Datos de DG existente
                ComboDTO dadesValidacioCMT = obtenirDadesValidacioCMT(comunicatMedicDTO.getIdSafata());
                //Obtenir tipus de validacio
                String tipusValidacio = assumpteBC.comprovarTipusValidacioDuplicitat(dadesValidacioCMT.getCodi(), dadesValidacioCMT.getValor());
                //IS3 Duplicado
                int llistaDGExistentsCount = assumpteBC.validarDGExistentsCount(dadesValidacioCMT.getCodi(), dadesValidacioCMT.getValor(), dadesValidacioCMT.getInd(), comunicatMedicDTO.getNumOrigCentre(),comunicatMedicDTO.getAnyOrigCentre(), tipusValidacio);
                //Si encuentra registros con el mismo AnyOrigCentre y NumOrigCentre --> marcamos la diligencia como registrada
                if (llistaDGExistentsCount > 0) {
                    // Any positive count sets the flag, for example 1 matching record. A count of
                    // 0 leaves the flag unchanged rather than setting it false.
                    comunicatMedicDTO.setDiligenciaRegistrada(true);
                }
            }
        }
        long totalMetodo = System.currentTimeMillis() - inicioMetodo;
        // Logged at error level, so the timing appears whenever error logging is enabled.
        LOGGER.error("[TRACE] tiempo total que ha tardado el metodo en milisegundos: " + totalMetodo);
        // Returns the same list object viewed as the base result type. The cast is unchecked, so
        // no element type is checked here.
        return (List<BaseSearchResultDTO>) (List<?>) result;
    }

    /**
     * Re-types the generic criteria: the conditions are cast to ComunicatMedicModelBean, which
     * throws ClassCastException for any other condition type, and the caller's orderings list is
     * handed over as is.
     */
    private DataCriteria<ComunicatMedicModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
        DataCriteria<ComunicatMedicModelBean> especificFilter = new DataCriteria<ComunicatMedicModelBean>();
        especificFilter.setConditions((ComunicatMedicModelBean) filter.getConditions());
        especificFilter.setOrderings(filter.getOrderings());
        return especificFilter;
    }

    @Override
    public List<ComboDTO> obtenirComboMotius(String idioma) {
        return comunicatMedicBC.obtenirComboMotius(idioma);
    }

    @Override
    public List<ComboDTO> obtenirComboGestion(String idioma) {
        return comunicatMedicBC.obtenirComboGestion(idioma);
    }

    @Override
    public List<ComboDTO> obtenirComboPronostic(String idioma) {
        return comunicatMedicBC.obtenirComboPronostic(idioma);
    }
    
    @Override
    public List<ComboDTO> obtenirComboDesti(String idioma) {
       return comunicatMedicBC.obtenirComboDesti(idioma);
    }

    @Override
    public List<ComboDTO> obtenirComboDiagnostic(String idioma, String codiMalaltia) {
        return comunicatMedicBC.obtenirComboDiagnostic(idioma, codiMalaltia);
    }

    /**
     * Registers an IS3 message. The raw string is parsed, mapped to the EJCAT form, then stored.
     * Any failure leads to a JusticiaSystemException, after an attempt to report the error code
     * back with isMaxIntents.
     */
    @Override
    public void altaComunicatIS3(String cmtIS3String, boolean isMaxIntents) {
        String error = null;
        Exception ex = null;
        ORUR01Document cmtIS3 = null;
        
        try {
            LOGGER.error("[AltaComunicatIS3]: ORUR01DocumentIS3 -->> " + cmtIS3String);
            // A parse failure reaches the general catch with cmtIS3 still null, so no header is
            // available to answer.
            cmtIS3 = ORUR01Document.Factory.parse(cmtIS3String);
            ORUR01Document cmtEJCAT = comunicatMedicBC.obtenerParalelismosCEE(cmtIS3);
            LOGGER.error("[AltaComunicatIS3]: ORUR01DocumentEJCAT -->> " + cmtEJCAT);
            comunicatMedicBC.altaComunicatIS3(cmtEJCAT);
        } catch (JusticiaSystemException e) {
            LOGGER.error("[AltaComunicatIS3]: Error Paralelismos CEE -->> ", e);
            // Code 743 marks a mapping or registration failure raised as JusticiaSystemException.
            // If the error report succeeds, the original exception is kept. If the report fails,
            // the reporting exception replaces it.
            error = "743";
            ex = tratarExcepcionAltaCMT(cmtIS3.getORUR01(), error, isMaxIntents);
            if (null == ex) {
                ex = e;
            }
        } catch (Exception e) {
            LOGGER.error("[AltaComunicatIS3]: Error General CEE -->> ", e);
            // Code 700 covers any other exception. When parsing failed, the original exception is
            // used directly without reporting.
            error = "700";
            // Si el mensaje no se ha podido parsear no hay cabecera que comunicar
            ex = null != cmtIS3 ? tratarExcepcionAltaCMT(cmtIS3.getORUR01(), error, isMaxIntents) : e;
            if (null == ex) {
                ex = e;
            }
        } finally {
            // Each catch leaves ex non-null, so every failure is rethrown and success returns
            // normally. A mail goes out only when ex is not a JusticiaSystemException. For
            // example, a 743 case whose report succeeds sends no mail, while a failed report
            // usually does.
            if (null != ex) {
                ex.printStackTrace();
                if (!(ex instanceof JusticiaSystemException)) {
                    generarCorreu(cmtIS3String, error, ex);
                }
                throw new JusticiaSystemException(ex);
            }
        }
    }
    
    /**
     * Returns null when the error was reported, otherwise the exception that stopped it. The flow
     * id comes from ORC-4 component EI.1 of the message's common order, and any missing segment
     * ends in the catch.
     */
    private Exception tratarExcepcionAltaCMT(ORUR01 oru, String error, boolean isMaxIntents) {
        try {
            ORUR01ORDEROBSERVATION observ = oru.getORUR01PATIENTRESULT().getORUR01ORDEROBSERVATION();
            String idFlux = observ.getORUR01COMMONORDER().getORC().getORC4().getEI1();
            comunicatMedicBC.processComunicacioIS3(oru.getMSH(), error, null, isMaxIntents, idFlux);
        } catch (Exception e) {
            LOGGER.error("[AltaComunicatIS3]: Error Comunicacion RGU -->> ", e);
            return e;
        }
        return null;
    }
    
    /**
     * The mail body is the stack trace, two line breaks, then the raw message. The title is the
     * error code. The buffer sizes are only initial capacities and grow as needed.
     */
    private void generarCorreu(String cmtIS3String, String title, Exception e) {
        LOGGER.error("[AltaComunicatIS3]: Generando correo electronico ErrorCMT...");
        ByteArrayOutputStream baos = new ByteArrayOutputStream(10 * 1024);
        PrintWriter writer = new PrintWriter(baos);
        e.printStackTrace(writer);
        writer.flush();
        StringBuilder str = new StringBuilder(5 * 1024);
        str.append(baos.toString()).append("\n\n").append(cmtIS3String);
        comunicatMedicBC.generarCorreu(str.toString(), title, e);
    }

    /**
     * Plain delegation, like the other combo loaders, in the caller's language.
     */
    public List<ComboDTO> obtenirComboGenereAgressor(String idioma) {
        return comunicatMedicBC.obtenirComboGenereAgressor(idioma);
    }

    public List<ComboDTO> obtenirComboParentiuAgressor(String idioma) {
        return comunicatMedicBC.obtenirComboParentiuAgressor(idioma);
    }

    public List<ComboDTO> obtenirComboDestinacioPosterior(String idioma) {
        return comunicatMedicBC.obtenirComboDestinacioPosterior(idioma);
    }
    
    /**
     * Returns the entity, while the next method returns the DTO form of the same record.
     */
    @Override
    public Regtbassumptes obtenirAssumpteByIdAssumpte(long idAssumpte) {
        return assumpteBC.obtenirAssumpteByIdAssumpte(idAssumpte);
    }

    @Override
    public AssumpteDTO obtenirAssumpteDTOByIdAssumpte(long idAssumpte) {
        return assumpteBC.obtenirAssumpteDTOByIdAssumpte(idAssumpte);
    }
    
    @Override
    public void pendentDeQualificar(long idSafata, String codiUsuari) {
        comunicatMedicBC.pendentQualificar(idSafata, codiUsuari);
    }
    
    @Override
    public void recuperaComunicatMedic(ComunicatMedicDTO comunicatMedicDTO) {
        comunicatMedicBC.altaQualifica(comunicatMedicDTO);
    }
    
    @Override
    public Long validarComunicatMedicExistent(int idSafata) {
       // Passes null as the second argument, so only the tray id drives the check.
       return registreTelematicBC.validarRegistreTelematicExistent(idSafata, null);
    }
    
    public Map<String, ComboDTO> obtenirUnitatsGuardia(String unitatTreball, int indicadorTipusAdscrites, String dataGuardiaFormatada, String idioma) {
        return assumpteBC.obtenirUnitatsGuardia(unitatTreball, indicadorTipusAdscrites, dataGuardiaFormatada, idioma);
    }
    
    @Override
    public boolean obtenirDiaGuardiaByIdJutjatIDataGuardia(String unitatJutjat, Date dataGuardia){
        return assumpteBC.obtenirDiaGuardiaByIdJutjatIDataGuardiaCMT(unitatJutjat, dataGuardia);
    }

    /**
     * Validar calendario guardia
     *
     * @param unitatTreball unitat de treball
     * @param indicadorTipusAdscrites indicador tipus adscrites
     * @param dataGuardia data guardia
     * @param idioma idioma
     */
    public boolean validarCalendariGuardiaByRegGuardia(String unitatTreball, int indicadorTipusAdscrites, Date dataGuardia, String idioma) {
        return assumpteBC.validarCalendariGuardiaByRegGuardia(unitatTreball, indicadorTipusAdscrites, dataGuardia, idioma);
    }
    
    public OrigenAtestatDTO obtenirOrigenAtestatByIdSafata(int idSafata) {
        return registreTelematicConsultaBC.obtenirOrigenAtestatByIdSafata(idSafata);
    }
    
    public String obtenirCodiGrupUr(String unitatTreball){
        return assumpteBC.obtenirCodiGrupUr(unitatTreball);
    }
    
    /**
     * Converts the DTO to an entity and sets the incoa flag to S or N. The BC then registers it
     * with origin tag CMT. The values the BC leaves on the entity are copied back into the same
     * DTO, which is returned.
     */
    public AssumpteDTO processAltaAssumpte(int idSafata, AssumpteDTO assumpteDTO, boolean teAntecedentNIG) {
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        if (assumpteDTO.getDestiDTO().getIncoaProcediment()){
            assumpte.getDadesDiligencies().setIndIncoaProcediment("S");
        }
        else{
            assumpte.getDadesDiligencies().setIndIncoaProcediment("N");
        }
        registreTelematicBC.processAltaAssumpte(idSafata, assumpte, assumpteDTO.getUsuari().getCodiUsuari(), "CMT");
        // Reads from the entity after the BC call, which is expected to fill the generated id,
        // register number, NIG and origin.
        assumpteDTO.setIdAssumpte(assumpte.getIdAssumpte());
        // The number is copied only when one was assigned, so a null keeps whatever num the DTO
        // already had.
        if(null != assumpte.getNumRegistre()) {
            assumpteDTO.setNum(assumpte.getNumRegistre().toString());            
        }
        assumpteDTO.setNig(assumpte.getNig());
        assumpteDTO.getOrigenAtestatDTO().setIdOrigenAtestat(assumpte.getOrigenAtestat().getId().getIdOrigenAtestat());
        assumpteDTO.getOrigenAtestatDTO().setIdAssumpte(assumpte.getIdAssumpte());
        assumpteDTO.getDestiDTO().setIdAssumpte(assumpte.getIdAssumpte());
        return assumpteDTO;
    }
    
    /**
     * Looks up the tray record by both ids through the registry BC.
     */
    public RegtbrguorigtelSafata obtenirRegtbrguorigtelSafata(long idSafata, Long idAssumpte){
        return registreTelematicBC.obtenirRegtbrguorigtelSafata(idSafata, idAssumpte);
    }
    
    @Override
    public void processRecuperarPerDuplicitat(int idSafata, Long idAssumpte, String codiUsuari) {
        comunicatMedicBC.processRecuperarPerDuplicitat(idSafata, idAssumpte, codiUsuari);
    }
    
    public List<ComboDTO> obtenirComboOrigens(String idioma){
        return registreTelematicConsultaBC.obtenirOrigens(idioma);
    }
    
    @Override
    public RegvwtipusIdent obtenirValorIdentificador(String tipusDocIdentif, String codiIdioma){
        return registreTelematicBC.obtenirValorIdentificador(tipusDocIdentif, codiIdioma);
    }
    
    @Override
    public RegvwmotiusLesions obtenirRegvwTipusLesions(String codiMotiuLesions, String codiIdioma){
        return registreTelematicBC.obtenirRegvwTipusLesions(codiMotiuLesions, codiIdioma);
    }  
    
    /**
     * Only the tray id of the DTO is used to build the record sheet.
     */
    public List<Object> generaFitxa(ComunicatMedicDTO comunicatMedicDTO){
        return comunicatMedicBC.generaFitxa(comunicatMedicDTO.getIdSafata());
    }
    
    @Override
    public boolean obtenirDiaGuardiaByIdJutjatDataGuardiaUnitatGuardia(String unitatJutjat, Date dataGuardia, int idTipusUnitatGuardia){
        return assumpteBC.obtenirDiaGuardiaByIdJutjatDataGuardiaUnitatGuardia(unitatJutjat, dataGuardia, idTipusUnitatGuardia);
    }
    
    @Override
    public Long obtenirIdAssumpteByIdSafata(long idSafata) {
        // Maps a tray to its linked matter id.
        return comunicatMedicBC.obtenirIdAssumpteByIdSafata(idSafata);
    }
    
    @Override
    public void updateDocument(long idAssumpte, String idDocumentum, String codiUsuari) {
        // Stores the document reference against the matter, recording the user code.
        comunicatMedicBC.updateDocument(idAssumpte, idDocumentum, codiUsuari);
    }  
    
    @Override
    public ComboDTO obtenirDadesValidacioCMT (int idSafata){
        return comunicatMedicBC.obtenirDadesValidacioCMT(idSafata);
    }
}
