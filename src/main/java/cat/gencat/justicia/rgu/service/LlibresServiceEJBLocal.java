package cat.gencat.justicia.rgu.service;

/**
 * LlibresServiceFacade EJB Interface for Local Access
 * 
 */
public interface LlibresServiceEJBLocal extends ILlibresService {

}
