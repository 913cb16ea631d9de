/*
 * Builds the native SQL behind the register books: book types, unit selectors, minimum and maximum
 * register numbers, the book of presented detainees and the RGUAR book. Most methods pass the SQL
 * to inherited ConsultaNativaBC helpers (combos, files, objectes, dataGuardia), with trailing
 * arguments that line up with ?1, ?2 and so on, in order. The RGUAR book uses named parameters
 * instead. obtenirQueryRGUARTots turns the destination flags into one OR group, and
 * obtenirDadesLlibreRGUAR wraps that condition in the main select, once for the given year and
 * again when a following year is given.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.llibres.LlibreDetingutsPresentats;
import cat.gencat.justicia.rgu.model.llibres.LlibreRegistreGuardia;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels llibres de registre.
 */
@Component
@Transactional
public class LlibresBC extends ConsultaNativaBC {

	/**
	 * Expects ?1 language, ?2 work unit and ?3 adscription type, and leaves an EXISTS subquery on
	 * REGTBASSUMPTES a open. Callers append their own join or WHERE and then DIES, which closes
	 * it.
	 */
	private static final String UNITATS = "SELECT u.ID_UNITAT, u.DESCRIPCIO FROM REGVWUNITATSORG u JOIN REGVWUNITATSADSCRITES t ON t.ID_UNITAT = u.ID_UNITAT WHERE u.CODI_IDIOMA = ?1"
			+ " AND t.ID_UNITAT_TREBALL = ?2 AND t.TIPUS_ADSCRIPCIO = ?3 AND EXISTS (SELECT 1 FROM REGTBASSUMPTES a ";

	/**
	 * Closes the EXISTS with the date range ?4 to ?5 and sorts by the description column. The cast
	 * to DATE compares whole days, so matters registered at any time on dataFi are included.
	 */
	private static final String DIES = " AND CAST(a.DATA_ALTA AS DATE) BETWEEN ?4 AND ?5) ORDER BY 2";


	/** Obté els tipus de llibre. */
	public List<ComboDTO> obtenirTipusLlibre(String codiIdioma, String indVigencia) {
		return combos("SELECT CODI, DESCRIPCIO FROM REGVWLLISTESREF WHERE LLISTA = 'LLIBRE' AND CODI_IDIOMA = ?1"
				+ " AND IND_VIGENCIA = ?2 ORDER BY CODI", codiIdioma, indVigencia);
	}

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardia(Integer idUnitat) {
		return dataGuardia(idUnitat);
	}

	/** Obté el número de registre mínim i màxim del període. */
	public List<Integer> obtenirMinMaxNumRegistre(Date dataInici, Date dataFi, String codiUnitatRegistre) {
		// An aggregate without GROUP BY returns one row even when nothing matches, so get(0) finds
		// a row, with both values null in that case.
		Object[] f = (Object[]) files("SELECT MIN(NUM_REGISTRE), MAX(NUM_REGISTRE) FROM REGTBASSUMPTES WHERE ID_UNITAT = ?1"
				+ " AND CAST(DATA_ALTA AS DATE) BETWEEN ?2 AND ?3", codiUnitatRegistre, dataInici, dataFi).get(0);
		// A null minimum means the period has no matters and gives an empty list. Otherwise the
		// result is [min, max], for example [5, 17] when the registers run from 5 to 17.
		return f[0] == null ? List.of() : List.of(((Number) f[0]).intValue(), ((Number) f[1]).intValue());
	}

	/** Obté les unitats del llibre RGUAR. */
	public List<ComboDTO> obtenirUnitatsRGUAR(Date dataInici, Date dataFi, String codiIdioma, Integer idUnitat, int idTipusAdscripcio) {
		// ?2 is used twice, as the work unit of the adscription and as the unit that registered
		// the matter. A unit is listed only if it is the antecedent unit of an incoating diligence
		// in that range.
		return combos(UNITATS + "JOIN REGTBRGUDADESDILIGENCIES d ON d.ID_ASSUMPTE = a.ID_ASSUMPTE WHERE a.ID_UNITAT = ?2"
				+ " AND d.ID_UNITAT_ANTECEDENT = u.ID_UNITAT AND d.IND_INCOA_PROCEDIMENT = 'S'" + DIES, codiIdioma, idUnitat,
				idTipusAdscripcio, dataInici, dataFi);
	}

	/** Obté els procediments d'una unitat RGUAR. */
	public List<ComboDTO> obtenirProcedimentsRGUAR(String codiIdioma, long idUnitatRGUAR) {
		// codiIdioma fills ?1, which the rest of this text never uses, so it can only be read by
		// the descripcio fragment. The unit goes in ?2.
		return combos("SELECT DISTINCT d.CODI_PROCEDIMENT_ANTECEDENT, " + descripcio("PROCEDIMENT", "d.CODI_PROCEDIMENT_ANTECEDENT")
				+ " FROM REGTBRGUDADESDILIGENCIES d WHERE d.ID_UNITAT_ANTECEDENT = ?2 AND d.IND_INCOA_PROCEDIMENT = 'S'"
				+ " AND d.CODI_PROCEDIMENT_ANTECEDENT IS NOT NULL ORDER BY 1",
				codiIdioma, idUnitatRGUAR);
	}

	/** Obté les unitats del llibre de detinguts presentats. */
	public List<ComboDTO> obtenirUnitatsDetPres(int idTipusAdscripcio, String codiIdioma, int idUnitat, Date dataInici, Date dataFi) {
		// Here a unit is listed only if it registered a matter itself within the date range.
		return combos(UNITATS + "WHERE a.ID_UNITAT = u.ID_UNITAT" + DIES, codiIdioma, idUnitat, idTipusAdscripcio, dataInici,
				dataFi);
	}

	/** Obté les dades del llibre de detinguts presentats. */
	public List<LlibreDetingutsPresentats> obtenirDadesLlibreDetPres(Date dataInici, Date dataFi, String codiIdioma, String codiModul, String codiImplicacio, String idUnitat, Integer idUnitatEspecificat) {
		// ?4 is idUnitatEspecificat when given, otherwise idUnitat parsed with Integer.valueOf,
		// which throws NumberFormatException on non-numeric text. Matters of the unit itself and
		// of the units attached to it as work unit both count.
		return objectes(LlibreDetingutsPresentats.class, "SELECT a.NUM_REGISTRE, CONCAT_WS(' ', i.NOM_PERS, i.PRIMER_COG_PERS)"
				+ " FROM REGTBASSUMPTES a JOIN REGTBASSUMPTEINTERVINENTS ai"
				+ " ON ai.ID_ASSUMPTE = a.ID_ASSUMPTE JOIN REGTBINTERVINENTS i ON i.ID_INTERVINENT = ai.ID_INTERVINENT"
				+ " WHERE ai.CODI_IMPLICACIO = ?1 AND (a.ID_UNITAT = ?4 OR a.ID_UNITAT IN"
				+ " (SELECT ID_UNITAT FROM REGVWUNITATSADSCRITES WHERE ID_UNITAT_TREBALL = ?4)) AND CAST(a.DATA_ALTA AS DATE) BETWEEN ?2 AND ?3"
				+ " ORDER BY a.DATA_ALTA", codiImplicacio, dataInici, dataFi,
				idUnitatEspecificat != null ? idUnitatEspecificat : Integer.valueOf(idUnitat));
	}

	/** Obté les dades del llibre RGUAR per a tots els destins. */
	public List<LlibreRegistreGuardia> obtenirQueryRGUARTots(String codiIdioma, String indOrigenPrincipal, String codiModul, String codiUnitatRegistre, Date dataInici, Date dataFi, Integer primer, Integer ultim, Long any, boolean indDestiRirCat, boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa, boolean indDestiProcIncoa, boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa, Integer primerAnySeguent, Integer ultimAnySeguent, Long anySeguent) {
		// Each enabled flag adds " OR " plus its condition. With RIR and sense-incoa enabled this
		// gives " OR d.ID_UNITAT_RIR_ANTECED IS NOT NULL OR d.IND_INCOA_PROCEDIMENT = 'N'".
		String destins = (indDestiRirCat ? " OR " + queryRGUARdestiRIR() : "") + (indDestiUnitatForaCat ? " OR " + queryRGUARforaCAT() : "")
				+ (indDestiAnteSenseIncoa ? " OR " + queryRGUARsenseIncoa() : "")
				+ (indDestiProcIncoa ? " OR " + queryRGUARprocIncoat(idUnitatRGUAR, codiProcIncoa) : "");
		// Only indOrigenPrincipal goes in here. obtenirDadesLlibreRGUAR adds the other named
		// values to a copy of this map.
		Map<String, Object> params = new HashMap<>();
		params.put("indOrigenPrincipal", indOrigenPrincipal);
		// The principal-origin test always applies. substring(4) drops the leading " OR ", and the
		// destinations are ANDed as one bracketed group, or left out when no flag is set.
		String consulta = "EXISTS (SELECT 1 FROM REGTBORIGENSATESTATS o WHERE o.ID_ASSUMPTE = a.ID_ASSUMPTE"
				+ " AND o.IND_ORIGEN_PRINCIPAL = :indOrigenPrincipal)" + (destins.isEmpty() ? "" : " AND (" + destins.substring(4) + ")");
		List<LlibreRegistreGuardia> llibre = obtenirDadesLlibreRGUAR(consulta, params, codiIdioma, codiUnitatRegistre, dataInici, dataFi,
				primer, ultim, any, indDestiRirCat, indDestiUnitatForaCat, indDestiAnteSenseIncoa, indDestiProcIncoa, indMostraObjectes,
				idUnitatRGUAR, codiProcIncoa);
		// A following year reuses the same condition with its own register range and year, and its
		// rows are appended after the first year's, so each block is ordered by DATA_ALTA.
		if (anySeguent != null) {
			llibre.addAll(obtenirDadesLlibreRGUAR(consulta, params, codiIdioma, codiUnitatRegistre, dataInici, dataFi, primerAnySeguent,
					ultimAnySeguent, anySeguent, indDestiRirCat, indDestiUnitatForaCat, indDestiAnteSenseIncoa, indDestiProcIncoa,
					indMostraObjectes, idUnitatRGUAR, codiProcIncoa));
		}
		return llibre;
	}

	/** Obté la consulta RGUAR dels destins RIR. */
	public String queryRGUARdestiRIR() {
		return "d.ID_UNITAT_RIR_ANTECED IS NOT NULL";
	}

	/** Obté la consulta RGUAR dels destins fora de Catalunya. */
	public String queryRGUARforaCAT() {
		// Keeps antecedents whose NIG does not start with one of the four listed two-character
		// prefixes. A null NIG makes the NOT IN unknown, so those rows are dropped.
		return "SUBSTRING(d.NIG_ANTECEDENT, 1, 2) NOT IN ('08', '17', '25', '43')";
	}

	/** Obté la consulta RGUAR dels procediments incoats. */
	public String queryRGUARprocIncoat(long idUnitatRGUAR, String codiProcIncoa) {
		// Uses the named parameters :idUnitatRGUAR and :codiProcIncoa, which
		// obtenirDadesLlibreRGUAR binds. The procedure code test is added only when
		// RguUtils.isBuit(codiProcIncoa) is false.
		return "(d.IND_INCOA_PROCEDIMENT = 'S' AND d.ID_UNITAT_ANTECEDENT = :idUnitatRGUAR"
				+ (RguUtils.isBuit(codiProcIncoa) ? ")" : " AND d.CODI_PROCEDIMENT_ANTECEDENT = :codiProcIncoa)");
	}

	/** Obté la consulta RGUAR dels antecedents sense incoar. */
	public String queryRGUARsenseIncoa() {
		return "d.IND_INCOA_PROCEDIMENT = 'N'";
	}

	/** Obté les dades del llibre RGUAR amb la consulta indicada. */
	public List<LlibreRegistreGuardia> obtenirDadesLlibreRGUAR(String queryFinal, Map<String, Object> params, String codiIdioma, String codiUnitatRegistre, Date dataInici, Date dataFi, Integer primer, Integer ultim, Long any, boolean indDestiRirCat, boolean indDestiUnitatForaCat, boolean indDestiAnteSenseIncoa, boolean indDestiProcIncoa, boolean indMostraObjectes, long idUnitatRGUAR, String codiProcIncoa) {
		// Copies params, so the caller's map stays unchanged when obtenirQueryRGUARTots runs this
		// method a second time. Hibernate's setProperties binds only the names that appear in the
		// query, so unused entries such as codiProcIncoa are ignored.
		Map<String, Object> valors = new HashMap<>(params);
		valors.put("codiIdioma", codiIdioma);
		valors.put("codiUnitatRegistre", codiUnitatRegistre);
		valors.put("dataInici", dataInici);
		valors.put("dataFi", dataFi);
		valors.put("primer", primer);
		valors.put("ultim", ultim);
		valors.put("any", any);
		valors.put("idUnitatRGUAR", idUnitatRGUAR);
		valors.put("codiProcIncoa", codiProcIncoa);
		// The unit fragment's ?1 is rewritten to :codiIdioma so that every parameter in the
		// statement is named and comes from valors. The year and register range clause is added
		// only when primer is non-null, and then any and ultim must be set too. The LEFT JOIN
		// keeps matters that have no diligence data, though any destination condition on d drops
		// them.
		return construir(entityManager.createNativeQuery("SELECT a.NUM_REGISTRE, a.DATA_ALTA, " + unitat("COALESCE(d.ID_UNITAT_RIR_ANTECED,"
				+ " d.ID_UNITAT_ANTECEDENT)").replace("?1", ":codiIdioma") + " FROM REGTBASSUMPTES a LEFT JOIN REGTBRGUDADESDILIGENCIES d"
				+ " ON d.ID_ASSUMPTE = a.ID_ASSUMPTE WHERE a.ID_UNITAT = :codiUnitatRegistre AND CAST(a.DATA_ALTA AS DATE)"
				+ " BETWEEN CAST(:dataInici AS DATE) AND CAST(:dataFi AS DATE)" + (primer == null ? "" : " AND YEAR(a.DATA_ALTA) = :any"
				+ " AND a.NUM_REGISTRE BETWEEN :primer AND :ultim") + (RguUtils.isBuit(queryFinal) ? "" : " AND (" + queryFinal + ")")
				+ " ORDER BY a.DATA_ALTA").unwrap(org.hibernate.query.Query.class).setProperties(valors).getResultList(),
				LlibreRegistreGuardia.class);
	}
}
