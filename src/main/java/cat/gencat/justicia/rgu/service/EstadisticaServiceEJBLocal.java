package cat.gencat.justicia.rgu.service;

/**
 * EstadisticaServiceFacade EJB Interface for Local Access
 * 
 */
public interface EstadisticaServiceEJBLocal extends IEstadisticaService {

}
