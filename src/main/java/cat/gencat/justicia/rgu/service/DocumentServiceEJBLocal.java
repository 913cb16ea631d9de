package cat.gencat.justicia.rgu.service;

/**
 * DocumentServiceFacade EJB Interface for Local Access
 * 
 */
public interface DocumentServiceEJBLocal extends IDocumentService {

}
