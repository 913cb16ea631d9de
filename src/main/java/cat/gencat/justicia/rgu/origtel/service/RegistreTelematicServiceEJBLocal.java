package cat.gencat.justicia.rgu.origtel.service;

/**
 * EJB de Servicio de Registro Telematico
 */
public interface RegistreTelematicServiceEJBLocal extends IRegistreTelematicService {
    // No specific methods necessary on this level. 
    // It is sufficient that these methods are exposed on super interface level.    
}
