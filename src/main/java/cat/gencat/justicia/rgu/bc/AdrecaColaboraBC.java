/*
 * Reads, inserts, replaces, deletes and counts the addresses that link a collaborator to a case.
 * Lookups and counts share the DES_DE filter on case id and collaborator id and run through
 * Consulta, with parameters given as name/value pairs. Inserts go straight to the JPA
 * EntityManager, and deletes go through Consulta against the native table. An edit is a delete
 * followed by a persist for each address the collaborator holds.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbdomColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColaboraId;
import cat.gencat.justicia.rgu.model.entity.RegtbrelColegiColabora;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les adreces dels col·laboradors.
 */
@Component
@Transactional
public class AdrecaColaboraBC {

	/**
	 * JPQL tail shared by the lookup, which prefixes "select e", and by the count. :a is the case
	 * id and :c the collaborator id.
	 */
	private static final String DES_DE = "from RegtbdomColabora e where e.idAssumpte = :a and e.regtbcolabora.idColabora = :c";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private Consulta consulta;

	/** Obté l'adreça del col·laborador. */
	public AdrecaIntervinentDTO obtenirAdrecaColabora(long idAssumpte, long idColabora, String idioma) {
		// The loop returns on its first pass, so only the first row is used. With no order by, the
		// database's row order decides which address wins when there are several. The collaborator
		// id is narrowed to int, so a long outside int range would wrap.
		for (RegtbdomColabora adreca : consulta.crear("select e " + DES_DE, RegtbdomColabora.class, "a", idAssumpte, "c", (int) idColabora)
				.getResultList()) {
			AdrecaIntervinentDTO dto = new AdrecaIntervinentDTO();
			dto.setIdAssumpte(idAssumpte);
			dto.setIdColabora(idColabora);
			dto.setAdreca(adreca.getAdreca());
			return dto;
		}
		// Returned when the collaborator has no address on this case.
		return null;
	}

	/** Dona d'alta l'adreça del col·laborador. */
	public void altaAdrecaColabora(RegtbdomColabora adreca, RegtbintervinentsColaboraId intervinentsColaboraId, RegtbrelColegiColabora relColegiColabora) {
		entityManager.persist(adreca);
	}

	/** Modifica l'adreça del col·laborador. */
	public void editarAdrecaColabora(Regtbcolabora colabora, boolean soloRiR) {
		// For each address, the stored rows for its case and collaborator are deleted first and
		// the entity is then inserted again. The stored address is replaced, not merged.
		for (RegtbdomColabora adreca : colabora.getRegtbdomColaboras()) {
			borrarAdrecaColabora(adreca);
			entityManager.persist(adreca);
		}
	}

	/** Esborra l'adreça del col·laborador. */
	public void borrarAdrecaColabora(RegtbdomColabora adreca) {
		// Deletes by case id and collaborator id, not by address id, so all of that collaborator's
		// addresses on the case go at once. ?1 and ?2 take the array values in order.
		consulta.esborrar("ID_ASSUMPTE = ?1 AND ID_COLABORA = ?2", new Object[] { adreca.getIdAssumpte(), adreca.getRegtbcolabora().getIdColabora() },
				"REGTBDOMCOLABORA");
	}

	/** Compta els domicilis del col·laborador a l'assumpte. */
	public int obtenirNumDomicilisByIdAssumpteIdColabora(long idAssumpte, long idColabora) {
		// Uses the same filter as obtenirAdrecaColabora, so a count of 0 means that lookup returns
		// null.
		return consulta.comptar(DES_DE, "a", idAssumpte, "c", (int) idColabora);
	}
}
