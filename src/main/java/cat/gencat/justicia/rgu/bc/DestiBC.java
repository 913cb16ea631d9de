/*
 * Manages where an assumpte is sent. It reads and updates the assumpte's RegtbrguDestiDiligencies
 * row and its diligence data, draws registry and procedure numbers when the assumpte is sent out
 * for distribution, links or unlinks it as an ampliatòria of another procedure, and looks up
 * units, procedures and qualifications. Every state change goes through estat, which writes the
 * same code on the destí row and on the Regtbassumptes entity. Entities are loaded through the
 * entity manager, so field changes on them are written when the surrounding transaction commits.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.numerador.NumeradorService;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.DestiDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC del destí dels assumptes.
 */
@Component
@Transactional
public class DestiBC {

	/**
	 * State code that estat writes back when distribution is undone or an ampliatòria link is
	 * removed.
	 */
	static final String REGISTRAT = "REG";
	/**
	 * Language used for internal lookups such as unit type, guard units and procedure
	 * descriptions, whatever language the caller uses.
	 */
	static final String IDIOMA = "CAT";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private NumeradorService numeradorService;

	@Autowired
	private ConsultaAssumpteBC consultaAssumpteBC;

	@Autowired
	private AssumpteBC assumpteBC;

	/** Obté les unitats de destí. */
	public List<ComboDTO> obtenirUnitatDesti(String codiAmbitTerr, String codiIdioma, String unitatDesti) {
		// The text is wrapped in % and both sides are upper-cased, so "jutjat" matches any
		// description containing "Jutjat". An empty text becomes "%%" and matches every described
		// unit of the area.
		return unitats("CODI_AMBIT_TERR = ?2 AND UPPER(DESCRIPCIO) LIKE UPPER(?3)", codiIdioma, codiAmbitTerr, "%" + unitatDesti + "%");
	}

	/** Obté el destí proposat per a la diligència. */
	public Map<String, Object> obtenirDestiProposat(Map<String, Object> dadesDestiDiligencia) {
		Map<String, Object> proposat = new HashMap<>();
		// Each guard unit key overwrites the previous one, so the map ends with the last key
		// iterated. It stays empty when the town and day have no guard units.
		for (String unitat : assumpteBC.obtenirUnitatsGuardia((String) dadesDestiDiligencia.get("codiPoblacio"), 1,
				AssumpteBC.dia((Date) dadesDestiDiligencia.get("dataGuardia")).toString(), IDIOMA).keySet()) {
			proposat.put("idUnitatDesti", unitat);
		}
		return proposat;
	}

	/** Obté els procediments de la unitat. */
	public List<ComboDTO> obtenirComboProcediments(int idUnitat, String unitatMultiEsp, String codiIdioma) {
		// A multi-speciality unit ("S") gets the whole PROCEDIMENT list with an empty key. Any
		// other value, null included, gets only the procedures of idUnitat.
		return "S".equals(unitatMultiEsp) ? consultaAssumpteBC.obtenirLlista("PROCEDIMENT", codiIdioma, "")
				: consultaAssumpteBC.obtenirProcediment(codiIdioma, idUnitat);
	}

	/** Obté els estats. */
	public List<ComboDTO> obtenirComboEstats(String idioma) {
		return consultaAssumpteBC.obtenirLlista("ESTAT_ASSUMPTE", idioma, "");
	}

	/** Obté la descripció de la unitat de guàrdia. */
	public String obtenirDescUnitatGuardia(int idUnitatGuardia, String idioma) {
		ComboDTO unitat = obtenirUnitatByIdUnitatDesti(idUnitatGuardia, idioma);
		return unitat == null ? null : unitat.getValor();
	}

	/** Actualitza les dades del destí de l'assumpte. */
	public void updateDadesDesti(Regtbassumptes assumpte) {
		// The stored row is updated in place rather than replaced, so only these three destí
		// fields and the incoació indicator change.
		RegtbrguDestiDiligencies desti = obtenirDadesDesti(assumpte.getIdAssumpte());
		RegtbrguDestiDiligencies nou = assumpte.getDesti();
		desti.setIdUnitatDesti(nou.getIdUnitatDesti());
		desti.setIdUnitatRegGuardia(nou.getIdUnitatRegGuardia());
		desti.setCodiAmbitJurisGuardia(nou.getCodiAmbitJurisGuardia());
		obtenirDadesDadesDili(assumpte.getIdAssumpte()).setIndIncoaProcediment(assumpte.getDadesDiligencies().getIndIncoaProcediment());
	}

	/** Obté el destí de l'assumpte. */
	public DestiDTO obtenirDestiByIdAssumpte(long idAssumpte) {
		RegtbrguDestiDiligencies desti = obtenirDadesDesti(idAssumpte);
		if (desti == null) {
			return null;
		}
		DestiDTO dto = new DestiDTO();
		dto.setIdAssumpte(idAssumpte);
		dto.setIdUnitatRegGuardia(desti.getIdUnitatRegGuardia());
		dto.setCodiAmbitJurisGuardia(desti.getCodiAmbitJurisGuardia());
		dto.setIdUnitatDesti(desti.getIdUnitatDesti());
		// Objects.toString with a null default keeps a missing procedure number as null instead of
		// the text "null".
		dto.setNumProcediment(Objects.toString(desti.getNumProcedimentDesti(), null));
		return dto;
	}

	/** Obté la unitat de destí. */
	public ComboDTO obtenirUnitatByIdUnitatDesti(int idUnitatDesti, String codiIdioma) {
		return RguUtils.primer(unitats("ID_UNITAT = ?2", codiIdioma, idUnitatDesti));
	}

	/** Obté les dades de l'antecedent connex de l'assumpte. */
	public AssumpteDTO obtenirDadesAnteConByIdAssumpte(long idAssumpte) {
		Long idAnte = obtenirDadesDadesDili(idAssumpte).getIdAssumpteAntecedent();
		// An assumpte without an antecedent id gives null without any further lookup.
		return idAnte == null ? null : assumpteBC.obtenirAssumpteDTOByIdAssumpte(idAnte);
	}

	/** Obté la descripció de l'últim destí de l'antecedent. */
	public ComboDTO obtenirDescUltimDesti(DadesAntecedentDTO dadesAnteDTO, String codiIdioma) {
		// The antecedent unit id is narrowed to int. A DTO from obtenirDadesAntecedentDTO without
		// a unit carries 0.
		return obtenirUnitatByIdUnitatDesti((int) dadesAnteDTO.getIdUnitatAntecedent(), codiIdioma);
	}

	/** Envia l'assumpte a repartiment. */
	public RegtbrguDestiDiligencies enviarAssumpteRepartit(Regtbassumptes assumpte, String codiUsuari) {
		RegtbrguDestiDiligencies desti = obtenirDadesDesti(assumpte.getIdAssumpte());
		// REP is set on both the destí row and the assumpte, and the user is recorded on the
		// assumpte that estat returns.
		estat(desti, "REP").setCodiUsuariMdf(codiUsuari);
		return desti;
	}

	/** Reparteix o desfa el repartiment de l'assumpte. */
	public RegtbrguDestiDiligencies desRepartimentAssumpte(Regtbassumptes assumpte, boolean enviarARepar, String codiAmbitJuris, String codiTipusUnitatFun, boolean isBorrarAntecedent) {
		RegtbrguDestiDiligencies desti = obtenirDadesDesti(assumpte.getIdAssumpte());
		// Each counter key ends with the current year, so every year gets its own keys.
		int any = Calendar.getInstance().get(Calendar.YEAR);
		// Sending out draws a general registry number from a counter keyed by jurisdiction area
		// and unit type. Undoing sets the number to null.
		desti.setNumRegistreGeneral(enviarARepar ? (int) numeradorService.seguent("GENERAL-" + codiAmbitJuris + "-" + codiTipusUnitatFun + "-" + any) : null);
		// The procedure number comes from a separate counter per destination unit, e.g. unit 42
		// uses "PROCEDIMENT-42-" plus the year, so the unit must already be set on the row.
		desti.setNumProcedimentDesti(enviarARepar ? (int) numeradorService.seguent("PROCEDIMENT-" + desti.getIdUnitatDesti() + "-" + any) : null);
		// The destination link is cleared only when undoing and the caller asks for it. Sending
		// out leaves it as it is.
		if (isBorrarAntecedent && !enviarARepar) {
			desti.setIdAssumpteDesti(null);
		}
		// Sending out leaves the assumpte in DES, and undoing returns it to REGISTRAT.
		estat(desti, enviarARepar ? "DES" : REGISTRAT);
		return desti;
	}

	/** Dona d'alta una ampliatòria. */
	public void altaAmpliatoria(Regtbassumptes assumpte, long idAssumpteProce) {
		RegtbrguDestiDiligencies desti = obtenirDadesDesti(assumpte.getIdAssumpte());
		// The target procedure's unit and procedure number are copied, so the ampliatòria shares
		// that procedure's number.
		RegtbrguDestiDiligencies proce = obtenirDadesDesti(idAssumpteProce);
		desti.setIdAssumpteDesti(idAssumpteProce);
		desti.setIdUnitatDesti(proce.getIdUnitatDesti());
		desti.setNumProcedimentDesti(proce.getNumProcedimentDesti());
		estat(desti, "AMP");
	}

	/** Dona de baixa una ampliatòria. */
	public void baixaAmpliatoria(Regtbassumptes assumpte, long idAssumpteProce, boolean altaAmpliatoria, boolean isBorrarAntecedent) {
		RegtbrguDestiDiligencies desti = obtenirDadesDesti(assumpte.getIdAssumpte());
		// Link and number are cleared first, so a following altaAmpliatoria starts from a
		// registered assumpte.
		desti.setIdAssumpteDesti(null);
		desti.setNumProcedimentDesti(null);
		if (isBorrarAntecedent) {
			obtenirDadesDadesDili(assumpte.getIdAssumpte()).setIdAssumpteAntecedent(null);
		}
		estat(desti, REGISTRAT);
		// With altaAmpliatoria true, this moves the assumpte to idAssumpteProce: unlink,
		// REGISTRAT, then relink with state AMP.
		if (altaAmpliatoria) {
			altaAmpliatoria(assumpte, idAssumpteProce);
		}
	}

	/** Obté les dades de l'antecedent de l'assumpte. */
	public DadesAntecedentDTO obtenirDadesAntecedentDTO(long idAssumpte) {
		RegtbrguDadesDiligencies dades = obtenirDadesDadesDili(idAssumpte);
		DadesAntecedentDTO dto = new DadesAntecedentDTO();
		dto.setIdAssumpteAnte(dades.getIdAssumpteAntecedent());
		dto.setNigAntecedent(dades.getNigAntecedent());
		dto.setCodiModulOrigen(dades.getCodiModulOrigenAntecedent());
		// A missing antecedent unit becomes 0 in the DTO.
		dto.setIdUnitatAntecedent(dades.getIdUnitatAntecedent() == null ? 0 : dades.getIdUnitatAntecedent());
		return dto;
	}

	/** Indica si la unitat és RiR. */
	public boolean isUnitatRir(int idUnitatDesti) {
		// True only when the unit is found and its indicator is RIR. An unknown unit gives false.
		return "RIR".equals(tipusUnitat(idUnitatDesti));
	}

	/** Comprova si existeix la incoació del procediment. */
	public RegtbrguorigtelQualifica comprovarExistenciaIncoaProcediment(long idAssumpte) {
		// Returns the newest qualification of the assumpte's tray that has a procedure set.
		return qualifica(idAssumpte, " and q.procediment is not null");
	}

	/** Obté el procediment i l'estat de l'assumpte. */
	public RegtbrguorigtelQualifica obtenirProcedimentIEstat(long idAssumpte) {
		// Same lookup with no extra filter, so it returns the newest qualification whether or not
		// it has a procedure.
		return qualifica(idAssumpte, "");
	}

	/** Indica si la unitat és un jutjat. */
	public boolean isJutjat(long idUnitatAntecedent) {
		return "JUT".equals(tipusUnitat((int) idUnitatAntecedent));
	}

	/** Obté el nombre de peces de la safata. */
	public int obtenirNumPeces(long idSafata) {
		return entityManager.createQuery("select count(d) from RegtbrguorigtelDadDilige d where d.regtbrguorigtelSafata.idSafata = :id", Long.class)
				.setParameter("id", idSafata).getSingleResult().intValue();
	}

	/** Obté les dades de delictes lleus de l'assumpte. */
	public ComboDTO obtenirDadesDelictesLleus(long idAssumpte) {
		Regtbassumptes assumpte = assumpteBC.obtenirAssumpteByIdAssumpte(idAssumpte);
		// The minor-offence unit is sought by the town of the origin atestat and the assumpte's
		// registration date. The first unit found is returned.
		return RguUtils.primer(assumpteBC.obtenirUnitatsDelictesLleusByDiaAssenyalament(assumpte.getOrigenAtestat().getCodiPoblacio(), 0, assumpte.getDataAlta(), IDIOMA));
	}

	/** Obté la descripció del procediment. */
	public String obtenirDescProcediment(String codiProcediment, String codiAmbitJuris, String codiTipusUnitatFun) {
		// The list is keyed by "<àmbit>-<tipus>", and the first entry with the given code supplies
		// the description. No match gives null.
		return consultaAssumpteBC.obtenirLlista("PROCEDIMENT", IDIOMA, codiAmbitJuris + "-" + codiTipusUnitatFun).stream()
				.filter(procediment -> procediment.getCodi().equals(codiProcediment)).map(ComboDTO::getValor).findFirst().orElse(null);
	}

	/** Obté les dades del destí de l'assumpte. */
	public RegtbrguDestiDiligencies obtenirDadesDesti(long idAssumpte) {
		return RguUtils.primer(entityManager.createQuery("select d from RegtbrguDestiDiligencies d where d.idAssumpte = :id",
				RegtbrguDestiDiligencies.class).setParameter("id", idAssumpte));
	}

	/** Obté les dades de la diligència de l'assumpte. */
	public RegtbrguDadesDiligencies obtenirDadesDadesDili(long idAssumpte) {
		// Looked up by primary key, since the diligence data share the assumpte's id. JPA find
		// gives null when no row exists.
		return entityManager.find(RegtbrguDadesDiligencies.class, idAssumpte);
	}

	/**
	 * Keeps the destí row and the assumpte entity on one state code. An assumpte must exist for
	 * the destí's id.
	 */
	private Regtbassumptes estat(RegtbrguDestiDiligencies desti, String codiEstat) {
		desti.setCodiEstatAssumpte(codiEstat);
		Regtbassumptes assumpte = entityManager.find(Regtbassumptes.class, desti.getIdAssumpte());
		assumpte.setCodiEstat(codiEstat);
		return assumpte;
	}

	private RegtbrguorigtelQualifica qualifica(long idAssumpte, String condicio) {
		// The condition is appended to the JPQL text, and rows are ordered by idQualifica
		// descending, so the first row is the newest match.
		return RguUtils.primer(entityManager.createQuery("select q from RegtbrguorigtelQualifica q where q.regtbrguorigtelSafata.idAssumpte = :id"
				+ condicio + " order by q.idQualifica desc", RegtbrguorigtelQualifica.class).setParameter("id", idAssumpte));
	}

	private String tipusUnitat(int idUnitat) {
		ComboDTO unitat = obtenirUnitatByIdUnitatDesti(idUnitat, IDIOMA);
		// Null when the unit is not found in IDIOMA.
		return unitat == null ? null : unitat.getInd();
	}

	private List<ComboDTO> unitats(String condicio, Object... valors) {
		// ?1 is always the language, and the condition uses ?2 and ?3. Callers therefore pass the
		// language first and then the values in marker order, e.g. (idioma, àmbit, "%text%").
		return ConsultaAssumpteBC.combos(RguUtils.parametres(entityManager.createNativeQuery("SELECT ID_UNITAT, DESCRIPCIO, CODI_TIPUS_UNITAT_FUN"
				+ " FROM REGVWUNITATSORG WHERE CODI_IDIOMA = ?1 AND " + condicio + " ORDER BY ID_UNITAT"), valors).getResultList());
	}
}
