package cat.gencat.justicia.rgu.service;

/**
 * GrupFuncionalitatServiceFacade EJB Interface for Local Access
 * 
 */
public interface GrupFuncionalitatServiceEJBLocal extends IGrupFuncionalitatService {

}
