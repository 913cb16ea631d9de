package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.LlistatsDTO;

import java.util.Date;
import java.util.List;

/**
 * Servei de generació de llistats.
 */
public interface ILlistatsService {

	/** Obté la data de guàrdia de la unitat funcional. */
	Date obtenirDataGuardia(String unitatFuncional);

	/** Genera el llistat amb els criteris indicats. */
	List<LlistatsDTO> generaLlistats(LlistatsDTO llistatDTO, String unitatFuncional);
}
