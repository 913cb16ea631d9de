/*
 * Serves case data. Cases can be found by report origin, by id or through a paged search. The
 * class also checks the duty-court calendar, looks for duplicate reports, reads rejection reasons
 * and recovers a diligence from Temis2. All calendar checks share the CALENDARI native fragment:
 * esGuardia tests one unit, guardia lists the units of a town, and dia first cuts each date to the
 * day. Duplicate checks run through existents and duplicats, which bind every value as a string
 * and return an empty list when the validation type is null. Rows become DTOs through
 * ConsultaAssumpteBC.combos and the static assumpteDTO.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDuplicitatDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtborigensAtestats;
import cat.gencat.justicia.rgu.model.entity.RegvwunitatsAdscrites;
import cat.gencat.justicia.rgu.model.form.CercaAssumpteModelBean;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.temis2.Temis2Service;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels assumptes.
 */
@Component
@Transactional
public class AssumpteBC {

	/**
	 * Native SQL shared by the calendar lookups. ?1 is the language, ?2 the day, and ?3 the duty
	 * unit type, where 0 accepts any type. The text ends in "AND ", so each caller must append
	 * exactly one more condition, numbered from ?4.
	 */
	private static final String CALENDARI = "FROM REGTBRGUCALENDARIGUARDIA c JOIN REGVWUNITATSORG u ON u.ID_UNITAT = c.ID_UNITAT AND u.CODI_IDIOMA = ?1"
			+ " WHERE c.DATA_GUARDIA = ?2 AND (?3 = 0 OR c.ID_TIPUS_UNITAT_GUARDIA = ?3) AND ";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private Temis2Service temis2Service;

	/** Obté les poblacions dels antecedents que coincideixen amb el cercador. */
	public List<String> obtenirPoblacionsAnte(String cercadorPoblacio, String idioma) {
		// Prefix match: the search text is upper-cased and given a trailing %, so "bar" becomes
		// "BAR%". Only towns whose code appears as the town of some report origin are returned.
		return entityManager.createNativeQuery("SELECT DISTINCT DESCRIPCIO FROM REGVWLLISTESREF WHERE LLISTA = 'POBLACIO' AND CODI_IDIOMA = ?1"
				+ " AND UPPER(DESCRIPCIO) LIKE ?2 AND CODI IN (SELECT CODI_POBLACIO FROM REGTBORIGENSATESTATS)").setParameter(1, idioma)
				.setParameter(2, StringUtils.upperCase(cercadorPoblacio) + "%").getResultList();
	}

	/** Obté les unitats de guàrdia de la població el dia (aaaa-mm-dd). */
	public Map<String, ComboDTO> obtenirUnitatsGuardia(String poblUnitatJutjat, int tipusJutjat, String dataGuardia, String idioma) {
		// LinkedHashMap keeps the unit order from guardia. If a unit code appears twice, it stays
		// in its first position but holds the later row.
		Map<String, ComboDTO> unitats = new LinkedHashMap<>();
		// java.sql.Date.valueOf needs yyyy-mm-dd and throws IllegalArgumentException on any other
		// form. tipusJutjat filters the duty type (0 accepts any), and the unit filter 0 accepts
		// every unit of the town.
		for (ComboDTO unitat : guardia(poblUnitatJutjat, tipusJutjat, 0, java.sql.Date.valueOf(dataGuardia), idioma)) {
			unitats.put(unitat.getCodi(), unitat);
		}
		return unitats;
	}

	/** Obté l'assumpte d'un origen d'atestat. */
	public AssumpteDTO obtenirAssumpte(long origenAtestat, long idOrigenAtestat, String idioma) {
		// The first argument is bound to the case id of the origin's key (o.id.idAssumpte), and
		// the second to o.id.idOrigenAtestat.
		List<Regtbassumptes> assumptes = entityManager.createQuery("select o.regtbassumptes from RegtborigensAtestats o where o.id.idAssumpte = :a"
				+ " and o.id.idOrigenAtestat = :o", Regtbassumptes.class).setParameter("a", origenAtestat).setParameter("o", idOrigenAtestat).getResultList();
		// When no row matches, null is returned.
		return assumptes.isEmpty() ? null : assumpteDTO(assumptes.get(0), idioma, new AssumpteDTO());
	}

	/** Indica si el jutjat està de guàrdia el dia indicat. */
	public boolean obtenirDiaGuardiaByIdJutjatIDataGuardia(String idJutjat, Date dataGuardia) {
		// Duty type 0 accepts any duty unit type. The CMT variant passes 1 instead.
		return esGuardia(idJutjat, dataGuardia, 0);
	}

	/** Indica si el jutjat està de guàrdia el dia indicat per als comunicats mèdics. */
	public boolean obtenirDiaGuardiaByIdJutjatIDataGuardiaCMT(String unitatJutjat, Date dataGuardia) {
		return esGuardia(unitatJutjat, dataGuardia, 1);
	}

	/** Indica si el jutjat està de guàrdia el dia indicat pel tipus d'unitat de guàrdia. */
	public boolean obtenirDiaGuardiaByIdJutjatDataGuardiaUnitatGuardia(String unitatJutjat, Date dataGuardia, int idTipusUnitatGuardia) {
		return esGuardia(unitatJutjat, dataGuardia, idTipusUnitatGuardia);
	}

	/** Valida el calendari de guàrdia per a la data de registre. */
	public boolean validarCalendariGuardiaByRegGuardia(String poblUnitatJutjat, int idJutjat, Date dataRegistre, String idioma) {
		// The unit filter narrows the result to idJutjat, and duty type 0 accepts any type. The
		// result is true when at least one calendar row exists for that day.
		return !guardia(poblUnitatJutjat, 0, idJutjat, dataRegistre, idioma).isEmpty();
	}

	/** Obté l'assumpte pel seu identificador. */
	public Regtbassumptes obtenirAssumpteByIdAssumpte(long idAssumpte) {
		return entityManager.find(Regtbassumptes.class, idAssumpte);
	}

	/** Obté l'assumpte en forma de DTO pel seu identificador. */
	public AssumpteDTO obtenirAssumpteDTOByIdAssumpte(long idAssumpte) {
		// The language is always DestiBC.IDIOMA. An unknown id makes find return null, and
		// assumpteDTO then throws NullPointerException.
		return assumpteDTO(obtenirAssumpteByIdAssumpte(idAssumpte), DestiBC.IDIOMA, new AssumpteDTO());
	}

	/** Recupera una diligència de Temis2. */
	public void recuperaDiligenciaTemis2(String connection, long idUnitat, long tasca, String nig, String tipusDG) {
		// Temis2 is called before any database change. When it reports failure, the exception
		// stops the method, so the status update never runs.
		if (!temis2Service.recuperaDiligencia(connection, idUnitat, tasca, nig, tipusDG)) {
			throw new JusticiaSystemException("rgu.temis2.tasca", "-1", null, null);
		}
		// A bulk update that marks as 'REC' every case with this NIG that has a destination
		// diligence for the unit, which may be more than one case. JPQL bulk updates bypass the
		// persistence context, so cases already loaded in this transaction keep their old
		// codiEstat.
		entityManager.createQuery("update Regtbassumptes a set a.codiEstat = 'REC' where a.nig = :nig and a.idAssumpte in (select d.idAssumpte"
				+ " from RegtbrguDestiDiligencies d where d.idUnitatDesti = :unitat)").setParameter("nig", nig).setParameter("unitat", (int) idUnitat).executeUpdate();
	}

	/** Obté l'estat de l'assumpte. */
	public String obtenirEstatAssumpte(long idAssumpte) {
		// Throws NullPointerException when no case has this id.
		return obtenirAssumpteByIdAssumpte(idAssumpte).getCodiEstat();
	}

	/** Obté el nombre d'assumptes de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<CercaAssumpteModelBean> filter) {
		// Count and page share cerca, so both apply the same filters.
		return cerca("select count(a)", filter, Long.class).getSingleResult().intValue();
	}

	/** Obté una pàgina d'assumptes de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<CercaAssumpteModelBean> filter) {
		List<BaseSearchResultDTO> pagina = new ArrayList<>();
		// Paging is applied in the query itself. Each row is converted with the DestiBC.IDIOMA
		// language.
		for (Regtbassumptes assumpte : cerca("select a", filter, Regtbassumptes.class).setFirstResult(firstRow).setMaxResults(pageSize).getResultList()) {
			pagina.add(assumpteDTO(assumpte, DestiBC.IDIOMA, new AssumpteDTO()));
		}
		return pagina;
	}

	/** Obté l'origen d'atestat de l'assumpte. */
	public RegtborigensAtestats obtenirOrigenAtestatByIdAssumpte(long idAssumpte) {
		return obtenirAssumpteByIdAssumpte(idAssumpte).getOrigenAtestat();
	}

	/** Valida les dades de la diligència segons les del procediment. */
	public boolean validarDadesDiligenciaByDadesProcediment(long idAssumpte) {
		// True when a destination diligence of the case targets the same unit as the antecedent
		// unit recorded in the case's diligence data.
		return entityManager.createQuery("select count(d) from RegtbrguDestiDiligencies d, RegtbrguDadesDiligencies g where g.idAssumpte = :id"
				+ " and d.idAssumpte = :id and d.idUnitatDesti = g.idUnitatAntecedent", Long.class).setParameter("id", idAssumpte).getSingleResult() > 0;
	}

	/** Consulta si l'assumpte té alguna peça rebutjada. */
	public String consultaExisteixPecaRebutjada(AssumpteDTO assumpteDTO) {
		// Returns "S" when the case has at least one rejected document, and "N" otherwise.
		return rebutjades(assumpteDTO).isEmpty() ? "N" : "S";
	}

	/** Obté la peça rebutjada de l'assumpte. */
	public String obtenirPecaRebutjada(AssumpteDTO assumpteDTO) {
		// rebutjades sorts by rejection date descending, so the list handed to RguUtils.primer
		// starts with the most recent reason.
		return RguUtils.primer(rebutjades(assumpteDTO));
	}

	/** Obté les unitats adscrites a la unitat. */
	public List<RegvwunitatsAdscrites> obtenirRevwunitatsAdscriteFiltre(String codiUnitat, String idioma, int tipusAdscripcio) {
		return entityManager.createNativeQuery("SELECT a.* FROM REGVWUNITATSADSCRITES a JOIN REGVWUNITATSORG u ON u.ID_UNITAT = a.ID_UNITAT"
				+ " WHERE u.CODI_UNITAT = ?1 AND u.CODI_IDIOMA = ?2 AND a.TIPUS_ADSCRIPCIO = ?3", RegvwunitatsAdscrites.class).setParameter(1, codiUnitat)
				.setParameter(2, idioma).setParameter(3, tipusAdscripcio).getResultList();
	}

	/** Obté les unitats de delictes lleus pel dia d'assenyalament. */
	public List<ComboDTO> obtenirUnitatsDelictesLleusByDiaAssenyalament(String poblUnitatJutjat, int idJutjat, Date dataAssenyalament, String idioma) {
		// Duty type 2 is applied, together with the unit filter idJutjat.
		return guardia(poblUnitatJutjat, 2, idJutjat, dataAssenyalament, idioma);
	}

	/** Obté el tipus de validació de duplicitat. */
	public String comprovarTipusValidacioDuplicitat(String tipusUnus, String tipusOrigen) {
		return RguUtils.primer(entityManager.createNativeQuery("SELECT TIPUS_VALIDACIO FROM REGTBRGUVALIDADUPLICITAT WHERE CODI_TIPUS_ENTITAT = ?1"
				+ " AND CODI_TIPUS_ORIGEN = ?2").setParameter(1, tipusUnus).setParameter(2, tipusOrigen));
	}

	/** Obté les diligències existents duplicades. */
	public List<ComboDuplicitatDTO> validarDGExistents(String tipusUnus, String tipusValidar, String codiOrgan, String quotaUnitat, String anyRegistre, String idioma) {
		// The validation type is looked up from the entity type and tipusValidar. tipusValidar
		// also serves as the origin type in the duplicate query.
		return existents(tipusUnus, tipusValidar, codiOrgan, quotaUnitat, anyRegistre, comprovarTipusValidacioDuplicitat(tipusUnus, tipusValidar));
	}

	/** Compta les diligències existents duplicades. */
	public int validarDGExistentsCount(String tipusUnus, String tipusOrigen, String codiOrgan, String numero, String anyRegistre, String tipusValidacio) {
		// Here the caller supplies the validation type. A null type yields 0 because duplicats
		// returns an empty list.
		return existents(tipusUnus, tipusOrigen, codiOrgan, numero, anyRegistre, tipusValidacio).size();
	}

	/** Obté els orígens telemàtics existents duplicats. */
	public List<ComboDuplicitatDTO> validarOTExistents(String tipusUnus, String tipusValidar, String codiOrgan, String numeroRegistre, String anyRegistre, String idioma, String delicte) {
		// Positions: ?1 entity type, ?2 organ, ?3 number, ?4 year, ?5 validation type, ?6 offence.
		// Number and year are cast to VARCHAR because duplicats binds strings. The external entity
		// must equal the organ only when the type is 'NAO'. A null offence becomes "", which turns
		// off the offence filter. Because of the LEFT JOIN, a tray with several offences yields
		// one row per offence.
		return duplicats("SELECT d.ID_SAFATA, q.CODI_DELICTE FROM REGTBRGUORIGTELDADDILIGE d LEFT JOIN REGTBRGUORIGTELQUALIFICA q ON q.ID_SAFATA = d.ID_SAFATA"
				+ " WHERE d.CODI_TIPUS_ENTITAT = ?1 AND CAST(d.NUMERO_ATESTAT AS VARCHAR) = ?3 AND CAST(d.ANY_ATESTAT AS VARCHAR) = ?4"
				+ " AND (?5 <> 'NAO' OR CAST(d.ID_ENTITAT_EXTERNA AS VARCHAR) = ?2) AND (?6 = '' OR q.CODI_DELICTE = ?6)",
				tipusUnus, codiOrgan, numeroRegistre, anyRegistre, comprovarTipusValidacioDuplicitat(tipusUnus, tipusValidar), StringUtils.defaultString(delicte));
	}

	/** Obté el codi de grup UR de la unitat. */
	public String obtenirCodiGrupUr(String codiUnitat) {
		// A unit matches either by its code or by its numeric id written as text.
		return RguUtils.primer(entityManager.createNativeQuery("SELECT CODI_GRUP_UR FROM REGVWUNITATSORG WHERE CODI_UNITAT = ?1 OR CAST(ID_UNITAT AS VARCHAR) = ?1")
				.setParameter(1, codiUnitat));
	}

	/** Obté la data del cap de dany. */
	public String obtenirDataCapDany() {
		// Builds 01/01/ followed by the current year of the default calendar.
		return "01/01/" + Calendar.getInstance().get(Calendar.YEAR);
	}

	private boolean esGuardia(String idUnitat, Date data, int tipus) {
		// The unit id is compared as text because it arrives as a String. The language is fixed to
		// DestiBC.IDIOMA.
		return !ConsultaAssumpteBC.combos(entityManager.createNativeQuery("SELECT c.ID_UNITAT, u.DESCRIPCIO " + CALENDARI + "CAST(c.ID_UNITAT AS VARCHAR) = ?4")
				.setParameter(1, DestiBC.IDIOMA).setParameter(2, dia(data)).setParameter(3, tipus).setParameter(4, idUnitat).getResultList()).isEmpty();
	}

	private List<ComboDTO> guardia(String poblacio, int tipus, int idUnitat, Date data, String idioma) {
		// ?5 = 0 turns off the unit filter. Rows are sorted by unit id and also carry their duty
		// type.
		return ConsultaAssumpteBC.combos(entityManager.createNativeQuery("SELECT c.ID_UNITAT, u.DESCRIPCIO, c.ID_TIPUS_UNITAT_GUARDIA " + CALENDARI
				+ "u.CODI_POBLACIO = ?4 AND (?5 = 0 OR c.ID_UNITAT = ?5) ORDER BY c.ID_UNITAT").setParameter(1, idioma).setParameter(2, dia(data))
				.setParameter(3, tipus).setParameter(4, poblacio).setParameter(5, idUnitat).getResultList());
	}

	static java.sql.Date dia(Date data) {
		// Drops the time of day in the default time zone, so an evening timestamp matches the
		// calendar's DATA_GUARDIA for that same day.
		return new java.sql.Date(DateUtils.truncate(data, Calendar.DATE).getTime());
	}

	private List<ComboDuplicitatDTO> existents(String tipusUnus, String tipusOrigen, String codiOrgan, String numero, String any, String tipusValidacio) {
		// COALESCE lets a case with a null status count as not 'BAI'. Positions follow the
		// argument order passed to duplicats, with the origin type last as ?6.
		return duplicats("SELECT a.ID_ASSUMPTE, a.NIG FROM REGTBASSUMPTES a JOIN REGTBORIGENSATESTATS o ON a.ID_ASSUMPTE = o.ID_ASSUMPTE WHERE COALESCE(a.CODI_ESTAT, '') <> 'BAI'"
				+ " AND o.CODI_TIPUS_ORIGEN = ?6 AND o.CODI_TIPUS_ENTITAT = ?1 AND o.NUMERO_ATESTAT = ?3 AND o.ANY_ATESTAT = ?4 AND (?5 <> 'NAO' OR o.ID_ENTITAT_EXTERNA = ?2)",
				tipusUnus, codiOrgan, numero, any, tipusValidacio, tipusOrigen);
	}

	private List<ComboDuplicitatDTO> duplicats(String sql, String... valors) {
		Query query = entityManager.createNativeQuery(sql);
		// Values bind to positions 1 to n in array order. Nulls become "", so SQL tests such as ?6
		// = '' can match.
		for (int i = 0; i < valors.length; i++) {
			query.setParameter(i + 1, StringUtils.defaultString(valors[i]));
		}
		// valors[4] is the validation type as originally passed, since the array itself is never
		// changed. When it is null, no rows are read and an empty list is returned. Fewer than
		// five values would throw ArrayIndexOutOfBoundsException.
		return valors[4] == null ? new ArrayList<>() : ConsultaAssumpteBC.combos(query.getResultList(), ComboDuplicitatDTO::new);
	}

	private List<String> rebutjades(AssumpteDTO assumpteDTO) {
		// A document counts as rejected when usuariRebutja is set. The newest rejection comes
		// first.
		return entityManager.createQuery("select d.motiuRebutja from RegtbrgudocsDiaris d where d.idAssumpte = :id and d.usuariRebutja is not null"
				+ " order by d.dataRebutja desc", String.class).setParameter("id", assumpteDTO.getIdAssumpte()).getResultList();
	}

	private <T> TypedQuery<T> cerca(String select, DataCriteria<CercaAssumpteModelBean> filter, Class<T> tipus) {
		CercaAssumpteModelBean c = filter.getConditions();
		// "where 1 = 1" gives a base the helper can extend with the nig and idUnitat name/value
		// pairs. Count queries (Long) get no orderings.
		return ConsultaAssumpteBC.consulta(entityManager, tipus, select + " from Regtbassumptes a where 1 = 1", tipus == Long.class ? null : filter.getOrderings(),
				"a.nig", c.getNig(), "a.idUnitat", c.getIdUnitat());
	}

	/**
	 * Fills the DTO it is given and returns it, so subclasses of AssumpteDTO can be filled too.
	 * The user is built from the creating user code, the case's unit and the given language.
	 */
	static <T extends AssumpteDTO> T assumpteDTO(Regtbassumptes assumpte, String idioma, T dto) {
		dto.setIdAssumpte(assumpte.getIdAssumpte());
		dto.setNum(String.valueOf(assumpte.getNumRegistre()));
		dto.setNig(assumpte.getNig());
		dto.setCodiEstat(assumpte.getCodiEstat());
		dto.setUsuari(new UsuariRGUDTO());
		dto.getUsuari().setCodiUsuari(assumpte.getCodiUsuariAlta());
		dto.getUsuari().setUnitatTreball(String.valueOf(assumpte.getIdUnitat()));
		dto.getUsuari().setIdioma(idioma);
		dto.setOrigenAtestatDTO(TransformerHelper.regtborigenAtestatToOrigenAtestatDTO(assumpte.getOrigenAtestat()));
		return dto;
	}
}
