/*
 * Stateless EJB facade for case records that forwards most calls to business components, which the
 * Spring autowiring interceptor injects on each instance. Write operations first convert the
 * incoming AssumpteDTO to a Regtbassumptes entity through TransformerHelper and hand it to
 * externalBC. They then copy the generated identifiers, registration number and NIG back into the
 * same DTO, which is returned or placed in the result map. The class also implements the
 * paged-search data provider by narrowing a generic DataCriteria to the case search form.
 * Transactions are container-managed with SUPPORTS, so each call joins the caller's transaction
 * when there is one and runs without one otherwise.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.AssumpteBC;
import cat.gencat.justicia.rgu.bc.ComboConfigBC;
import cat.gencat.justicia.rgu.bc.DestiBC;
import cat.gencat.justicia.rgu.bc.ExternalBC;
import cat.gencat.justicia.rgu.bc.OrigenRelacionatBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IAssumpteDataProvider;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsProcedimentsDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDuplicitatDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtborigensAtestats;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegvwunitatsAdscrites;
import cat.gencat.justicia.rgu.model.form.CercaAssumpteModelBean;
import cat.gencat.justicia.rgu.service.AssumpteServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IAssumpteService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguUtils;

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

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Classe Stateless dels assumptes.
 *
 */
@Stateless(name = "AssumpteServiceFacade")
@Local({ AssumpteServiceEJBLocal.class })
@Interceptors({ JusticiaSpringBeanAutowiringInterceptor.class })
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.SUPPORTS)

public class AssumpteServiceEJBBean implements IAssumpteService, IAssumpteDataProvider {

    /** Bclass of custom business logic. */
    @Autowired
    private AssumpteBC assumpteBC;

    /** Bclass of custom business logic. */
    @Autowired
    private DestiBC destiBC;

    /** Bclass of custom business logic. */
    @Autowired
    private ExternalBC externalBC;

    // Source of the combo lists for populations, origin types, procedures and procedure units used
    // by the lookup methods below.
    @Autowired
    private ComboConfigBC comboConfigBC;

    // Handles the save, read, update and delete calls for related origins, kept apart from
    // assumpteBC.
    @Autowired
    private OrigenRelacionatBC origenRelacionatBC;

    @Override
    public List<ComboDTO> obtenirPoblacions(String cercadorPoblacio, String idioma) {
        return comboConfigBC.obtenirPoblacions(cercadorPoblacio, idioma);
    }

    @Override
    public List<String> obtenirPoblacionsAnte(String cercadorPoblacio, String idioma) {
        return assumpteBC.obtenirPoblacionsAnte(cercadorPoblacio, idioma);
    }

    @Override
    public List<ComboDTO> obtenirTipusOrigen(String idioma, String entitat) {
        return comboConfigBC.obtenirTipusOrigen(idioma, entitat);
    }

    @Override
    public List<ComboDTO> obtenirProcediments(int idUnitatProcedimentsParent, String codiIdioma) {
        // The extra null, false and true arguments are fixed here, so callers of this interface
        // method cannot vary them and only choose the parent unit and language.
        return comboConfigBC.obtenirProcediments(idUnitatProcedimentsParent, null, codiIdioma, false, true);
    }

    @Override
    public List<ComboDTO> obtenirUnitatsProce(String cercadorUnitat, String idioma) {
        return comboConfigBC.obtenirUnitatsProce(cercadorUnitat, idioma);

    }

    // The result is a map keyed by string rather than a list, so callers look units up by key
    // instead of iterating.
    @Override
    public Map<String, ComboDTO> obtenirUnitatsGuardia(String poblUnitatJutjat, int tipusJutjat, String codiJutjat, String idioma) {
        return assumpteBC.obtenirUnitatsGuardia(poblUnitatJutjat, tipusJutjat, codiJutjat, idioma);
    }

    @Override
    public AssumpteDTO obtenirAssumpte(long origenAtestat, long idOrigenAtestat, String idioma) {
        return assumpteBC.obtenirAssumpte(origenAtestat, idOrigenAtestat, idioma);
    }

    @Override
    public boolean obtenirDiaGuardiaByIdJutjatIDataGuardia(String idJutjat, Date dataGuardia) {
        return assumpteBC.obtenirDiaGuardiaByIdJutjatIDataGuardia(idJutjat, dataGuardia);
    }

    // Checks the duty calendar for the given court and registration date; the boolean is passed
    // through unchanged from assumpteBC.
    @Override
    public boolean validarCalendariGuardiaByRegGuardia(String poblUnitatJutjat, int idJutjat, Date dataRegistre, String idioma) {

        return assumpteBC.validarCalendariGuardiaByRegGuardia(poblUnitatJutjat, idJutjat, dataRegistre, idioma);
    }

    /** Save/Update AssumpteDTO into the database. **/
    @Override
    public AssumpteDTO altaAssumpte(AssumpteDTO assumpteDTO, boolean isATE) {
        // The entity returned by externalBC replaces the converted one, so the id, number and NIG
        // read below come from what the external call produced.
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        // Cridem el servei d'alta d'assumptes
        assumpte = externalBC.altaAssumpte(assumpte, assumpteDTO.getUsuari().getIdioma(), isATE);
        // The caller's DTO is mutated and returned as the same instance, with its origin and
        // destination sub-DTOs pointed at the new case id so later saves link to it.
        assumpteDTO.setIdAssumpte(assumpte.getIdAssumpte());
        assumpteDTO.setNum(assumpte.getNumRegistre().toString());
        assumpteDTO.setNig(assumpte.getNig());
        assumpteDTO.getOrigenAtestatDTO().setIdOrigenAtestat(assumpte.getOrigenAtestat().getId().getIdOrigenAtestat());
        assumpteDTO.getOrigenAtestatDTO().setIdAssumpte(assumpte.getIdAssumpte());
        assumpteDTO.getDestiDTO().setIdAssumpte(assumpte.getIdAssumpte()); // Assumpte origen
        return assumpteDTO;
    }

    /** Borra l'antecedent de l'assumpte. **/
    @Override
    public String borrarAntecedent(AssumpteDTO assumpteDTO, boolean isCanviAntecedent, boolean borrarDadesDG) {
        // The returned NIG is read from the converted entity after the external call, so any NIG
        // change that call makes on the entity is what the caller receives.
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        // Cridem el servei de borrar l'antecedent
        externalBC.borrarAntecedent(assumpte, isCanviAntecedent, borrarDadesDG);
        return assumpte.getNig();
    }

    /** Obtenim la informacio del Antecedent i ho guardem en base de dades**/
    @Override
    public Map<String, Object> obtenirDadesAntecedent(AssumpteDTO assumpteDTO, boolean isTestimoni) {
        // The result map comes from externalBC, and this method adds an "assumpteDTO" entry only
        // when the antecedent produced a usable case.
        Regtbassumptes assumpteVista = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        Map<String, Object> retornRGU = externalBC.obtenirDadesAntecedent(assumpteVista, assumpteDTO.getDadesAntecedentDTO(), isTestimoni);
        // Both values are read by key from the map built by externalBC, so the keys "idAssumpte"
        // and "codiRetorn" must match what it writes.
        Long idAssumpte = (Long) retornRGU.get("idAssumpte");
        Integer codiRetorn = (Integer) retornRGU.get("codiRetorn");
        // Si no torna error l'assumpte ok que el tractem, si no hem de mostrar l'error. Si es -3 no fem res
        if (!RguUtils.isBuit(idAssumpte) && idAssumpte != 0 && codiRetorn != -3) {
            assumpteVista.setIdAssumpte(idAssumpte);
            // The antecedent case is loaded here because its NIG may be copied below and it is
            // needed by processNumObtenirDadesAntecedent afterwards.
            Regtbassumptes assumpteAnte = assumpteBC.obtenirAssumpteByIdAssumpte(idAssumpte);
            assumpteVista.getDadesDiligencies().setIdAssumpte(idAssumpte);
            // Si es tipus origen de TES no ha de modificar els paramaters del TES
            if (!"TES".equals(assumpteVista.getOrigenAtestat().getCodiTipusOrigen())
                || !RguUtils.isBuit(assumpteDTO.getDadesAntecedentDTO().getUltimDesti())) {
                // Fem el mateix nig que el antecedent
                if ("N".equals(assumpteVista.getDadesDiligencies().getIndIncoaProcediment())) {
                    // When the procedure is not being opened, shown by the "N" flag, the new case
                    // reuses the antecedent's NIG instead of keeping its own.
                    assumpteVista.setNig(assumpteAnte.getNig());
                }
                // Diligence data is read for the id set above, and its antecedent id, module code
                // and NIG are copied both into the entity and into the caller's DadesAntecedentDTO
                // so both views agree.
                RegtbrguDadesDiligencies dadesDiliAnte = this.destiBC.obtenirDadesDadesDili(assumpteVista.getIdAssumpte());
                // Pasem el assumpte desti per DTO al vista
                assumpteVista.getDadesDiligencies().setIdAssumpte(idAssumpte);
                assumpteVista.getDadesDiligencies().setIdAssumpteAntecedent(dadesDiliAnte.getIdAssumpteAntecedent());
                assumpteVista.getDadesDiligencies().setCodiModulOrigenAntecedent(dadesDiliAnte.getCodiModulOrigenAntecedent());
                assumpteVista.getDadesDiligencies().setNigAntecedent(dadesDiliAnte.getNigAntecedent());
                assumpteVista.setUltimDesti(assumpteDTO.getDadesAntecedentDTO().getUltimDesti());
                assumpteDTO.getDadesAntecedentDTO().setIdAssumpteAnte(dadesDiliAnte.getIdAssumpteAntecedent());
                assumpteDTO.getDadesAntecedentDTO().setNigAntecedent(dadesDiliAnte.getNigAntecedent());
                assumpteDTO.getDadesAntecedentDTO().setCodiModulOrigen(dadesDiliAnte.getCodiModulOrigenAntecedent());
            }
            // Actualitzem el numerador si ho ha de fer
            this.externalBC.processNumObtenirDadesAntecedent(assumpteVista, assumpteAnte);
            // Actualitzem el DTO amb les dades de l'assumpte
            assumpteDTO.setIdAssumpte(assumpteVista.getIdAssumpte());
            // The DTO is refreshed only after processNumObtenirDadesAntecedent, so the number and
            // NIG copied here include any change that step makes.
            assumpteDTO.setNum(assumpteVista.getNumRegistre().toString());
            assumpteDTO.setNig(assumpteVista.getNig());
            assumpteDTO.getOrigenAtestatDTO().setIdAssumpte(idAssumpte);
            assumpteDTO.getOrigenAtestatDTO().setIdOrigenAtestat(assumpteVista.getOrigenAtestat().getId().getIdOrigenAtestat());
            assumpteDTO.getDestiDTO().setIdAssumpte(assumpteVista.getIdAssumpte()); // Assumpte origen
            // Placing the updated DTO in the map is how callers tell that the case was processed;
            // its absence means the early condition failed.
            retornRGU.put("assumpteDTO", assumpteDTO);
        }
        return retornRGU;
    }

    /** Borra/modifica l'assumpte. **/
    @Override
    public String gestioAssumpte(AssumpteDTO assumpteDTO, boolean esBaixa) {
        // Removal returns null, while an edit returns the entity's NIG, so a null result alone
        // does not tell the caller whether the NIG was empty or the case was removed.
        if (esBaixa) {
            Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
            // Cridem el servei de baixa d'assumptes
            externalBC.borrarAssumpte(assumpte);
            return null;
        } else {
            Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
            externalBC.editarAssumpte(assumpte);
            return assumpte.getNig();
        }
    }

    @Override
    public void recuperaDiligenciaTemis2(String connection, long idUnitat, long tasca, String nig, String tipusDG) {
        this.assumpteBC.recuperaDiligenciaTemis2(connection, idUnitat, tasca, nig, tipusDG);
    }

    @Override
    public String obtenirEstatAssumpte(long idAssumpte) {
        return this.assumpteBC.obtenirEstatAssumpte(idAssumpte);
    }

    @Override
    public DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO, CercaAntecedentsProcedimentsDTO proceDTO, String codiIdioma) {
        return this.externalBC.cercaAntecedents(atestatDTO, proceDTO, codiIdioma);
    }

    @Override
    public String altaNouValorNumerador(AssumpteDTO assumpteDTO) {
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        // The NIG is cleared before the call, so the returned value is whatever
        // altaNouValorNumerador assigns, or null if it assigns none.
        assumpte.setNig(null);
        this.externalBC.altaNouValorNumerador(assumpte, true);
        return assumpte.getNig();
    }

    @Override
    public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
        // Count and page queries both build their criteria through prepareFilesAmbFiltre, so the
        // row total and the rows shown use the same conditions and ordering.
        return assumpteBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<BaseSearchModelBean> filter) {
        return assumpteBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
    }

    /**
     * Passes the model bean and the ordering fields
     * of the search form inside a <code>DataCriteria<MyModelBean></code>
     *
     * @param filter the object with the filter parameters
     * @return a DataCriteria containing criteria and ordering fields
     */
    @SuppressWarnings("unchecked")
    private DataCriteria<CercaAssumpteModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
        // The conditions are cast to CercaAssumpteModelBean, so the filter must carry that form
        // bean or the cast throws ClassCastException; the orderings are passed on as received.
        DataCriteria<CercaAssumpteModelBean> especificFilter = new DataCriteria<>();
        especificFilter.setConditions((CercaAssumpteModelBean) filter.getConditions());
        especificFilter.setOrderings(filter.getOrderings());
        return especificFilter;
    }

    /** Processem el canvi d'atestat amb les peces rebudes per WS RGU
     */
    @Override
    public void processarCanviAtestatWS(Map<String, String> tipusDG, List<PecaDTO> peces) {
        // The incoming WS pieces and the type map are passed through unchanged, so all of the work
        // happens in externalBC.
        this.externalBC.processarCanviAtestatWS(tipusDG, peces);

    }

    @Override
    public OrigenAtestatDTO obtenirOrigenAtestatByIdAssumpte(long idAssumpte) {
        // The entity lookup and the DTO conversion are split, so the conversion in
        // TransformerHelper decides what the caller sees when no origin is found.
        RegtborigensAtestats ent = assumpteBC.obtenirOrigenAtestatByIdAssumpte(idAssumpte);
        return TransformerHelper.regtborigenAtestatToOrigenAtestatDTO(ent);
    }

    @Override
    public boolean validarDadesDiligenciaByDadesProcediment(long idAssumpte) {
        return assumpteBC.validarDadesDiligenciaByDadesProcediment(idAssumpte);
    }

    @Override
    public String consultaExisteixPecaRebutjada(AssumpteDTO assumpteDTO) {
        // Both rejected-piece queries take the whole DTO and return a string produced by
        // assumpteBC, with no conversion done here.
        return assumpteBC.consultaExisteixPecaRebutjada(assumpteDTO);
    }

    @Override
    public String obtenirPecaRebutjada(AssumpteDTO assumpteDTO) {
        return assumpteBC.obtenirPecaRebutjada(assumpteDTO);
    }

    @Override
    public AssumpteDTO obtenirAssumpteDTOByIdAssumpte(long idAssumpte) {
        return assumpteBC.obtenirAssumpteDTOByIdAssumpte(idAssumpte);

    }

    // Returns entity views directly rather than DTOs, unlike most of the other lookups in this
    // class.
    @Override
    public List<RegvwunitatsAdscrites> obtenirRevwunitatsAdscriteFiltre(String codiUnitat, String idioma, int tipusAdscripcio) {
        return this.assumpteBC.obtenirRevwunitatsAdscriteFiltre(codiUnitat, idioma, tipusAdscripcio);

    }

    @Override
    public List<ComboDTO> obtenirUnitatsDelictesLleusByDiaAssenyalament(String poblUnitatJutjat, int idJutjat, Date dataAssenyalament, String idioma) {
        return this.assumpteBC.obtenirUnitatsDelictesLleusByDiaAssenyalament(poblUnitatJutjat, idJutjat, dataAssenyalament, idioma);
    }

    // The returned long is the value produced by origenRelacionatBC for the saved related origin;
    // it is passed through without change.
    @Override
    public long saveOrigenRelacionat(AssumpteDTO assumpteDTO) {
        return origenRelacionatBC.saveOrigenRelacionat(assumpteDTO);
    }

    @Override
    public OrigenAtestatDTO obtenirOrigenRelacionat(OrigenAtestatDTO origenAtestatDTO) {
        return origenRelacionatBC.obtenirOrigenRelacionat(origenAtestatDTO);
    }

    @Override
    public void deleteOrigenRelacionat(long idOrigenRelacionat) {
        origenRelacionatBC.deleteOrigenRelacionat(idOrigenRelacionat);
    }

    @Override
    public void updateOrigenRelacionat(AssumpteDTO assumpteDTO) {
        origenRelacionatBC.updateOrigenRelacionat(assumpteDTO);
    }

    @Override
    public long getIdOrigenRelacionat(long idAssumpte) {
        return origenRelacionatBC.getIdOrigenRelacionat(idAssumpte);
    }

    // The string returned here decides the validation type and is passed through unchanged from
    // assumpteBC.
    @Override
    public String comprovarTipusValidacioDuplicitat(String tipusUnus, String tipusOrigen){
        return assumpteBC.comprovarTipusValidacioDuplicitat(tipusUnus, tipusOrigen);
    }

    // The duplicate-validation methods forward every filter value, including the language,
    // unchanged, and return the matches as combo entries.
    @Override
    public List<ComboDuplicitatDTO> validarDGExistents(String tipusUnus, String tipusValidar, String codiOrgan, String quotaUnitat, String anyRegistre,
                                              String idioma){
        return assumpteBC.validarDGExistents(tipusUnus, tipusValidar, codiOrgan, quotaUnitat, anyRegistre,
                idioma);

    }

    @Override
    public List<ComboDuplicitatDTO> validarOTExistents(String tipusUnus, String tipusValidar, String codiOrgan, String numeroRegistre, String anyRegistre,
                                                              String idioma, String delicte){
        return assumpteBC.validarOTExistents(tipusUnus, tipusValidar, codiOrgan,numeroRegistre,anyRegistre, idioma, delicte);

    }

    // Delegates directly to assumpteBC and returns its string unchanged; unlike the other public
    // methods, it has no @Override annotation.
    public String obtenirDataCapDany(){
        return assumpteBC.obtenirDataCapDany();
    }
}
