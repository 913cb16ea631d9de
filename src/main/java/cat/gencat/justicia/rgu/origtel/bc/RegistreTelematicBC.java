package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegvwtipusIdent;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataIntervinentDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataRecuperaDGDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataResultDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDadDilige;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RegvwmotiusLesions;
import cat.gencat.justicia.rgu.origtel.model.entity.RetornEJBRemote;
import cat.gencat.justicia.rgu.origtel.model.form.RegistreTelematicModelBean;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC del registre telemàtic.
 */
@Component
@Transactional
public class RegistreTelematicBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté l'assumpte ja registrat de la safata. */
	public Long validarRegistreTelematicExistent(long idSafata, String origenTelematic) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Passa la safata a pendent de qualificar. */
	public void editarAPendentQualificar(long idSafata, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta la qualificació de la safata. */
	public void altaQualifica(RegtbrguorigtelSafata safata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica la safata. */
	public void editarSafata(RegtbrguorigtelSafata safata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta les safates que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<RegistreTelematicModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de safates que compleixen el filtre. */
	public List<SafataResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<RegistreTelematicModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el delicte i el procediment qualificats de la safata. */
	public ComboDTO obtenirDelicteProcedimentQualificat(long idSafata, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de diligència de l'antecedent ATE. */
	public RegtbrguorigtelDadDilige obtenirAntecedentATE(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Cerca els antecedents d'un atestat ATE. */
	public DadesAntecedentDTO cercaAntecedentsAtestatATE(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat, Integer idEntitatExterna, UsuariRGUDTO usuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Recupera el NIG i l'assumpte de l'antecedent a T-RACOM. */
	public String recuperaNigTRACOM(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat, Integer idEntitatExterna) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la safata, opcionalment filtrada per assumpte. */
	public RegtbrguorigtelSafata obtenirRegtbrguorigtelSafata(long idSafata, Long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Desa la safata. */
	public void updateSafata(RegtbrguorigtelSafata safata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Recupera la safata per duplicitat amb l'assumpte indicat. */
	public void processRecuperarPerDuplicitat(long idSafata, long idAssumpte, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta l'assumpte de la safata. */
	public void processAltaAssumpte(long idSafata, Regtbassumptes assumpte, String codiUsuari, String codiOrigen) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida l'antecedent de la safata. */
	public Integer validarAntecedentRegistreTelematic(long idSafata, SafataRecuperaDGDTO antecedent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de diligència de la safata. */
	public List<RegtbrguorigtelDadDilige> obtenirRegtbrguorigtelDadDilige(long idSafata, boolean indSoloPrincipal) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si s'han de mostrar les detencions de la safata. */
	public boolean consultaMostrarDetencions(long idSafata, String unitatTreball) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si la safata està pendent d'assignar. */
	public boolean comprovarEstatPendentAssignar(RegtbrguorigtelSafata entity) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Passa la safata a pendent de recuperar amb la unitat de guàrdia. */
	public void editarAPendentRecuperar(long idSafata, String codiUsuari, long idUnitatJutjatGuardia, Date dataGuardia, String idTipusUnitatJutGuardia, long numeroTipusUnitatJutGuardia, String codiAmbitJurisJutGuardia, String codiTipusUnitatFunJutGuardia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats de guàrdia de l'assignació prèvia. */
	public RegtbrguorigtelSafata obtenirDadesUnitatsGuardiaAssignacioPrevia(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si la safata té assignació prèvia. */
	public boolean comprovarAssignacioPrevia(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el jutjat de guàrdia de l'assignació prèvia. */
	public Integer obtenirUnitatJutjatGuardiaAssignacioPrevia(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els intervinents de la safata. */
	public List<SafataIntervinentDTO> obtenirListIntervinentsSafata(long idSafata, String codiUnitat, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la unitat de l'atestat. */
	public ComboDTO obtenirDescUniByNumAtestat(String numAtestat, String idioma, String anyAtestat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nom de l'entitat externa. */
	public String obtenirNomEntitatById(String codiIdioma, Integer idEntitatExterna) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Marca o desmarca el descart de recuperació per duplicitat. */
	public void editarIndDescartaRecuDupli(long idSafata, boolean indDescartaRecuDupli, String usuariDescartaRecuDupli, Date dataDescartaRecuDupli) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el tipus de document identificatiu. */
	public RegvwtipusIdent obtenirValorIdentificador(String tipusDocIdentif, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el motiu de les lesions. */
	public RegvwmotiusLesions obtenirRegvwTipusLesions(String codiMotiuLesions, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Marca la safata com a enviada al destí. */
	public void processEnviatDesti(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta una petició de registre telemàtic. */
	public RetornEJBRemote altaRegistreTelematic(RegtbrguorigtelSafata registre) {
		throw new UnsupportedOperationException("pendent");
	}
}
