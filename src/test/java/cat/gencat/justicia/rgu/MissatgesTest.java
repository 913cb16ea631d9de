/*
 * Sends messages through JmsService and checks what the message-driven beans leave in the
 * database. Delivery is asynchronous, so every check goes through esperar, which polls a query
 * until it returns a row. The tests follow a daily document through statuses 3, 8 and 11,
 * signature replies, a CMT report, a faulty medical report being redelivered, scans from the
 * autostore queue, and a tray on its last retry. Each test uses its own ids, in the 94xx range.
 */
package cat.gencat.justicia.rgu;

import static cat.gencat.justicia.rgu.Contenidor.*;
import static org.junit.Assert.*;

import cat.gencat.justicia.architecture.jms.JmsService;
import cat.gencat.justicia.doc.util.UtilsGDO;
import cat.gencat.justicia.jms.JMSParameters;
import cat.gencat.justicia.rgu.model.domain.*;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.service.RgudocDiariServiceEJBLocal;
import cat.gencat.justicia.sse.model.xmlbeans.SseJmsPeticioTractada;

import java.io.*;

import javax.xml.bind.JAXB;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/** Missatges de la cua jms/EJCAT_DQueue als MDB, amb els reintents. */
public class MissatgesTest {

	private static Object esperar(String consulta, Object... valors) throws Exception {
		Object v = null;
		// The query runs every 100 ms. When the counter reaches 200 without a row, the test fails
		// with the query as its message, which takes about 20 seconds. The first column of the
		// first row is returned.
		for (int i = 0; (v = valor(consulta, valors)) == null; i++, Thread.sleep(100)) {
			assertTrue(consulta, i < 200);
		}
		return v;
	}

	/**
	 * Builds the signature service's reply for a request and sends it under the name
	 * sseJmsPeticioTractada.
	 */
	private static void signatura(String id, String estat) {
		SseJmsPeticioTractada resposta = SseJmsPeticioTractada.Factory.newInstance();
		resposta.setIdPeticio(id);
		resposta.setIdEstat(estat);
		JmsService.sendMessage("RGU", "sseJmsPeticioTractada", resposta.xmlText(), null);
	}

	private static String pdf(Object ubicacio) throws Exception {
		// ISO-8859-1 maps each byte to one character, so the first four characters are the file's
		// first four bytes, expected to be "%PDF".
		return FileUtils.readFileToString(UtilsGDO.getFileByRelativePath((String) ubicacio), "ISO-8859-1").substring(0, 4);
	}

	@Test
	public void documentDiariDesDelDesatFinsAlPdfSignat() throws Exception {
		sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE, NIG) VALUES (9401, 'NIG9401')");
		File carpeta = UtilsGDO.getFileByRelativePath("assumptes/9401");
		FileUtils.deleteQuietly(carpeta);
		// A plain file replaces the case folder so that the first delivery ends in status 3.
		// Deleting it later lets the next attempt reach status 8.
		FileUtils.touch(carpeta);
		var dto = new RguDocDiariDTO();
		dto.setAssumpteDTO(new AssumpteDTO());
		dto.getAssumpteDTO().setIdAssumpte(9401);
		dto.getAssumpteDTO().setUsuari(new UsuariRGUDTO());
		dto.setDescPlantilla("Diligencia");
		long id = ejb("RgudocDiariServiceFacade", RgudocDiariServiceEJBLocal.class).altaDocument(dto).getIdPeticio();
		dto.setIdPeticio(id);
		StringWriter xml = new StringWriter();
		// The DTO, now carrying its request id, is serialized to XML by JAXB and sent as the
		// message body.
		JAXB.marshal(dto, xml);
		JmsService.sendMessage("RGU", "RGU_ENVIA_DOC_DIARI", xml.toString(), null);
		String estat = "SELECT ID_PETICIO FROM REGTBRGUDOCSDIARIS WHERE ID_PETICIO = ? AND CODI_ESTAT = ?";
		esperar(estat, id, 3);
		carpeta.delete();
		esperar(estat, id, 8);
		String sig = (String) valor("SELECT ID_PETICIO_SIG FROM REGTBRGUDOCSDIARIS WHERE ID_PETICIO = ?", id);
		// Marks the request as signed in SSE_PETICIO before the reply is sent. The PDF is then
		// expected in status 11 with "jutge" as signer.
		sql("UPDATE SSE_PETICIO SET ESTAT = 'SIGNAT', USUARI = 'jutge' WHERE ID_PETICIO = ?", sig);
		signatura(sig, "SIGNAT");
		assertEquals("%PDF", pdf(esperar("SELECT ID_DOCUMENTUM FROM REGTBRGUDOCSDIARIS WHERE ID_PETICIO = ? AND CODI_ESTAT = 11 AND USUARI_SIGVAL = 'jutge'", id)));
	}

	@Test
	public void signaturaRebutjadaIEstatDesconegut() throws Exception {
		sql("INSERT INTO SSE_PETICIO (ID_PETICIO, ESTAT, USUARI, MOTIU) VALUES ('S9411', 'REBUIG', 'jutge', 'Sense data')");
		sql("INSERT INTO REGTBRGUDOCSDIARIS (ID_PETICIO, CODI_ESTAT, ID_PETICIO_SIG) VALUES (9411, 8, 'S9411'), (9412, 8, 'S9412')");
		signatura("S9411", "REBUIG");
		signatura("S9412", "ANULAT");
		// A rejection gives status 9, with the reason copied from SSE_PETICIO.MOTIU. "ANULAT"
		// gives status 10 with signature state 4.
		esperar("SELECT 1 FROM REGTBRGUDOCSDIARIS WHERE ID_PETICIO = 9411 AND CODI_ESTAT = 9 AND MOTIU_REBUTJA = 'Sense data'");
		esperar("SELECT 1 FROM REGTBRGUDOCSDIARIS WHERE ID_PETICIO = 9412 AND CODI_ESTAT = 10 AND ID_ESTAT_PETICIO_SIG = 4");
	}

	@Test
	public void informeCmtDUnComunicatArribatPerLaCua() throws Exception {
		JmsService.sendMessage("RGU", "RGU_ALTA_COMUNICAT_MEDIC", ComunicatMedicTest.cmt("F9421", "01"), null);
		// The tray row created from the report is found by its flow id. It is then linked to a new
		// case with unit 601 before its id is sent for the report.
		Object safata = esperar("SELECT ID_SAFATA FROM REGTBRGUORIGTELSAFATA WHERE NUM_ATESTAT = 'F9421'");
		sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE, NIG) VALUES (9421, 'NIG9421')");
		sql("INSERT INTO REGTBRGUDESTIDILIGENCIES (ID_ASSUMPTE, ID_UNITAT_REG_GUARDIA) VALUES (9421, 601)");
		sql("UPDATE REGTBRGUORIGTELSAFATA SET ID_ASSUMPTE = 9421 WHERE ID_SAFATA = ?", safata);
		JmsService.sendMessage("RGU", "RGU_GENERA_INFORM_CMT", String.valueOf(safata), null);
		assertEquals("%PDF", pdf(esperar("SELECT ID_DOCUMENTUM FROM REGTBDOCUMENTS WHERE ID_ASSUMPTE = 9421 AND TIPUS_DOCUMENT = 'CMT'")));
	}

	@Test
	public void comunicatErroniEsReintentaIElQuartLliuramentEsLUltim() throws Exception {
		JmsService.sendMessage("RGU", "RGU_ALTA_COMUNICAT_MEDIC", ComunicatMedicTest.cmt("F9422", "99"), null);
		// Code "99" makes processing fail. One row is expected still pending with error 743 and
		// three earlier ones not pending, which makes four deliveries in all.
		Object ultim = esperar("SELECT ID_COMUNICACIO FROM REGTBRGUORIGTELCOMUNICACIO WHERE ID_FLUX = 'F9422' AND CODI_ERROR = '743' AND IND_PENDENT = 'S'");
		assertEquals(3L, valor("SELECT COUNT(*) FROM REGTBRGUORIGTELCOMUNICACIO WHERE ID_FLUX = 'F9422' AND IND_PENDENT = 'N' AND ID_COMUNICACIO < ?", ultim));
	}

	@Test
	public void escanejosDeTracomIUnitatNoTrobada() throws Exception {
		for (String unitat : new String[] { "JI1GI", "XX" }) {
			JmsService.sendMessage("RGU_AUTOSTORE", "XML_AUTOSTORE", "<traIncorporacioDocumentsRGU xmlns='http://justicia.gencat.cat/tracom'><traIncorporacioDocumentRGU><codiUnitatFuncional>"
					+ unitat + "</codiUnitatFuncional><nomDocument>NIG9431_" + unitat + "</nomDocument><codiError>-9</codiError></traIncorporacioDocumentRGU></traIncorporacioDocumentsRGU>", null);
		}
		// Unit code JI1GI is expected to resolve to organ 601 with an error description. The
		// unknown code "XX" gets error -50.
		esperar("SELECT 1 FROM REGTBDOCUMENTSESCANEJATS WHERE NOM_DOCUMENT = 'NIG9431_JI1GI' AND ID_ORGAN = 601 AND DESC_ERROR_INC LIKE 'Error: no s%'");
		esperar("SELECT 1 FROM REGTBDOCUMENTSESCANEJATS WHERE NOM_DOCUMENT = 'NIG9431_XX' AND ERROR_INC = -50");
	}

	@Test
	public void safataAteALUltimIntentQuedaEnError() throws Exception {
		sql("INSERT INTO REGTBRGUORIGTELSAFATA (ID_SAFATA, CODI_ESTAT_SAFATA, NUM_ATESTAT) VALUES (9441, 107, 'AT9441')");
		var safata = new RegtbrguorigtelSafata();
		safata.setIdSafata(9441L);
		safata.setCodiEstatSafata(107);
		var parametres = new JMSParameters();
		// With a single retry allowed, tray 9441 is expected to move from status 107 to error
		// status 108.
		parametres.setReintents(1);
		JmsService.sendMessage("RGU", "RGU_ATE_RECUPERA_ID_INTERV_REPO", safata, parametres);
		esperar("SELECT 1 FROM REGTBRGUORIGTELSAFATA WHERE ID_SAFATA = 9441 AND CODI_ESTAT_SAFATA = 108");
	}
}
