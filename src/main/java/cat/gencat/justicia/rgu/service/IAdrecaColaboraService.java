package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;

/**
 * Servei de gestió de les adreces dels col·laboradors.
 */
public interface IAdrecaColaboraService {

	/** Obté l'adreça d'un col·laborador de l'assumpte. */
	AdrecaIntervinentDTO obtenirAdrecaColabora(long idAssumpte, long idColabora, String idioma);

	/** Dona d'alta l'adreça d'un col·laborador. */
	void altaAdrecaColabora(AdrecaIntervinentDTO adrecaColaboraDTO, String tipusCol, long idIntervinent);

	/** Edita l'adreça d'un col·laborador. */
	void editarAdrecaColabora(AdrecaIntervinentDTO adrecaColaboraDTO, boolean soloRiR);

	/** Esborra l'adreça d'un col·laborador. */
	void borrarAdrecaColabora(AdrecaIntervinentDTO adrecaColaboraDTO);

	/** Obté el nombre de domicilis d'un col·laborador de l'assumpte. */
	int obtenirNumDomicilisByIdAssumpteIdColabora(long idAssumpte, long idColabora);
}
