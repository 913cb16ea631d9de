package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.ITelefColaboraDataProvider;
import cat.gencat.justicia.rgu.bc.AssumpteBC;
import cat.gencat.justicia.rgu.bc.TelefColaboraBC;
import cat.gencat.justicia.rgu.model.domain.TelefColaboraDTO;

/**
 * Servei de gestió dels telèfons dels col·laboradors.
 */
public interface ITelefColaboraService extends ITelefColaboraDataProvider {

	/** Dona d'alta un telèfon del col·laborador. */
	void altaTelefColabora(TelefColaboraDTO telefColaboraDTO);

	/** Edita un telèfon del col·laborador. */
	void editarTelefColabora(TelefColaboraDTO telefColaboraDTO);

	/** Esborra un telèfon del col·laborador. */
	void borrarTelefColabora(TelefColaboraDTO telefColaboraDTO);

	/** Valida el telèfon abans de desar-lo. */
	boolean validarRegistre(TelefColaboraDTO telefColaboraDTO, boolean isEdition);

	AssumpteBC getAssumpteBC();

	void setAssumpteBC(AssumpteBC assumpteBC);

	TelefColaboraBC getTelefColaboraBC();

	void setTelefColaboraBC(TelefColaboraBC telefColaboraBC);
}
