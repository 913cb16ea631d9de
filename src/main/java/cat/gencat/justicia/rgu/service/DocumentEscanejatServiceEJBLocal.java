package cat.gencat.justicia.rgu.service;

/**
 * DocumentEscanejatServiceFacade EJB Interface for Local Access
 * 
 */
public interface DocumentEscanejatServiceEJBLocal extends IDocumentEscanejatService {

}
