package cat.gencat.justicia.rgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import cat.gencat.justicia.rgu.service.ValidationServiceEJBLocal;

import java.sql.Timestamp;
import java.util.Collections;

import org.junit.Test;

/**
 * Assumptes (L6-L10): alta numerada, duplicats, antecedents, calendari de guàrdia, cerca paginada, destí, consulta, validació i itineració.
 */
public class AssumptesTest {

	private final AssumpteServiceEJBLocal assumptes = ejb("AssumpteServiceFacade", AssumpteServiceEJBLocal.class);

	@Test
	public void altaNumeradaDuplicatsIBaixa() throws Exception {
		AssumpteDTO a = alta(9601, "A1");
		AssumpteDTO b = alta(9601, "A2");
		assertEquals(Long.parseLong(a.getNum()) + 1, Long.parseLong(b.getNum()));
		assertTrue(a.getNig().matches("1707943\\d{12}"));
		assertEquals(1, assumptes.validarDGExistents("ME", "ATE", "1701", "A1", "2024", "CAT").size());
		assumptes.gestioAssumpte(a, true);
		assertEquals("BAI", assumptes.obtenirEstatAssumpte(a.getIdAssumpte()));
		assertEquals(0, assumptes.validarDGExistents("ME", "ATE", "1701", "A1", "2024", "CAT").size());
	}

	@Test
	public void codisDeRetornDeLAntecedent() throws Exception {
		AssumpteDTO ante = alta(9602, "B1");
		AssumpteDTO dto = alta(9602, "B2");
		dto.setDadesAntecedentDTO(new DadesAntecedentDTO());
		assertEquals(-3, assumptes.obtenirDadesAntecedent(dto, false).get("codiRetorn"));
		dto.getDadesAntecedentDTO().setIdAssumpteAnte(999999L);
		assertEquals(-1, assumptes.obtenirDadesAntecedent(dto, false).get("codiRetorn"));
		dto.getDadesAntecedentDTO().setIdAssumpteAnte(ante.getIdAssumpte());
		dto.getDadesAntecedentDTO().setNigAntecedent(ante.getNig());
		assertEquals(0, assumptes.obtenirDadesAntecedent(dto, false).get("codiRetorn"));
		assertEquals(ante.getNig(), Contenidor.valor("SELECT NIG FROM REGTBASSUMPTES WHERE ID_ASSUMPTE = ?", dto.getIdAssumpte()));
		assertNotEquals(ante.getNig(), assumptes.borrarAntecedent(dto, false, false));
	}

	@Test
	public void calendariDeGuardia() throws Exception {
		Contenidor.sql("INSERT INTO REGVWUNITATSDESTI (ID_UNITAT, CODI_IDIOMA, DESCRIPCIO, CODI_POBLACIO) VALUES (9603, 'CAT', 'Jutjat', '99999')");
		Contenidor.sql("INSERT INTO REGTBRGUCALENDARIGUARDIA VALUES (9603, DATE '2030-01-02', 2)");
		Timestamp dia = Timestamp.valueOf("2030-01-02 17:30:00");
		assertTrue(assumptes.obtenirDiaGuardiaByIdJutjatIDataGuardia("9603", dia));
		assertFalse(assumptes.obtenirDiaGuardiaByIdJutjatIDataGuardia("9603", Timestamp.valueOf("2030-01-03 09:00:00")));
		assertTrue(assumptes.validarCalendariGuardiaByRegGuardia("99999", 0, dia, "CAT"));
		assertEquals("9603", assumptes.obtenirUnitatsDelictesLleusByDiaAssenyalament("99999", 0, dia, "CAT").get(0).getCodi());
		assertTrue(assumptes.obtenirUnitatsGuardia("99999", 1, "2030-01-02", "CAT").isEmpty());
	}

	@Test
	public void cercaPaginadaIOrdenada() throws Exception {
		for (String num : new String[] { "C1", "C2", "C3" }) {
			alta(9604, num);
		}
		CercaAssumpteModelBean condicions = new CercaAssumpteModelBean();
		condicions.setIdUnitat(9604);
		DataCriteria<BaseSearchModelBean> filtre = new DataCriteria<>();
		filtre.setConditions(condicions);
		filtre.setOrderings(Collections.singletonList(new ColumnOrder("numRegistre", "DESC")));
		assertEquals(3, assumptes.obtenirNumFilesAmbFiltre(filtre));
		assertEquals("2", ((AssumpteDTO) assumptes.obtenirFilesAmbFiltre(1, 1, filtre).get(0)).getNum());
	}

	@Test
	public void destiConsultaValidacioIItineracio() throws Exception {
		AssumpteDTO a = alta(9605, "D1");
		DestiDTO desti = ejb("DestiServiceFacade", DestiServiceEJBLocal.class).repartimentAssumpte(a, true, false, "PEN", "JUT", false);
		assertEquals("1", desti.getNumProcediment());
		assertEquals("DES", a.getCodiEstat());
		assertEquals(a.getNig(), ejb("ConsultaAssumpteServiceFacade", ConsultaAssumpteServiceEJBLocal.class).obtenirDetallAssumpte(a.getIdAssumpte(), "CAT").getNig());
		assertEquals(1, ejb("ItineracioServiceFacade", ItineracioServiceEJBLocal.class).obtenirAssumpteProcedimentByNig(a.getNig(), "CAT").size());
		assertFalse(ejb("ValidationServiceFacade", ValidationServiceEJBLocal.class).validarNumAnyEntrada(a.getNum(), "1999"));
	}

	private AssumpteDTO alta(int unitat, String numAtestat) {
		AssumpteDTO dto = new AssumpteDTO();
		dto.setUsuari(new UsuariRGUDTO());
		dto.getUsuari().setUnitatTreball(String.valueOf(unitat));
		dto.getUsuari().setIdioma("CAT");
		dto.setOrigenAtestatDTO(new OrigenAtestatDTO());
		dto.getOrigenAtestatDTO().setCodiTipusOrigen("ATE");
		dto.getOrigenAtestatDTO().setCodiTipusEntitat("ME");
		dto.getOrigenAtestatDTO().setIdEntitatExterna("1701");
		dto.getOrigenAtestatDTO().setNumero(numAtestat);
		dto.getOrigenAtestatDTO().setAny("2024");
		dto.getOrigenAtestatDTO().setCodiPoblacio("17079");
		dto.setDestiDTO(new DestiDTO());
		dto.getDestiDTO().setIdUnitatDesti(unitat);
		dto.getDestiDTO().setCodiProcediment("DP");
		return assumptes.altaAssumpte(dto, false);
	}

	private static <T> T ejb(String nom, Class<T> vista) {
		try {
			return Contenidor.ejb(nom, vista);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
