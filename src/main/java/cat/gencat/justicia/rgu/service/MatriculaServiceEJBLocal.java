package cat.gencat.justicia.rgu.service;

/**
 * MatriculaServiceFacade EJB Interface for Local Access
 * 
 */
public interface MatriculaServiceEJBLocal extends IMatriculaService {

}
