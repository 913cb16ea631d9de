package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.DadesEstadisticaDTO;
import cat.gencat.justicia.rgu.model.domain.EstadisticaDTO;

import java.util.List;

/**
 * Servei de generació d'estadístiques.
 */
public interface IEstadisticaService {

	/** Genera l'estadística amb els criteris indicats. */
	List<DadesEstadisticaDTO> generaEstadistica(EstadisticaDTO estadisticaDTO);
}
