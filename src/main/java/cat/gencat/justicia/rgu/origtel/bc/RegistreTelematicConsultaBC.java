package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataDetingutDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataPecesDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de consultes del registre telemàtic.
 */
@Component
@Transactional
public class RegistreTelematicConsultaBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté les dades de qualificació de la safata. */
	public RegtbrguorigtelQualifica obtenirDadesQualificar(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el tipus del delicte principal de la safata. */
	public String obtenirTipusDelictePrinByIdSafata(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el jutjat de guàrdia de Barcelona de la safata. */
	public int obtenirIdUnitatJutjatGuardiaBCN(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardiaByIdUnitat(int idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el jutjat de guàrdia de la data. */
	public int obtenirJutjatByDataGuardia(long idUnitat, Date dataGuardia, int idTipusUnitatGuardia, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els detinguts de la safata. */
	public List<SafataDetingutDTO> obtenirDetingutsByIdSafata(long idSafata, String unitatTreball) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les peces de la safata. */
	public List<SafataPecesDTO> obtenirPecesByIdSafata(long idSafata, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'estat de la safata. */
	public int obtenirEstatSafata(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'origen de l'atestat de la safata. */
	public OrigenAtestatDTO obtenirOrigenAtestatByIdSafata(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els motius. */
	public List<ComboDTO> obtenirMotius(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els motius de rebuig de l'origen. */
	public List<ComboDTO> obtenirMotiusRebutja(String codiIdioma, String codiOrigen) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els orígens telemàtics. */
	public List<ComboDTO> obtenirOrigens(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si la unitat de treball està activa al registre telemàtic. */
	public boolean obtenirUnitatActiva(String unitatTreball) {
		return ((Number) entityManager.createNativeQuery("select count(*) from REGVWUNITATSORG where ID_UNITAT = ?1 and IND_REG_TELEMATIC = 'S'")
				.setParameter(1, Integer.valueOf(unitatTreball)).getSingleResult()).intValue() > 0;
	}

	/** Indica si l'assumpte té origen telemàtic. */
	public boolean origenTelematic(long idAssumpte) {
		return entityManager.createQuery("select count(s) from RegtbrguorigtelSafata s where s.idAssumpte = :idAssumpte", Long.class)
				.setParameter("idAssumpte", idAssumpte).getSingleResult() > 0;
	}
}
