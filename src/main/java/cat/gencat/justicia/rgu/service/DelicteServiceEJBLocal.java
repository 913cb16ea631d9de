package cat.gencat.justicia.rgu.service;

/**
 * DelicteServiceFacade EJB Interface for Local Access.
 * 
 */
public interface DelicteServiceEJBLocal extends IDelicteService {

}
