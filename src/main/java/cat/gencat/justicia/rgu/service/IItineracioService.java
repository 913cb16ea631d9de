package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.ItineracioDTO;

import java.util.List;

/**
 * Servei de consulta de la itineració dels assumptes.
 */
public interface IItineracioService {

	/** Obté els assumptes i procediments del NIG. */
	List<ItineracioDTO> obtenirAssumpteProcedimentByNig(String nig, String codiIdioma);
}
