package cat.gencat.justicia.rgu.service;

/**
 * ConsultaAssumpteServiceFacade EJB Interface for Local Access
 * 
 */
public interface ConsultaAssumpteServiceEJBLocal extends IConsultaAssumpteService {

}
