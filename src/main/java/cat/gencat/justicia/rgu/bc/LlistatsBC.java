package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.LlistatsDTO;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels llistats.
 */
@Component
@Transactional
public class LlistatsBC extends ConsultaNativaBC {

	/** Obté la data de guàrdia de la unitat funcional. */
	public Date obtenirDataGuardia(String unitatFuncional) {
		return dataGuardia(unitatFuncional);
	}

	/** Genera el llistat segons els criteris indicats. */
	public List<LlistatsDTO> generaLlistats(LlistatsDTO llistatDTO, String unitatFuncional) {
		return objectes(LlistatsDTO.class, "SELECT NUM_REGISTRE, DATA_ALTA FROM REGTBASSUMPTES WHERE ID_UNITAT = ?1"
				+ " AND CAST(DATA_ALTA AS DATE) BETWEEN ?2 AND ?3 ORDER BY DATA_ALTA", unitatFuncional, llistatDTO.getDataInici(),
				llistatDTO.getDataFi());
	}
}
