/*
 * Drives the telematic tray service and the remote RGU service through tray states, outgoing
 * communications, incoming police reports and repository persons. Class setup gets both services
 * once and seeds matters, plates, five trays for unit U9 and one intervener. The tests then read
 * states and tables back with Contenidor's valor. Report intake goes through altaAtestatMossosOSB,
 * then alta polls, because the tray's final state is set afterwards by a message-driven bean.
 * Helpers build the criteria, the search model for a work unit, and a minimal report with one
 * intervener whose document is marked contrasted.
 */
package cat.gencat.justicia.rgu;

import static cat.gencat.justicia.rgu.Contenidor.*;
import static org.junit.Assert.*;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.DadesAtestatDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.AtestatMossosDocument;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.form.IntervinentModelBean;
import cat.gencat.justicia.rgu.origtel.model.domain.*;
import cat.gencat.justicia.rgu.origtel.model.entity.*;
import cat.gencat.justicia.rgu.origtel.model.form.RegistreTelematicModelBean;
import cat.gencat.justicia.rgu.origtel.service.*;
import cat.gencat.justicia.rgu.service.RGUServiceEJBRemote;

import java.util.*;

import org.junit.*;

public class RegistreTelematicTest {

	/**
	 * Shared by every test and assigned once in preparar.
	 */
	private static RegistreTelematicServiceEJBLocal safates;
	private static RGUServiceEJBRemote rgu;

	@BeforeClass
	public static void preparar() throws Exception {
		safates = ejb("RegistreTelematicServiceFacade", RegistreTelematicServiceEJBLocal.class);
		rgu = ejb("RGUServiceEJBBean", RGUServiceEJBRemote.class);
		// Matter 9190 has a NIG and 9191 has none. 9192 gets the two plates the vehicle search
		// must return.
		sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE, NIG) VALUES (9190, 'NIG9190'), (9191, NULL), (9192, 'NIG9192')");
		sql("INSERT INTO REGTBMATRICULES (ID_ASSUMPTE, MATRICULA) VALUES (9192, '91BCD'), (9192, '91EFG')");
		// Five trays for unit U9, of which only 91005 is linked to a matter (9190). Its report
		// number 915 is reused by altaAtestatPendentAssignar.
		sql("INSERT INTO REGTBRGUORIGTELSAFATA (ID_SAFATA, CODI_UNITAT, NUM_ATESTAT, ID_ASSUMPTE) VALUES (91001, 'U9', 'AT', NULL), (91002, 'U9', 'AT', NULL),"
				+ " (91003, 'U9', 'AT3', NULL), (91004, 'U9', 'AT4', NULL), (91005, 'U9', '915', 9190)");
		// Gives tray 91001 the single intervener that intervinentsGPP counts.
		sql("INSERT INTO REGTBRGUORIGTELINTERVINENT (ID_SAFATA) VALUES (91001)");
	}

	private static DataCriteria filtre(Object model) {
		DataCriteria filtre = new DataCriteria();
		filtre.setConditions(model);
		return filtre;
	}

	/**
	 * The unit filter sits on the user nested inside the criteria DTO, so both inner objects must
	 * exist before it is set.
	 */
	private static RegistreTelematicModelBean model(String unitat) {
		var model = new RegistreTelematicModelBean();
		model.setCriterisDTO(new SafataCriterisDTO());
		model.getCriterisDTO().setUsuari(new UsuariRGUDTO());
		model.getCriterisDTO().getUsuari().setUnitatTreball(unitat);
		return model;
	}

	@Test
	public void llistatIQualificacio() throws Exception {
		var model = model("U9");
		model.setExport(true);
		// All five seeded U9 trays are counted.
		assertEquals(5, safates.obtenirNumFilesAmbFiltre(filtre(model)));
		// With start 0 and two rows, the first row is 91005, the highest seeded id.
		assertEquals(91005, ((SafataResultDTO) safates.obtenirFilesAmbFiltre(0, 2, filtre(model)).get(0)).getIdSafata());
		// Moving to pending qualification gives state 102, and altaQualifica then gives 103.
		safates.editarAPendentQualificar(91001, "U");
		assertEquals(102, safates.obtenirEstatSafata(91001));
		var dto = new SafataResultDTO();
		dto.setIdSafata(91001);
		safates.altaQualifica(dto);
		assertEquals(103, safates.obtenirEstatSafata(91001));
		assertNotNull(safates.obtenirDadesQualificar(91001));
	}

	@Test
	public void estats() throws Exception {
		// Pending recovery with court unit 801 gives state 110 and stores 801 as the prior
		// assignment.
		safates.editarAPendentRecuperar(91002, "U", 801, new Date(), "1", 1, "PEN", "JUT");
		assertEquals(110, safates.obtenirEstatSafata(91002));
		assertEquals(801, (int) safates.obtenirUnitatJutjatGuardiaAssignacioPrevia(91002));
		// A tray in state 110 is not pending assignment.
		assertFalse(safates.comprovarEstatPendentAssignar(safates.obtenirOrigTelSafataById(91002)));
		var dto = new SafataResultDTO();
		dto.setIdSafata(91002);
		dto.setMotiuRebutja("NOC");
		// Rejection gives state 104 and copies the reason NOC into the return record's
		// observations for the tray.
		safates.processRebuigRegistre(dto, "U");
		assertEquals(104, safates.obtenirEstatSafata(91002));
		assertEquals("NOC", valor("SELECT OBSERVACIONS FROM OSBTBRETORNATESTAT WHERE ID_SAFATA = 91002"));
	}

	@Test
	public void comunicacions() throws Exception {
		// Tray 91003 is bound to matter 9191, which has no NIG, and 91004 to 9190, which has one.
		// The two results below differ on that.
		safates.processRecuperarPerDuplicitat(91003, 9191, "U");
		safates.processRecuperarPerDuplicitat(91004, 9190, "U");
		rgu.processComunicacioMossosOSB();
		// The pending flag and the response are joined so one value checks both.
		var resposta = "SELECT IND_PENDENT || RESPOSTA FROM REGTBRGUORIGTELCOMUNICACIO WHERE ID_SAFATA = ?";
		assertTrue(((String) valor(resposta, 91004)).startsWith("NRebut ALTA"));
		// Without a NIG the communication stays pending (S) and the response carries an error code
		// and text.
		assertEquals("S[SWTRT] Petició ALTA sense NIG", valor(resposta, 91003));
	}

	/**
	 * Builds a report numbered num with one person whose document number is flagged 'S' as
	 * contrasted.
	 */
	private static AtestatMossosDocument atestat(String num, String numIdentif) {
		var doc = AtestatMossosDocument.Factory.newInstance();
		doc.addNewAtestatMossos().setNumAtestat(num);
		var persona = doc.getAtestatMossos().addNewIntervinent();
		persona.setTipusPersona("002");
		persona.setTipusDocIdentif("1");
		persona.setNumIdentif(numIdentif);
		persona.setIndNumIdentifContrastat("S");
		return doc;
	}

	/** Dona d'alta l'atestat i n'espera la safata en l'estat que en deixa el MDB ATE. */
	private static long alta(AtestatMossosDocument doc, int estat) throws Exception {
		// Only the tray id comes from the synchronous reply; the state is reached later.
		long id = rgu.altaAtestatMossosOSB(doc).getRetornEJB().getIdSafata();
		// Polls up to 50 times at 100 ms, about five seconds, and the assertion then fails with
		// the last state seen if it never arrives.
		for (int i = 0; i < 50 && safates.obtenirEstatSafata(id) != estat; i++) {
			Thread.sleep(100);
		}
		assertEquals(estat, safates.obtenirEstatSafata(id));
		return id;
	}

	@Test
	public void altaAtestatPendentAssignar() throws Exception {
		// Uses report number 915, the same as seeded tray 91005, which is linked to a matter. The
		// expected state is 109.
		long id = alta(atestat("915", "95000005A"), 109);
		// A repository row with no tray must exist for the document, and the new tray's intervener
		// must carry the same repository id.
		Object idRepositori = valor("SELECT ID_PERSONA_REPOSITORI FROM REGTBRGUORIGTELINTERVINENT WHERE ID_SAFATA IS NULL AND NUM_IDENTIF = '95000005A'");
		assertNotNull(idRepositori);
		assertEquals(idRepositori, valor("SELECT ID_PERSONA_REPOSITORI FROM REGTBRGUORIGTELINTERVINENT WHERE ID_SAFATA = ?", id));
	}

	@Test
	public void intervinentSenseSexeIPersonaGPPAmbSexe() throws Exception {
		// Pre-registers repository person 9186 for the document with sex H, while the report's
		// intervener has no sex. The tray must still reach 101.
		sql("INSERT INTO REGTBRGUORIGTELINTERVINENT (TIPUS_PERSONA, TIPUS_DOC_IDENTIF, NUM_IDENTIF, ID_PERSONA_REPOSITORI) VALUES ('002', '1', '95000006A', 9186)");
		sql("INSERT INTO REGTBRGUORIGTELSEXESINTER (ID_INTERVINENT, ID_SEXE) SELECT ID_INTERVINENT, 'H' FROM REGTBRGUORIGTELINTERVINENT WHERE NUM_IDENTIF = '95000006A'");
		alta(atestat("918", "95000006A"), 101);
	}

	@Test
	public void atestatAmbTelefonDetingutDelictesPecesIVehicles() throws Exception {
		var doc = atestat("917", "95000007A");
		var atestat = doc.getAtestatMossos();
		atestat.setCodiUnitat("U7");
		// GregorianCalendar months start at 0. The year matches the one given to the vehicle
		// search below.
		atestat.setDataAtestat(new GregorianCalendar(2024, 0, 1));
		var persona = atestat.getIntervinentArray(0);
		persona.setNomPers("Pere");
		persona.setIndDetingut("S");
		persona.addNewTelefon().setTelefon("600111222");
		// The two loop passes add A1 (not principal) and D1 (principal, because its code starts
		// with D), each with an ARMA piece described by that code.
		for (String codi : new String[] { "A1", "D1" }) {
			var delicte = atestat.addNewDelicte();
			delicte.setCodiDelicte(codi);
			delicte.setIndPrincipal(codi.startsWith("D") ? "S" : "N");
			var peca = atestat.addNewPeca();
			peca.setCodiPeca("ARMA");
			peca.setDescripcio(codi);
		}
		atestat.addNewAntecedent().setNumAtestat(916);
		long id = alta(doc, 101);
		assertEquals("Pere", safates.obtenirDetingutsByIdSafata(id, "U7").get(0).getNomPers());
		// Index 1 is the D1 piece, yet the expected description is Arma, which does not come from
		// the text D1 set on it.
		assertEquals("Arma", safates.obtenirPecesByIdSafata(id, "CAT").get(1).getDescPeca());
		// Only D1 is principal, and the expected type is D.
		assertEquals("D", safates.obtenirTipusDelictePrinByIdSafata(id));
		assertEquals(916L, (long) safates.obtenirAntecedentATE(id).getNumeroAtestat());
		var fila = (SafataResultDTO) safates.obtenirFilesAmbFiltre(0, 1, filtre(model("U7"))).get(0);
		assertTrue(fila.isTeDetinguts() && fila.isTePecesConviccio());
		// Links the tray to matter 9192, whose two seeded plates the search must count.
		sql("UPDATE REGTBRGUORIGTELSAFATA SET ID_ASSUMPTE = 9192 WHERE ID_SAFATA = ?", id);
		var dades = DadesAtestatDocument.Factory.newInstance();
		var vehicle = dades.addNewDadesAtestat();
		vehicle.setNumAtestat(917);
		vehicle.setAnyAtestat((short) 2024);
		vehicle.setCodiTipusEntitat("ME");
		assertEquals(2, rgu.cercaDadesVehicle(dades).getRetornInfo().sizeOfMatriculaArray());
	}

	@Test
	public void intervinentsGPP() throws Exception {
		var gpp = ejb("RegistreTelematicIntervinentServiceFacade", RegistreTelematicIntervinentServiceEJBLocal.class);
		var persona = new RegtbrguorigtelIntervinent();
		persona.setNumIdentif("91000009Z");
		gpp.altaIntervinentGPP(persona);
		var telefon = new RegtbrguorigtelTelInterv();
		// The phone is attached to the repository id that altaIntervinentGPP stored, read back
		// from the table.
		gpp.altaTelefonIntervinentGPP(List.of(telefon), (Integer) valor("SELECT ID_PERSONA_REPOSITORI FROM REGTBRGUORIGTELINTERVINENT WHERE NUM_IDENTIF = '91000009Z'"));
		telefon.setTelefon("601");
		// The update uses the id the insert left on the same phone object, and the query then
		// joins the phone back to the intervener.
		gpp.updateTelIntervinentGPP(telefon);
		assertEquals("91000009Z", valor("SELECT NUM_IDENTIF FROM REGTBRGUORIGTELINTERVINENT i JOIN REGTBRGUORIGTELTELINTERV t"
				+ " ON t.ID_INTERVINENT = i.ID_INTERVINENT WHERE ID_TELEF_REP = ? AND TELEFON = '601'", telefon.getIdTelefRep()));
		var model = new IntervinentModelBean();
		model.setIdSafata(91001);
		// Tray 91001 was seeded with one intervener.
		assertEquals(1, gpp.obtenirNumFilesAmbFiltre(filtre(model)));
	}
}
