package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.ItineracioDTO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de la itineració dels assumptes.
 */
@Component
@Transactional
public class ItineracioBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté els procediments dels assumptes amb el NIG indicat. */
	public List<ItineracioDTO> obtenirAssumpteProcedimentByNig(String nig, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}
}
