/*
 * Writes cases and their linked rows through JPA and keeps registry numbers and NIGs in step with
 * the numerator service. altaAssumpte stamps and numbers a new case and persists it before its
 * origin, diligence data and destination, because those rows copy the generated case id. The
 * antecedent methods copy an antecedent's data onto the case's diligence row through the private
 * antecedent helper, and cercaAntecedents finds that antecedent from atestat or procedure
 * criteria. altaNouValorNumerador is shared by these paths: it assigns a registry number once and,
 * on request, a new NIG and password. Entities obtained with find are managed, so their setters
 * are written at commit without an explicit save.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.numerador.NumeradorService;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsProcedimentsDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtborigensAtestats;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.util.RguUtils;
import cat.gencat.justicia.temis2.Temis2Service;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les operacions amb sistemes externs.
 */
@Component
@Transactional
public class ExternalBC {

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private NumeradorService numeradorService;

	@Autowired
	private Temis2Service temis2Service;

	@Autowired
	private DestiBC destiBC;

	/** Dona d'alta un assumpte. */
	public Regtbassumptes altaAssumpte(Regtbassumptes assumpte, String idioma, boolean isATE) {
		assumpte.setDataAlta(new Date());
		assumpte.setCodiEstat(DestiBC.REGISTRAT);
		// A new NIG is requested only when the incoming case has none. Because the id is still
		// null here, altaNouValorNumerador numbers this same object rather than a stored copy.
		altaNouValorNumerador(assumpte, RguUtils.isBuit(assumpte.getNig()));
		RegtbrguDestiDiligencies desti = assumpte.getDesti();
		// The origin, diligence data and destination below read assumpte.getIdAssumpte() after
		// this persist, so this call must come before them.
		entityManager.persist(assumpte);
		RegtborigensAtestats origen = assumpte.getOrigenAtestat();
		origen.getId().setIdAssumpte(assumpte.getIdAssumpte());
		// The origin's own key comes from the ORIGEN_ATESTAT counter of the numerator service, not
		// from the database.
		origen.getId().setIdOrigenAtestat(numeradorService.seguent("ORIGEN_ATESTAT"));
		// An ATE case forces origin type ATE; otherwise the type sent by the caller is kept. The
		// origin created here is always the principal one.
		origen.setCodiTipusOrigen(isATE ? "ATE" : origen.getCodiTipusOrigen());
		origen.setIndOrigenPrincipal("S");
		origen.setRegtbassumptes(assumpte);
		entityManager.persist(origen);
		assumpte.getDadesDiligencies().setIdAssumpte(assumpte.getIdAssumpte());
		entityManager.persist(assumpte.getDadesDiligencies());
		desti.setIdAssumpte(assumpte.getIdAssumpte());
		desti.setCodiEstatAssumpte(DestiBC.REGISTRAT);
		entityManager.persist(desti);
		return assumpte;
	}

	/** Esborra l'antecedent de l'assumpte. */
	public void borrarAntecedent(Regtbassumptes assumpte, boolean isCanviAntecedent, boolean borrarDadesDG) {
		// nigAntecedent is true when the stored case carries the antecedent's NIG. It must be
		// computed before antecedent() below overwrites the diligence row's antecedent NIG.
		RegtbrguDadesDiligencies dades = destiBC.obtenirDadesDadesDili(assumpte.getIdAssumpte());
		boolean nigAntecedent = entityManager.find(Regtbassumptes.class, assumpte.getIdAssumpte()).getNig().equals(dades.getNigAntecedent());
		// Passing a fresh DTO overwrites every antecedent field of the diligence row with that
		// DTO's values.
		antecedent(dades, new DadesAntecedentDTO());
		// The destination's link to a destination case is cleared only when borrarDadesDG is set.
		if (borrarDadesDG) {
			destiBC.obtenirDadesDesti(assumpte.getIdAssumpte()).setIdAssumpteDesti(null);
		}
		// A new NIG is generated only when the case was using the antecedent's NIG and this is not
		// a change of antecedent. For example, if the case NIG equals the antecedent NIG and
		// isCanviAntecedent is false, the case gets its own NIG. In every case a missing registry
		// number is filled in.
		altaNouValorNumerador(assumpte, nigAntecedent && !isCanviAntecedent);
	}

	/** Desa l'antecedent a l'assumpte (d'alta si cal); codiRetorn 0, desat; -1, antecedent inexistent; -3, res a fer. */
	public Map<String, Object> obtenirDadesAntecedent(Regtbassumptes assumpte, DadesAntecedentDTO dadesAntecedentDTO, boolean isTestimoni) {
		// idAssumpte defaults to 0, so callers find the key even when codiRetorn reports an error.
		Map<String, Object> retorn = new HashMap<>();
		retorn.put("idAssumpte", 0L);
		Long idAnte = dadesAntecedentDTO == null ? null : dadesAntecedentDTO.getIdAssumpteAnte();
		// Returns -3 when there is neither an antecedent id nor an antecedent NIG, which includes
		// a null DTO.
		if (idAnte == null && (dadesAntecedentDTO == null || RguUtils.isBuit(dadesAntecedentDTO.getNigAntecedent()))) {
			retorn.put("codiRetorn", -3);
		} else if (idAnte != null && "RGU".equals(StringUtils.defaultIfEmpty(dadesAntecedentDTO.getCodiModulOrigen(), "RGU"))
				&& entityManager.find(Regtbassumptes.class, idAnte) == null) {
			// Returns -1 only when the id belongs to the RGU module (an empty module counts as
			// RGU) and no such case is stored. Antecedents from other modules are not checked
			// against this database.
			retorn.put("codiRetorn", -1);
		} else {
			// A case without an id is created first as non-ATE, keeping the caller's origin type,
			// so that the antecedent has a case to be saved on.
			if (assumpte.getIdAssumpte() == null) {
				altaAssumpte(assumpte, DestiBC.IDIOMA, false);
			}
			RegtbrguDadesDiligencies dades = destiBC.obtenirDadesDadesDili(assumpte.getIdAssumpte());
			antecedent(dades, dadesAntecedentDTO);
			// guardat is managed, so the NIG and last-destination changes below reach the database
			// at commit.
			Regtbassumptes guardat = entityManager.find(Regtbassumptes.class, assumpte.getIdAssumpte());
			// For a testimoni the procedure is marked to be opened and the NIG is left alone.
			// Otherwise the case takes the antecedent NIG only when the caller's own diligence
			// data (not the stored row) says N and an antecedent NIG exists.
			if (isTestimoni) {
				dades.setIndIncoaProcediment("S");
			} else if ("N".equals(assumpte.getDadesDiligencies().getIndIncoaProcediment()) && dadesAntecedentDTO.getNigAntecedent() != null) {
				guardat.setNig(dadesAntecedentDTO.getNigAntecedent());
			}
			guardat.setUltimDesti(dadesAntecedentDTO.getUltimDesti());
			retorn.put("idAssumpte", assumpte.getIdAssumpte());
			retorn.put("codiRetorn", 0);
		}
		return retorn;
	}

	/** Actualitza el numerador després d'obtenir l'antecedent. */
	public void processNumObtenirDadesAntecedent(Regtbassumptes assumpte, Regtbassumptes assumpteAnte) {
		// The stored case keeps the caller's NIG if it has one and otherwise takes the
		// antecedent's; for example, an empty NIG plus an antecedent NIG X gives X. Since nouNig
		// is false, the next call only fills a missing registry number and copies the NIG back to
		// the caller.
		entityManager.find(Regtbassumptes.class, assumpte.getIdAssumpte()).setNig(StringUtils.defaultIfEmpty(assumpte.getNig(), assumpteAnte.getNig()));
		altaNouValorNumerador(assumpte, false);
	}

	/** Esborra un assumpte. */
	public void borrarAssumpte(Regtbassumptes assumpte) {
		Regtbassumptes guardat = entityManager.find(Regtbassumptes.class, assumpte.getIdAssumpte());
		// This is a logical delete: the row stays with state BAI, which the antecedent search
		// excludes. The modifying user is taken from the caller's codiUsuariAlta.
		guardat.setCodiEstat("BAI");
		guardat.setCodiUsuariMdf(assumpte.getCodiUsuariAlta());
	}

	/** Modifica un assumpte. */
	public void editarAssumpte(Regtbassumptes assumpte) {
		Regtbassumptes guardat = entityManager.find(Regtbassumptes.class, assumpte.getIdAssumpte());
		// An empty incoming NIG keeps the stored one.
		guardat.setNig(StringUtils.defaultIfEmpty(assumpte.getNig(), guardat.getNig()));
		guardat.setCodiUsuariMdf(assumpte.getCodiUsuariAlta());
		RegtborigensAtestats origen = assumpte.getOrigenAtestat();
		// The caller's origin receives the stored origin's key, owner and principal flag, so merge
		// updates the existing origin row and only its other fields come from the caller.
		origen.setId(guardat.getOrigenAtestat().getId());
		origen.setRegtbassumptes(guardat);
		origen.setIndOrigenPrincipal(guardat.getOrigenAtestat().getIndOrigenPrincipal());
		entityManager.merge(origen);
		// The destination is updated only when the caller supplied one.
		if (assumpte.getDesti() != null) {
			destiBC.updateDadesDesti(assumpte);
		}
		// The caller's object gets back the NIG that was actually kept.
		assumpte.setNig(guardat.getNig());
	}

	/** Cerca els antecedents. */
	public DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO, CercaAntecedentsProcedimentsDTO proceDTO, String idioma) {
		// With isTelematic false, cases whose destination has no procedure number are also found.
		return cercaAntecedents(atestatDTO, proceDTO, idioma, false);
	}

	/** Cerca els antecedents des de l'origen telemàtic. */
	public DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO, CercaAntecedentsProcedimentsDTO proceDTO, String idioma, boolean isTelematic) {
		// Null criteria objects are replaced by empty ones, so the getters below never run on
		// null.
		CercaAntecedentsAtestatDTO a = atestatDTO == null ? new CercaAntecedentsAtestatDTO() : atestatDTO;
		CercaAntecedentsProcedimentsDTO p = proceDTO == null ? new CercaAntecedentsProcedimentsDTO() : proceDTO;
		// These are alternating pairs of field path and value, passed as criteria to
		// ConsultaAssumpteBC.consulta.
		Object[] criteris = { "o.numeroAtestat", a.getNum(), "o.anyAtestat", a.getAny(), "o.codiTipusEntitat", a.getTipusEntitatPolicial(),
				"o.idEntitatExterna", a.getEntitat(), "d.idUnitatDesti", p.getIdUnitat(), "d.numProcedimentDesti", p.getNum() };
		// Each case is joined with its origin and destination rows, and cases in state BAI are
		// skipped. A missing destination unit comes back as 0. A telematic search also requires a
		// destination procedure number.
		List<Object[]> trobats = ConsultaAssumpteBC.consulta(entityManager, Object[].class, "select a, coalesce(d.idUnitatDesti, 0) from Regtbassumptes a, RegtborigensAtestats o,"
				+ " RegtbrguDestiDiligencies d where o.id.idAssumpte = a.idAssumpte and d.idAssumpte = a.idAssumpte and coalesce(a.codiEstat, '') <> 'BAI'"
				+ (isTelematic ? " and d.numProcedimentDesti is not null" : ""), List.of(), criteris).getResultList();
		// The method returns null when nothing matched, and also when neither an atestat number
		// nor a procedure number was given, even if rows matched.
		if (trobats.isEmpty() || (RguUtils.isBuit(a.getNum()) && p.getNum() == null)) {
			return null;
		}
		// The last row of the returned list is used as the antecedent.
		Object[] ultim = trobats.get(trobats.size() - 1);
		Regtbassumptes ante = (Regtbassumptes) ultim[0];
		DadesAntecedentDTO dades = new DadesAntecedentDTO();
		dades.setIdAssumpteAnte(ante.getIdAssumpte());
		dades.setNigAntecedent(ante.getNig());
		dades.setCodiModulOrigen("RGU");
		dades.setUltimDesti(ante.getUltimDesti());
		// A unit of 0 coming from the coalesce is later stored as null by antecedent().
		dades.setIdUnitatAntecedent((Integer) ultim[1]);
		return dades;
	}

	/** Dona d'alta un nou valor del numerador. */
	public void altaNouValorNumerador(Regtbassumptes assumpte, boolean nouNig) {
		// A case without an id is numbered in place. Otherwise the managed stored copy is changed,
		// and the caller's object is synchronised at the end.
		Regtbassumptes guardat = assumpte.getIdAssumpte() == null ? assumpte : entityManager.find(Regtbassumptes.class, assumpte.getIdAssumpte());
		int any = Calendar.getInstance().get(Calendar.YEAR);
		if (guardat.getNumRegistre() == null) {
			// The registry number is assigned only once, from a counter kept per unit and current
			// year, for example key REGISTRE-12-year for unit 12.
			guardat.setNumRegistre(numeradorService.seguent("REGISTRE-" + guardat.getIdUnitat() + "-" + any));
		}
		if (nouNig) {
			// The population code is left-padded with zeros to five characters; for example, 8019
			// becomes 08019, and a missing code becomes 00000.
			String poblacio = StringUtils.leftPad(StringUtils.defaultString(guardat.getOrigenAtestat().getCodiPoblacio()), 5, '0');
			// The NIG is built as population, then 43, then the year, then the
			// per-population-and-year counter padded to eight digits. For example, 08019 and
			// counter 57 give 08019 43 year 00000057.
			guardat.setNig(String.format("%s43%d%08d", poblacio, any, numeradorService.seguent("NIG-" + poblacio + "-" + any)));
			// Each new NIG comes with a new six-digit password between 100000 and 999999; nextInt
			// excludes its upper bound.
			guardat.setContrasenya("" + ThreadLocalRandom.current().nextInt(100000, 1000000));
		}
		// These values are copied back so that a caller holding a detached object sees the
		// numbers.
		assumpte.setNumRegistre(guardat.getNumRegistre());
		assumpte.setNig(guardat.getNig());
	}

	/** Processa el canvi d'atestat amb les peces rebudes. */
	public void processarCanviAtestatWS(Map<String, String> tipusDG, List<PecaDTO> peces) {
		// For each piece, the atestat number and year of every origin whose case has the piece's
		// NIG are set to the same values from tipusDG. An empty list changes nothing. This is a
		// bulk JPQL update, so entities already loaded in this persistence context are not
		// refreshed.
		for (PecaDTO peca : peces) {
			entityManager.createQuery("update RegtborigensAtestats o set o.numeroAtestat = :num, o.anyAtestat = :any where o.id.idAssumpte in"
					+ " (select a.idAssumpte from Regtbassumptes a where a.nig = :nig)").setParameter("num", tipusDG.get("numAtestat"))
					.setParameter("any", tipusDG.get("anyAtestat")).setParameter("nig", peca.getNig()).executeUpdate();
		}
	}

	/** Actualitza la peça a Temis. */
	public void actualitzaPecaTemisWS(Map<String, String> destiMap) {
		// A key missing from the map is passed to the service as null.
		temis2Service.actualitzaPeca(destiMap.get("nig"), destiMap.get("codiPeca"), destiMap.get("numAtestat"), destiMap.get("anyAtestat"));
	}

	/**
	 * Copies every antecedent field from the DTO onto the diligence row, so fields the DTO lacks
	 * are cleared. A unit of 0 is stored as null. An empty number or year becomes null; any other
	 * value is parsed, and a non-numeric value throws NumberFormatException.
	 */
	private static void antecedent(RegtbrguDadesDiligencies dades, DadesAntecedentDTO ante) {
		dades.setIdAssumpteAntecedent(ante.getIdAssumpteAnte());
		dades.setNigAntecedent(ante.getNigAntecedent());
		dades.setCodiModulOrigenAntecedent(ante.getCodiModulOrigen());
		dades.setIdUnitatAntecedent(ante.getIdUnitatAntecedent() == 0 ? null : (int) ante.getIdUnitatAntecedent());
		dades.setCodiProcedimentAntecedent(ante.getCodiProcedimentAnte());
		dades.setNumProcedimentAntecedent(RguUtils.isBuit(ante.getNumAnte()) ? null : Integer.valueOf(ante.getNumAnte()));
		dades.setAnyProcedimentAntecedent(RguUtils.isBuit(ante.getAnyAnte()) ? null : Short.valueOf(ante.getAnyAnte()));
	}
}
