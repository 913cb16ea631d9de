package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

/**
 * Servei de consulta de les dades de l'usuari.
 */
public interface IUsuariService {

	/** Obté el perfil de l'usuari de la unitat de treball. */
	ComboDTO obtenirPerfilUsuari(int unitatTreball, String idioma);

	/** Obté el perfil d'especialització de la unitat de treball. */
	ComboDTO obtenirPerfilEspecialitzacio(String unitatTreball, String idioma);

	/** Obté les unitats adscrites a la unitat de treball. */
	String obtenirUnitatAdscrites(int unitatTreball, String idioma);

	/** Obté la població de la unitat. */
	ComboDTO obtenirDadesPoblacioUnitat(int idUnitat, String idioma);

	/** Obté el codi del tipus de servei de la unitat. */
	String obtenirCodiTipusServei(long idUnitat);

	/** Obté la descripció de la unitat judicial. */
	String obtenirDescUnitatJutjat(int unitatJutjat, String idioma);
}
