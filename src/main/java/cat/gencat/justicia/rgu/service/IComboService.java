package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.util.Date;
import java.util.List;

/**
 * Servei de llistes de valors que depenen de l'àmbit o de la unitat.
 */
public interface IComboService {

	/** Obté els tipus d'entitat. */
	List<ComboDTO> obtenirTipusEntitat(String codiIdioma);

	/** Obté els tipus d'entitat policial. */
	List<ComboDTO> obtenirTipusEntitatPolicial(String codiIdioma);

	/** Obté els tipus de forma jurídica. */
	List<ComboDTO> obtenirTipusEntitatJuridic(String codiIdioma);

	/** Obté les implicacions per àmbit jurisdiccional i tipus d'unitat funcional. */
	List<ComboDTO> obtenirImplicacions(String codiAmbitJuris, String codiTipusUnitatFun, String codiIdioma);

	/** Obté els tipus d'identificació del tipus de persona. */
	List<ComboDTO> obtenirIdentificacio(String codiTipusPersona, String codiIdioma);

	/** Obté la descripció de la unitat. */
	ComboDTO obtenirDescUnitat(int idUnitat, String codiIdioma);

	/** Obté el nom del procediment de la unitat. */
	String obtenirNomProcediment(int idUnitat, String codiIdioma);

	/** Obté els tipus de procediment de l'àmbit jurisdiccional. */
	List<ComboDTO> obtenirTipusProcediment(String codiAmbitJuris, String codiIdioma);

	/** Obté les disposicions de jutjat de l'àmbit jurisdiccional. */
	List<ComboDTO> obtenirDisposicioJutjat(String codiAmbitJuris, String codiIdioma);

	/** Obté la data de l'última modificació de les disposicions de jutjat. */
	Date obtenirDataUltimaModifQueryAdisposicio();

	/** Obté els destins de detenció. */
	List<ComboDTO> obtenirDestiDetencions(String codiIdioma);

	/** Obté els centres penitenciaris. */
	List<ComboDTO> obtenirCentrePenitenciari(String codiIdioma);

	/** Obté els tipus d'entitat d'origen. */
	List<ComboDTO> obtenirTipusEntitatOrigen(String codiIdioma);

	/** Obté les entitats d'origen del tipus d'entitat. */
	List<ComboDTO> obtenirEntitatOrigen(String codiTipusEntitat, String codiIdioma);

	/** Obté les entitats de parts i facultatius. */
	List<ComboDTO> obtenirEntitatsPartsFacultatius(String codiIdioma);

	/** Obté les situacions de l'intervinent. */
	List<ComboDTO> obtenirSituacioIntervinent(String codiIdioma);

	/** Obté els tipus de col·laborador, físics o jurídics. */
	List<ComboDTO> obtenirTipusColaborador(String codiIdioma, boolean colaboraFisic, String codiAmbitJuris, String codiTipusUnitatFun);

	/** Obté els identificadors del tipus de col·laborador. */
	List<ComboDTO> obtenirIdentificadorColaborador(String codiTipusColaborador, String codiIdioma);

	/** Obté els col·legis del tipus de col·laborador. */
	List<ComboDTO> obtenirColegiColaborador(String codiTipusColaborador, String codiIdioma);

	/** Obté els organismes del tipus de col·laborador. */
	List<ComboDTO> obtenirOrganismeColaborador(String codiTipusColaborador, String codiIdioma);
}
