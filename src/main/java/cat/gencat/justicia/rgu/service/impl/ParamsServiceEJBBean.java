/*
 * Stateless EJB facade for guard-unit configuration, delegating to the injected ParamsBC under
 * SUPPORTS container transactions. Lookups for units, unit data and combo lists pass their
 * arguments through unchanged and return the BC's results as they are. The single write,
 * editarDadesUnitat, first turns the ParamsDTO into a RegtbrguconfigUnitatGuardia entity, because
 * the BC updates entities.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.ParamsBC;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ParamsDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguconfigUnitatGuardia;
import cat.gencat.justicia.rgu.service.IParamsService;
import cat.gencat.justicia.rgu.service.ParamsServiceEJBLocal;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name="ParamsServiceFacade")
@Interceptors({JusticiaSpringBeanAutowiringInterceptor.class})
@Local(value={ParamsServiceEJBLocal.class})
public class ParamsServiceEJBBean implements IParamsService {
	
	/** ParamsBC. */
	@Autowired
	private ParamsBC paramsBC;
	
	@Override
	public List<ComboDTO> obtenirUnitatsGuardia(String codiIdioma, Integer tipusContext, String indVigencia, String unitatTreball){
		// All four filters are passed in the same order; tipusContext is a boxed Integer, so it
		// can be null here.
		return paramsBC.obtenirUnitatsGuardia(codiIdioma, tipusContext, indVigencia, unitatTreball);
	}
	
	@Override
	public ParamsDTO obtenirDadesUnitat(long idUnitat, String codiIdioma) {
		return paramsBC.obtenirDadesUnitat(idUnitat, codiIdioma);
	}
	
	@Override
	public void editarDadesUnitat(ParamsDTO dadesParams) {
		// The conversion must happen before the call, since ParamsBC.editarDadesUnitat takes the
		// entity type, not the DTO.
		RegtbrguconfigUnitatGuardia configUnitatGuardia = TransformerHelper.paramsDTOToConfigUnitatGuardia(dadesParams);
		paramsBC.editarDadesUnitat(configUnitatGuardia);
	}
	
	@Override
	public List<ComboDTO> obtenirSSCC(String codiAmbitJuris, String codiIdioma, boolean vGenere) {
		// The vGenere flag reaches the BC as given and may change which entries the BC returns.
		return paramsBC.obtenirSSCC(codiAmbitJuris, codiIdioma, vGenere);
	}

	@Override
	public List<ComboDTO> obtenirUnitatsCIE(String codiIdioma, String codiAmbitTerr) {
		return paramsBC.obtenirUnitatsCIE(codiIdioma, codiAmbitTerr);
	}
}
