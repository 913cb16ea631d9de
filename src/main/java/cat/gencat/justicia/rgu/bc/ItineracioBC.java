/*
 * Lists the itinerary of the matters that share a NIG, as destination unit descriptions and
 * procedure numbers in the chosen language. One native query supplies the rows, and a loop copies
 * each row into an ItineracioDTO, keeping the query's order by matter id.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.ItineracioDTO;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de la itineració dels assumptes.
 */
@Component
@Transactional
public class ItineracioBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté els procediments dels assumptes amb el NIG indicat. */
	public List<ItineracioDTO> obtenirAssumpteProcedimentByNig(String nig, String codiIdioma) {
		List<ItineracioDTO> itineracio = new ArrayList<>();
		// The language test sits in the LEFT JOIN's ON clause, so a destination unit with no
		// description in that language still yields a row, with a null description. The procedure
		// number comes back as the number, a slash and the year of the matter's DATA_ALTA.
		for (Object f : entityManager.createNativeQuery("SELECT u.DESCRIPCIO, d.NUM_PROCEDIMENT_DESTI || '/' || YEAR(a.DATA_ALTA)"
				+ " FROM REGTBASSUMPTES a JOIN REGTBRGUDESTIDILIGENCIES d ON d.ID_ASSUMPTE = a.ID_ASSUMPTE LEFT JOIN REGVWUNITATSORG u ON u.ID_UNITAT = d.ID_UNITAT_DESTI"
				+ " AND u.CODI_IDIOMA = ?2 WHERE a.NIG = ?1 AND d.NUM_PROCEDIMENT_DESTI IS NOT NULL ORDER BY a.ID_ASSUMPTE").setParameter(1, nig)
				.setParameter(2, codiIdioma).getResultList()) {
			// Each row holds two selected columns: index 0 is the unit description and index 1 the
			// formatted procedure number.
			Object[] fila = (Object[]) f;
			ItineracioDTO pas = new ItineracioDTO();
			pas.setDescUnitat((String) fila[0]);
			pas.setNumProcediment((String) fila[1]);
			itineracio.add(pas);
		}
		return itineracio;
	}
}
