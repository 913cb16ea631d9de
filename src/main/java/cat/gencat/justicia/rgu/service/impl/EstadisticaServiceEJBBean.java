/*
 * Stateless EJB facade for statistics: generaEstadistica hands the criteria DTO to the autowired
 * EstadisticaBC and returns its rows unchanged. The Spring interceptor injects the BC, and
 * SUPPORTS lets a call join a caller's transaction or run without one.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.EstadisticaBC;
import cat.gencat.justicia.rgu.model.domain.DadesEstadisticaDTO;
import cat.gencat.justicia.rgu.model.domain.EstadisticaDTO;
import cat.gencat.justicia.rgu.service.EstadisticaServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IEstadisticaService;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

@Stateless(name = "EstadisticaServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@TransactionAttribute (value = TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@Local(EstadisticaServiceEJBLocal.class)
public class EstadisticaServiceEJBBean implements IEstadisticaService{

	/**
	 * Autowired EstadisticaBC bean.
	 */
	@Autowired
	private EstadisticaBC estadisticaBC;
	
	/**
	 * genera llista estadística
	 * @param estadisticaDTO criteris de l'estadística
	 * @return dades de l'estadística
	 */
	public List<DadesEstadisticaDTO> generaEstadistica(EstadisticaDTO estadisticaDTO){
		// The service name and the BC name differ; no validation happens here, so a null criteria
		// DTO reaches obtenirEstadistica unchanged.
		return estadisticaBC.obtenirEstadistica(estadisticaDTO);
	}
}
