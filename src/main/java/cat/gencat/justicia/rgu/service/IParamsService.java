package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ParamsDTO;

import java.util.List;

/**
 * Servei de gestió dels paràmetres de les unitats.
 */
public interface IParamsService {

	/** Obté les unitats de guàrdia. */
	List<ComboDTO> obtenirUnitatsGuardia(String codiIdioma, Integer tipusContext, String indVigencia, String unitatTreball);

	/** Obté els paràmetres de la unitat. */
	ParamsDTO obtenirDadesUnitat(long idUnitat, String codiIdioma);

	/** Edita els paràmetres de la unitat. */
	void editarDadesUnitat(ParamsDTO dadesParams);

	/** Obté els serveis comuns de l'àmbit jurisdiccional. */
	List<ComboDTO> obtenirSSCC(String codiAmbitJuris, String codiIdioma, boolean vGenere);

	/** Obté les unitats CIE de l'àmbit territorial. */
	List<ComboDTO> obtenirUnitatsCIE(String codiIdioma, String codiAmbitTerr);
}
