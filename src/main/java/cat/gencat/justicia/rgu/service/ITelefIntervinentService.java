package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.ITelefIntervinentDataProvider;
import cat.gencat.justicia.rgu.model.domain.TelefIntervinentDTO;

/**
 * Servei de gestió dels telèfons dels intervinents.
 */
public interface ITelefIntervinentService extends ITelefIntervinentDataProvider {

	/** Dona d'alta un telèfon de l'intervinent. */
	void altaTelefIntervinent(TelefIntervinentDTO telefIntervinentDTO, boolean soloRiR);

	/** Edita un telèfon de l'intervinent. */
	void editarTelefIntervinent(TelefIntervinentDTO telefIntervinentDTO, boolean soloRiR);

	/** Esborra un telèfon de l'intervinent. */
	void borrarTelefIntervinent(TelefIntervinentDTO telefIntervinentDTO);

	/** Valida el telèfon abans de desar-lo. */
	boolean validarRegistre(TelefIntervinentDTO telefIntervinentDTO, boolean isEdition);
}
