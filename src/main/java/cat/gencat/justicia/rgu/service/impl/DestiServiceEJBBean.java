/*
 * Stateless local EJB for the destí of an assumpte. It handles lookups of units, procedures and
 * states, the distribution (repartiment) of an assumpte, and ampliatòria registrations, mostly by
 * passing calls straight to the autowired DestiBC. Each method that takes an AssumpteDTO first
 * converts it to a Regtbassumptes through TransformerHelper. repartimentAssumpte is the only
 * method with its own logic: it picks which BC operation to run and copies the non-empty fields of
 * the resulting RegtbrguDestiDiligencies back onto the caller's DTO. processComunicacioATE is the
 * only call sent to RegistreTelematicBC instead. Every method runs under the class-level SUPPORTS
 * transaction attribute.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.DestiBC;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.DestiDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicBC;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;
import cat.gencat.justicia.rgu.service.DestiServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IDestiService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguUtils;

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
 * EJB encargado de exponer los servicios relacionados con el destino.
 *
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "DestiServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(DestiServiceEJBLocal.class)
public class DestiServiceEJBBean implements IDestiService {

    /**
     * Injected by the Spring interceptor declared on the class; nearly every method delegates to
     * it.
     */
    @Autowired
    private DestiBC destiBC;
    /**
     * Used only by processComunicacioATE.
     */
    @Autowired
    private RegistreTelematicBC registreTelematicBC;

    @Override
    public List<ComboDTO> obtenirUnitatDesti(String codiAmbitTerr, String codiIdioma, String unitatDesti) {
        return destiBC.obtenirUnitatDesti(codiAmbitTerr, codiIdioma, unitatDesti);
    }

    @Override
    public Map<String, Object> obtenirDestiProposat(Map<String, Object> dadesDestiDiligencia) {
        return destiBC.obtenirDestiProposat(dadesDestiDiligencia);
    }

    @Override
    public List<ComboDTO> obtenirComboProcediments(int idUnitat, String unitatMultiEsp, String codiIdioma) {
        return destiBC.obtenirComboProcediments(idUnitat, unitatMultiEsp, codiIdioma);
    }

    @Override
    public List<ComboDTO> obtenirComboEstats(String idioma) {
        return destiBC.obtenirComboEstats(idioma);
    }

    @Override
    public String obtenirDescUnitatGuardia(int idUnitatGuardia, String idioma) {
        return destiBC.obtenirDescUnitatGuardia(idUnitatGuardia, idioma);
    }

    /**
     * The DTO is converted to an entity first, because the BC stores the destí data from a
     * Regtbassumptes.
     */
    public void updateDadesDesti(AssumpteDTO assumpteDTO) {
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);

        destiBC.updateDadesDesti(assumpte);
    }

    @Override
    public DestiDTO obtenirDestiByIdAssumpte(long idAssumpte) {
        return destiBC.obtenirDestiByIdAssumpte(idAssumpte);
    }

    @Override
    public ComboDTO obtenirUnitatByIdUnitatDesti(int idUnitatDesti, String codiIdioma) {
        return destiBC.obtenirUnitatByIdUnitatDesti(idUnitatDesti, codiIdioma);
    }

    @Override
    public AssumpteDTO obtenirDadesAnteConByIdAssumpte(long idAssumpte) {
        return destiBC.obtenirDadesAnteConByIdAssumpte(idAssumpte);
    }

    @Override
    public ComboDTO obtenirDescUltimDesti(DadesAntecedentDTO dadesAnteDTO, String codiIdioma) {
        return destiBC.obtenirDescUltimDesti(dadesAnteDTO, codiIdioma);
    }

    /**
     * When soloARepar is true, enviarAssumpteRepartit runs with the user's code, and enviarARepar,
     * codiAmbitJuris, codiTipusUnitatFun and isBorrarAntecedent are ignored. When it is false,
     * desRepartimentAssumpte receives those four values. Either way the result is written back
     * into assumpteDTO.
     */
    @Override
    public DestiDTO repartimentAssumpte(AssumpteDTO assumpteDTO, boolean enviarARepar, boolean soloARepar, String codiAmbitJuris, String codiTipusUnitatFun, boolean isBorrarAntecedent) {
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        RegtbrguDestiDiligencies desti;

        if (soloARepar) {
            // Requires assumpteDTO.getUsuari() to be non-null.
            desti = destiBC.enviarAssumpteRepartit(assumpte, assumpteDTO.getUsuari().getCodiUsuari());
        } else {
            desti = destiBC.desRepartimentAssumpte(assumpte, enviarARepar, codiAmbitJuris, codiTipusUnitatFun, isBorrarAntecedent);
        }

        // A null result leaves the DTO untouched, and the method still returns its current destí.
        if (desti != null) {
            // Each field below is copied only when RguUtils.isBuit reports it as not empty, so
            // empty results keep the DTO's previous values. Both numbers here depend on the
            // general number alone, so numProcedimentDesti must be non-null whenever
            // numRegistreGeneral is set, or toString throws.
            if (!RguUtils.isBuit(desti.getNumRegistreGeneral())) {
                assumpteDTO.getDestiDTO().setNumGeneral(desti.getNumRegistreGeneral().toString());
                assumpteDTO.getDestiDTO().setNumProcediment(desti.getNumProcedimentDesti().toString());

            }
            if (!RguUtils.isBuit(desti.getIdAssumpteDesti()))
                assumpteDTO.getDestiDTO().setIdAssumpteDesti(desti.getIdAssumpteDesti());
            // The estat of the assumpte goes on the AssumpteDTO itself, not on its DestiDTO.
            if (!RguUtils.isBuit(desti.getCodiEstatAssumpte()))
                assumpteDTO.setCodiEstat(desti.getCodiEstatAssumpte());
            // Motiu and estat are stored on the DTO as strings; for example, an id of 3 becomes
            // "3".
            if (!RguUtils.isBuit(desti.getIdMotiuDesti()))
                assumpteDTO.getDestiDTO().setMotiu(String.valueOf(desti.getIdMotiuDesti()));
            if (!RguUtils.isBuit(desti.getIdEstatDesti()))
                assumpteDTO.getDestiDTO().setEstat(String.valueOf(desti.getIdEstatDesti()));
        }

        // Returns the DTO's own DestiDTO object, so the caller also sees the updates through
        // assumpteDTO.
        return assumpteDTO.getDestiDTO();
    }

    @Override
    public void altaAmpliatoria(AssumpteDTO assumpteDTO, long idAssumpteProce) {
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        destiBC.altaAmpliatoria(assumpte, idAssumpteProce);

    }

    @Override
    public void baixaAmpliatoria(AssumpteDTO assumpteDTO, long idAssumpteProce, boolean altaAmpliatoria, boolean isBorrarAntecedent) {
        // The id and both flags pass through unchanged once the DTO is converted to an entity.
        Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
        destiBC.baixaAmpliatoria(assumpte, idAssumpteProce, altaAmpliatoria, isBorrarAntecedent);
    }

    @Override
    public DadesAntecedentDTO obtenirDadesAntecedentDTO(long idAssumpte) {
        return destiBC.obtenirDadesAntecedentDTO(idAssumpte);
    }

    @Override
    public boolean isUnitatRir(int idUnitatDesti) {
        return destiBC.isUnitatRir(idUnitatDesti);
    }

    @Override
    public void processComunicacioATE(long idSafata) {
        // The safata id is forwarded to processEnviatDesti on the telematic registry component,
        // not to DestiBC.
        registreTelematicBC.processEnviatDesti(idSafata);

    }

    @Override
    public RegtbrguorigtelQualifica comprovarExistenciaIncoaProcediment(long idAssumpte) {
        return destiBC.comprovarExistenciaIncoaProcediment(idAssumpte);
    }

    @Override
    public RegtbrguorigtelQualifica obtenirProcedimentIEstat(long idAssumpte) {
        return destiBC.obtenirProcedimentIEstat(idAssumpte);
    }

    @Override
    public boolean isJutjat(long idUnitatAntecedent) {
        return destiBC.isJutjat(idUnitatAntecedent);
    }

    @Override
    public int obtenirNumPeces(long idSafata) {
        return destiBC.obtenirNumPeces(idSafata);
    }

    @Override
    public ComboDTO obtenirDadesDelictesLleus(long idAssumpte) {
        return destiBC.obtenirDadesDelictesLleus(idAssumpte);
    }

    @Override
    public String obtenirDescProcediment(String codiProcediment, String codiAmbitJuris, String codiTipusUnitatFun) {
        return destiBC.obtenirDescProcediment(codiProcediment, codiAmbitJuris, codiTipusUnitatFun);
    }

    @Override
    public RegtbrguDestiDiligencies obtenirDadesDesti(long idAssumpte) {
        return destiBC.obtenirDadesDesti(idAssumpte);
    }

}
