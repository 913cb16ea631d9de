package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;

/**
 * Servei de gestió de les adreces dels intervinents.
 */
public interface IAdrecaIntervinentService {

	/** Obté l'adreça d'un intervinent. */
	AdrecaIntervinentDTO obtenirAdrecaIntervinent(long idIntervinent, String idioma);

	/** Dona d'alta l'adreça d'un intervinent. */
	void altaAdrecaIntervinent(AdrecaIntervinentDTO adrecaIntervinentDTO, boolean soloRiR);

	/** Edita l'adreça d'un intervinent. */
	void editarAdrecaIntervinent(AdrecaIntervinentDTO adrecaIntervinentDTO, boolean soloRiR);

	/** Esborra l'adreça d'un intervinent. */
	void borrarAdrecaIntervinent(AdrecaIntervinentDTO adrecaIntervinentDTO);

	/** Obté el nombre de domicilis d'un intervinent de l'assumpte. */
	int obtenirNumDomicilisByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent);

	/** Valida l'adreça abans de desar-la. */
	boolean validarRegistre(AdrecaIntervinentDTO adrecaIntervinentDTO);
}
