package cat.gencat.justicia.rgu.service;

/**
 * ValidationServiceFacade EJB Interface for Local Access
 * 
 */
public interface ValidationServiceEJBLocal extends IValidationService {

}
