/*
 * Checks listings, statistics, register-book queries and case sheets against rows inserted once in
 * the class setup. Cases 7001 to 7003 belong to unit 7001 and are dated 10, 11 and 12 March 2030;
 * case 7004 belongs to unit 7009. The setup also adds origins, a destination linking 7002 to 7001
 * as 'AMP', proceedings data pointing at unit 7002, offences, one reference text and a guard start
 * hour. Each test reads the shared data through a different facade.
 */
package cat.gencat.justicia.rgu;

import static org.junit.Assert.assertEquals;

import cat.gencat.justicia.rgu.model.domain.EstadisticaDTO;
import cat.gencat.justicia.rgu.model.domain.LlistatsDTO;
import cat.gencat.justicia.rgu.service.EstadisticaServiceEJBLocal;
import cat.gencat.justicia.rgu.service.FitxaServiceEJBLocal;
import cat.gencat.justicia.rgu.service.LlibresServiceEJBLocal;
import cat.gencat.justicia.rgu.service.LlistatsServiceEJBLocal;

import java.sql.Date;
import java.time.LocalDate;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

/** Assumptes de la unitat 7001 del 10 al 12/03/2030. */
public class LlibresFitxesTest {

	/**
	 * A period of 10 to 11 March. Whole days are expected to count, so 7001 at 10:00 and 7002 at
	 * 23:00 on the 11th fall inside it, while 7003 on the 12th does not.
	 */
	private static final Date INICI = Date.valueOf("2030-03-10"), FI = Date.valueOf("2030-03-11");

	private static LlibresServiceEJBLocal llibres;

	@BeforeClass
	public static void dades() throws Exception {
		llibres = Contenidor.ejb("LlibresServiceFacade", LlibresServiceEJBLocal.class);
		llibres.queryRGUARforaCAT(); // crea l'esquema
		// Each string completes the "INSERT INTO " prefix added in the loop below.
		for (String s : new String[] { "REGTBASSUMPTES (ID_ASSUMPTE, NUM_REGISTRE, ID_UNITAT, DATA_ALTA) VALUES (7001, 1, 7001,"
				+ " '2030-03-10 10:00'), (7002, 2, 7001, '2030-03-11 23:00'), (7003, 3, 7001, '2030-03-12'), (7004, 4, 7009, '2030-03-10')",
				"REGTBORIGENSATESTATS (ID_ASSUMPTE, ID_ORIGEN_ATESTAT, IND_ORIGEN_PRINCIPAL, CODI_TIPUS_ORIGEN) VALUES (7001, 1, 'S', 'ATE'),"
						+ " (7002, 2, 'S', 'ATE')",
				"REGTBRGUDESTIDILIGENCIES (ID_ASSUMPTE, ID_ASSUMPTE_DESTI, CODI_ESTAT_ASSUMPTE) VALUES (7002, 7001, 'AMP')",
				"REGTBRGUDADESDILIGENCIES (ID_ASSUMPTE, ID_UNITAT_RIR_ANTECED, IND_INCOA_PROCEDIMENT, ID_UNITAT_ANTECEDENT, NIG_ANTECEDENT)"
						+ " VALUES (7001, 7002, NULL, NULL, NULL), (7002, NULL, 'S', 7002, '28079')",
				"REGVWUNITATSORG (ID_UNITAT, CODI_IDIOMA, DESCRIPCIO) VALUES (7002, 'CAT', 'Jutjat 7002')",
				"REGTBDELICTESFALTES (ID_ASSUMPTE, CODI_DELICTE, IND_PRINCIPAL) VALUES (7001, 'T7', 'S'), (7002, 'T7', 'S'), (7003, 'T8', 'S'),"
						+ " (7003, 'T7', 'N')",
				"REGVWLLISTESREF (LLISTA, CODI, CODI_IDIOMA, DESCRIPCIO) VALUES ('D', 'T7', 'CAS', 'Robo')",
				"REGTBRGUCONFIGUNITATGUARDIA (ID_UNITAT, HORA_INICI_GUARDIA) VALUES (7001, 24)" }) {
			Contenidor.sql("INSERT INTO " + s);
		}
	}

	@Test
	public void llistatPerDiesSencersIDataDeGuardia() throws Exception {
		var llistats = Contenidor.ejb("LlistatsServiceFacade", LlistatsServiceEJBLocal.class);
		LlistatsDTO criteris = new LlistatsDTO();
		criteris.setDataInici(INICI);
		criteris.setDataFi(FI);
		// Two rows expected: 7001 and 7002. 7003 falls outside the dates and 7004 belongs to unit
		// 7009.
		assertEquals(2, llistats.generaLlistats(criteris, "7001").size());
		// With HORA_INICI_GUARDIA set to 24 for unit 7001, the guard date is expected to be
		// yesterday.
		assertEquals(Date.valueOf(LocalDate.now().minusDays(1)), llistats.obtenirDataGuardia("7001"));
	}

	@Test
	public void estadisticaPerDelictePrincipal() throws Exception {
		EstadisticaDTO criteris = new EstadisticaDTO();
		criteris.setIdUnitat("7001");
		criteris.setDataInici(INICI);
		criteris.setDataFi(Date.valueOf("2030-03-12"));
		criteris.setCodiIdioma("CAS");
		var files = Contenidor.ejb("EstadisticaServiceFacade", EstadisticaServiceEJBLocal.class).generaEstadistica(criteris);
		// Counts principal offences from 10 to 12 March. 7001 and 7002 both have T7, shown by its
		// "CAS" text "Robo" with total 2. 7003's principal T8 has no reference text, so its code
		// is shown. 7003's non-principal T7 is not counted.
		assertEquals("Robo 2 T8", files.get(0).getConcepte() + " " + files.get(0).getTotal() + " " + files.get(1).getConcepte());
	}

	@Test
	public void llibresIPartsDeLaConsultaRGUAR() throws Exception {
		var rirOIncoat = llibres.obtenirQueryRGUARTots("CAT", "S", "RGU", "7001", INICI, FI, 1, 3, 2030L, true, false, false, true,
				false, 7002, null, null, null, null);
		// Two rows expected, whose destination text "Jutjat 7002" comes from REGVWUNITATSORG.
		assertEquals("2 Jutjat 7002", rirOIncoat.size() + " " + rirOIncoat.get(0).getDesti());
		// The incoated-proceedings query part alone is expected to return case 7002, register
		// number 2.
		assertEquals("2", llibres.obtenirDadesLlibreRGUAR(llibres.queryRGUARprocIncoat(7002, null), new HashMap<>(), "CAT", "7001", INICI,
				FI, null, null, null, false, false, false, false, false, 7002, null).get(0).getNumRegistre());
	}

	@Test
	public void fitxaDeLAssumpte() throws Exception {
		FitxaServiceEJBLocal fitxes = Contenidor.ejb("FitxaServiceFacade", FitxaServiceEJBLocal.class);
		assertEquals("Jutjat 7002", fitxes.obtenirDadesDesti(7002, "CAT").getDesti());
		// The origin type 'ATE' reads "Atestat" both in 7001's sheet and among its extensions,
		// where 7002 is linked as 'AMP'.
		assertEquals("Atestat Atestat", fitxes.obtenirDadesFitxa(7001, 1, "CAT").getOrigen() + " "
				+ fitxes.obtenirAmpliatories(7001, "CAT").getOrigens());
	}
}
