package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.entity.RegtbdocumentsEscanejats;

/**
 * Servei de gestió dels documents escanejats.
 */
public interface IDocumentEscanejatService {

	/** Dona d'alta un document escanejat rebut de TRACOM. */
	void altaDocumentsEscanejats(RegtbdocumentsEscanejats documentEscanejat);
}
