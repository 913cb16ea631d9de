package cat.gencat.justicia.rgu.service;

/**
 * DestiServiceFacade EJB Interface for Local Access
 * 
 */
public interface DestiServiceEJBLocal extends IDestiService {

}
