package cat.gencat.justicia.rgu.service;

/**
 * ObjecteServiceFacade EJB Interface for Local Access
 * 
 */
public interface ObjecteServiceEJBLocal extends IObjecteService {

}
