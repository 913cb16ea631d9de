package cat.gencat.justicia.rgu.service;

/**
 * IntervinentServiceFacade EJB Interface for Local Access
 * 
 */
public interface IntervinentServiceEJBLocal extends IIntervinentService {

}
