package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbdomIntervAssumpte;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les adreces dels intervinents.
 */
@Component
@Transactional
public class AdrecaIntervinentBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté l'adreça de l'intervinent. */
	public AdrecaIntervinentDTO obtenirAdrecaIntervinent(long idIntervinent, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta l'adreça de l'intervinent. */
	public void altaAdrecaIntervinent(RegtbdomIntervAssumpte adreca, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica l'adreça de l'intervinent. */
	public void editarAdrecaIntervinent(Regtbintervinents intervinent, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra l'adreça de l'intervinent. */
	public void borrarAdrecaIntervinent(RegtbdomIntervAssumpte adreca) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els domicilis de l'intervinent a l'assumpte. */
	public int obtenirNumDomicilisByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida si l'adreça de l'intervinent es pot registrar. */
	public boolean validarRegistre(long idAssumpte, long idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}
}
