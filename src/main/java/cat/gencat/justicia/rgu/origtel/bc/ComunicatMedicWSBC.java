/*
 * Sends a confirmation request to the EJCAT confirmation service and records the outcome on a
 * communication row. Call processComunicacioSalutOSB first, then pass its response to
 * updateComunicacio, or pass null with an error text. Both methods run in Spring transactions set
 * by the class annotation.
 */
package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.ejcat.EjcatConfirmacioService;
import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacio;
import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacioResponse;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelComunicacio;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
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

	@Autowired
	private EjcatConfirmacioService ejcat;

	/** Envia la confirmació al servei web d'EJCAT del bus de serveis. */
	public AplicacioConfirmacioResponse processComunicacioSalutOSB(AplicacioConfirmacio peticio) {
		// Exceptions from the service call are not caught here and reach the caller.
		return ejcat.aplicacioConfirmacio(peticio);
	}

	/** Actualitza la comunicació: enviada amb la resposta, o pendent amb l'error. */
	public void updateComunicacio(AplicacioConfirmacioResponse retorn, RegtbrguorigtelComunicacio comunicacio, String error) {
		// A null response marks the row pending ("S"), clears the send date and stores the error
		// text. Otherwise the row is marked "N", dated now and given the response result. This
		// bulk update bypasses the persistence context, so an already loaded entity keeps its old
		// values.
		entityManager.createQuery("update RegtbrguorigtelComunicacio c set c.indPendent = :pendent, c.dataEnviament = :data, c.resposta = :resposta where c.idComunicacio = :id")
				.setParameter("pendent", retorn == null ? "S" : "N").setParameter("data", retorn == null ? null : new Date())
				.setParameter("resposta", retorn == null ? error : retorn.getResultat()).setParameter("id", comunicacio.getIdComunicacio()).executeUpdate();
	}
}
