/*
 * Consumes signature-service callbacks selected by OPERACIO 'sseJmsPeticioTractada', each an XML
 * SseJmsPeticioTractada, and updates the daily document tied to that signature request.
 * gestioMessage parses the payload, loads the entity by signature request id into docEstatActual,
 * and passes it to sseCallBack together with the JMS delivery count. On the first delivery,
 * obtenirEstatPeticio records the returned signature state and decides whether transformacioPDF
 * runs; on later deliveries only transformacioPDF runs. Both steps save the entity through
 * rgudocDiariService. A failure is rethrown wrapped until the retry-limit flag is set, and after
 * that it ends in a save and an e-mail.
 */
package cat.gencat.justicia.rgu.mdb.service;

import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.constants.RguConstants;
import cat.gencat.justicia.rgu.model.domain.RguDocDiariDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.entity.Regtbrguestat;
import cat.gencat.justicia.rgu.service.IRgudocDiariService;
import cat.gencat.justicia.rgu.util.RguUtils;
import cat.gencat.justicia.sse.model.xmlbeans.SseJmsPeticioTractada;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;

import org.apache.xmlbeans.XmlException;

/**
 * Implementaci&oacute; del consumidor de la cua convencional de missatgeria
 * definida com a MDB de RGU, entrada des del servei de signatura
 *
 */
@MessageDriven(mappedName = "jms/EJCAT_DQueue", activationConfig = { @ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"), @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
	@ActivationConfigProperty(propertyName = "messageSelector", propertyValue = "MODUL_DESTI = 'RGU' AND OPERACIO = 'sseJmsPeticioTractada'") })

public class MDBServiceEJBBeanSSE extends MDBServiceEJBBean {

	// Reset to null at the start of each message and loaded in gestioMessage only after a
	// successful parse.
	private	RegtbrgudocsDiaris docEstatActual;

	@EJB(lookup = "java:app/RGU-ejb/RgudocDiariServiceFacade!cat.gencat.justicia.rgu.service.RgudocDiariServiceEJBLocal")
	private IRgudocDiariService rgudocDiariService;

	@Override
	protected void onMessage(Object value, Map<String, String> properties) {
		docEstatActual = null;
		isMaxIntents = permetreReintent(properties);
		gestioMessage(value, properties);

	}

	private void gestioMessage(Object value, Map<String, String> properties) {
		getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Entrada sseJmsPeticioTractada");
		SseJmsPeticioTractada msgJmsSSE = null;
		try {
			// A parse failure is only logged as an error. msgJmsSSE stays null, the method ends
			// without throwing, and the message is consumed with no work done.
			msgJmsSSE = SseJmsPeticioTractada.Factory.parse((String)value);
		} catch (XmlException e) {
			// L'unic error posible es que no es pugui obtenir el XMLBean
			getLogger().error("[" + this.getClass().getSimpleName() + "] --> Retorn signatura SSE - Error obtenint XMLBean", e);
		}
		if(msgJmsSSE != null){
			getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Retorn signatura SSE - obtenir document signat");
			getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Id peticio signatura: " + msgJmsSSE.getIdPeticio());
			// The lookup key here is the signature request id taken from the message; the other
			// key is passed as null.
			docEstatActual = rgudocDiariService.obtenirDocument(null, msgJmsSSE.getIdPeticio());
			try {
				// Gestio del callback
				getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Crida SSECallBack");
				// The delivery count is read from the message properties under the name given by
				// the inherited getJmsXDeliveryCount, and sseCallBack treats only the string "1"
				// as a first delivery.
				docEstatActual = sseCallBack(docEstatActual, msgJmsSSE, properties.get(getJmsXDeliveryCount()));
				getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Sortida SSECallBack");
			} catch (Exception e) {
				// Before the retry limit the exception is rethrown wrapped and nothing is saved
				// here; at the limit the entity is saved as it stands and an e-mail reports the
				// failure.
				if (!isMaxIntents) {
					throw new JusticiaSystemException(e);
				} else {
					rgudocDiariService.editarDocumentDiari(docEstatActual);
					// The entity's own error code and description are mailed only when both are
					// non-empty; otherwise a generic text is sent, with the document's request id
					// in both cases.
					if (!RguUtils.isBuit(docEstatActual.getCodiError()) && !RguUtils.isBuit(docEstatActual.getDescError())) {
						rgudocDiariService.generarCorreu(docEstatActual.getCodiError(), docEstatActual.getDescError(), "RGU - Generaci\u00f3 Documents Diaris - ", String.valueOf(docEstatActual.getIdPeticio()));
					} else {
						rgudocDiariService.generarCorreu("Error inseperat", null, "RGU - Generaci\u00f3 Documents Diaris - ", String.valueOf(docEstatActual.getIdPeticio()));
					}
				}
			}

		}


	}
	private RegtbrgudocsDiaris sseCallBack(RegtbrgudocsDiaris docToUpdate, SseJmsPeticioTractada msgJmsSSE, String numExecucio){
		// Example: count "1" runs obtenirEstatPeticio and then, only if it returns true,
		// transformacioPDF. Count "2" or a missing count (null) goes straight to transformacioPDF,
		// so the state recorded on the first delivery is not recomputed.
		if( "1".equals(numExecucio)) {
			getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Obtenir estat peticio");
			if(obtenirEstatPeticio(docToUpdate, msgJmsSSE.getIdPeticio(), msgJmsSSE.getIdEstat(), msgJmsSSE.getDataEstat())){
				getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Transformaci\u00f3 PDF");
				transformacioPDF(docToUpdate, msgJmsSSE.getIdPeticio());
			 }
		} else { //Si no es la primera vegada s'ha de continuar el procés
			transformacioPDF(docToUpdate, msgJmsSSE.getIdPeticio());
		}

		return docToUpdate;
	}

	private boolean obtenirEstatPeticio(RegtbrgudocsDiaris docToUpdate, String idPeticioSig, String idEstat, Calendar dataEstat) {
		// Mapeig d'estat devolts pel servei de signatura i id corresponents
		final Map<String, Long> mapEstatsSig = Collections.unmodifiableMap(new HashMap<String, Long>() {
			private static final long serialVersionUID = 1L;
			{
				put("SIGNAT", RguConstants.ESTAT_PET_SIG_SIG);
				put("VALIDA", RguConstants.ESTAT_PET_SIG_VAL);
				put("REBUIG", RguConstants.ESTAT_PET_SIG_REBUIG);
			}
		});
		// Zero means the entity's current state code is kept; only a rejection (9) or an
		// unrecognised state (10) replaces it.
		long nouCodiEstat = 0;
		boolean continuar = true;
		Long idEstatPeticioSig;
		// Comprovació de l'estat retornat pel servei de signatura
		if (mapEstatsSig.containsKey(idEstat)) {
			idEstatPeticioSig = mapEstatsSig.get(idEstat);
			if ("REBUIG".equals(idEstat)) {
				// L'estat del document es rebuig
				nouCodiEstat = 9L;
				continuar = false;
			}
		} else {
			// L'estat de signatura retornat no esta mapejat com a rebuig, signat o validat
			nouCodiEstat = 10L;
			docToUpdate.setDescError("No es troba correspondencia amb els estats retornats pel servei de signatura");
			idEstatPeticioSig = RguConstants.ESTAT_PET_SIG_ERROR;
			continuar = false;
		}
		if (nouCodiEstat != 0) {
			docToUpdate.setRegtbrguestat(new Regtbrguestat(nouCodiEstat));
		}
		// Both signature fields are written for every outcome; for an unrecognised state,
		// ESTAT_PET_SIG_ERROR is stored as the state id.
		docToUpdate.setIdPeticioSig(idPeticioSig);
		docToUpdate.setIdEstatPeticioSig(idEstatPeticioSig);

		// The request state is queried even for an unrecognised state, using the document's
		// language code; its result is read only for REBUIG, SIGNAT and VALIDA.
		RguDocDiariDTO rguDocDiariDTO = rgudocDiariService.consultaClientEstatPeticio(idPeticioSig, docToUpdate.getCodiIdioma());

		// For a rejection the method returns false whatever the query result, and rejection data
		// are copied only when the query reports no error code.
		if( "REBUIG".equals(idEstat)) {
			continuar = false;
			if( !RguUtils.isBuit(rguDocDiariDTO.getCodiError())) {
				//Error en la consulta de l'estat de la petició
				rgudocDiariService.generarCorreu(rguDocDiariDTO.getCodiError(), rguDocDiariDTO.getDescError(), "RGU - Generaci\u00f3 Documents Diaris - ", String.valueOf(docToUpdate.getIdPeticio()));
			} else { // consulta correcta, es copien les dades de rebuig
				docToUpdate.setUsuariRebutja(rguDocDiariDTO.getUsuariRebutja());
				docToUpdate.setDataRebutja(rguDocDiariDTO.getDataRebutja());
				docToUpdate.setMotiuRebutja(rguDocDiariDTO.getMotiuRebutja());
			}
		} else if( "SIGNAT".equals(idEstat) || "VALIDA".equals(idEstat)) {
			//Copiar dades de validació
			docToUpdate.setUsuariSigval(rguDocDiariDTO.getUsuariSigval());
			docToUpdate.setDataSigval(rguDocDiariDTO.getDataSigval());
			docToUpdate.setIndDocModificat(rguDocDiariDTO.getIndDocModificat());
			docToUpdate.setUsuariEdicioDoc(rguDocDiariDTO.getUsuariEdicioDoc());
			docToUpdate.setDataEdicioDoc(rguDocDiariDTO.getDataEdicioDoc());
			docToUpdate.setObservacionsEdicioDoc(rguDocDiariDTO.getObservacionsEdicioDoc());
		}
		// The audit stamp and save run in every path, so the state and signature fields set above
		// are persisted before sseCallBack decides on the PDF step.
		docToUpdate.setUsuariMdf("CUAJMS");
		docToUpdate.setDataMdf(new Date());
		rgudocDiariService.editarDocumentDiari(docToUpdate);
		return continuar;
	}

	// Runs the PDF step in the service and mails the entity's error code and description if a code
	// was set. The entity is saved whether or not an error occurred.
	private void transformacioPDF(RegtbrgudocsDiaris docToUpdate,  String idPeticioSig) {

		rgudocDiariService.transformacioPDF(docToUpdate, idPeticioSig);
		if (!RguUtils.isBuit(docToUpdate.getCodiError())) {
			rgudocDiariService.generarCorreu(docToUpdate.getCodiError(), docToUpdate.getDescError(), "RGU - Generaci\u00f3 Documents Diaris - ", String.valueOf(docToUpdate.getIdPeticio()));

		}
		rgudocDiariService.editarDocumentDiari(docToUpdate);
	}

}
