package cat.gencat.justicia.rgu.service;

/**
 * UsuariServiceFacade EJB Interface for Local Access
 * 
 */
public interface UsuariServiceEJBLocal extends IUsuariService {

}
