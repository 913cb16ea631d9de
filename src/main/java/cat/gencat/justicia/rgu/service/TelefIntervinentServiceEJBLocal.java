package cat.gencat.justicia.rgu.service;

/**
 * TelefIntervinentServiceFacade EJB Interface for Local Access
 * 
 */
public interface TelefIntervinentServiceEJBLocal extends ITelefIntervinentService {

}
