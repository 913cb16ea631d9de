/*
 * Stateless EJB facade with a single lookup: given a NIG and a language code, it returns the
 * ItineracioDTO list from ItineracioBC unchanged. Transactions are container-managed with
 * SUPPORTS, so the lookup joins a caller's transaction when there is one.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.ItineracioBC;
import cat.gencat.justicia.rgu.model.domain.ItineracioDTO;
import cat.gencat.justicia.rgu.service.IItineracioService;
import cat.gencat.justicia.rgu.service.ItineracioServiceEJBLocal;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementation ItineracioServiceBean
 * 
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "ItineracioServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(ItineracioServiceEJBLocal.class)
public class ItineracioServiceEJBBean implements IItineracioService {
	
	/**
	 * The only collaborator, injected by Spring through the class's interceptor.
	 */
	@Autowired
	private ItineracioBC itineracioBC;

	@Override
	public List<ItineracioDTO> obtenirAssumpteProcedimentByNig(String nig, String codiIdioma) {
		return itineracioBC.obtenirAssumpteProcedimentByNig(nig, codiIdioma);
	}


}
