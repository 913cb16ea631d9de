package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacio;
import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacioResponse;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelComunicacio;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC del servei web de comunicats mèdics.
 */
@Component
@Transactional
public class ComunicatMedicWSBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Envia la confirmació al servei web de Salut. */
	public AplicacioConfirmacioResponse processComunicacioSalutOSB(AplicacioConfirmacio peticio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Actualitza la comunicació amb la resposta o l'error. */
	public void updateComunicacio(AplicacioConfirmacioResponse retorn, RegtbrguorigtelComunicacio comunicacio, String error) {
		throw new UnsupportedOperationException("pendent");
	}
}
