package cat.gencat.justicia.rgu.service;

/**
 * Servei de detencions dels intervinents, sense operacions pròpies.
 */
public interface IDetencionsIntervinentService {

}
