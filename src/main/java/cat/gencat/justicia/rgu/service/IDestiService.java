package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.DestiDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;

import java.util.List;
import java.util.Map;

/**
 * Servei de gestió del destí de l'assumpte.
 */
public interface IDestiService {

	/** Obté les unitats de destí. */
	List<ComboDTO> obtenirUnitatDesti(String codiAmbitTerr, String codiIdioma, String unitatDesti);

	/** Obté el destí proposat per a la diligència. */
	Map<String, Object> obtenirDestiProposat(Map<String, Object> dadesDestiDiligencia);

	/** Obté els procediments de la unitat. */
	List<ComboDTO> obtenirComboProcediments(int idUnitat, String unitatMultiEsp, String codiIdioma);

	/** Obté els estats del destí. */
	List<ComboDTO> obtenirComboEstats(String idioma);

	/** Obté la descripció de la unitat de guàrdia. */
	String obtenirDescUnitatGuardia(int idUnitatGuardia, String idioma);

	/** Actualitza les dades de destí de l'assumpte. */
	void updateDadesDesti(AssumpteDTO assumpteDTO);

	/** Obté el destí de l'assumpte. */
	DestiDTO obtenirDestiByIdAssumpte(long idAssumpte);

	/** Obté la unitat de destí pel seu identificador. */
	ComboDTO obtenirUnitatByIdUnitatDesti(int idUnitatDesti, String codiIdioma);

	/** Obté les dades de l'antecedent de l'assumpte. */
	AssumpteDTO obtenirDadesAnteConByIdAssumpte(long idAssumpte);

	/** Obté la descripció de l'últim destí de l'antecedent. */
	ComboDTO obtenirDescUltimDesti(DadesAntecedentDTO dadesAnteDTO, String codiIdioma);

	/** Envia l'assumpte a repartiment o el desfà. */
	DestiDTO repartimentAssumpte(AssumpteDTO assumpteDTO, boolean enviarARepar, boolean soloARepar, String codiAmbitJuris, String codiTipusUnitatFun, boolean isBorrarAntecedent);

	/** Dona d'alta una ampliatòria de l'assumpte. */
	void altaAmpliatoria(AssumpteDTO assumpteDTO, long idAssumpteProce);

	/** Dona de baixa una ampliatòria de l'assumpte. */
	void baixaAmpliatoria(AssumpteDTO assumpteDTO, long idAssumpteProce, boolean altaAmpliatoria, boolean isBorrarAntecedent);

	/** Obté les dades de l'antecedent de l'assumpte. */
	DadesAntecedentDTO obtenirDadesAntecedentDTO(long idAssumpte);

	/** Indica si la unitat de destí és de RiR. */
	boolean isUnitatRir(int idUnitatDesti);

	/** Processa la comunicació ATE de la safata. */
	void processComunicacioATE(long idSafata);

	/** Comprova si l'assumpte té un procediment incoat. */
	RegtbrguorigtelQualifica comprovarExistenciaIncoaProcediment(long idAssumpte);

	/** Obté el procediment i l'estat de l'assumpte. */
	RegtbrguorigtelQualifica obtenirProcedimentIEstat(long idAssumpte);

	/** Indica si la unitat de l'antecedent és un jutjat. */
	boolean isJutjat(long idUnitatAntecedent);

	/** Obté el nombre de peces de la safata. */
	int obtenirNumPeces(long idSafata);

	/** Obté les dades de delictes lleus de l'assumpte. */
	ComboDTO obtenirDadesDelictesLleus(long idAssumpte);

	/** Obté la descripció del procediment. */
	String obtenirDescProcediment(String codiProcediment, String codiAmbitJuris, String codiTipusUnitatFun);

	/** Obté les dades de destí de les diligències de l'assumpte. */
	RegtbrguDestiDiligencies obtenirDadesDesti(long idAssumpte);
}
