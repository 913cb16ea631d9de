/*
 * Exercises reference lists, unit settings, GUS profile groups and functional groups against rows
 * seeded once for the class. Each test gets a service facade through Contenidor, calls it, and
 * checks either the returned values or table contents read back with Contenidor. The tests share
 * the seeded units 9501 to 9503. Those that write data use their own identifiers (9900, 96, 9600
 * to 9602). The filtre helper builds the paged-search criteria, with one descending ordering, that
 * two of the tests use.
 */
package cat.gencat.justicia.rgu;

import static org.junit.Assert.*;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.*;
import cat.gencat.justicia.rgu.model.domain.*;
import cat.gencat.justicia.rgu.model.form.*;
import cat.gencat.justicia.rgu.service.*;

import java.util.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Llistes i configuració. */
public class ReferenciaConfiguracioTest {

	/**
	 * Runs once before all tests. The rows use codes such as P9, A9 and U9 and units 9501 to 9503,
	 * which the tests below query.
	 */
	@BeforeClass
	public static void dades() throws Exception {
		Contenidor.ejb("ComboServiceFacade", ComboServiceEJBLocal.class).obtenirSexe("CAT");
		// POBLACIO T1 exists in both CAT and CAS, so the language filter has a visible effect. T2
		// hangs from another parent (P8). The two IMPLICACIO rows share A9 but differ in their
		// second parent (U9 or U8).
		Contenidor.sql("insert into REGVWLLISTESREF (LLISTA,CODI,CODI_IDIOMA,DESCRIPCIO,CODI_PARE1,CODI_PARE2) values ('POBLACIO','T1','CAT','Vila','P9',null),"
				+ "('POBLACIO','T1','CAS','Villa','P9',null),('POBLACIO','T2','CAS','Aldea','P8',null),('IMPLICACIO','I1','CAS','Imp','A9','U9'),('IMPLICACIO','I2','CAS','Ia','A9','U8')");
		// Unit 9502 and unit 9503 share guard type 7, but 9503 has IND_ACTIU 'N'. Only 9501 has
		// IND_REG_TELEMATIC 'S'.
		Contenidor.sql("insert into REGVWUNITATSORG (ID_UNITAT,CODI_IDIOMA,DESCRIPCIO,TIPUS_GUARDIA,IND_ACTIU,IND_REG_TELEMATIC)"
				+ " values (9501,'CAT','A',null,'S','S'),(9502,'CAT','C',7,'S','N'),(9503,'CAT','B',7,'N','N')");
		// Attaches both 9502 and 9503 to 9501. Their descriptions C and B make up the
		// attached-units text checked below.
		Contenidor.sql("insert into REGVWUNITATSADSCRITES (ID_UNITAT,ID_UNITAT_TREBALL) values (9502,9501),(9503,9501)");
	}

	@Test
	public void llistesEnLIdiomaRestringidesPelsArguments() throws Exception {
		// Only I1 matches both A9 and U9, so it is the first Spanish result.
		assertEquals("I1", Contenidor.ejb("ComboServiceFacade", ComboServiceEJBLocal.class).obtenirImplicacions("A9", "U9", "CAS").get(0).getCodi());
		// Parent P9 in CAS matches only the Spanish T1 row, so the value is Villa, not the Catalan
		// Vila and not Aldea under P8.
		assertEquals("Villa", Contenidor.ejb("IntervinentServiceFacade", IntervinentServiceEJBLocal.class).obtenirPoblacions("CAS", "P9").get(0).getValor());
	}

	@Test
	public void dadesUsuariIUnitat() throws Exception {
		// Expects B (9503) before C (9502), the reverse of insertion order, joined by a comma and
		// a space. The inactive 9503 is still listed.
		assertEquals("B, C", Contenidor.ejb("UsuariServiceFacade", UsuariServiceEJBLocal.class).obtenirUnitatAdscrites(9501, "CAT"));
	}

	@Test
	public void parametresUnitatGuardia() throws Exception {
		ParamsServiceEJBLocal params = Contenidor.ejb("ParamsServiceFacade", ParamsServiceEJBLocal.class);
		// Of the guard-type-7 units attached to 9501, only 9502 has IND_ACTIU 'S', so it is the
		// first code.
		assertEquals("9502", params.obtenirUnitatsGuardia("CAT", 7, "S", "9501").get(0).getCodi());
		ParamsDTO dades = new ParamsDTO();
		dades.setIdUnitat(9501L);
		// The first edit leaves a configuration row for 9501, which the next statement changes
		// directly in the table.
		params.editarDadesUnitat(dades);
		// The second edit's DTO has no start hour set, so reading 24 afterwards shows that edit
		// leaves HORA_INICI_GUARDIA untouched.
		Contenidor.sql("update REGTBRGUCONFIGUNITATGUARDIA set HORA_INICI_GUARDIA = 24 where ID_UNITAT = 9501");
		dades.setIdUnitatSSCC(9503L);
		params.editarDadesUnitat(dades);
		assertEquals(24, Contenidor.valor("select HORA_INICI_GUARDIA from REGTBRGUCONFIGUNITATGUARDIA where ID_UNITAT = 9501"));
		// Reading back through the service confirms the second edit stored the SSCC unit 9503.
		assertEquals(Long.valueOf(9503L), params.obtenirDadesUnitat(9501L, "CAT").getIdUnitatSSCC());
	}

	@Test
	public void configuracioPerfilGUS() throws Exception {
		ConfiguracioPerfilServiceEJBLocal perfil = Contenidor.ejb("ConfiguracioPerfilServiceFacade", ConfiguracioPerfilServiceEJBLocal.class);
		ConfiguracioPerfilDTO grup = new ConfiguracioPerfilDTO(), altre = new ConfiguracioPerfilDTO();
		grup.setIdGrup(92);
		altre.setIdGrup(91);
		perfil.altaGrupGUS(Arrays.asList(grup, altre), "9900", "u1");
		ConfiguracioPerfilModelBean condicions = new ConfiguracioPerfilModelBean();
		condicions.setIdGrupGus(9900L);
		DataCriteria<BaseSearchModelBean> filtre = filtre(condicions, "idGrup");
		// Descending idGrup orders the rows 92, 91. Starting at index 1 with one row returns the
		// second row, 91.
		assertEquals(91L, ((ConfiguracioPerfilDTO) perfil.obtenirFilesAmbFiltre(1, 1, filtre).get(0)).getIdGrup());
		perfil.borrarGrupGUS("9900");
		assertTrue(perfil.obtenirGrupsByIdGrup("9900").isEmpty());
		// Both units have IND_ACTIU 'S', so the differing results for 9501 and 9502 do not come
		// from that column alone.
		assertTrue(perfil.obtenirUnitatActiva("9501") && !perfil.obtenirUnitatActiva("9502"));
	}

	@Test
	public void grupsFuncionalitatIMenu() throws Exception {
		// Creates block 9600 with children 9601 and 9602. DESC_MENU feeds both the menu map and
		// the description filter.
		Contenidor.sql("insert into REGTBRGUFUNCIONALITATS (ID_FUNCIONALITAT,ID_FUNCIONALITAT_PARE,DESC_MENU) values (9600,null,'Bloc'),(9601,9600,'Op A'),(9602,9600,'Op B')");
		// Links group 96 to GUS group 9696, the id passed when the menu is requested.
		Contenidor.sql("insert into REGTBRGUGRUPSRGUGUS (ID_GRUP,ID_GRUP_GUS) values (96,9696)");
		GrupFuncionalitatServiceEJBLocal grups = Contenidor.ejb("GrupFuncionalitatServiceFacade", GrupFuncionalitatServiceEJBLocal.class);
		GrupFuncionalitatDTO grup = new GrupFuncionalitatDTO();
		grup.setIdGrup(96L);
		// Adds the functionalities child first and parent last, the reverse of the expected menu
		// order, so the order seen below does not follow insertion.
		for (String idFuncionalitat : new String[] { "9602", "9601", "9600" }) {
			grups.altaFuncionalitat(Arrays.asList(grup), idFuncionalitat, "u1");
		}
		// The parent's description is the key, and its children map id to description. Block 9600
		// itself appears only as the key Bloc.
		assertEquals("{Bloc={9601=Op A, 9602=Op B}}", grups.obtenirMenuUsuariIntranet(Arrays.asList(9696), "9501").toString());
		GrupFuncionalitatModelBean condicions = new GrupFuncionalitatModelBean();
		// The lower-case 'op ' still matches Op A and Op B, so the count of 2 shows the filter
		// does not depend on case.
		condicions.setDescMenu("op ");
		DataCriteria<BaseSearchModelBean> filtre = filtre(condicions, "descMenu");
		assertEquals(2, grups.obtenirNumFilesAmbFiltre(filtre));
		// Descending descMenu gives Op B, Op A. Starting at index 1 returns Op A first.
		assertEquals("Op A", ((GrupFuncionalitatDTO) grups.obtenirFilesAmbFiltre(1, 5, filtre).get(0)).getDescMenu());
		grups.borrarFuncionalitats("96");
		assertTrue(grups.obtenirFuncionalitatsDeGrup(96L).isEmpty());
	}

	/**
	 * Combines the conditions with one DESC ordering on the named column. The tests above derive
	 * their expected rows from both.
	 */
	private static DataCriteria<BaseSearchModelBean> filtre(BaseSearchModelBean condicions, String columnaDesc) {
		DataCriteria<BaseSearchModelBean> filtre = new DataCriteria<BaseSearchModelBean>();
		filtre.setConditions(condicions);
		filtre.getOrderings().add(new ColumnOrder(columnaDesc, "DESC"));
		return filtre;
	}
}
