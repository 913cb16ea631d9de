package cat.gencat.justicia.rgu.service;

/**
 * ParamsServiceFacade EJB Interface for Local Access
 * 
 */
public interface ParamsServiceEJBLocal extends IParamsService {

}
