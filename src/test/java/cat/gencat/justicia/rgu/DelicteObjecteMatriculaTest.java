/*
 * Exercises the offence, object and licence-plate facades on a single case, ID 9901, which the
 * class setup inserts with plain SQL together with an origin row of entity type 'ME'. Each test
 * looks its facade up through Contenidor and writes through it. It then checks the outcome through
 * the facade's own validation and listing calls, or by reading the tables directly. All tests add
 * rows to the same case and none removes any.
 */
package cat.gencat.justicia.rgu;

import static org.junit.Assert.*;

import cat.gencat.justicia.architecture.component.datatable.provider.*;
import cat.gencat.justicia.rgu.model.domain.*;
import cat.gencat.justicia.rgu.model.form.*;
import cat.gencat.justicia.rgu.service.*;

import org.junit.*;

/** Delictes, objectes i matrícules d'un assumpte, pels seus facades. */
public class DelicteObjecteMatriculaTest {

	private static final long ID = 9901;

	@BeforeClass
	public static void assumpte() throws Exception {
		// This facade lookup and call run before the inserts. The assertion expects the reference
		// list "D" in "CAS" to yield "Robo" as its first entry.
		assertEquals("Robo", Contenidor.ejb("DelicteServiceFacade", DelicteServiceEJBLocal.class).obtenirDelictes("D", "CAS").get(0).getValor());
		Contenidor.sql("insert into REGTBASSUMPTES (ID_ASSUMPTE) values (?)", ID);
		Contenidor.sql("insert into REGTBORIGENSATESTATS (ID_ASSUMPTE, ID_ORIGEN_ATESTAT, CODI_TIPUS_ENTITAT) values (?, 1, 'ME')", ID);
	}

	/**
	 * Wraps the given condition bean in a criteria object with a single descending ordering on the
	 * named column.
	 */
	private static DataCriteria filtre(Object condicions, String columna) {
		DataCriteria filtre = new DataCriteria();
		filtre.setConditions(condicions);
		filtre.getOrderings().add(new ColumnOrder(columna, "DESC"));
		return filtre;
	}

	private static DelicteDTO delicte(String tipus, String codi) {
		// Each offence is built with an anonymous-subclass initializer and flagged as a new
		// principal offence, with an empty user object.
		return new DelicteDTO() {{ setIdAssumpte(ID); setTipusDelicte(tipus); setDelicte(codi); setNouDelictePrincipal(true); setUsuari(new UsuariRGUDTO()); }};
	}

	@Test
	public void delictePrincipal() throws Exception {
		DelicteServiceEJBLocal facade = Contenidor.ejb("DelicteServiceFacade", DelicteServiceEJBLocal.class);
		DelicteDTO d1 = delicte("D", "D1");
		facade.altaDelicte(d1);
		facade.altaDelicte(delicte("A", "A1"));
		// With false the already stored d1 is reported invalid, while the same record with true
		// passes. The stored offence is then edited onto itself.
		assertFalse(facade.validarRegistre(d1, false));
		assertTrue(facade.validarRegistre(d1, true));
		facade.editarDelicte(d1, d1);
		// Reads the first actuation row of the case, which is expected to be no longer marked
		// principal after the edit.
		assertEquals("N", Contenidor.valor("select IND_PRINCIPAL from REGTBACTUACIONS where ID_ASSUMPTE = ?", ID));
		DataCriteria filtre = filtre(new DelicteModelBean() {{ setIdAssumpte(ID); }}, "delicte");
		// Both offences of the case, D1 and A1, match the case filter.
		assertEquals(2, facade.obtenirNumFilesAmbFiltre(filtre));
		assertEquals("A1", ((DelicteDTO) facade.obtenirFilesAmbFiltre(1, 1, filtre).get(0)).getDelicte());
	}

	@Test
	public void objecteRepetit() throws Exception {
		ObjecteServiceEJBLocal facade = Contenidor.ejb("ObjecteServiceFacade", ObjecteServiceEJBLocal.class);
		ObjecteDTO objecte = new ObjecteDTO() {{ setIdAssumpte(ID); setCodiTipusObjecte("ARMA"); setDescripcio("Ganivet"); }};
		facade.altaObjecte(objecte);
		assertFalse(facade.validarRegistre(objecte, false));
		// The entity type comes back from the origin row that the class setup inserted for this
		// case.
		assertEquals("ME", facade.validarCosPolicial(ID, "CAT").getTipusEntitatPolicial());
	}

	@Test
	public void matriculaEditada() throws Exception {
		MatriculaServiceEJBLocal facade = Contenidor.ejb("MatriculaServiceFacade", MatriculaServiceEJBLocal.class);
		MatriculaDTO antiga = new MatriculaDTO() {{ setIdAssumpte(ID); setMatricula("1234 ab"); }};
		MatriculaDTO nova = new MatriculaDTO() {{ setIdAssumpte(ID); setMatricula("1234-AB"); }};
		facade.altaMatricula(antiga);
		// "1234-AB" is expected to clash with the stored "1234 ab", so the check treats both
		// spellings as the same plate. After the edit the table holds the new spelling.
		assertFalse(facade.validarRegistre(nova, false));
		facade.editarMatricula(nova, antiga);
		assertEquals("1234-AB", Contenidor.valor("select MATRICULA from REGTBMATRICULES where ID_ASSUMPTE = ?", ID));
	}
}
