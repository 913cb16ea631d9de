package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.llibres.LlibreDetingutsPresentats;
import cat.gencat.justicia.rgu.model.llibres.LlibreRegistreGuardia;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels llibres de registre.
 */
@Component
@Transactional
public class LlibresBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté els tipus de llibre. */
	public List<ComboDTO> obtenirTipusLlibre(String codiIdioma, String indVigencia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardia(Integer idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el número de registre mínim i màxim del període. */
	public List<Integer> obtenirMinMaxNumRegistre(Date dataInici, Date dataFi, String codiUnitatRegistre) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats del llibre RGUAR. */
	public List<ComboDTO> obtenirUnitatsRGUAR(Date dataInici, Date dataFi, String codiIdioma, Integer idUnitat, int idTipusAdscripcio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els procediments d'una unitat RGUAR. */
	public List<ComboDTO> obtenirProcedimentsRGUAR(String codiIdioma, long idUnitatRGUAR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats del llibre de detinguts presentats. */
	public List<ComboDTO> obtenirUnitatsDetPres(int idTipusAdscripcio, String codiIdioma, int idUnitat, Date dataInici, Date dataFi) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades del llibre de detinguts presentats. */
	public List<LlibreDetingutsPresentats> obtenirDadesLlibreDetPres(Date dataInici, Date dataFi, String codiIdioma, String codiModul, String codiImplicacio, String idUnitat, Integer idUnitatEspecificat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades del llibre RGUAR per a tots els destins. */
	public List<LlibreRegistreGuardia> obtenirQueryRGUARTots(String codiIdioma, String indOrigenPrincipal, String codiModul, String codiUnitatRegistre, Date dataInici, Date dataFi, Integer primer, Integer ultim, Long any, boolean indDestiRirCat, boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa, boolean indDestiProcIncoa, boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa, Integer primerAnySeguent, Integer ultimAnySeguent, Long anySeguent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la consulta RGUAR dels destins RIR. */
	public String queryRGUARdestiRIR() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la consulta RGUAR dels destins fora de Catalunya. */
	public String queryRGUARforaCAT() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la consulta RGUAR dels procediments incoats. */
	public String queryRGUARprocIncoat(long idUnitatRGUAR, String codiProcIncoa) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la consulta RGUAR dels antecedents sense incoar. */
	public String queryRGUARsenseIncoa() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades del llibre RGUAR amb la consulta indicada. */
	public List<LlibreRegistreGuardia> obtenirDadesLlibreRGUAR(String queryFinal, Map<String, Object> params, String codiIdioma, String codiUnitatRegistre, Date dataInici, Date dataFi, Integer primer, Integer ultim, Long any, boolean indDestiRirCat, boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa, boolean indDestiProcIncoa, boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa) {
		throw new UnsupportedOperationException("pendent");
	}
}
