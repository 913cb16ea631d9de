package cat.gencat.justicia.rgu.service;

/**
 * AssumpteServiceFacade EJB Interface for Local Access
 * 
 */
public interface AssumpteServiceEJBLocal extends IAssumpteService {

}
