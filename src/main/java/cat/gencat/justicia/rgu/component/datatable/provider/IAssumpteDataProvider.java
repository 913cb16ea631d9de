package cat.gencat.justicia.rgu.component.datatable.provider;

import java.util.List;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;

/**
 * Proveïdor de dades de la taula paginada de assumptes.
 */
public interface IAssumpteDataProvider {

	/** Compta les files que compleixen el filtre. */
	int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter);

	/** Obté una pàgina de files que compleixen el filtre. */
	List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<BaseSearchModelBean> filter);
}
