package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.rgu.connector.osb.ate.SWTRTDadesRetornPeticionType;
import cat.gencat.justicia.rgu.connector.osb.ate.SWTRTDadesRetornRespuestaType;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataResultDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelComunicacio;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels serveis web del registre telemàtic.
 */
@Component
@Transactional
public class RegistreTelematicWSBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Rebutja el registre de la safata. */
	public void processRebuigRegistre(SafataResultDTO safataDTO, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les comunicacions pendents d'enviar. */
	public List<RegtbrguorigtelComunicacio> processAtestatsPendentEnviar() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'assumpte ATE. */
	public Regtbassumptes getAssumpteATE(Long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el destí de l'assumpte ATE. */
	public RegtbrguDestiDiligencies getDestiATE(Long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les comunicacions de l'assumpte. */
	public List<RegtbrguorigtelComunicacio> obtenirAtestatsByIdCodiDesti(Long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Envia la comunicació al servei web dels Mossos. */
	public SWTRTDadesRetornRespuestaType processComunicacioMossosOSB(SWTRTDadesRetornPeticionType peticio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Actualitza la comunicació amb la resposta o l'error. */
	public void updateComunicacio(SWTRTDadesRetornRespuestaType retorn, RegtbrguorigtelComunicacio comunicacio, String error) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Envia el senyal de vida a l'OSB. */
	public void processSondaWakeUpOSB() {
		throw new UnsupportedOperationException("pendent");
	}
}
