package cat.gencat.justicia.rgu.service;

/**
 * ItineracioServiceFacade EJB Interface for Local Access
 * 
 */
public interface ItineracioServiceEJBLocal extends IItineracioService {

}
