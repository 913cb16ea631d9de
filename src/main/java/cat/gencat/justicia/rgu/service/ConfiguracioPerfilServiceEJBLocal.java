package cat.gencat.justicia.rgu.service;

/**
 * ConfiguracioPerfilServiceFacade EJB Interface for Local Access
 * 
 */
public interface ConfiguracioPerfilServiceEJBLocal extends IConfiguracioPerfilService {

}
