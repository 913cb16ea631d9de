package cat.gencat.justicia.rgu.service;

/**
 * AliesIntervinentServiceFacade EJB Interface for Local Access
 * 
 */
public interface AliesIntervinentServiceEJBLocal extends IAliesIntervinentService {

}
