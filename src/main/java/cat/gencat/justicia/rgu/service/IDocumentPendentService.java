package cat.gencat.justicia.rgu.service;

/**
 * Servei de documents pendents, sense operacions pròpies.
 */
public interface IDocumentPendentService {

}
