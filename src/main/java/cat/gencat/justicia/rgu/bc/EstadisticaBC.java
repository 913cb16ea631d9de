package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.DadesEstadisticaDTO;
import cat.gencat.justicia.rgu.model.domain.EstadisticaDTO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les estadístiques.
 */
@Component
@Transactional
public class EstadisticaBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté les dades de l'estadística. */
	public List<DadesEstadisticaDTO> obtenirEstadistica(EstadisticaDTO estadisticaDTO) {
		throw new UnsupportedOperationException("pendent");
	}
}
