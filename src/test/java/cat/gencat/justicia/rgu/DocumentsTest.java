/*
 * Drives the document facades end to end on the embedded container. It covers folders in the
 * document store, a daily document moving through its status codes, cancelling a signed document,
 * importing scans, a failing CMT report and the error e-mail. Each test inserts its own case, 9101
 * to 9106, and first deletes that case's folder, so leftovers from an earlier run don't change the
 * first folder check. Status codes are read straight from REGTBRGUDOCSDIARIS through estat rather
 * than through a facade.
 */
package cat.gencat.justicia.rgu;

import static org.junit.Assert.*;

import cat.gencat.justicia.doc.util.UtilsGDO;
import cat.gencat.justicia.rgu.model.domain.*;
import cat.gencat.justicia.rgu.model.entity.*;
import cat.gencat.justicia.rgu.service.*;

import com.icegreen.greenmail.util.*;

import org.apache.commons.io.FileUtils;
import org.junit.*;

/** Documents: gestor documental, diaris, signats, escanejos i correu. */
public class DocumentsTest {

	/**
	 * Facades set once in the class setup and shared by every test.
	 */
	private static DocumentServiceEJBLocal docs;
	private static RgudocDiariServiceEJBLocal diari;

	@BeforeClass
	public static void facades() throws Exception {
		docs = Contenidor.ejb("DocumentServiceFacade", DocumentServiceEJBLocal.class);
		diari = Contenidor.ejb("RgudocDiariServiceFacade", RgudocDiariServiceEJBLocal.class);
		docs.obtenirVersio();
	}

	private static AssumpteDTO assumpte(long id) throws Exception {
		// The NIG is "NIG" plus the id, for example NIG9105. The scan test depends on this, since
		// its document named NIG9105_e is expected to land on case 9105.
		Contenidor.sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE, NIG) VALUES (?, ?)", id, "NIG" + id);
		FileUtils.deleteQuietly(fitxer("assumptes/" + id));
		var a = new AssumpteDTO();
		a.setIdAssumpte(id);
		a.setUsuari(new UsuariRGUDTO());
		return a;
	}

	/**
	 * Resolves a path relative to the document store root, as held in ID_DOCUMENTUM columns.
	 */
	private static java.io.File fitxer(String ubicacio) {
		return UtilsGDO.getFileByRelativePath(ubicacio);
	}

	private static Object estat(long idPeticio) throws Exception {
		return Contenidor.valor("SELECT CODI_ESTAT FROM REGTBRGUDOCSDIARIS WHERE ID_PETICIO = ?", idPeticio);
	}

	private static RegtbrgudocsDiaris diari(AssumpteDTO a) {
		var dto = new RguDocDiariDTO();
		dto.setAssumpteDTO(a);
		dto.setDescPlantilla("Diligencia");
		// Registers a daily document with the "Diligencia" template, then reloads the stored
		// entity by the request id it returned.
		return diari.obtenirDocument(diari.altaDocument(dto).getIdPeticio(), null);
	}

	@Test
	public void documentsDelGestorDocumental() throws Exception {
		AssumpteDTO a = assumpte(9101);
		// Validation fails before creation. Creation then succeeds once and returns false when the
		// folder already exists.
		assertFalse(docs.validarCarpeta(a, true));
		assertTrue(docs.creaCarpeta(a, true));
		assertFalse(docs.creaCarpeta(a, true));
		var d = new DocumentDTO();
		d.setContentFile("hola".getBytes());
		d.setNomTipusDocument("ATE");
		// The identifier returned when the content is stored becomes the document's id, and the
		// download below uses it to read back the same bytes.
		d.setIdDocumentum(docs.nouDocProcedimentSF(d, a, true));
		docs.altaDocument(d, a);
		assertArrayEquals("hola".getBytes(), docs.baixarDocSF(a, d.getIdDocumentum()).getContentFile());
		// The stored type code "ATE" is expected to be listed under the name "Atestat".
		assertEquals("Atestat", docs.obtenirDocuments("9101", "P", "CAT").get(0).getNomTipusDocument());
		docs.borrarCarpeta(a);
		assertFalse(docs.validarCarpeta(a, true));
	}

	@Test
	public void documentDiariFinsAlPdfSignat() throws Exception {
		AssumpteDTO a = assumpte(9102);
		var doc = diari(a);
		long id = doc.getIdPeticio();
		// Expected status path: 2 after registration, 4 once the folder is validated, 8 after the
		// signature request, and 11 once the signed PDF exists.
		assertEquals(2L, estat(id));
		docs.validarCarpetaNovaTrans(doc, a);
		assertEquals(4L, estat(id));
		diari.resolucioMarquesEDI(doc, diari.resolucioMarquesNUM());
		String sig = diari.altaPeticioSignatura(doc, "CAT").getIdPeticioSig();
		assertEquals(8L, estat(id));
		// Before the signature is recorded, the PDF step returns "-3". The update on the next line
		// marks the request as signed by "jutge", and the same call then returns the path of a
		// file starting with "%PDF".
		assertEquals("-3", diari.transformacioPDF(doc, sig).getCodiError());
		Contenidor.sql("UPDATE SSE_PETICIO SET ESTAT = 'SIGNAT', USUARI = 'jutge' WHERE ID_PETICIO = ?", sig);
		String pdf = diari.transformacioPDF(doc, sig).getIdDocumentum();
		assertEquals(11L, estat(id));
		assertTrue(FileUtils.readFileToString(fitxer(pdf), "UTF-8").startsWith("%PDF"));
	}

	@Test
	public void errorsDelDocumentDiari() throws Exception {
		AssumpteDTO a = assumpte(9103);
		var doc = diari(a);
		// A plain file placed where the case folder should be makes folder validation fail, which
		// leaves status 3.
		FileUtils.touch(fitxer("assumptes/9103"));
		docs.validarCarpetaNovaTrans(doc, a);
		assertEquals(3L, estat(doc.getIdPeticio()));
		// Null marks give "-1", the signature request then gives "-2", and the document ends in
		// status 7.
		assertEquals("-1", diari.resolucioMarquesEDI(doc, null).getCodiError());
		assertEquals("-2", diari.altaPeticioSignatura(doc, "CAT").getCodiError());
		assertEquals(7L, estat(doc.getIdPeticio()));
	}

	@Test
	public void documentSignatEsBaixaIAnulla() throws Exception {
		var signats = Contenidor.ejb("DocumentSignatServiceFacade", DocumentSignatServiceEJBLocal.class);
		assumpte(9104);
		FileUtils.write(fitxer("assumptes/9104/d"), "pdf", "UTF-8");
		// Inserts a daily document already in status 11 that points at the file written just
		// above.
		Contenidor.sql("INSERT INTO REGTBRGUDOCSDIARIS (ID_PETICIO, ID_ASSUMPTE, CODI_ESTAT, ID_DOCUMENTUM, USUARI_SIGVAL) VALUES (9104, 9104, 11, 'assumptes/9104/d', 'jutge')");
		var doc = new DocumentSignatDTO();
		doc.setIdPeticio(9104);
		doc.setIdUnitat(78);
		doc.setIdDocumentSignat("assumptes/9104/d");
		assertArrayEquals("pdf".getBytes(), signats.baixarDocSF(doc, "jutge").getContentFile());
		assertTrue(signats.mostrarAnulacio("jutge", doc));
		// Cancelling is expected to set status 6 and delete the file. The earlier status 11 is
		// expected to be copied into the history table.
		signats.anularSignatura(9104, "jutge", true);
		assertEquals(6L, estat(9104));
		assertFalse(fitxer("assumptes/9104/d").exists());
		assertEquals(11L, Contenidor.valor("SELECT CODI_ESTAT FROM REGTBRGUHISTDOCSDIARIS WHERE ID_PETICIO = 9104"));
	}

	@Test
	public void escanejosIncorporats() throws Exception {
		assumpte(9105);
		FileUtils.write(fitxer("escanejos/e"), "escaneig", "UTF-8");
		// Two scans share one file. The first name carries case 9105's NIG prefix; the second
		// matches no case.
		for (String nom : new String[] { "NIG9105_e", "SENSEASSUMPTE" }) {
			var e = new RegtbdocumentsEscanejats();
			e.setNomDocument(nom);
			e.setUbicacio("escanejos/e");
			Contenidor.ejb("DocumentEscanejatServiceFacade", DocumentEscanejatServiceEJBLocal.class).altaDocumentsEscanejats(e);
		}
		// Only one scan is incorporated. The unmatched one keeps error code -11 and the matched
		// one becomes a document of case 9105 with the same content.
		assertEquals(1, Contenidor.ejb("RGUServiceEJBBean", RGUServiceEJBRemote.class).processarNousEscanejos());
		assertEquals(-11, Contenidor.valor("SELECT ERROR_INC FROM REGTBDOCUMENTSESCANEJATS WHERE NOM_DOCUMENT = 'SENSEASSUMPTE'"));
		String id = (String) Contenidor.valor("SELECT ID_DOCUMENTUM FROM REGTBDOCUMENTS WHERE ID_ASSUMPTE = 9105");
		assertEquals("escaneig", FileUtils.readFileToString(fitxer(id), "UTF-8"));
	}

	@Test
	public void informeCmtFallitNoEsDesa() throws Exception {
		assumpte(9106);
		Contenidor.sql("INSERT INTO REGTBRGUDESTIDILIGENCIES (ID_ASSUMPTE, ID_UNITAT_REG_GUARDIA) VALUES (9106, 601)");
		Contenidor.sql("INSERT INTO REGTBRGUORIGTELSAFATA (ID_SAFATA, ID_ASSUMPTE) VALUES (9106, 9106)");
		// The report call must throw, and no document row may remain for the case afterwards.
		assertThrows(Exception.class, () -> docs.altaDocumentCMT(9106));
		assertNull(Contenidor.valor("SELECT 1 FROM REGTBDOCUMENTS WHERE ID_ASSUMPTE = 9106"));
	}

	@Test
	public void correuDError() throws Exception {
		// Port 0 makes GreenMail bind a free port on 127.0.0.1. mail.smtp.port is then set to that
		// port before the mail is sent.
		var smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
		smtp.start();
		System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
		diari.generarCorreu("-1", "Error", "RGU - ", "55", "dades");
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		// The subject is the prefix followed by the code: "RGU - " plus "55".
		assertEquals("RGU - 55", smtp.getReceivedMessages()[0].getSubject());
		assertTrue(GreenMailUtil.getBody(smtp.getReceivedMessages()[0]).contains("dades"));
		smtp.stop();
	}
}
