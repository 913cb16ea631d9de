package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Servei de validacions.
 */
public interface IValidationService {

	/** Valida el número i l'any d'entrada. */
	boolean validarNumAnyEntrada(String numEntrada, String anyEntrada);

	/** Valida l'atestat dels Mossos pel número i l'any d'origen. */
	boolean validarMossoByNumAnyOrigen(String numOrigen, String anyOrigen);

	/** Valida el codi del tipus d'òrgan. */
	boolean validarCodiTipusOrgan(String codiTipusOrgan, String codiIdioma);

	/** Valida el codi de l'àmbit jurisdiccional. */
	boolean validarCodiAmbitJuris(String codiAmbitJuris, String codiIdioma);

	/** Valida la contrasenya del NIG. */
	boolean validarContrasenya(String nig, String contrasenya);

	/** Obté les entitats de la població. */
	List<ComboDTO> obtenirEntitats(String poblacio, String entitat, String idioma);

	/** Obté el codi de grup de la unitat. */
	String obtenirCodiGrupUr(String codiUnitat);

	/** Obté la data de guàrdia de la unitat. */
	Date obtenirDataGuardiaByIdUnitat(String idUnitat);

	/** Obté els òrgans judicials de la població. */
	List<ComboDTO> obtenirOrganJudicial(String poblacio, String idioma);

	/** Processa el canvi d'atestat de les peces indicades. */
	void processarCanviAtestatWS(Map<String, String> destiMap, List<PecaDTO> llistatPeces);

	/** Actualitza l'atestat de la peça a Temis. */
	void actualitzaPecaTemisWS(Map<String, String> destiMap);
}
