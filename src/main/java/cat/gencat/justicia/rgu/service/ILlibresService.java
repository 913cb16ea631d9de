package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.llibres.LlibreDetingutsPresentats;
import cat.gencat.justicia.rgu.model.llibres.LlibreRegistreGuardia;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Servei d'obtenció de les dades dels llibres.
 */
public interface ILlibresService {

	/** Obté els tipus de llibre. */
	List<ComboDTO> obtenirTipusLlibre(String codiIdioma, String indVigencia);

	/** Obté la data de guàrdia de la unitat. */
	Date obtenirDataGuardia(Integer idUnitat);

	/** Obté el número de registre mínim i màxim del període. */
	List<Integer> obtenirMinMaxNumRegistre(Date dataInici, Date dataFi, String codiUnitatRegistre);

	/** Obté les unitats del llibre de registre de guàrdia. */
	List<ComboDTO> obtenirUnitatsRGUAR(Date dataInici, Date dataFi, String codiIdioma, Integer idUnitat, int idTipusAdscripcio);

	/** Obté els procediments del llibre de registre de guàrdia. */
	List<ComboDTO> obtenirProcedimentsRGUAR(String codiIdioma, long idUnitatRGUAR);

	/** Obté les unitats del llibre de detinguts presentats. */
	List<ComboDTO> obtenirUnitatsDetPres(int idTipusAdscripcio, String codiIdioma, int idUnitat, Date dataInici, Date dataFi);

	/** Obté les dades del llibre de detinguts presentats. */
	List<LlibreDetingutsPresentats> obtenirDadesLlibreDetPres(Date dataInici, Date dataFi, String codiIdioma, String codiModul, String codiImplicacio, String idUnitat, Integer idUnitatEspecificat);

	/** Obté totes les dades del llibre de registre de guàrdia. */
	List<LlibreRegistreGuardia> obtenirQueryRGUARTots(String codiIdioma, String indOrigenPrincipal, String codiModul, String codiUnitatRegistre, Date dataInici, Date dataFi, Integer primer, Integer ultim, Long any, boolean indDestiRirCat, boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa, boolean indDestiProcIncoa, boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa, Integer primerAnySeguent, Integer ultimAnySeguent, Long anySeguent);

	/** Obté la consulta del llibre de registre de guàrdia amb destí RiR. */
	String queryRGUARdestiRIR();

	/** Obté la consulta del llibre de registre de guàrdia amb destí fora de Catalunya. */
	String queryRGUARforaCAT();

	/** Obté la consulta del llibre de registre de guàrdia amb procediment incoat. */
	String queryRGUARprocIncoat(long idUnitatRGUAR, String codiProcIncoa);

	/** Obté la consulta del llibre de registre de guàrdia sense incoació. */
	String queryRGUARsenseIncoa();

	/** Obté les dades del llibre de registre de guàrdia amb la consulta indicada. */
	List<LlibreRegistreGuardia> obtenirDadesLlibreRGUAR(String queryFinal, Map<String, Object> params, String codiIdioma, String codiUnitatRegistre, Date dataInici, Date dataFi, Integer primer, Integer ultim, Long any, boolean indDestiRirCat, boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa, boolean indDestiProcIncoa, boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa);
}
