/*
 * Stores a matter's related police report (entity type, number, year) in the antecedent columns of
 * its diligence data, and reads it back. Save, update and delete all go through desar, one bulk
 * JPQL update keyed by the matter id. Delete only nulls those columns, and no row is ever inserted
 * or removed. The matter id also serves as the related origin's id.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang.math.NumberUtils;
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
		OrigenAtestatDTO origen = assumpteDTO.getOrigenAtestatDTO();
		// NumberUtils returns null for null text and throws NumberFormatException for non-numeric
		// text.
		desar(assumpteDTO.getIdAssumpte(), origen.getTipusEntitatPolicial(), NumberUtils.createLong(origen.getNum()), NumberUtils.createInteger(origen.getAny()));
		return assumpteDTO.getIdAssumpte();
	}

	/** Obté l'origen relacionat de l'origen indicat. */
	public OrigenAtestatDTO obtenirOrigenRelacionat(OrigenAtestatDTO origenAtestatDTO) {
		// Only rows whose related number is set are read, and only the first of them is used.
		List<Object[]> files = entityManager.createQuery("select d.numeroAtestatConAnteced, d.anyAtestatConAnteced, d.codiTipusEntitatConAnteced from"
				+ " RegtbrguDadesDiligencies d where d.idAssumpte = ?1 and d.numeroAtestatConAnteced is not null", Object[].class)
				.setParameter(1, origenAtestatDTO.getIdAssumpte()).getResultList();
		if (files.isEmpty()) {
			return null;
		}
		OrigenAtestatDTO relacionat = new OrigenAtestatDTO();
		relacionat.setIdOrigenAtestat(origenAtestatDTO.getIdAssumpte());
		// The number is non-null by the query, but a null year turns into the text "null" here.
		relacionat.setNum(String.valueOf(files.get(0)[0]));
		relacionat.setAny(String.valueOf(files.get(0)[1]));
		relacionat.setTipusEntitatPolicial((String) files.get(0)[2]);
		return relacionat;
	}

	/** Esborra un origen relacionat. */
	public void deleteOrigenRelacionat(long idOrigenRelacionat) {
		desar(idOrigenRelacionat, null, null, null);
	}

	/** Modifica l'origen relacionat de l'assumpte. */
	public void updateOrigenRelacionat(AssumpteDTO assumpteDTO) {
		saveOrigenRelacionat(assumpteDTO);
	}

	/** Obté l'identificador de l'origen relacionat de l'assumpte. */
	public long getIdOrigenRelacionat(long idAssumpte) {
		// Returns the matter id when a related number is stored, otherwise 0.
		return entityManager.createQuery("select count(d) from RegtbrguDadesDiligencies d where d.idAssumpte = ?1 and d.numeroAtestatConAnteced is not null",
				Long.class).setParameter(1, idAssumpte).getSingleResult() > 0 ? idAssumpte : 0;
	}

	/**
	 * If the matter has no diligence data row, the update changes nothing and reports no error.
	 * The year is stored as a short.
	 */
	private void desar(long idAssumpte, String tipusEntitat, Long numero, Integer any) {
		entityManager.createQuery("update RegtbrguDadesDiligencies d set d.codiTipusEntitatConAnteced = ?1, d.numeroAtestatConAnteced = ?2,"
				+ " d.anyAtestatConAnteced = ?3 where d.idAssumpte = ?4").setParameter(1, tipusEntitat).setParameter(2, numero)
				.setParameter(3, any == null ? null : any.shortValue()).setParameter(4, idAssumpte).executeUpdate();
	}
}
