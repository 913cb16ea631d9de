/*
 * Stateless EJB facade that passes every call straight to LlibresBC with the arguments in the same
 * order and returns the result unchanged, with no conversion or state of its own. The queryRGUAR
 * methods return strings from the BC. obtenirDadesLlibreRGUAR accepts a prebuilt query string with
 * a parameter map, whereas obtenirQueryRGUARTots takes the selection flags directly. Transactions
 * are container-managed with SUPPORTS.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.LlibresBC;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.llibres.LlibreDetingutsPresentats;
import cat.gencat.justicia.rgu.model.llibres.LlibreRegistreGuardia;
import cat.gencat.justicia.rgu.service.ILlibresService;
import cat.gencat.justicia.rgu.service.LlibresServiceEJBLocal;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementation LlibresServiceBean
 * 
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "LlibresServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(LlibresServiceEJBLocal.class)
public class LlibresServiceEJBBean implements ILlibresService {
	/**
	 * Sole collaborator, injected by Spring through the class's interceptor.
	 */
	@Autowired
	private LlibresBC llibresBC;

	@Override
	public List<ComboDTO> obtenirTipusLlibre(String codiIdioma, String indVigencia) {
		return llibresBC.obtenirTipusLlibre(codiIdioma,indVigencia);
	}

	@Override
	public Date obtenirDataGuardia(Integer idUnitat) {
		return llibresBC.obtenirDataGuardia(idUnitat);
	}

	/**
	 * The result is a list of Integer produced by the BC, and its size and element order are fixed
	 * there, not here.
	 */
	@Override
	public List<Integer> obtenirMinMaxNumRegistre(Date dataInici, Date dataFi, String codiUnitatRegistre) {
		return llibresBC.obtenirMinMaxNumRegistre(dataInici,dataFi,codiUnitatRegistre);
	}

	/**
	 * idTipusAdscripcio is a primitive int while idUnitat is an Integer, so only idUnitat can
	 * arrive as null.
	 */
	@Override
	public List<ComboDTO> obtenirUnitatsRGUAR(Date dataInici, Date dataFi, String codiIdioma, Integer idUnitat, int idTipusAdscripcio) {
		return llibresBC.obtenirUnitatsRGUAR(dataInici,dataFi,codiIdioma,idUnitat,idTipusAdscripcio);
	}

	@Override
	public List<ComboDTO> obtenirProcedimentsRGUAR(String codiIdioma, long idUnitatRGUAR) {
		return llibresBC.obtenirProcedimentsRGUAR(codiIdioma,idUnitatRGUAR);
	}

	/**
	 * The parameter order differs from obtenirUnitatsRGUAR: the adscription type comes first and
	 * the dates come last, so each signature must be followed separately.
	 */
	@Override
	public List<ComboDTO> obtenirUnitatsDetPres(int idTipusAdscripcio, String codiIdioma, int idUnitat, Date dataInici, Date dataFi) {
		return llibresBC.obtenirUnitatsDetPres(idTipusAdscripcio,codiIdioma,idUnitat, dataInici, dataFi);
	}

	/**
	 * idUnitat is a String here, while idUnitatEspecificat is a boxed Integer that can hold null;
	 * both are forwarded unchanged.
	 */
	@Override
	public List<LlibreDetingutsPresentats> obtenirDadesLlibreDetPres(Date dataInici, Date dataFi, String codiIdioma,
			String codiModul, String codiImplicacio, String idUnitat, Integer idUnitatEspecificat) {
		return llibresBC.obtenirDadesLlibreDetPres(dataInici,dataFi,codiIdioma,codiModul,codiImplicacio,idUnitat,idUnitatEspecificat);
	}

	/**
	 * Forwards all nineteen parameters in declared order. The four indDesti flags and
	 * indMostraObjectes are primitive booleans. The range and year arguments (primer, ultim, any,
	 * primerAnySeguent, ultimAnySeguent, anySeguent) are boxed and can hold null.
	 */
	@Override
	public List<LlibreRegistreGuardia> obtenirQueryRGUARTots(String codiIdioma, String indOrigenPrincipal,String codiModul,String codiUnitatRegistre,
			Date dataInici,	Date dataFi, Integer primer, Integer ultim, Long any, boolean indDestiRirCat,
			boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa, boolean indDestiProcIncoa,
			boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa, Integer primerAnySeguent,
			Integer ultimAnySeguent, Long anySeguent) {
		return llibresBC.obtenirQueryRGUARTots(codiIdioma,indOrigenPrincipal,codiModul,codiUnitatRegistre,dataInici,dataFi,primer,ultim,any,
				indDestiRirCat,indDestiUnitatForaCat,indDestiAnteSenseIncoa,indDestiProcIncoa,indMostraObjectes,idUnitatRGUAR,codiProcIncoa,
				primerAnySeguent,ultimAnySeguent,anySeguent);
	}

	/**
	 * Like queryRGUARforaCAT and queryRGUARsenseIncoa, this takes no input and returns the BC's
	 * string; only queryRGUARprocIncoat takes a unit id and a procedure code.
	 */
	@Override
	public String queryRGUARdestiRIR() {
		return llibresBC.queryRGUARdestiRIR();
	}

	@Override
	public String queryRGUARforaCAT() {
		return llibresBC.queryRGUARforaCAT();
	}

	@Override
	public String queryRGUARprocIncoat(long idUnitatRGUAR, String codiProcIncoa) {
		return llibresBC.queryRGUARprocIncoat(idUnitatRGUAR,codiProcIncoa);
	}

	@Override
	public String queryRGUARsenseIncoa() {
		return llibresBC.queryRGUARsenseIncoa();
	}

	/**
	 * Unlike obtenirQueryRGUARTots, this method takes a caller-built query string plus a
	 * String-keyed parameter map and has no indOrigenPrincipal, codiModul or next-year arguments.
	 */
	@Override
	public List<LlibreRegistreGuardia> obtenirDadesLlibreRGUAR(String queryFinal, Map<String, Object> params,
			String codiIdioma, String codiUnitatRegistre, Date dataInici, Date dataFi, Integer primer, Integer ultim,
			Long any, boolean indDestiRirCat, boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa,
			boolean indDestiProcIncoa, boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa) {
		return llibresBC.obtenirDadesLlibreRGUAR(queryFinal,params,codiIdioma,codiUnitatRegistre,dataInici,dataFi,
				primer,ultim,any,indDestiRirCat,indDestiUnitatForaCat,indDestiAnteSenseIncoa,
				indDestiProcIncoa,indMostraObjectes,idUnitatRGUAR,codiProcIncoa);
	}
	
}
