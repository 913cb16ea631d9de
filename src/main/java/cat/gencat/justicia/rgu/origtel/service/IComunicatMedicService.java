package cat.gencat.justicia.rgu.origtel.service;

import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegvwtipusIdent;
import cat.gencat.justicia.rgu.origtel.component.datatable.provider.IComunicatMedicDataProvider;
import cat.gencat.justicia.rgu.origtel.model.domain.ComunicatMedicDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RegvwmotiusLesions;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Servei de gestió dels comunicats mèdics.
 */
public interface IComunicatMedicService extends IComunicatMedicDataProvider {

	/** Obté els motius dels comunicats mèdics. */
	List<ComboDTO> obtenirComboMotius(String idioma);

	/** Obté els tipus de gestió. */
	List<ComboDTO> obtenirComboGestion(String idioma);

	/** Obté els pronòstics. */
	List<ComboDTO> obtenirComboPronostic(String idioma);

	/** Obté els destins. */
	List<ComboDTO> obtenirComboDesti(String idioma);

	/** Obté els diagnòstics de la malaltia. */
	List<ComboDTO> obtenirComboDiagnostic(String idioma, String codiMalaltia);

	/** Dona d'alta un comunicat mèdic IS3. */
	void altaComunicatIS3(String cmtIS3String, boolean isMaxIntents);

	/** Obté els gèneres de l'agressor. */
	List<ComboDTO> obtenirComboGenereAgressor(String idioma);

	/** Obté els parentius amb l'agressor. */
	List<ComboDTO> obtenirComboParentiuAgressor(String idioma);

	/** Obté les destinacions posteriors. */
	List<ComboDTO> obtenirComboDestinacioPosterior(String idioma);

	/** Obté l'entitat de l'assumpte. */
	Regtbassumptes obtenirAssumpteByIdAssumpte(long idAssumpte);

	/** Obté l'assumpte pel seu identificador. */
	AssumpteDTO obtenirAssumpteDTOByIdAssumpte(long idAssumpte);

	/** Passa la safata a pendent de qualificar. */
	void pendentDeQualificar(long idSafata, String codiUsuari);

	/** Recupera el comunicat mèdic. */
	void recuperaComunicatMedic(ComunicatMedicDTO comunicatMedicDTO);

	/** Obté l'assumpte ja existent del comunicat mèdic de la safata. */
	Long validarComunicatMedicExistent(int idSafata);

	/** Obté les unitats de guàrdia. */
	Map<String, ComboDTO> obtenirUnitatsGuardia(String unitatTreball, int indicadorTipusAdscrites, String dataGuardiaFormatada, String idioma);

	/** Indica si el jutjat és de guàrdia en la data indicada. */
	boolean obtenirDiaGuardiaByIdJutjatIDataGuardia(String unitatJutjat, Date dataGuardia);

	/** Valida el calendari de guàrdia. */
	boolean validarCalendariGuardiaByRegGuardia(String unitatTreball, int indicadorTipusAdscrites, Date dataGuardia, String idioma);

	/** Obté l'origen d'atestat de la safata. */
	OrigenAtestatDTO obtenirOrigenAtestatByIdSafata(int idSafata);

	/** Obté el codi de grup de la unitat de treball. */
	String obtenirCodiGrupUr(String unitatTreball);

	/** Dona d'alta l'assumpte de la safata. */
	AssumpteDTO processAltaAssumpte(int idSafata, AssumpteDTO assumpteDTO, boolean teAntecedentNIG);

	/** Obté la safata. */
	RegtbrguorigtelSafata obtenirRegtbrguorigtelSafata(long idSafata, Long idAssumpte);

	/** Recupera la safata per duplicitat. */
	void processRecuperarPerDuplicitat(int idSafata, Long idAssumpte, String codiUsuari);

	/** Obté els orígens. */
	List<ComboDTO> obtenirComboOrigens(String idioma);

	/** Obté el tipus d'identificació. */
	RegvwtipusIdent obtenirValorIdentificador(String tipusDocIdentif, String codiIdioma);

	/** Obté el tipus de lesions del motiu. */
	RegvwmotiusLesions obtenirRegvwTipusLesions(String codiMotiuLesions, String codiIdioma);

	/** Genera les dades de la fitxa del comunicat mèdic. */
	List<Object> generaFitxa(ComunicatMedicDTO comunicatMedicDTO);

	/** Indica si el jutjat és de guàrdia en la data i el tipus d'unitat de guàrdia indicats. */
	boolean obtenirDiaGuardiaByIdJutjatDataGuardiaUnitatGuardia(String unitatJutjat, Date dataGuardia, int idTipusUnitatGuardia);

	/** Obté l'assumpte de la safata. */
	Long obtenirIdAssumpteByIdSafata(long idSafata);

	/** Actualitza el document del comunicat mèdic de l'assumpte. */
	void updateDocument(long idAssumpte, String idDocumentum, String codiUsuari);

	/** Obté les dades de validació del comunicat mèdic. */
	ComboDTO obtenirDadesValidacioCMT(int idSafata);
}
