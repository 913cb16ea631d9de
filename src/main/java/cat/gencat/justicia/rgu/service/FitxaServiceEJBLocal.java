package cat.gencat.justicia.rgu.service;

/**
 * FitxaServiceFacade EJB Interface for Local Access
 * 
 */
public interface FitxaServiceEJBLocal extends IFitxaService {

}
