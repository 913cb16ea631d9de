package cat.gencat.justicia.rgu.origtel.service;

/**
 * EJB de Servicio de Registro Telematico Intervinente
 */
public interface RegistreTelematicIntervinentServiceEJBLocal extends IRegistreTelematicIntervinentService {
}
