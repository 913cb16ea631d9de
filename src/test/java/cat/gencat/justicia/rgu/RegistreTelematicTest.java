package cat.gencat.justicia.rgu;

import static cat.gencat.justicia.rgu.Contenidor.*;
import static org.junit.Assert.*;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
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

	private static RegistreTelematicServiceEJBLocal safates;
	private static RGUServiceEJBRemote rgu;

	@BeforeClass
	public static void preparar() throws Exception {
		safates = ejb("RegistreTelematicServiceFacade", RegistreTelematicServiceEJBLocal.class);
		rgu = ejb("RGUServiceEJBBean", RGUServiceEJBRemote.class);
		sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE, NIG) VALUES (9190, 'NIG9190'), (9191, NULL)");
		sql("INSERT INTO REGTBRGUORIGTELSAFATA (ID_SAFATA, CODI_UNITAT, NUM_ATESTAT, ID_ASSUMPTE) VALUES (91001, 'U9', 'AT', NULL), (91002, 'U9', 'AT', NULL),"
				+ " (91003, 'U9', 'AT3', NULL), (91004, 'U9', 'AT4', NULL), (91005, 'U9', 'AT5', 9190)");
		sql("INSERT INTO REGTBRGUORIGTELINTERVINENT (ID_SAFATA) VALUES (91001)");
	}

	private static DataCriteria filtre(Object model) {
		DataCriteria filtre = new DataCriteria();
		filtre.setConditions(model);
		return filtre;
	}

	@Test
	public void llistatIQualificacio() throws Exception {
		var model = new RegistreTelematicModelBean();
		model.setCriterisDTO(new SafataCriterisDTO());
		model.getCriterisDTO().setUsuari(new UsuariRGUDTO());
		model.getCriterisDTO().getUsuari().setUnitatTreball("U9");
		model.setExport(true);
		assertEquals(5, safates.obtenirNumFilesAmbFiltre(filtre(model)));
		assertEquals(91005, ((SafataResultDTO) safates.obtenirFilesAmbFiltre(0, 2, filtre(model)).get(0)).getIdSafata());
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
		safates.editarAPendentRecuperar(91002, "U", 801, new Date(), "1", 1, "PEN", "JUT");
		assertEquals(110, safates.obtenirEstatSafata(91002));
		assertEquals(801, (int) safates.obtenirUnitatJutjatGuardiaAssignacioPrevia(91002));
		assertFalse(safates.comprovarEstatPendentAssignar(safates.obtenirOrigTelSafataById(91002)));
		var dto = new SafataResultDTO();
		dto.setIdSafata(91002);
		dto.setMotiuRebutja("NOC");
		safates.processRebuigRegistre(dto, "U");
		assertEquals(104, safates.obtenirEstatSafata(91002));
		assertEquals("NOC", valor("SELECT OBSERVACIONS FROM OSBTBRETORNATESTAT WHERE ID_SAFATA = 91002"));
	}

	@Test
	public void comunicacions() throws Exception {
		safates.processRecuperarPerDuplicitat(91003, 9191, "U");
		safates.processRecuperarPerDuplicitat(91004, 9190, "U");
		rgu.processComunicacioMossosOSB();
		var resposta = "SELECT IND_PENDENT || RESPOSTA FROM REGTBRGUORIGTELCOMUNICACIO WHERE ID_SAFATA = ?";
		assertTrue(((String) valor(resposta, 91004)).startsWith("NRebut ALTA"));
		assertEquals("S[SWTRT] Petició ALTA sense NIG", valor(resposta, 91003));
	}

	@Test
	public void altaAtestatPendentAssignar() throws Exception {
		var doc = AtestatMossosDocument.Factory.newInstance();
		var atestat = doc.addNewAtestatMossos();
		atestat.setNumAtestat("AT5");
		var persona = atestat.addNewIntervinent();
		persona.setTipusPersona("002");
		persona.setTipusDocIdentif("1");
		persona.setNumIdentif("95000005A");
		persona.setIndNumIdentifContrastat("S");
		long id = rgu.altaAtestatMossosOSB(doc).getRetornEJB().getIdSafata();
		for (int i = 0; i < 50 && safates.obtenirEstatSafata(id) != 109; i++) {
			Thread.sleep(100);
		}
		assertEquals(109, safates.obtenirEstatSafata(id));
		Object idRepositori = valor("SELECT ID_PERSONA_REPOSITORI FROM REGTBRGUORIGTELINTERVINENT WHERE ID_SAFATA IS NULL AND NUM_IDENTIF = '95000005A'");
		assertNotNull(idRepositori);
		assertEquals(idRepositori, valor("SELECT ID_PERSONA_REPOSITORI FROM REGTBRGUORIGTELINTERVINENT WHERE ID_SAFATA = ?", id));
	}

	@Test
	public void intervinentsGPP() throws Exception {
		var gpp = ejb("RegistreTelematicIntervinentServiceFacade", RegistreTelematicIntervinentServiceEJBLocal.class);
		var persona = new RegtbrguorigtelIntervinent();
		persona.setNumIdentif("91000009Z");
		gpp.altaIntervinentGPP(persona);
		var telefon = new RegtbrguorigtelTelInterv();
		gpp.altaTelefonIntervinentGPP(List.of(telefon), (Integer) valor("SELECT ID_PERSONA_REPOSITORI FROM REGTBRGUORIGTELINTERVINENT WHERE NUM_IDENTIF = '91000009Z'"));
		telefon.setTelefon("601");
		gpp.updateTelIntervinentGPP(telefon);
		assertEquals("91000009Z", valor("SELECT NUM_IDENTIF FROM REGTBRGUORIGTELINTERVINENT i JOIN REGTBRGUORIGTELTELINTERV t"
				+ " ON t.ID_INTERVINENT = i.ID_INTERVINENT WHERE ID_TELEF_REP = ? AND TELEFON = '601'", telefon.getIdTelefRep()));
		var model = new IntervinentModelBean();
		model.setIdSafata(91001);
		assertEquals(1, gpp.obtenirNumFilesAmbFiltre(filtre(model)));
	}
}
