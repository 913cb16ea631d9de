/*
 * Calls the RGU service over ejbd through its remote views: the remote business interface and a
 * 2.1-style home. remot builds a remote JNDI context on the local ejbd port and looks up a name.
 * Each test seeds rows with sql, calls the remote service, and reads results or tables back.
 * Covers scanned-form handling, intervener and CMT lookups, vehicle search by report, and the IS3
 * communication flow.
 */
package cat.gencat.justicia.rgu;

import static cat.gencat.justicia.rgu.Contenidor.*;
import static org.junit.Assert.*;

import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTDocument;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.DadesAtestatDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.AtestatMossosDocument;
import cat.gencat.justicia.rgu.service.*;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Test;

/** Vista remota per ejbd. */
public class VistaRemotaTest {

	/**
	 * Each call builds a new context from OpenEJB's remote factory, and the port comes from
	 * Contenidor.
	 */
	private static Object remot(String nom) throws Exception {
		Properties p = new Properties();
		p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
		p.put(Context.PROVIDER_URL, "ejbd://127.0.0.1:" + portEjbd());
		return new InitialContext(p).lookup(nom);
	}

	@Test
	public void operacions() throws Exception {
		var rgu = (RGUServiceEJBRemote) remot("RGUServiceEJBBeanRemote");
		// Registers document FORM9301 from the XML. The next call processes it, and ERROR_INC is
		// expected to be -11.
		rgu.gestioFormulari("<traIncorporacioDocumentsRGU xmlns='http://justicia.gencat.cat/tracom'><traIncorporacioDocumentRGU>"
				+ "<nomDocument>FORM9301</nomDocument></traIncorporacioDocumentRGU></traIncorporacioDocumentsRGU>");
		rgu.processarNousEscanejos();
		assertEquals(-11, valor("SELECT ERROR_INC FROM REGTBDOCUMENTSESCANEJATS WHERE NOM_DOCUMENT = 'FORM9301'"));
		// Seeds a repository person so the lookup by document type N and number returns 9301.
		sql("INSERT INTO REGTBRGUORIGTELINTERVINENT (TIPUS_DOC_IDENTIF, NUM_IDENTIF, ID_PERSONA_REPOSITORI) VALUES ('N', '93000001A', 9301)");
		var atestat = AtestatMossosDocument.Factory.newInstance();
		var intervinent = atestat.addNewAtestatMossos().addNewIntervinent();
		intervinent.setTipusDocIdentif("N");
		intervinent.setNumIdentif("93000001A");
		assertEquals(9301, rgu.cercarIntervinentOSB(atestat).getRetornEJB().getIntervinentArray(0).getIdPersonaRepositori());
		// The two CMT trays differ only in centre number, so searching for 93 must return just
		// 93001.
		sql("INSERT INTO REGTBRGUORIGTELSAFATA (ID_SAFATA, CODI_ORIGEN, NUM_ORIG_CENTRE) VALUES (93001, 'CMT', '93'), (93002, 'CMT', '94')");
		var cerca = GrpCercaCMTDocument.Factory.newInstance();
		cerca.addNewGrpCercaCMT().setNumOrigCentre("93");
		assertArrayEquals(new int[] { 93001 }, rgu.cercaCMTgrp2rgu(cerca).getGrpCercaCMTResposta().getIdSafataArray());
	}

	@Test
	public void vistaEjb21() throws Exception {
		sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE, NIG) VALUES (9301, 'NIG9301')");
		sql("INSERT INTO REGTBRGUORIGTELSAFATA (ID_SAFATA, ID_ASSUMPTE) VALUES (93003, 9301)");
		// Report 93 of entity PG is principal for tray 93003, whose matter 9301 holds plate 93BCD.
		sql("INSERT INTO REGTBRGUORIGTELDADDILIGE (ID_SAFATA, IND_PRINCIPAL, NUMERO_ATESTAT, ANY_ATESTAT, CODI_TIPUS_ENTITAT) VALUES (93003, 'S', 93, 2024, 'PG')");
		sql("INSERT INTO REGTBMATRICULES (ID_ASSUMPTE, MATRICULA) VALUES (9301, '93BCD')");
		// The 2.1 view is reached through its home's create.
		var rgu = ((RGUServiceEJB21RemoteHome) remot("RGUServiceEJBBeanRemoteHome")).create();
		var dades = DadesAtestatDocument.Factory.newInstance();
		var atestat = dades.addNewDadesAtestat();
		atestat.setNumAtestat(93);
		atestat.setAnyAtestat((short) 2024);
		atestat.setCodiTipusEntitat("PG");
		assertArrayEquals(new String[] { "93BCD" }, rgu.cercaDadesVehicle(dades).getRetornInfo().getMatriculaArray());
		// Changing only the year leaves no matching report, and the return code is -1.
		atestat.setAnyAtestat((short) 2023);
		assertEquals("-1", rgu.cercaDadesVehicle(dades).getRetornInfo().getCodiRetorn());
	}

	@Test
	public void nomesEsEnviaLAltaIS3() throws Exception {
		var rgu = (RGUServiceEJBRemote) remot("RGUServiceEJBBeanRemote");
		rgu.altaComunicatIS3(ComunicatMedicTest.cmt("F935", "01"));
		// Adds a pending IS3 cancellation whose ID_FLUX is its own code, so it can be queried by
		// that value.
		sql("INSERT INTO REGTBRGUORIGTELTIPUSCOMUN (CODI_TIPUS_COMUNICACIO) VALUES ('IS3_BAIXA_COMUNICAT')");
		sql("INSERT INTO REGTBRGUORIGTELCOMUNICACIO (ID_FLUX, ID_TIPUS_COMUNICACIO, IND_PENDENT) SELECT CODI_TIPUS_COMUNICACIO, ID_TIPUS_COMUNICACIO, 'S'"
				+ " FROM REGTBRGUORIGTELTIPUSCOMUN WHERE CODI_TIPUS_COMUNICACIO = 'IS3_BAIXA_COMUNICAT'");
		rgu.processComunicacioMossosOSB();
		// COALESCE turns a null response into an empty string, since concatenating a null in SQL
		// yields null and would hide the flag.
		String estat = "SELECT IND_PENDENT || COALESCE(RESPOSTA, '') FROM REGTBRGUORIGTELCOMUNICACIO WHERE ID_FLUX = ?";
		// After processing, F935 is no longer pending and has a response, while the cancellation
		// stays 'S' with an empty response.
		assertEquals("NAA MF935", valor(estat, "F935"));
		assertEquals("S", valor(estat, "IS3_BAIXA_COMUNICAT"));
	}
}
