package cat.gencat.justicia.rgu.origtel.bc;

import static cat.gencat.justicia.rgu.origtel.bc.ConsultesRegistreTelematic.*;
import static cat.gencat.justicia.rgu.util.RguUtils.primer;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.architecture.jms.JmsService;
import cat.gencat.justicia.rgu.bc.ExternalBC;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegvwtipusIdent;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataIntervinentDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataRecuperaDGDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataResultDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDadDilige;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RegvwmotiusLesions;
import cat.gencat.justicia.rgu.origtel.model.entity.RetornEJBRemote;
import cat.gencat.justicia.rgu.origtel.model.form.RegistreTelematicModelBean;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * BC del registre telemàtic. Estats de la safata: 101 pendent, 102 per qualificar, 103 qualificada, 104 rebutjada, 105 assignada,
 * 106 enviada al destí, 107 pendent del GPP, 108 error del GPP, 109 pendent d'assignar, 110 pendent de recuperar.
 */
@Component
@Transactional
public class RegistreTelematicBC {

	private static final String SAFATES = " from REGTBRGUORIGTELSAFATA s left join REGTBRGUORIGTELDADDILIGE d on d.ID_SAFATA = s.ID_SAFATA"
			+ " and d.IND_PRINCIPAL = 'S' where s.CODI_UNITAT = ?1";

	/** Assumptes de les safates de l'atestat ?1/?2 de l'entitat ?3, ?4. */
	private static final String ANTECEDENT = " from REGTBRGUORIGTELDADDILIGE d join REGTBRGUORIGTELSAFATA s on s.ID_SAFATA = d.ID_SAFATA"
			+ " join REGTBASSUMPTES a on a.ID_ASSUMPTE = s.ID_ASSUMPTE where d.IND_PRINCIPAL = 'S' and d.NUMERO_ATESTAT = ?1"
			+ " and d.ANY_ATESTAT = ?2 and d.CODI_TIPUS_ENTITAT = ?3 and coalesce(d.ID_ENTITAT_EXTERNA, 0) = ?4";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private ExternalBC externalBC;

	/** Obté l'assumpte ja registrat de la safata (de l'origen, si s'indica). */
	public Long validarRegistreTelematicExistent(long idSafata, String origenTelematic) {
		return primer(jpql(entityManager, "select s.idAssumpte from RegtbrguorigtelSafata s where s.idSafata = ?1 and s.idAssumpte is not null"
				+ " and (?2 = '' or s.codiOrigen = ?2)", idSafata, origenTelematic == null ? "" : origenTelematic).getResultList());
	}

	/** Passa la safata a pendent de qualificar. */
	public void editarAPendentQualificar(long idSafata, String codiUsuari) {
		estat(idSafata, 102, codiUsuari);
	}

	/** Dona d'alta la qualificació de la safata i la passa a qualificada. */
	public void altaQualifica(RegtbrguorigtelSafata safata) {
		for (RegtbrguorigtelQualifica qualifica : safata.getRegtbrguorigtelQualificaList()) {
			nativa(entityManager, "insert into REGTBRGUORIGTELQUALIFICA (ID_SAFATA, CODI_DELICTE, CODI_PROCEDIMENT) values (?1, ?2, ?3)",
					safata.getIdSafata(), qualifica.getDelicte(), qualifica.getProcediment()).executeUpdate();
		}
		estat(safata.getIdSafata(), 103, null);
	}

	/** Modifica la safata. */
	public void editarSafata(RegtbrguorigtelSafata safata) {
		entityManager.merge(safata);
	}

	/** Compta les safates de la unitat de treball de l'usuari. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<RegistreTelematicModelBean> filter) {
		return ((Number) valor(entityManager, "select count(*)" + SAFATES, unitat(filter))).intValue();
	}

	/** Obté una pàgina de safates de la unitat de treball de l'usuari, les més noves primer. */
	public List<SafataResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<RegistreTelematicModelBean> filter) {
		return files(tuples(entityManager, "select s.ID_SAFATA \"idSafata\", s.CODI_ESTAT_SAFATA \"codiEstatSafata\", s.POBLACIO_FET \"poblacioFet\","
				+ " coalesce(s.IND_DESCARTA_RECU_DUPLI, 'N') = 'S' \"indDescartaRecuDupli\", s.IND_EXISTEIX_ANTECEDENT \"recuperaDG.indExisteixAntecedent\","
				+ " s.CODI_ORIGEN \"dadesOrigenDTO.codiTipusOrigen\", d.CODI_TIPUS_ENTITAT \"dadesOrigenDTO.codiTipusEntitat\","
				+ " d.ID_ENTITAT_EXTERNA \"dadesOrigenDTO.idEntitatExterna\", cast(d.NUMERO_ATESTAT as varchar) \"dadesOrigenDTO.num\", d.ANY_ATESTAT \"dadesOrigenDTO.any\","
				+ " (select count(*) from REGTBRGUORIGTELINTERVINENT i where i.ID_SAFATA = s.ID_SAFATA and i.IND_DETINGUT = 'S') \"numDetinguts\","
				+ " (select count(*) from REGTBRGUORIGTELPECES p where p.ID_SAFATA = s.ID_SAFATA) \"numPeces\"" + SAFATES + " order by 1 desc", unitat(filter))
				.setFirstResult(firstRow).setMaxResults(pageSize), SafataResultDTO::new);
	}

	private static String unitat(DataCriteria<RegistreTelematicModelBean> filter) {
		return filter.getConditions().getCriterisDTO().getUsuari().getUnitatTreball();
	}

	/** Obté les descripcions del delicte i del procediment de la darrera qualificació de la safata. */
	public ComboDTO obtenirDelicteProcedimentQualificat(long idSafata, String codiIdioma) {
		return primer(files(tuples(entityManager, "select c.DESCRIPCIO \"codi\", l.DESCRIPCIO \"valor\" from REGTBRGUORIGTELQUALIFICA q join REGVWLLISTESREF c"
				+ " on c.LLISTA = 'D' and c.CODI = q.CODI_DELICTE and c.CODI_IDIOMA = ?2 join REGVWLLISTESREF l on l.LLISTA = 'TIPUS_PROCEDIMENT'"
				+ " and l.CODI = q.CODI_PROCEDIMENT and l.CODI_IDIOMA = ?2 where q.ID_SAFATA = ?1 order by q.ID_QUALIFICA desc", idSafata, codiIdioma),
				ComboDTO::new));
	}

	/** Obté les dades de diligència de l'atestat antecedent de la safata. */
	public RegtbrguorigtelDadDilige obtenirAntecedentATE(long idSafata) {
		return primer(dilige(idSafata, "N"));
	}

	/** Cerca l'assumpte registrat d'un atestat antecedent, amb el seu darrer destí; null si no n'hi ha. */
	public DadesAntecedentDTO cercaAntecedentsAtestatATE(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat, Integer idEntitatExterna, UsuariRGUDTO usuari) {
		return primer(files(tuples(entityManager, "select a.ULTIM_DESTI \"ultimDesti\"" + ANTECEDENT, numeroAtestat, anyAtestat, codiTipusEntitat,
				idEntitatExterna == null ? 0 : idEntitatExterna), DadesAntecedentDTO::new));
	}

	/** Recupera el NIG i l'assumpte de l'atestat antecedent, separats per "ý". */
	public String recuperaNigTRACOM(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat, Integer idEntitatExterna) {
		return (String) valor(entityManager, "select a.NIG || 'ý' || a.ID_ASSUMPTE" + ANTECEDENT, numeroAtestat, anyAtestat, codiTipusEntitat,
				idEntitatExterna == null ? 0 : idEntitatExterna);
	}

	/** Obté la safata; si s'indica l'assumpte, només si hi està assignada. */
	public RegtbrguorigtelSafata obtenirRegtbrguorigtelSafata(long idSafata, Long idAssumpte) {
		RegtbrguorigtelSafata safata = entityManager.find(RegtbrguorigtelSafata.class, idSafata);
		return safata == null || idAssumpte == null || idAssumpte.equals(safata.getIdAssumpte()) ? safata : null;
	}

	/** Desa la safata. */
	public void updateSafata(RegtbrguorigtelSafata safata) {
		entityManager.merge(safata);
	}

	/** Assigna la safata a l'assumpte ja registrat que la duplica. */
	public void processRecuperarPerDuplicitat(long idSafata, long idAssumpte, String codiUsuari) {
		assignar(idSafata, idAssumpte, codiUsuari, true);
	}

	/** Dona d'alta l'assumpte de la safata (amb l'origen de la safata si no en té) i hi assigna la safata. */
	public void processAltaAssumpte(long idSafata, Regtbassumptes assumpte, String codiUsuari, String codiOrigen) {
		if (assumpte.getOrigenAtestat().getCodiTipusOrigen() == null) {
			assumpte.getOrigenAtestat().setCodiTipusOrigen(codiOrigen);
		}
		externalBC.altaAssumpte(assumpte, "CAT", "ATE".equals(codiOrigen));
		assignar(idSafata, assumpte.getIdAssumpte(), codiUsuari, "ATE".equals(codiOrigen));
	}

	/** Compta els assumptes d'altres safates de l'atestat antecedent (0 si no n'hi ha). */
	public Integer validarAntecedentRegistreTelematic(long idSafata, SafataRecuperaDGDTO antecedent) {
		return ((Number) valor(entityManager, "select count(*)" + ANTECEDENT + " and s.ID_SAFATA <> ?5", Long.valueOf(antecedent.getNumAtestat()),
				Short.valueOf(antecedent.getAnyAtestat()), antecedent.getTipusEntitat(),
				antecedent.getEntitatExterna() == null ? 0 : Integer.valueOf(antecedent.getEntitatExterna()), idSafata)).intValue();
	}

	/** Obté les dades de diligència de la safata, la principal primer (o només la principal). */
	public List<RegtbrguorigtelDadDilige> obtenirRegtbrguorigtelDadDilige(long idSafata, boolean indSoloPrincipal) {
		return dilige(idSafata, indSoloPrincipal ? "S" : "%");
	}

	@SuppressWarnings("unchecked")
	private List<RegtbrguorigtelDadDilige> dilige(long idSafata, String principal) {
		return jpql(entityManager, "select d from RegtbrguorigtelDadDilige d where d.regtbrguorigtelSafata.idSafata = ?1 and d.indPrincipal like ?2"
				+ " order by d.indPrincipal desc", idSafata, principal).getResultList();
	}

	/** Indica si la safata de la unitat de treball té detinguts. */
	public boolean consultaMostrarDetencions(long idSafata, String unitatTreball) {
		return ((Number) valor(entityManager, "select count(*)" + RegistreTelematicConsultaBC.DETINGUTS, idSafata, unitatTreball)).intValue() > 0;
	}

	/** Indica si la safata queda pendent d'assignar: un altre atestat amb el mateix número ja és d'un assumpte. */
	public boolean comprovarEstatPendentAssignar(RegtbrguorigtelSafata entity) {
		return (Long) jpql(entityManager, "select count(s) from RegtbrguorigtelSafata s where s.numAtestat = ?1 and s.idAssumpte is not null"
				+ " and s.idSafata <> ?2", entity.getNumAtestat(), entity.getIdSafata()).getSingleResult() > 0;
	}

	/** Passa la safata a pendent de recuperar i hi desa el jutjat de guàrdia que l'ha de recuperar. */
	public void editarAPendentRecuperar(long idSafata, String codiUsuari, long idUnitatJutjatGuardia, Date dataGuardia, String idTipusUnitatJutGuardia, long numeroTipusUnitatJutGuardia, String codiAmbitJurisJutGuardia, String codiTipusUnitatFunJutGuardia) {
		safata(entityManager, idSafata, "s.idUnitatJutjatGuardia = ?1, s.dataGuardia = ?2, s.idTipusUnitatJutGuardia = ?3, s.numeroTipusUnitatJutGuardia = ?4,"
				+ " s.codiAmbitJurisJutGuardia = ?5, s.codiTipusUnitatFunJutGuardia = ?6", (int) idUnitatJutjatGuardia, dataGuardia, idTipusUnitatJutGuardia,
				numeroTipusUnitatJutGuardia, codiAmbitJurisJutGuardia, codiTipusUnitatFunJutGuardia);
		estat(idSafata, 110, codiUsuari);
	}

	/** Obté la safata amb les unitats de guàrdia de l'assignació prèvia; null si no en té. */
	public RegtbrguorigtelSafata obtenirDadesUnitatsGuardiaAssignacioPrevia(long idSafata) {
		return comprovarAssignacioPrevia(idSafata) ? entityManager.find(RegtbrguorigtelSafata.class, idSafata) : null;
	}

	/** Indica si la safata té assignació prèvia a un jutjat de guàrdia. */
	public boolean comprovarAssignacioPrevia(long idSafata) {
		return obtenirUnitatJutjatGuardiaAssignacioPrevia(idSafata) != null;
	}

	/** Obté el jutjat de guàrdia de l'assignació prèvia. */
	public Integer obtenirUnitatJutjatGuardiaAssignacioPrevia(long idSafata) {
		return primer(jpql(entityManager, "select s.idUnitatJutjatGuardia from RegtbrguorigtelSafata s where s.idSafata = ?1", idSafata).getResultList());
	}

	/** Obté els intervinents de la safata de la unitat, amb el país en l'idioma. */
	public List<SafataIntervinentDTO> obtenirListIntervinentsSafata(long idSafata, String codiUnitat, String codiIdioma) {
		return files(tuples(entityManager, "select i.ID_INTERVINENT \"idIntervinent\", i.NOM_PERS \"nomPers\", i.PRIMER_COG_PERS \"primerCogPers\","
				+ " i.NOM_ENTITAT \"nomEntitat\", i.NUM_IDENTIF \"numIdentif\", l.DESCRIPCIO \"descPais\" from REGTBRGUORIGTELINTERVINENT i"
				+ " join REGTBRGUORIGTELSAFATA s on s.ID_SAFATA = i.ID_SAFATA left join REGVWLLISTESREF l on l.LLISTA = 'PAIS' and l.CODI = i.CODI_PAIS"
				+ " and l.CODI_IDIOMA = ?3 where s.ID_SAFATA = ?1 and s.CODI_UNITAT = ?2 order by 1", idSafata, codiUnitat, codiIdioma), SafataIntervinentDTO::new);
	}

	/** Obté la unitat de la safata de l'atestat. */
	public ComboDTO obtenirDescUniByNumAtestat(String numAtestat, String idioma, String anyAtestat) {
		return primer(files(tuples(entityManager, "select u.ID_UNITAT \"codi\", u.DESCRIPCIO \"valor\" from REGTBRGUORIGTELDADDILIGE d join REGTBRGUORIGTELSAFATA s"
				+ " on s.ID_SAFATA = d.ID_SAFATA join REGVWUNITATSORG u on u.ID_UNITAT = s.CODI_UNITAT and u.CODI_IDIOMA = ?2 where d.NUMERO_ATESTAT = ?1"
				+ " and d.ANY_ATESTAT = ?3", Long.valueOf(numAtestat), idioma, Short.valueOf(anyAtestat)), ComboDTO::new));
	}

	/** Obté el nom de l'entitat externa. */
	public String obtenirNomEntitatById(String codiIdioma, Integer idEntitatExterna) {
		return (String) valor(entityManager, "select DESCRIPCIO from REGVWLLISTESREF where LLISTA = 'ENTITAT' and CODI = ?1 and CODI_IDIOMA = ?2",
				String.valueOf(idEntitatExterna), codiIdioma);
	}

	/** Marca o desmarca el descart de recuperació per duplicitat. */
	public void editarIndDescartaRecuDupli(long idSafata, boolean indDescartaRecuDupli, String usuariDescartaRecuDupli, Date dataDescartaRecuDupli) {
		safata(entityManager, idSafata, "s.indDescartaRecuDupli = ?1, s.usuariDescartaRecuDupli = ?2, s.dataDescartaRecuDupli = ?3",
				indDescartaRecuDupli ? "S" : "N", usuariDescartaRecuDupli, dataDescartaRecuDupli);
	}

	/** Obté el tipus de document identificatiu. */
	public RegvwtipusIdent obtenirValorIdentificador(String tipusDocIdentif, String codiIdioma) {
		return primer(jpql(entityManager, "select t from RegvwtipusIdent t where t.codiTipusIdent = ?1 and t.codiIdioma = ?2", tipusDocIdentif, codiIdioma)
				.getResultList());
	}

	/** Obté el motiu de les lesions. */
	public RegvwmotiusLesions obtenirRegvwTipusLesions(String codiMotiuLesions, String codiIdioma) {
		return primer(jpql(entityManager, "select m from RegvwmotiusLesions m where m.id.codiMotiuLesions = ?1 and m.id.codiIdioma = ?2", codiMotiuLesions,
				codiIdioma).getResultList());
	}

	/** Marca la safata com a enviada al destí i en deixa pendent la comunicació als Mossos. */
	public void processEnviatDesti(long idSafata) {
		estat(idSafata, 106, null);
		comunicar(idSafata, "ME_SC_ENVIAMENT_DEST");
	}

	/** Dona d'alta la safata d'un atestat i, un cop desada, l'envia a recuperar les dades del GPP. */
	public RetornEJBRemote altaRegistreTelematic(RegtbrguorigtelSafata registre) {
		registre.setCodiEstatSafata(107);
		registre.setCodiOrigen("ATE");
		entityManager.persist(registre);
		TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
			@Override
			public void afterCommit() {
				JmsService.sendMessage("RGU", "RGU_ATE_RECUPERA_ID_INTERV_REPO", registre, null);
			}
		});
		RetornEJBRemote retorn = new RetornEJBRemote();
		retorn.setCodiRetorn("0");
		retorn.setDescRetorn("Atestat " + registre.getNumAtestat() + " registrat");
		retorn.setIdSafata(registre.getIdSafata());
		return retorn;
	}

	private void assignar(long idSafata, Long idAssumpte, String codiUsuari, boolean comunicarAlta) {
		safata(entityManager, idSafata, "s.idAssumpte = ?1", idAssumpte);
		estat(idSafata, 105, codiUsuari);
		if (comunicarAlta) {
			comunicar(idSafata, "ME_SC_ALTA_DG");
		}
	}

	private void estat(long idSafata, int estat, String codiUsuari) {
		safata(entityManager, idSafata, "s.codiEstatSafata = ?1, s.usuariMdf = ?2, s.dataMdf = current_timestamp", estat, codiUsuari);
	}

	private void comunicar(long idSafata, String tipus) {
		nativa(entityManager, "insert into REGTBRGUORIGTELCOMUNICACIO (ID_SAFATA, ID_TIPUS_COMUNICACIO, IND_PENDENT) select ?1, ID_TIPUS_COMUNICACIO, 'S'"
				+ " from REGTBRGUORIGTELTIPUSCOMUN where CODI_TIPUS_COMUNICACIO = ?2", idSafata, tipus).executeUpdate();
	}
}
