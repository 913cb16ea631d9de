package cat.gencat.justicia.rgu.service;

/**
 * ColaboradorIntervinentServiceFacade EJB Interface for Local Access
 * 
 */
public interface ColaboradorIntervinentServiceEJBLocal extends IColaboradorIntervinentService {

}
