package cat.gencat.justicia.rgu.bc;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de validacions de l'assumpte.
 */
@Component
@Transactional
public class ValidaAssumpteBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Valida el número i l'any d'entrada. */
	public boolean validarNumAnyEntrada(String numEntrada, String anyEntrada) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida el número i l'any d'origen dels Mossos. */
	public boolean validarMossoByNumAnyOrigen(String numOrigen, String anyOrigen) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida el codi de tipus d'òrgan. */
	public boolean validarCodiTipusOrgan(String codiTipusOrgan, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida el codi d'àmbit jurisdiccional. */
	public boolean validarCodiAmbitJuris(String codiAmbitJuris, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida la contrasenya del NIG. */
	public boolean validarContrasenya(String nig, String contrasenya) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el codi de grup UR de la unitat. */
	public String obtenirCodiGrupUr(String codiUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardiaByIdUnitat(String idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}
}
