package cat.gencat.justicia.rgu.service;

/**
 * RgudocDiariServiceFacade EJB Interface for Local Access
 * 
 */
public interface RgudocDiariServiceEJBLocal extends IRgudocDiariService {

}
