package cat.gencat.justicia.rgu.service;

/**
 * DocumentSignatServiceFacade EJB Interface for Local Access
 * 
 */
public interface DocumentSignatServiceEJBLocal extends IDocumentSignatService {

}
