package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels orígens relacionats de l'assumpte.
 */
@Component
@Transactional
public class OrigenRelacionatBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Desa l'origen relacionat de l'assumpte i en retorna l'identificador. */
	public long saveOrigenRelacionat(AssumpteDTO assumpteDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'origen relacionat de l'origen indicat. */
	public OrigenAtestatDTO obtenirOrigenRelacionat(OrigenAtestatDTO origenAtestatDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un origen relacionat. */
	public void deleteOrigenRelacionat(long idOrigenRelacionat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica l'origen relacionat de l'assumpte. */
	public void updateOrigenRelacionat(AssumpteDTO assumpteDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'identificador de l'origen relacionat de l'assumpte. */
	public long getIdOrigenRelacionat(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}
}
