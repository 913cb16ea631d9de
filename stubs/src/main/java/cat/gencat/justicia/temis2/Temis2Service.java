// Stand-in for TEMIS2, the procedure system: tasks and pieces are rows of the module's database.
package cat.gencat.justicia.temis2;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Servei de TEMIS2.
 */
@Component
@Transactional
public class Temis2Service {

	@PersistenceContext
	private EntityManager entityManager;

	/** Recupera la tasca pendent; indica si hi era. */
	public boolean recuperaDiligencia(String connexio, long idUnitat, long tasca, String nig, String tipusDG) {
		return entityManager.createNativeQuery("UPDATE TEMIS2_TASQUES SET ESTAT = 'RECUPERADA' WHERE CONNEXIO = ?1 AND ID_UNITAT = ?2 AND ID_TASCA = ?3"
				+ " AND NIG = ?4 AND TIPUS_DG = ?5 AND ESTAT = 'PENDENT'").setParameter(1, connexio).setParameter(2, idUnitat).setParameter(3, tasca)
				.setParameter(4, nig).setParameter(5, tipusDG).executeUpdate() > 0;
	}

	/** Desa l'atestat de la peça del NIG. */
	public void actualitzaPeca(String nig, String codiPeca, String numAtestat, String anyAtestat) {
		entityManager.createNativeQuery("MERGE INTO TEMIS2_PECES KEY (NIG, CODI_PECA) VALUES (?1, ?2, ?3, ?4)").setParameter(1, nig).setParameter(2, codiPeca)
				.setParameter(3, numAtestat).setParameter(4, anyAtestat).executeUpdate();
	}
}
