package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.util.List;

/**
 * Servei de llistes de valors de configuració general.
 */
public interface IComboConfigService {

	/** Obté els tipus de grup de GUS. */
	List<ComboDTO> obtenirTipusGrupGus();

	/** Obté els països. */
	List<ComboDTO> obtenirPais(String codiIdioma);

	/** Obté les províncies. */
	List<ComboDTO> obtenirProvincies(String codiIdioma);

	/** Obté les poblacions de les províncies indicades. */
	List<ComboDTO> obtenirPoblacions(String codiIdioma, List<ComboDTO> comboProvincies);

	/** Obté les nacionalitats. */
	List<ComboDTO> obtenirNacionalitat(String codiIdioma);

	/** Obté els sexes. */
	List<ComboDTO> obtenirSexe(String codiIdioma);

	/** Obté els idiomes. */
	List<ComboDTO> obtenirIdioma(String codiIdioma);

	/** Obté els tipus d'objecte. */
	List<ComboDTO> obtenirObjecte(String codiIdioma);

	/** Obté els tipus de persona. */
	List<ComboDTO> obtenirTipusPersona(String codiIdioma);

	/** Obté els tipus d'estadística. */
	List<ComboDTO> obtenirTipusEstadistica(String codiIdioma);

	/** Obté els tipus de via. */
	List<ComboDTO> obtenirVia(String codiIdioma);

	/** Obté els tipus d'adreça. */
	List<ComboDTO> obtenirTipusAdresa(String codiIdioma);
}
