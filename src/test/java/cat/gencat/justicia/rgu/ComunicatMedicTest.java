/*
 * Integration tests for medical reports sent as HL7 v2 ORU_R01 XML. The messages are built by cmt
 * and obx and sent through the remote RGU EJB, either to the JMS queue or directly. The results
 * are then read straight from the tables with Contenidor.valor and through the ComunicatMedic
 * facade. Because the queued path is processed asynchronously, safata polls until the tray row
 * keyed by the flow id appears. Each test uses its own flow ids so that their rows do not collide.
 */
package cat.gencat.justicia.rgu;

import static cat.gencat.justicia.rgu.Contenidor.valor;
import static org.junit.Assert.*;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.*;
import cat.gencat.justicia.rgu.origtel.model.domain.*;
import cat.gencat.justicia.rgu.origtel.model.form.ComunicatMedicModelBean;
import cat.gencat.justicia.rgu.origtel.service.ComunicatMedicServiceEJBLocal;
import cat.gencat.justicia.rgu.service.*;

import org.junit.Test;

/** Comunicats mèdics IS3. */
public class ComunicatMedicTest {

	/**
	 * The flow id goes into MSH.10 with an "M" prefix and into ORC.4/EI.1, so cmt("F931", "01")
	 * carries "MF931". With a null flow, the whole COMMON_ORDER element is left out and Java
	 * string concatenation makes MSH.10 read "Mnull".
	 */
	static String cmt(String flux, String motiu) {
		return "<ORU_R01 xmlns='urn:hl7-org:v2xml'><MSH><MSH.3>IS3</MSH.3><MSH.4>HCL</MSH.4><MSH.10>M" + flux
				+ "</MSH.10></MSH><ORU_R01.PATIENT_RESULT><ORU_R01.ORDER_OBSERVATION>"
				+ (flux == null ? "" : "<ORU_R01.COMMON_ORDER><ORC><ORC.4><EI.1>" + flux + "</EI.1></ORC.4></ORC></ORU_R01.COMMON_ORDER>")
				+ obx("MOTIU", motiu)
				+ "</ORU_R01.ORDER_OBSERVATION></ORU_R01.PATIENT_RESULT></ORU_R01>";
	}

	/**
	 * The field name and value are inserted as they are, without any XML escaping.
	 */
	private static String obx(String camp, String valor) {
		return "<ORU_R01.OBSERVATION><OBX><OBX.3>" + camp + "</OBX.3><OBX.5>" + valor + "</OBX.5></OBX></ORU_R01.OBSERVATION>";
	}

	private static RGUServiceEJBRemote remot() throws Exception {
		return Contenidor.ejb("RGUServiceEJBBean", RGUServiceEJBRemote.class);
	}

	private static ComunicatMedicServiceEJBLocal facade() throws Exception {
		return Contenidor.ejb("ComunicatMedicServiceFacade", ComunicatMedicServiceEJBLocal.class);
	}

	private static int safata(String flux) throws Exception {
		Object id = null;
		// Tries up to 100 times, 100 ms apart, which is about 10 seconds in all. The sleep sits in
		// the update clause, so it also runs once after the row is found. If no row ever appears,
		// id stays null and the cast on the return line throws NullPointerException.
		for (int i = 0; i < 100 && id == null; i++, Thread.sleep(100)) {
			id = valor("SELECT ID_SAFATA FROM REGTBRGUORIGTELSAFATA WHERE NUM_ATESTAT = ?", flux);
		}
		return ((Number) id).intValue();
	}

	@Test
	public void altaPerLaCuaIQualificacio() throws Exception {
		// The queued path returns before processing, which is why safata has to wait. Motiu "01"
		// is expected to be stored as "AGR".
		remot().altaComunicatCuaJMS(cmt("F931", "01"));
		int id = safata("F931");
		assertEquals("AGR", valor("SELECT MOTIU_LESIONS FROM REGTBRGUORIGTELSAFATA WHERE ID_SAFATA = ?", id));
		facade().pendentDeQualificar(id, "metge");
		assertEquals(102, valor("SELECT CODI_ESTAT_SAFATA FROM REGTBRGUORIGTELSAFATA WHERE ID_SAFATA = ?", id));
		var dto = new ComunicatMedicDTO((long) id, null, null, null, null);
		dto.setDelicte("D1");
		facade().recuperaComunicatMedic(dto);
		assertEquals("D1", valor("SELECT CODI_DELICTE FROM REGTBRGUORIGTELQUALIFICA WHERE ID_SAFATA = ?", id));
		assertEquals("Fractura", facade().obtenirComboDiagnostic("CAT", "TRA").get(0).getValor());
	}

	@Test
	public void ackIInformePdf() throws Exception {
		var msa = remot().altaComunicatIS3(cmt("F932", "01")).getACK().getMSA();
		// The direct call answers synchronously: MSA1 is "AA" and MSA2 echoes MSH.10.
		assertEquals("AA MF932", msa.getMSA1() + " " + msa.getMSA2());
		assertEquals("S", valor("SELECT IND_PENDENT FROM REGTBRGUORIGTELCOMUNICACIO WHERE ID_FLUX = 'F932'"));
		byte[] pdf = Contenidor.ejb("DocumentServiceFacade", DocumentServiceEJBLocal.class).generarPDF(safata("F932")).toByteArray();
		// Decoding as ISO-8859-1 maps each byte to one character, so the "%PDF" check reads the
		// raw leading bytes.
		assertTrue(new String(pdf, "ISO-8859-1").startsWith("%PDF"));
	}

	@Test
	public void errors743i700() throws Exception {
		var msa = remot().altaComunicatIS3(cmt("F933", "99")).getACK().getMSA();
		// An unknown motiu is rejected with code 743, yet the communication is still stored with
		// IND_PENDENT "N".
		assertEquals("AE 743", msa.getMSA1() + " " + msa.getMSA3());
		assertEquals("N", valor("SELECT IND_PENDENT FROM REGTBRGUORIGTELCOMUNICACIO WHERE ID_FLUX = 'F933' AND CODI_ERROR = '743'"));
		assertEquals("700", remot().altaComunicatIS3(cmt(null, "01")).getACK().getMSA().getMSA3());
		msa = remot().altaComunicatIS3("IS3 il·legible").getACK().getMSA();
		assertEquals("AE 700", msa.getMSA1() + " " + msa.getMSA3());
	}

	@Test
	public void altaDeLAssumpteDUnComunicat() throws Exception {
		// A message without a flow id and text that is not XML are both rejected with 700.
		String centre = obx("NUM_CENTRE", "7307") + obx("ANY_CENTRE", "2026") + "</ORU_R01.ORDER_";
		// The closing tag occurs once in cmt's output, so the NUM_CENTRE and ANY_CENTRE
		// observations are inserted just before it and the removed prefix is restored at the end
		// of centre.
		remot().altaComunicatIS3(cmt("F936", "01").replace("</ORU_R01.ORDER_", centre));
		int id = safata("F936");
		var dto = new AssumpteDTO();
		dto.setUsuari(new UsuariRGUDTO());
		var origen = new OrigenAtestatDTO();
		// The origin repeats the sender "HCL" and the centre number and year carried by the
		// message.
		origen.setTipusEntitatPolicial("SAN");
		origen.setEntitat("HCL");
		origen.setNum("7307");
		origen.setAny("2026");
		dto.setOrigenAtestatDTO(origen);
		dto.setDestiDTO(new DestiDTO());
		long idAssumpte = facade().processAltaAssumpte(id, dto, false).getIdAssumpte();
		assertEquals("CMT", valor("SELECT CODI_TIPUS_ORIGEN FROM REGTBORIGENSATESTATS WHERE ID_ASSUMPTE = ?", idAssumpte));
		// After the assumpte is registered, the tray must have no communication whose type code
		// starts with ME_SC.
		assertEquals(0L, valor("SELECT COUNT(*) FROM REGTBRGUORIGTELCOMUNICACIO JOIN REGTBRGUORIGTELTIPUSCOMUN USING (ID_TIPUS_COMUNICACIO)"
				+ " WHERE ID_SAFATA = ? AND CODI_TIPUS_COMUNICACIO LIKE 'ME_SC%'", id));
		assertNotNull(facade().obtenirRegvwTipusLesions("AGR", "CAS"));
		// A second report with the same centre data is sent after the first one has already become
		// an assumpte.
		remot().altaComunicatIS3(cmt("F937", "01").replace("</ORU_R01.ORDER_", centre));
		int segona = safata("F937");
		var model = new ComunicatMedicModelBean();
		model.setCriterisCMTViewDTO(new CriterisCMTViewDTO());
		model.getCriterisCMTViewDTO().setUsuari(dto.getUsuari());
		var filtre = new DataCriteria<BaseSearchModelBean>();
		filtre.setConditions(model);
		// A null ordering is added, and the search is expected to cope with it.
		filtre.getOrderings().add(null);
		assertTrue(facade().obtenirFilesAmbFiltre(0, 100, filtre).stream().map(ComunicatMedicDTO.class::cast)
				.filter(f -> f.getIdSafata() == segona).findFirst().get().isDiligenciaRegistrada());
	}

	@Test
	public void marquesDeDuplicitat() throws Exception {
		remot().altaComunicatIS3(cmt("F934", "01"));
		int id = safata("F934");
		var dades = facade().obtenirDadesValidacioCMT(id);
		// The validation data for the tray is expected to be "SAN", "CMT" and the sender "HCL".
		assertEquals("SAN CMT HCL", dades.getCodi() + " " + dades.getValor() + " " + dades.getInd());
		// The tray is linked to assumpte 9340 and marked with IND_RECU_DUPLI "S".
		facade().processRecuperarPerDuplicitat(id, 9340L, "metge");
		assertEquals(9340L, (long) facade().obtenirIdAssumpteByIdSafata(id));
		assertEquals("S", valor("SELECT IND_RECU_DUPLI FROM REGTBRGUORIGTELSAFATA WHERE ID_SAFATA = ?", id));
	}
}
