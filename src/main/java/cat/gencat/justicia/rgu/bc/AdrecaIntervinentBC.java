/*
 * Reads, inserts, replaces, deletes and counts the addresses that link an intervenor to a case.
 * The lookup is by intervenor only and takes the address with the highest idDomicili. The count is
 * scoped to one case and intervenor, and validarRegistre builds on it to allow a new address only
 * when that pair has none. An edit deletes each held address by its case and intervenor and then
 * persists it again.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbdomIntervAssumpte;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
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

	@Autowired
	private Consulta consulta;

	/** Obté l'adreça de l'intervinent. */
	public AdrecaIntervinentDTO obtenirAdrecaIntervinent(long idIntervinent, String idioma) {
		// Sorting by idDomicili descending puts the highest id first, and the loop returns it at
		// once. The case id in the result comes from that row, so when an intervenor has addresses
		// on several cases, the case of the highest idDomicili is reported.
		for (RegtbdomIntervAssumpte adreca : consulta.crear("select e from RegtbdomIntervAssumpte e where e.regtbintervinents.idIntervinent = :i"
				+ " order by e.idDomicili desc", RegtbdomIntervAssumpte.class, "i", idIntervinent).getResultList()) {
			AdrecaIntervinentDTO dto = new AdrecaIntervinentDTO();
			dto.setIdIntervinent(idIntervinent);
			dto.setIdAssumpte(adreca.getRegtbassumptes().getIdAssumpte());
			dto.setAdreca(adreca.getAdreca());
			return dto;
		}
		// Returned when the intervenor has no address at all.
		return null;
	}

	/** Dona d'alta l'adreça de l'intervinent. */
	public void altaAdrecaIntervinent(RegtbdomIntervAssumpte adreca, boolean soloRiR) {
		entityManager.persist(adreca);
	}

	/** Modifica l'adreça de l'intervinent. */
	public void editarAdrecaIntervinent(Regtbintervinents intervinent, boolean soloRiR) {
		// Each address is replaced by deleting the stored rows for its case and intervenor and
		// then inserting the entity again.
		for (RegtbdomIntervAssumpte adreca : intervinent.getRegtbdomIntervAssumptes()) {
			borrarAdrecaIntervinent(adreca);
			entityManager.persist(adreca);
		}
	}

	/** Esborra l'adreça de l'intervinent. */
	public void borrarAdrecaIntervinent(RegtbdomIntervAssumpte adreca) {
		// Removes every address of this intervenor on this case, not only the given one.
		consulta.esborrar("ID_ASSUMPTE = ?1 AND ID_INTERVINENT = ?2",
				new Object[] { adreca.getRegtbassumptes().getIdAssumpte(), adreca.getRegtbintervinents().getIdIntervinent() }, "REGTBDOMINTERVASSUMPTE");
	}

	/** Compta els domicilis de l'intervinent a l'assumpte. */
	public int obtenirNumDomicilisByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent) {
		// Unlike obtenirAdrecaIntervinent, this count is limited to one case.
		return consulta.comptar("from RegtbdomIntervAssumpte e where e.regtbassumptes.idAssumpte = :a and e.regtbintervinents.idIntervinent = :i",
				"a", idAssumpte, "i", idIntervinent);
	}

	/** Valida si l'adreça de l'intervinent es pot registrar. */
	public boolean validarRegistre(long idAssumpte, long idIntervinent) {
		// Registration is allowed only when the count is zero. For example, one existing address
		// gives 1, so the result is false.
		return obtenirNumDomicilisByIdAssumpteIdIntervinent(idAssumpte, idIntervinent) == 0;
	}
}
