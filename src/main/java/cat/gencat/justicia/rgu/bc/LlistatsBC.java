package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.LlistatsDTO;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels llistats.
 */
@Component
@Transactional
public class LlistatsBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté la data de guàrdia de la unitat funcional. */
	public Date obtenirDataGuardia(String unitatFuncional) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Genera el llistat segons els criteris indicats. */
	public List<LlistatsDTO> generaLlistats(LlistatsDTO llistatDTO, String unitatFuncional) {
		throw new UnsupportedOperationException("pendent");
	}
}
