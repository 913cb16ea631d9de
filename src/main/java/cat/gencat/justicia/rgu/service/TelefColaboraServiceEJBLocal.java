package cat.gencat.justicia.rgu.service;

/**
 * TelefColaboraServiceFacade EJB Interface for Local Access
 * 
 */
public interface TelefColaboraServiceEJBLocal extends ITelefColaboraService {

}
