package cat.gencat.justicia.rgu.model.tracom;

import cat.gencat.justicia.rgu.model.entity.RegtbdocumentsEscanejats;
import cat.gencat.justicia.tracom.xmlbeans.TraIncorporacioDocumentRGU;

/**
 * Conversió dels missatges XML de TRACOM a entitats del RGU.
 */
public final class TRACOMXMLBeanUtils {

	private TRACOMXMLBeanUtils() {
	}

	/**
	 * Converteix el document escanejat que notifica TRACOM en l'entitat a incorporar.
	 */
	public static RegtbdocumentsEscanejats convertirXMLBeanToDTOTracom(TraIncorporacioDocumentRGU xml) {
		RegtbdocumentsEscanejats doc = new RegtbdocumentsEscanejats();
		doc.setNomDocument(xml.getNomDocument());
		doc.setUbicacio(xml.getUbicacio());
		if (xml.isSetDataEscaneig()) {
			doc.setDataEscaneig(xml.getDataEscaneig().getTime());
		}
		if (xml.isSetCodiError()) {
			doc.setErrorInc(xml.getCodiError());
		}
		doc.setDescErrorInc(xml.getDescError());
		return doc;
	}
}
