package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbdomColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColaboraId;
import cat.gencat.justicia.rgu.model.entity.RegtbrelColegiColabora;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les adreces dels col·laboradors.
 */
@Component
@Transactional
public class AdrecaColaboraBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté l'adreça del col·laborador. */
	public AdrecaIntervinentDTO obtenirAdrecaColabora(long idAssumpte, long idColabora, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta l'adreça del col·laborador. */
	public void altaAdrecaColabora(RegtbdomColabora adreca, RegtbintervinentsColaboraId intervinentsColaboraId, RegtbrelColegiColabora relColegiColabora) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica l'adreça del col·laborador. */
	public void editarAdrecaColabora(Regtbcolabora colabora, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra l'adreça del col·laborador. */
	public void borrarAdrecaColabora(RegtbdomColabora adreca) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els domicilis del col·laborador a l'assumpte. */
	public int obtenirNumDomicilisByIdAssumpteIdColabora(long idAssumpte, long idColabora) {
		throw new UnsupportedOperationException("pendent");
	}
}
