/*
 * Consumes queue messages selected by MODUL_DESTI 'RGU' and OPERACIO 'RGU_ENVIA_DOC_DIARI'. Each
 * message carries an RguDocDiariDTO as XML, and the bean advances the matching daily document one
 * step according to its stored state code. onMessage sets the inherited retry flag and hands the
 * payload to gestioMessage. gestioMessage loads the document entity into the docEstatActual field,
 * stamps it with the modifying user, date and template, then runs one of three service-backed
 * steps. After the folder-validation and marks steps the entity is saved and the DTO is sent again
 * with the same two strings this bean's selector matches; after the signature step it is only
 * saved.
 */
package cat.gencat.justicia.rgu.mdb.service;

import cat.gencat.justicia.architecture.jms.JmsService;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.jms.JMSParameters;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.RguDocDiariDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.service.IDocumentService;
import cat.gencat.justicia.rgu.service.IRgudocDiariService;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.xml.bind.JAXB;

/**
 * Implementaci&oacute; del consumidor de la cua convencional de missatgeria
 * definida com a MDB de RGU
 */
@MessageDriven(mappedName = "jms/EJCAT_DQueue", activationConfig = { @ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"), @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
		@ActivationConfigProperty(propertyName = "messageSelector", propertyValue = "MODUL_DESTI = 'RGU' AND OPERACIO = 'RGU_ENVIA_DOC_DIARI'") })
public class MDBServiceEJBBeanRGU extends MDBServiceEJBBean {

	// Holds the entity for the message being processed; gestioMessage overwrites it for each
	// message before any other use.
	private RegtbrgudocsDiaris docEstatActual;

	@EJB(lookup = "java:app/RGU-ejb/RgudocDiariServiceFacade!cat.gencat.justicia.rgu.service.RgudocDiariServiceEJBLocal")
	private IRgudocDiariService rgudocDiariService;
	@EJB(lookup = "java:app/RGU-ejb/DocumentServiceFacade!cat.gencat.justicia.rgu.service.DocumentServiceEJBLocal")
	private IDocumentService documentService;

	@Override
	protected void onMessage(Object value, Map<String, String> properties) {
		// Computed from the delivery properties by the inherited permetreReintent before the
		// payload is handled.
		isMaxIntents = permetreReintent(properties);
		gestioMessage(value);
	}

	private void gestioMessage(Object value) {
		getLogger().debug("[" + this.getClass().getSimpleName() + "] --> RGU_GENERACIO_DOC_DIARI");
		// The payload is cast to String and unmarshalled as XML; the DTO's assumpte is
		// dereferenced right after, so the message must carry one.
		RguDocDiariDTO documentDTO = JAXB.unmarshal(new StringReader((String) value), RguDocDiariDTO.class);

		long idPeticio = documentDTO.getIdPeticio();
		getLogger().info("[" + this.getClass().getSimpleName() + "] --> Gesti\u00f3 missatge en la cua Docs Diaris, idAssumpte: " + documentDTO.getAssumpteDTO().getIdAssumpte());
		try {
			// consulta document
			docEstatActual = rgudocDiariService.obtenirDocument(idPeticio, null);
			// The document is looked up by its request id alone, with the second key null; the
			// setters below change only audit and template data, not the state code tested next.
			docEstatActual.setUsuariMdf(documentDTO.getUsuariMdf());
			docEstatActual.setDataMdf(new Date());
			docEstatActual.setNomPlantilla(documentDTO.getNomPlantilla());
			docEstatActual.setDescPlantilla(documentDTO.getDescPlantilla());
			getLogger().debug("[" + this.getClass().getSimpleName() + "] --> DocDiariValue: " + idPeticio);
			// Codes 2 and 3 take the folder-validation branch at the else, 4–5 and 6–7 are handled
			// inside, and any other code falls through with nothing saved and nothing sent.
			if (2L != docEstatActual.getRegtbrguestat().getCodiEstat() && 3L != docEstatActual.getRegtbrguestat().getCodiEstat()) {
				if (4L == docEstatActual.getRegtbrguestat().getCodiEstat() || 5L == docEstatActual.getRegtbrguestat().getCodiEstat()) {
					// MARQUES
					getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Entrada a MARCAS");

					// The numerator is obtained from the service first and then passed, with the
					// entity, into resolucioMarquesEDI.
					BigInteger docNouValorNumeradorRetorn = resolucioMarquesNUM();
					resolucioMarquesEDI(docEstatActual, docNouValorNumeradorRetorn);

					// The state is read again after resolucioMarquesEDI; if it is 5 at this point,
					// the entity's error code and description become exception parameters and the
					// save and resend below are skipped.
					if (5L == docEstatActual.getRegtbrguestat().getCodiEstat()) {
						Object[] params = { docEstatActual.getCodiError(), docEstatActual.getDescError() };
						throw new JusticiaSystemException(null, "2", null, params);
					}
					rgudocDiariService.editarDocumentDiari(docEstatActual);

					getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Salida de MARCAS");
					enviarDocumentACua(documentDTO);
				} else if (6L == docEstatActual.getRegtbrguestat().getCodiEstat() || 7L == docEstatActual.getRegtbrguestat().getCodiEstat()) {
					// SSE
					getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Entrada a SSE");

					altaPeticioSignatura(docEstatActual, documentDTO.getAssumpteDTO().getUsuari().getIdioma());

					// Same rule as the marks branch: state 7 after altaPeticioSignatura throws
					// before the save.
					if (7L == docEstatActual.getRegtbrguestat().getCodiEstat()) {
						Object[] params = { docEstatActual.getCodiError(), docEstatActual.getDescError() };
						throw new JusticiaSystemException(null, "2", null, params);
					}

					getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Salida de SSE");

					// This branch saves the entity but, unlike the other two, does not send the
					// DTO to the queue.
					rgudocDiariService.editarDocumentDiari(docEstatActual);
				}
			} else {
				// Guardar
				getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Entrada a GDO");

				validaCarpeta(docEstatActual, documentDTO.getAssumpteDTO());

				// Code 3 after validaCarpeta aborts before the save and resend, while code 2
				// continues.
				if (3L == docEstatActual.getRegtbrguestat().getCodiEstat()) {
					Object[] params = { docEstatActual.getCodiError(), docEstatActual.getDescError() };
					throw new JusticiaSystemException(null, "2", null, params);
				}

				rgudocDiariService.editarDocumentDiari(docEstatActual);

				getLogger().debug("[" + this.getClass().getSimpleName() + "] --> Salida de GDO");
				enviarDocumentACua(documentDTO);
			}
		} catch (JusticiaSystemException e) {
			// Only JusticiaSystemException is wrapped here; any other runtime exception leaves
			// gestioMessage as it was thrown.
			throw new JusticiaSystemException(e);
		}
	}

	private void validaCarpeta(RegtbrgudocsDiaris documentEntity, AssumpteDTO assumpteDTO) {
		documentService.validarCarpetaNovaTrans(documentEntity, assumpteDTO);
	}

	// Builds send parameters with 5 retries, delivery time 3000 and a generic error text as extra
	// property. It copies the DTO and its AssumpteDTO through their copy constructors, marshals
	// the copy to XML and sends it with the module and operation strings this bean's selector
	// matches.
	private void enviarDocumentACua(RguDocDiariDTO documentDTO) {
		try {
			Map<String, String> infoError = new HashMap<String, String>();
			infoError.put("GENERIC_ERROR_MESSAGE", "Error en la crida a la cua JMS");
			JMSParameters parameters = new JMSParameters();
			parameters.setReintents(5);
			parameters.setExtraProperties(infoError);
			parameters.setTempsLliurament(3000L);
			RguDocDiariDTO documentDTOActu = new RguDocDiariDTO(documentDTO);
			AssumpteDTO assumpteDTOActu = new AssumpteDTO(documentDTO.getAssumpteDTO());
			documentDTOActu.setAssumpteDTO(assumpteDTOActu);
			StringWriter sw = new StringWriter();
			JAXB.marshal(documentDTOActu, sw);
			String xmlString = sw.toString();
			JmsService.sendMessage("RGU", "RGU_ENVIA_DOC_DIARI", xmlString, parameters);
		} catch (Exception e) {
			// Any failure while building or sending, checked or not, is wrapped with code "2" and
			// the original message.
			throw new JusticiaSystemException(e, null, "2", e.getMessage(), null);
		}
	}

	private void resolucioMarquesEDI(RegtbrgudocsDiaris documentEntity, BigInteger docNouValorNumeradorRetorn) {
		rgudocDiariService.resolucioMarquesEDI(documentEntity, docNouValorNumeradorRetorn);
	}

	// Public, unlike the other delegates; returns the numerator straight from the service.
	public BigInteger resolucioMarquesNUM() {
		return rgudocDiariService.resolucioMarquesNUM();
	}

	private void altaPeticioSignatura(RegtbrgudocsDiaris documentEntity, String codiIdioma) {
		rgudocDiariService.altaPeticioSignatura(documentEntity, codiIdioma);
	}

}
