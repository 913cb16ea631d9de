package cat.gencat.justicia.rgu.bc;

import static cat.gencat.justicia.rgu.bc.ConsultesReferencia.*;
import static cat.gencat.justicia.rgu.util.RguUtils.primer;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.util.StringJoiner;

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
		return dadaUnitat("CODI_PERFIL", "PERFIL", unitatTreball, idioma);
	}

	/** Obté el perfil d'especialització de la unitat de treball. */
	public ComboDTO obtenirPerfilEspecialitzacio(String unitatTreball, String idioma) {
		return dadaUnitat("CODI_ESPECIALITAT", "ESPECIALITAT", Integer.valueOf(unitatTreball), idioma);
	}

	/** Obté les unitats adscrites a la unitat de treball. */
	public String obtenirUnitatAdscrites(int unitatTreball, String idioma) {
		StringJoiner unitats = new StringJoiner(", ");
		for (ComboDTO unitat : combos(entityManager, UNITATS + ADSCRITES + ORDRE, idioma, unitatTreball)) {
			unitats.add(unitat.getValor());
		}
		return unitats.toString();
	}

	/** Obté la població de la unitat. */
	public ComboDTO obtenirDadesPoblacioUnitat(int idUnitat, String idioma) {
		return dadaUnitat("CODI_POBLACIO", "POBLACIO", idUnitat, idioma);
	}

	/** Obté el codi del tipus de servei de la unitat. */
	public String obtenirCodiTipusServei(long idUnitat) {
		return (String) valor(entityManager, "select CODI_TIPUS_SERVEI from REGVWUNITATSORG where ID_UNITAT = ?1", idUnitat);
	}

	/** Obté la descripció de la unitat judicial. */
	public String obtenirDescUnitatJutjat(int unitatJutjat, String idioma) {
		return (String) valor(entityManager, DESC_UNITAT, unitatJutjat, idioma);
	}

	private ComboDTO dadaUnitat(String columna, String llista, int idUnitat, String idioma) {
		return primer(combos(entityManager, "select l.CODI, l.DESCRIPCIO from REGVWUNITATSORG u join REGVWLLISTESREF l on l.CODI = u." + columna
				+ " and l.CODI_IDIOMA = u.CODI_IDIOMA and l.LLISTA = ?1 where u.ID_UNITAT = ?2 and u.CODI_IDIOMA = ?3", llista, idUnitat, idioma));
	}
}
