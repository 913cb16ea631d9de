package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.ComboConfigBC;
import cat.gencat.justicia.rgu.bc.ExternalBC;
import cat.gencat.justicia.rgu.bc.ValidaAssumpteBC;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.service.IValidationService;
import cat.gencat.justicia.rgu.service.ValidationServiceEJBLocal;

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
 * Fa&ccedil;ana EJB del servei de validaci&oacute;, que delega en els Business Components.
 */
@Stateless(name = "ValidationServiceFacade")
@Local(ValidationServiceEJBLocal.class)
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
public class ValidationServiceEJBBean implements IValidationService {

    /**
     * Instancia del Business Component de combos.
     */
    @Autowired
    private ComboConfigBC comboConfigBC;
    /**
     * Instancia del Business Component extern.
     */
    @Autowired
    private ExternalBC externalBC;
    /**
     * Instancia del Business Component de valida assumpte.
     */
    @Autowired
    private ValidaAssumpteBC validaAssumpteBC;

    /**
     * Each method only delegates, so return values, nulls and exceptions come unchanged from the
     * business component.
     */
    @Override
    public boolean validarNumAnyEntrada(String numEntrada, String anyEntrada) {
        return validaAssumpteBC.validarNumAnyEntrada(numEntrada, anyEntrada);
    }

    @Override
    public boolean validarMossoByNumAnyOrigen(String numOrigen, String anyOrigen) {
        return validaAssumpteBC.validarMossoByNumAnyOrigen(numOrigen, anyOrigen);
    }

    @Override
    public boolean validarCodiTipusOrgan(String codiTipusOrgan, String codiIdioma) {
        return validaAssumpteBC.validarCodiTipusOrgan(codiTipusOrgan, codiIdioma);
    }

    @Override
    public boolean validarCodiAmbitJuris(String codiAmbitJuris, String codiIdioma) {
        return validaAssumpteBC.validarCodiAmbitJuris(codiAmbitJuris, codiIdioma);
    }

    @Override
    public boolean validarContrasenya(String nig, String contrasenya) {
        return validaAssumpteBC.validarContrasenya(nig, contrasenya);
    }

    @Override
    public List<ComboDTO> obtenirEntitats(String poblacio, String entitat, String idioma) {
        return comboConfigBC.obtenirEntitats(poblacio, entitat, idioma);
    }

    @Override
    public String obtenirCodiGrupUr(String codiUnitat) {
        return validaAssumpteBC.obtenirCodiGrupUr(codiUnitat);
    }

    @Override
    public Date obtenirDataGuardiaByIdUnitat(String idUnitat) {
        return validaAssumpteBC.obtenirDataGuardiaByIdUnitat(idUnitat);
    }

    /**
     * Obté els òrgans judicials
     * @param poblacio
     * @param idioma
     * @return la llista d'òrgans judicials
     */
    public List<ComboDTO> obtenirOrganJudicial(String poblacio, String idioma) {
        // Unlike the methods above, this one has no @Override, so the compiler does not check it
        // against IValidationService.
        return comboConfigBC.obtenirOrganJudicial(poblacio, idioma);
    }

    /**
     * Processa el canvi d'atestat amb els paràmetres i els documents indicats.
     * <p/>
     *
     * @param destiMap Conté els paràmetres del canvi d'estat
     * @param llistatPeces Conté els documents
     */
    public void processarCanviAtestatWS(Map<String, String> destiMap, List<PecaDTO> llistatPeces) {
        // The class-level SUPPORTS attribute applies here: the call joins the caller's transaction
        // when one is active, and otherwise the container starts none, so changes made here are
        // tied to a rollback only if the caller opened a transaction.
        externalBC.processarCanviAtestatWS(destiMap, llistatPeces);
    }

    /**
     * Actualitza l'atestat d'un document a Temis.
     * 
     * @param destiMap Conté els paràmetres del canvi d'atestat
     */
    public void actualitzaPecaTemisWS(Map<String, String> destiMap) {
        // As with processarCanviAtestatWS, SUPPORTS means this update runs inside a container
        // transaction only when the caller already has one.
        externalBC.actualitzaPecaTemisWS(destiMap);
    }

}
