package cat.gencat.justicia.rgu.service;

/**
 * DocumentPendentServiceFacade EJB Interface for Local Access.
 * 
 */
public interface DocumentPendentServiceEJBLocal extends IDocumentPendentService {

}
