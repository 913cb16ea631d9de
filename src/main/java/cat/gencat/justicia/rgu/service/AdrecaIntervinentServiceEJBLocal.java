package cat.gencat.justicia.rgu.service;

/**
 * AdrecaIntervinentServiceFacade EJB Interface for Local Access
 * 
 */
public interface AdrecaIntervinentServiceEJBLocal extends IAdrecaIntervinentService {

}
