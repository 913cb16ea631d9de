package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les dades de l'usuari i la seva unitat.
 */
@Component
@Transactional
public class UsuariBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté el perfil de la unitat de treball. */
	public ComboDTO obtenirPerfilUsuari(int unitatTreball, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el perfil d'especialització de la unitat de treball. */
	public ComboDTO obtenirPerfilEspecialitzacio(String unitatTreball, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats adscrites a la unitat de treball. */
	public String obtenirUnitatAdscrites(int unitatTreball, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la població de la unitat. */
	public ComboDTO obtenirDadesPoblacioUnitat(int idUnitat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el codi del tipus de servei de la unitat. */
	public String obtenirCodiTipusServei(long idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la descripció de la unitat judicial. */
	public String obtenirDescUnitatJutjat(int unitatJutjat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}
}
