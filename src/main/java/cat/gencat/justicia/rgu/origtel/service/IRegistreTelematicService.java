package cat.gencat.justicia.rgu.origtel.service;

import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsProcedimentsDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.origtel.component.datatable.provider.IRegistreTelematicDataProvider;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataDetingutDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataIntervinentDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataPecesDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataQualificarDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataRecuperaDGDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataResultDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDadDilige;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;

import java.util.Date;
import java.util.List;

/**
 * Servei de gestió del registre telemàtic.
 */
public interface IRegistreTelematicService extends IRegistreTelematicDataProvider {

	/** Obté les dades per qualificar la safata. */
	SafataQualificarDTO obtenirDadesQualificar(long idSafata);

	/** Obté l'assumpte ja existent del registre telemàtic. */
	Long validarRegistreTelematicExistent(long idSafata, String origenTelematic);

	/** Passa la safata a pendent de qualificar. */
	void editarAPendentQualificar(long idSafata, String codiUsuari);

	/** Dona d'alta la qualificació de la safata. */
	void altaQualifica(SafataResultDTO safataDTO);

	/** Obté el tipus del delicte principal de la safata. */
	String obtenirTipusDelictePrinByIdSafata(long idSafata);

	/** Obté el jutjat de guàrdia de Barcelona de la safata. */
	int obtenirIdUnitatJutjatGuardiaBCN(long idSafata);

	/** Obté la data de guàrdia de la unitat. */
	Date obtenirDataGuardiaByIdUnitat(int idUnitat);

	/** Obté el jutjat de guàrdia de la data indicada. */
	int obtenirJutjatByDataGuardia(long idUnitat, Date dataGuardia, int idTipusUnitatGuardia, String codiIdioma);

	/** Obté els detinguts de la safata. */
	List<SafataDetingutDTO> obtenirDetingutsByIdSafata(long idSafata, String unitatTreball);

	/** Obté les peces de la safata. */
	List<SafataPecesDTO> obtenirPecesByIdSafata(long idSafata, String codiIdioma);

	/** Obté l'estat de la safata. */
	int obtenirEstatSafata(long idSafata);

	/** Obté l'origen d'atestat de la safata. */
	OrigenAtestatDTO obtenirOrigenAtestatByIdSafata(long idSafata);

	/** Desa la safata en una transacció nova. */
	void editarSafata(RegtbrguorigtelSafata safata);

	/** Obté els motius. */
	List<ComboDTO> obtenirMotius(String codiIdioma);

	/** Obté els motius de rebuig de l'origen. */
	List<ComboDTO> obtenirMotiusRebutja(String codiIdioma, String codiOrigen);

	/** Obté els orígens. */
	List<ComboDTO> obtenirOrigens(String codiIdioma);

	/** Rebutja el registre telemàtic. */
	void processRebuigRegistre(SafataResultDTO safataDTO, String codiUsuari);

	/** Recupera la safata per duplicitat. */
	void processRecuperarPerDuplicitat(long idSafata, long idAssumpte, String codiUsuari);

	/** Dona d'alta l'assumpte de la safata. */
	AssumpteDTO processAltaAssumpte(long idSafata, AssumpteDTO assumpteDTO, boolean teAntecedentNIG);

	/** Valida l'antecedent del registre telemàtic. */
	Integer validarAntecedentRegistreTelematic(long idSafata, SafataRecuperaDGDTO antecedent);

	/** Obté la safata pel seu identificador. */
	RegtbrguorigtelSafata obtenirOrigTelSafataById(long idSafata);

	/** Obté les dades de diligència de la safata. */
	List<RegtbrguorigtelDadDilige> obtenirRegtbrguorigtelDadDilige(long idSafata, boolean indSoloPrincipal);

	/** Indica si cal mostrar les detencions de la safata. */
	boolean consultaMostrarDetencions(long idSafata, String unitatTreball);

	/** Comprova si la safata està pendent d'assignar. */
	boolean comprovarEstatPendentAssignar(RegtbrguorigtelSafata entity);

	/** Passa la safata a pendent de recuperar amb el jutjat de guàrdia indicat. */
	void editarAPendentRecuperar(long idSafata, String codiUsuari, long idUnitatJutjatGuardia, Date dataGuardia, String idTipusUnitatJutGuardia, long numeroTipusUnitatJutGuardia, String codiAmbitJurisJutGuardia, String codiTipusUnitatFunJutGuardia);

	/** Obté les unitats de guàrdia de l'assignació prèvia. */
	RegtbrguorigtelSafata obtenirDadesUnitatsGuardiaAssignacioPrevia(long idSafata);

	/** Comprova si la safata té assignació prèvia. */
	boolean comprovarAssignacioPrevia(long idSafata);

	/** Obté el jutjat de guàrdia de l'assignació prèvia. */
	Integer obtenirUnitatJutjatGuardiaAssignacioPrevia(long idSafata);

	/** Obté els intervinents de la safata. */
	List<SafataIntervinentDTO> obtenirListIntervinentsSafata(long idSafata, String codiUnitat, String codiIdioma);

	/** Obté l'antecedent ATE de la safata. */
	RegtbrguorigtelDadDilige obtenirAntecedentATE(long idSafata);

	/** Recupera el NIG de l'atestat a TRACOM. */
	String recuperaNigTRACOM(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat, Integer idEntitatExterna);

	/** Obté la safata. */
	RegtbrguorigtelSafata obtenirRegtbrguorigtelSafata(long idSafata, Long idAssumpte);

	/** Actualitza la safata. */
	void updateSafata(RegtbrguorigtelSafata safata);

	/** Cerca els antecedents de l'atestat i dels procediments. */
	DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO, CercaAntecedentsProcedimentsDTO proceDTO, String idioma);

	/** Cerca els antecedents de l'atestat ATE. */
	DadesAntecedentDTO cercaAntecedentsAtestatATE(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat, Integer idEntitatExterna, UsuariRGUDTO usuari);

	/** Obté la descripció de la unitat de l'atestat. */
	ComboDTO obtenirDescUniByNumAtestat(String numAtestat, String idioma, String anyAtestat);

	/** Obté el nom de l'entitat externa. */
	String obtenirNomEntitatById(String codiIdioma, Integer idEntitatExterna);

	/** Edita l'indicador de descart de recuperació per duplicitat. */
	void editarIndDescartaRecuDupli(long idSafata, boolean indDescartaRecuDupli, String usuariDescartaRecuDupli, Date dataDescartaRecuDupli);
}
