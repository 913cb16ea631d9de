package cat.gencat.justicia.rgu.service;

/**
 * DetencionsIntervinentServiceFacade EJB Interface for Local Access
 * 
 */
public interface DetencionsIntervinentServiceEJBLocal extends IDetencionsIntervinentService {

}
