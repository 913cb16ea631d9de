package cat.gencat.justicia.rgu.origtel.service;

/**
 * EJB de Servicio de Comunicados Médicos
 */
public interface ComunicatMedicServiceEJBLocal extends IComunicatMedicService {
    // No specific methods necessary on this level. 
    // It is sufficient that these methods are exposed on super interface level.    
}
