/*
 * Integration tests that drive the assumpte services through EJBs looked up by Contenidor. They
 * cover numbering on registration, duplicate checks and the "BAI" state, antecedent linking,
 * duty-calendar lookups, paged search, and the hand-off to the destination, consultation,
 * itineration and validation services. Each test registers its own assumptes through alta. Each
 * test also uses its own unit number, from 9601 to 9605, so the counts asserted in one test are
 * not affected by rows created by another.
 */
package cat.gencat.justicia.rgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.DestiDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.form.CercaAssumpteModelBean;
import cat.gencat.justicia.rgu.service.AssumpteServiceEJBLocal;
import cat.gencat.justicia.rgu.service.ConsultaAssumpteServiceEJBLocal;
import cat.gencat.justicia.rgu.service.DestiServiceEJBLocal;
import cat.gencat.justicia.rgu.service.ItineracioServiceEJBLocal;
import cat.gencat.justicia.rgu.service.LlibresServiceEJBLocal;
import cat.gencat.justicia.rgu.service.ValidationServiceEJBLocal;

import java.sql.Timestamp;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

public class AssumptesTest {

	/**
	 * Shared by every test and set once in facade before any of them runs.
	 */
	private static AssumpteServiceEJBLocal assumptes;

	@BeforeClass
	public static void facade() throws Exception {
		assumptes = Contenidor.ejb("AssumpteServiceFacade", AssumpteServiceEJBLocal.class);
	}

	@Test
	public void altaNumeradaDuplicatsIBaixa() throws Exception {
		AssumpteDTO a = alta(9601, "A1");
		// Two registrations in the same unit are expected to get consecutive numbers, so if the
		// first gets "5" the second must get "6". Both numbers must parse as long.
		assertEquals(Long.parseLong(a.getNum()) + 1, Long.parseLong(alta(9601, "A2").getNum()));
		// The expected NIG begins with the población code 17079 that alta sets, followed by 12
		// more digits.
		assertTrue(a.getNig().matches("1707943\\d{12}"));
		// The first call passes a freshly loaded copy with false. The checks that follow still
		// expect both assumptes to be listed and A1 to be found as a duplicate.
		assumptes.gestioAssumpte(assumptes.obtenirAssumpteDTOByIdAssumpte(a.getIdAssumpte()), false);
		Timestamp avui = new Timestamp(System.currentTimeMillis());
		// Today is passed as both ends of the date range for unit "9601", so the two rows are the
		// two registrations made above.
		assertEquals(2, Contenidor.ejb("LlibresServiceFacade", LlibresServiceEJBLocal.class).obtenirQueryRGUARTots("CAT", "S", "RGU", "9601", avui,
				avui, null, null, null, false, false, false, false, false, 0, null, null, null, null).size());
		// Only the first assumpte matches, because the second has number "A2".
		assertEquals(1, assumptes.validarDGExistents("ME", "ATE", "1701", "A1", "2024", "CAT").size());
		assumptes.gestioAssumpte(a, true);
		// Calling with true moves the assumpte to "BAI", and the next line shows that it then no
		// longer counts as a duplicate.
		assertEquals("BAI", assumptes.obtenirEstatAssumpte(a.getIdAssumpte()));
		assertEquals(0, assumptes.validarDGExistents("ME", "ATE", "1701", "A1", "2024", "CAT").size());
	}

	@Test
	public void codisDeRetornDeLAntecedent() throws Exception {
		AssumpteDTO ante = alta(9602, "B1");
		AssumpteDTO dto = alta(9602, "B2");
		DadesAntecedentDTO dades = new DadesAntecedentDTO();
		dto.setDadesAntecedentDTO(dades);
		// The return code depends on the antecedent data: -3 with an empty DadesAntecedentDTO, -1
		// with an id of no existing assumpte, and 0 when both the id and the NIG belong to a real
		// assumpte.
		assertEquals(-3, assumptes.obtenirDadesAntecedent(dto, false).get("codiRetorn"));
		dades.setIdAssumpteAnte(999999L);
		assertEquals(-1, assumptes.obtenirDadesAntecedent(dto, false).get("codiRetorn"));
		dades.setIdAssumpteAnte(ante.getIdAssumpte());
		dades.setNigAntecedent(ante.getNig());
		assertEquals(0, assumptes.obtenirDadesAntecedent(dto, false).get("codiRetorn"));
		// On success, the NIG column of the new assumpte's row holds the antecedent's NIG.
		assertEquals(ante.getNig(), Contenidor.valor("SELECT NIG FROM REGTBASSUMPTES WHERE ID_ASSUMPTE = ?", dto.getIdAssumpte()));
		assertFalse(ante.getNig().equals(assumptes.borrarAntecedent(dto, false, false)));
	}

	@Test
	public void calendariDeGuardia() throws Exception {
		Contenidor.sql("INSERT INTO REGVWUNITATSORG (ID_UNITAT, CODI_IDIOMA, CODI_POBLACIO) VALUES (9603, 'CAT', '99999')");
		Contenidor.sql("INSERT INTO REGTBRGUCALENDARIGUARDIA VALUES (9603, DATE '2030-01-02', 2)");
		Timestamp dia = Timestamp.valueOf("2030-01-02 17:30:00");
		// The 17:30 time of day still matches the calendar row for that date, while the following
		// day does not.
		assertTrue(assumptes.obtenirDiaGuardiaByIdJutjatIDataGuardia("9603", dia));
		assertFalse(assumptes.obtenirDiaGuardiaByIdJutjatIDataGuardia("9603", Timestamp.valueOf("2030-01-03 09:00:00")));
		assertTrue(assumptes.validarCalendariGuardiaByRegGuardia("99999", 0, dia, "CAT"));
		assertEquals("9603", assumptes.obtenirUnitatsDelictesLleusByDiaAssenyalament("99999", 0, dia, "CAT").get(0).getCodi());
		// With 1 instead of 0, and the date passed as text, no unit is returned for the same
		// población.
		assertTrue(assumptes.obtenirUnitatsGuardia("99999", 1, "2030-01-02", "CAT").isEmpty());
	}

	@Test
	public void cercaPaginadaIOrdenada() throws Exception {
		for (int i = 0; i < 3; i++) {
			alta(9604, "C");
		}
		DataCriteria<BaseSearchModelBean> filtre = new DataCriteria<>();
		filtre.setConditions(new CercaAssumpteModelBean());
		((CercaAssumpteModelBean) filtre.getConditions()).setIdUnitat(9604);
		filtre.setOrderings(Collections.singletonList(new ColumnOrder("numRegistre", "DESC")));
		assertEquals(3, assumptes.obtenirNumFilesAmbFiltre(filtre));
		// There are three rows, numbered 3, 2 and 1 in DESC order. Skipping one row and taking one
		// gives "2", which also shows that numbering in a fresh unit starts at 1.
		assertEquals("2", ((AssumpteDTO) assumptes.obtenirFilesAmbFiltre(1, 1, filtre).get(0)).getNum());
	}

	@Test
	public void destiConsultaValidacioIItineracio() throws Exception {
		AssumpteDTO a = alta(9605, "D1");
		// The call is expected to change the state of the DTO that was passed in, since the next
		// line checks a itself.
		assertEquals("1", Contenidor.ejb("DestiServiceFacade", DestiServiceEJBLocal.class).repartimentAssumpte(a, true, false, "PEN", "JUT", false).getNumProcediment());
		assertEquals("DES", a.getCodiEstat());
		assertEquals(a.getNig(), Contenidor.ejb("ConsultaAssumpteServiceFacade", ConsultaAssumpteServiceEJBLocal.class).obtenirDetallAssumpte(a.getIdAssumpte(), "CAT").getNig());
		assertEquals(1, Contenidor.ejb("ItineracioServiceFacade", ItineracioServiceEJBLocal.class).obtenirAssumpteProcedimentByNig(a.getNig(), "CAT").size());
		assertFalse(Contenidor.ejb("ValidationServiceFacade", ValidationServiceEJBLocal.class).validarNumAnyEntrada(a.getNum(), "1999"));
	}

	/**
	 * Builds the smallest assumpte the tests need, with the user's work unit equal to the
	 * destination unit. It returns what altaAssumpte hands back, which is what supplies the id,
	 * number and NIG used by the assertions.
	 */
	private static AssumpteDTO alta(int unitat, String num) {
		AssumpteDTO dto = new AssumpteDTO();
		dto.setUsuari(new UsuariRGUDTO());
		dto.getUsuari().setUnitatTreball("" + unitat);
		OrigenAtestatDTO origen = new OrigenAtestatDTO();
		origen.setTipusEntitatPolicial("ME");
		origen.setEntitat("1701");
		origen.setNum(num);
		origen.setAny("2024");
		origen.setPoblacio("17079");
		dto.setOrigenAtestatDTO(origen);
		dto.setDestiDTO(new DestiDTO());
		dto.getDestiDTO().setIdUnitatDesti(unitat);
		return assumptes.altaAssumpte(dto, true);
	}
}
