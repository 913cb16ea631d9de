package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.rgu.connector.osb.ate.SWTRTDadesRetornPeticionType;
import cat.gencat.justicia.rgu.connector.osb.ate.SWTRTDadesRetornRespuestaType;
import cat.gencat.justicia.rgu.connector.osb.ate.ServeiRetornDadesAtestats;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.model.osb.OSBDatosComunicacioUtils;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataResultDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelComunicacio;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels serveis web del registre telemàtic.
 */
@Component
@Transactional
public class RegistreTelematicWSBC {

	private static final Log LOGGER = LogFactory.getLog(RegistreTelematicWSBC.class);

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private ServeiRetornDadesAtestats serveiMossos;

	/** Comunica el rebuig als Mossos amb el motiu i passa la safata a rebutjada. */
	public void processRebuigRegistre(SafataResultDTO safataDTO, String codiUsuari) {
		RegtbrguorigtelSafata safata = entityManager.find(RegtbrguorigtelSafata.class, safataDTO.getIdSafata());
		serveiMossos.dadesRetorn(OSBDatosComunicacioUtils.createComunicacio(safata, null, null, null, safataDTO.getMotiuRebutja(), "REBUIG"));
		ConsultesRegistreTelematic.safata(entityManager, safata.getIdSafata(), "s.codiEstatSafata = 104, s.codiMotiuRebutja = ?1, s.usuariMdf = ?2,"
				+ " s.dataMdf = current_timestamp", safataDTO.getMotiuRebutja(), codiUsuari);
	}

	/** Obté les comunicacions pendents d'enviar, en l'ordre en què es van crear. */
	public List<RegtbrguorigtelComunicacio> processAtestatsPendentEnviar() {
		return entityManager.createQuery("select c from RegtbrguorigtelComunicacio c where c.indPendent = 'S' order by c.idComunicacio",
				RegtbrguorigtelComunicacio.class).getResultList();
	}

	/** Obté l'assumpte. */
	public Regtbassumptes getAssumpteATE(Long idAssumpte) {
		return idAssumpte == null ? null : entityManager.find(Regtbassumptes.class, idAssumpte);
	}

	/** Obté el darrer destí de l'assumpte ATE. */
	public RegtbrguDestiDiligencies getDestiATE(Long idAssumpte) {
		return RguUtils.primer(entityManager.createQuery("select d from RegtbrguDestiDiligencies d where d.idAssumpte = :a"
				+ " order by d.idDesti desc", RegtbrguDestiDiligencies.class).setParameter("a", idAssumpte));
	}

	/** Obté les comunicacions ja enviades de les safates de l'assumpte. */
	public List<RegtbrguorigtelComunicacio> obtenirAtestatsByIdCodiDesti(Long idAssumpte) {
		return entityManager.createQuery("select c from RegtbrguorigtelComunicacio c where c.regtbrguorigtelSafata.idAssumpte = :a and c.dataEnviament is not null",
				RegtbrguorigtelComunicacio.class).setParameter("a", idAssumpte).getResultList();
	}

	/** Envia la comunicació al servei web dels Mossos. */
	public SWTRTDadesRetornRespuestaType processComunicacioMossosOSB(SWTRTDadesRetornPeticionType peticio) {
		return serveiMossos.dadesRetorn(peticio);
	}

	/** Desa a la comunicació la resposta (i la marca com a enviada) o el text de l'error (i la deixa pendent). */
	public void updateComunicacio(SWTRTDadesRetornRespuestaType retorn, RegtbrguorigtelComunicacio comunicacio, String error) {
		entityManager.createQuery("update RegtbrguorigtelComunicacio c set c.indPendent = :p, c.dataEnviament = :d, c.resposta = :r"
				+ " where c.idComunicacio = :id").setParameter("p", error == null ? "N" : "S").setParameter("d", error == null ? new Date() : null)
				.setParameter("r", error == null ? retorn.getDescRetorn() : error)
				.setParameter("id", comunicacio.getIdComunicacio()).executeUpdate();
	}

	/** Envia el senyal de vida a l'OSB. */
	public void processSondaWakeUpOSB() {
		SWTRTDadesRetornPeticionType sonda = new SWTRTDadesRetornPeticionType();
		sonda.setTipusOperacio("SONDA");
		LOGGER.info(serveiMossos.dadesRetorn(sonda).getDescRetorn());
	}
}
