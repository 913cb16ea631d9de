package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IAliesIntervinentDataProvider;
import cat.gencat.justicia.rgu.bc.AliesIntervinentBC;
import cat.gencat.justicia.rgu.model.domain.AliesIntervinentDTO;

/**
 * Servei de gestió dels àlies dels intervinents.
 */
public interface IAliesIntervinentService extends IAliesIntervinentDataProvider {

	/** Dona d'alta un àlies de l'intervinent. */
	void altaAliesIntervinent(AliesIntervinentDTO aliesIntervinentDTO);

	/** Edita un àlies de l'intervinent. */
	void editarAliesIntervinent(AliesIntervinentDTO aliesIntervinentDTO);

	/** Esborra un àlies de l'intervinent. */
	void borrarAliesIntervinent(AliesIntervinentDTO aliesIntervinentDTO);

	/** Valida l'àlies abans de desar-lo. */
	boolean validarRegistre(AliesIntervinentDTO aliesIntervinentDTO);

	AliesIntervinentBC getAliesIntervinentBC();

	void setAliesIntervinentBC(AliesIntervinentBC aliesIntervinentBC);
}
