package cat.gencat.justicia.rgu.service;

/**
 * LlistatsServiceFacade EJB Interface for Local Access
 * 
 */
public interface LlistatsServiceEJBLocal extends ILlistatsService {

}
