/*
 * Local EJB view of IAdrecaColaboraService; declares no extra methods.
 */
package cat.gencat.justicia.rgu.service;

public interface AdrecaColaboraServiceEJBLocal extends IAdrecaColaboraService {

}
