/*
 * Builds the offence statistics for one unit: a native query counts the cases registered in a date
 * range by their principal offence code, and the inherited objectes helper maps each row to a DTO.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.DadesEstadisticaDTO;
import cat.gencat.justicia.rgu.model.domain.EstadisticaDTO;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les estadístiques.
 */
@Component
@Transactional
public class EstadisticaBC extends ConsultaNativaBC {

	/** Obté les dades de l'estadística. */
	public List<DadesEstadisticaDTO> obtenirEstadistica(EstadisticaDTO estadisticaDTO) {
		// Arguments bind in order to ?1 (language), ?2 (unit), ?3 (start date) and ?4 (end date);
		// the literal text names only ?2 to ?4. Only the offence flagged IND_PRINCIPAL = 'S' is
		// counted for each case. DATA_ALTA is cast to DATE so that a case registered late on the
		// end date still falls inside the range.
		return objectes(DadesEstadisticaDTO.class, "SELECT " + descripcio("D", "x.CODI") + ", x.TOTAL"
				+ " FROM (SELECT d.CODI_DELICTE CODI, COUNT(*) TOTAL FROM REGTBASSUMPTES a JOIN REGTBDELICTESFALTES d"
				+ " ON d.ID_ASSUMPTE = a.ID_ASSUMPTE AND d.IND_PRINCIPAL = 'S' WHERE a.ID_UNITAT = ?2"
				+ " AND CAST(a.DATA_ALTA AS DATE) BETWEEN ?3 AND ?4 GROUP BY d.CODI_DELICTE) x ORDER BY 1", estadisticaDTO.getCodiIdioma(),
				estadisticaDTO.getIdUnitat(), estadisticaDTO.getDataInici(), estadisticaDTO.getDataFi());
	}
}
