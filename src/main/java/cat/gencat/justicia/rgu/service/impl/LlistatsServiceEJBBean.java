/*
 * Stateless EJB facade with two pass-through calls to LlistatsBC. One returns a Date for a unitat
 * funcional, and the other generates a list of LlistatsDTO from a LlistatsDTO and that same unit
 * code. Transactions are container-managed with SUPPORTS.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.LlistatsBC;
import cat.gencat.justicia.rgu.model.domain.LlistatsDTO;
import cat.gencat.justicia.rgu.service.ILlistatsService;
import cat.gencat.justicia.rgu.service.LlistatsServiceEJBLocal;

import java.util.Date;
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
 * Implementation LlistatsServiceBean
 * 
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "LlistatsServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(LlistatsServiceEJBLocal.class)
public class LlistatsServiceEJBBean implements ILlistatsService{

	/**
	 * Sole collaborator, injected by Spring through the class's interceptor.
	 */
	@Autowired
	private LlistatsBC llistatsBC;
	
	/**
	 * The unit is identified by a String here, unlike the Integer idUnitat used by the other
	 * obtenirDataGuardia in LlibresServiceEJBBean.
	 */
	@Override
	public Date obtenirDataGuardia(String unitatFuncional) {
		return llistatsBC.obtenirDataGuardia(unitatFuncional);
	}

	/**
	 * The single input DTO and the unit code go to the BC, and its list is returned unchanged.
	 */
	@Override
	public List<LlistatsDTO> generaLlistats(LlistatsDTO llistatDTO, String unitatFuncional) {
		return llistatsBC.generaLlistats(llistatDTO, unitatFuncional);
	}

}
