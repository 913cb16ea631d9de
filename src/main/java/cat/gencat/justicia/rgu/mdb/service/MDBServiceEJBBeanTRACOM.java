/*
 * Consumes messages selected by MODUL_DESTI 'RGU_AUTOSTORE' and OPERACIO 'XML_AUTOSTORE', each an
 * XML TraIncorporacioDocumentsRGU document, and stores one scanned-document record per message.
 * gestioMessage parses the payload and converts its single document element to a
 * RegtbdocumentsEscanejats entity. It then resolves the organ id from the functional unit code
 * through assumpteService, fills in an error description through guardarError where needed, and
 * inserts the entity through documentEscanejatService. An unresolved unit is recorded as an error
 * on the entity and mailed, but the record is still inserted.
 */
package cat.gencat.justicia.rgu.mdb.service;

import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.rgu.model.entity.RegtbdocumentsEscanejats;
import cat.gencat.justicia.rgu.model.entity.RegvwunitatsAdscrites;
import cat.gencat.justicia.rgu.model.tracom.TRACOMXMLBeanUtils;
import cat.gencat.justicia.rgu.service.IAssumpteService;
import cat.gencat.justicia.rgu.service.IDocumentEscanejatService;
import cat.gencat.justicia.rgu.service.IRgudocDiariService;
import cat.gencat.justicia.tracom.xmlbeans.TraIncorporacioDocumentsRGUDocument;

import java.util.List;
import java.util.Map;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;

/**
 * Implementaci&oacute; del consumidor de la cua convencional de missatgeria definida com a MDB de RGU, per als documents de TRACOM
 *
 */
@MessageDriven(mappedName = "jms/EJCAT_DQueue", activationConfig = {
	@ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge") ,
	@ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
	@ActivationConfigProperty(propertyName = "messageSelector", propertyValue = "MODUL_DESTI = 'RGU_AUTOSTORE' AND OPERACIO = 'XML_AUTOSTORE'")})
public class MDBServiceEJBBeanTRACOM extends MDBServiceEJBBean {

	@EJB (lookup = "java:app/RGU-ejb/AssumpteServiceFacade!cat.gencat.justicia.rgu.service.AssumpteServiceEJBLocal")
	private IAssumpteService assumpteService;
	@EJB (lookup = "java:app/RGU-ejb/DocumentEscanejatServiceFacade!cat.gencat.justicia.rgu.service.DocumentEscanejatServiceEJBLocal")
	private IDocumentEscanejatService documentEscanejatService;
	@EJB (lookup = "java:app/RGU-ejb/RgudocDiariServiceFacade!cat.gencat.justicia.rgu.service.RgudocDiariServiceEJBLocal")
	private IRgudocDiariService rgudocDiariService;

	private static final Log LOGGER = LogFactory.getLog(MDBServiceEJBBeanTRACOM.class);

	@Override
	protected void onMessage(Object value, Map<String, String> properties) {
		// Set from the delivery properties by the inherited permetreReintent before the payload is
		// handled.
		isMaxIntents = permetreReintent(properties);
		gestioMessage(value);
	}

	private void gestioMessage(Object value) {
		LOGGER.debug("[" + this.getClass().getSimpleName() + "] --> XML_AUTOSTORE");

		TraIncorporacioDocumentsRGUDocument doc = null;
		try {
			doc = TraIncorporacioDocumentsRGUDocument.Factory.parse((String) value);
			// A null parse result or a missing wrapper or document element stops processing with a
			// generic validation exception before anything is stored.
			if(doc == null || doc.getTraIncorporacioDocumentsRGU() == null || doc.getTraIncorporacioDocumentsRGU().getTraIncorporacioDocumentRGU() == null) {
				throw new JusticiaSystemException("jsf.validador.exceptionGeneric", "2", null, null);
			}
			RegtbdocumentsEscanejats docInsert  = TRACOMXMLBeanUtils.convertirXMLBeanToDTOTracom(doc.getTraIncorporacioDocumentsRGU().getTraIncorporacioDocumentRGU());
			List<RegvwunitatsAdscrites> lsunitatsAdscrites = null;
			// Without a functional unit code no lookup is made, so the list stays null and the
			// else branch below treats it as not found.
			if (doc.getTraIncorporacioDocumentsRGU().getTraIncorporacioDocumentRGU().getCodiUnitatFuncional() != null) {
				lsunitatsAdscrites = assumpteService.obtenirRevwunitatsAdscriteFiltre(doc.getTraIncorporacioDocumentsRGU().getTraIncorporacioDocumentRGU().getCodiUnitatFuncional(), "CAT", 109);
			}
			if (null != lsunitatsAdscrites && !lsunitatsAdscrites.isEmpty()) {
				// When several units match, only the first one returned supplies the organ id.
				RegvwunitatsAdscrites unit = lsunitatsAdscrites.get(0);
				docInsert.setIdOrgan(unit.getId().getIdUnitat());
			} else {
				LOGGER.error("[" + this.getClass().getSimpleName() + "] --> gestioMessage " + "Adscripci\u00f3 no trobada Unitat Funcional=" + doc.getTraIncorporacioDocumentsRGU().getTraIncorporacioDocumentRGU().getCodiUnitatFuncional());
				// Error -50 gets its description right here, so the guardarError call below is
				// skipped for this case.
				docInsert.setErrorInc(-50);
				docInsert.setDescErrorInc("Adscripci\u00f3 no trobada Unitat Funcional= ");
				// The mail carries the functional unit code and the raw XML payload of the
				// message.
				rgudocDiariService.generarCorreu(null, "No s'ha trobat el ID_ORGAN", "RGU-AUTOSTORE: ",
						doc.getTraIncorporacioDocumentsRGU().getTraIncorporacioDocumentRGU().getCodiUnitatFuncional(),
						String.valueOf(value));
			}
			// guardarError runs only when the converter left a code with a null description; an
			// empty-string description also skips it.
			if(docInsert.getDescErrorInc() == null && docInsert.getErrorInc() != null){
				guardarError(docInsert);
			}
			// The insert runs both when the organ was resolved and in the -50 error case.
			documentEscanejatService.altaDocumentsEscanejats(docInsert);


		} catch (JusticiaSystemException e) {
			// Every failure is logged and rethrown wrapped in JusticiaSystemException; XML parse
			// errors get their own log message.
			LOGGER.error("[" + this.getClass().getSimpleName() + "] --> " + e.getStackTrace(), e);
			throw new JusticiaSystemException(e);
		} catch (XmlException e) {
			LOGGER.error("[" + this.getClass().getSimpleName() + "] ERROR al transformar l'XML a TraIncorporacioDocumentsRGUDocument --> " + e.getStackTrace(), e);
			throw new JusticiaSystemException(e);
		}catch (Exception e) {

			LOGGER.error("[" + this.getClass().getSimpleName() + "] --> " + e.getStackTrace(), e);
			throw new JusticiaSystemException(e);
		}
	}

	// Fills an empty or blank description from the numeric code: -3, -5, -9, -11 and -100 have
	// fixed texts, any other nonzero code gets a generic text, and 0 leaves the description
	// unchanged. Example: code -11 gives "No s'ha pogut incorporar l'escaneig", while code 0
	// leaves it empty and the record is inserted without a description.
	public void guardarError( RegtbdocumentsEscanejats docInsert){
		if (StringUtils.isBlank(docInsert.getDescErrorInc())) {
			if(docInsert.getErrorInc() != null){
				if (-3 == docInsert.getErrorInc().intValue()) {
					docInsert.setDescErrorInc("Error Document no trobat");
				} else if (-5 == docInsert.getErrorInc().intValue()) {
					docInsert.setDescErrorInc("Error Documentum no operatiu");
				} else if (-9 == docInsert.getErrorInc().intValue()) {
					docInsert.setDescErrorInc("Error: no s'ha pogut copiar l'escaneig des de la multifunci\u00f3 a EJCAT");
				} else if (-11 == docInsert.getErrorInc().intValue()) {
					docInsert.setDescErrorInc("No s'ha pogut incorporar l'escaneig");
				} else if (-100 == docInsert.getErrorInc().intValue()) {
					docInsert.setDescErrorInc("En proc\u00e9s d'incorporaci\u00f3 (reintents)");
				} else if (docInsert.getErrorInc().intValue() != 0) {
					docInsert.setDescErrorInc("Error no definit");
				}
			}
		}
	}

}
