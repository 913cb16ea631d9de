/*
 * Tests the participant facades on case 8801: participant, address, alias, phone, a collaborator
 * with its address and phone, and lookups in the GPP repository. The setup inserts the case, adds
 * a first participant with id number 88000001A, then attaches collaborator 88000009Z of type REP.
 * It keeps the database-generated ids in static fields that the tests read. Facade names are
 * derived from the interface name. Participants are found again by their identity number, so each
 * number used here must match only one row.
 */
package cat.gencat.justicia.rgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.justicia.rgu.model.domain.*;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.service.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class IntervinentsTest {

	private static final long A = 8801;
	private static IntervinentServiceEJBLocal intervinents;
	/**
	 * Database id of the setup participant, read back after insertion.
	 */
	private static long id;
	/**
	 * Database id of the setup collaborator, read back by its identity number.
	 */
	private static long idColabora;

	@BeforeClass
	public static void preparar() throws Exception {
		intervinents = ejb(IntervinentServiceEJBLocal.class);
		intervinents.obtenirNumIntervinentsByIdAssumpte(A);
		Contenidor.sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE) VALUES (?)", A);
		id = incorporar("88000001A").getIdIntervinent();
		var colaborador = new ColaboradorIntervinentDTO();
		colaborador.setIdAssumpte(A);
		colaborador.setIdIntervinent(id);
		colaborador.setTipusCol("REP");
		colaborador.setIdentificador("1");
		colaborador.setIdentificacio("88000009Z");
		colaborador.setUsuari(new UsuariRGUDTO());
		ejb(ColaboradorIntervinentServiceEJBLocal.class).incorporarColaborador(colaborador);
		idColabora = ((Number) Contenidor.valor("SELECT ID_COLABORA FROM REGTBCOLABORA WHERE NUM_IDENTIF = '88000009Z'")).longValue();
	}

	private static <T> T ejb(Class<T> vista) throws Exception {
		// For example, ColaboradorIntervinentServiceEJBLocal is looked up as
		// ColaboradorIntervinentServiceFacade.
		return Contenidor.ejb(vista.getSimpleName().replace("EJBLocal", "Facade"), vista);
	}

	private static IntervinentDTO incorporar(String numIdentif) throws Exception {
		var dto = new IntervinentDTO();
		dto.setIdAssumpte(A);
		dto.setTipusDocIdentif("1");
		dto.setNumIdentif(numIdentif);
		dto.setImplicacio("DEN");
		dto.setNomPers("Pere");
		dto.setPrimerCogPers("Puig");
		intervinents.incorporarIntervinent(dto, false);
		// The incorporation call does not hand the id back here, so it is read from
		// REGTBINTERVINENTS by identity number and stored in the DTO.
		dto.setIdIntervinent(((Number) Contenidor.valor("SELECT ID_INTERVINENT FROM REGTBINTERVINENTS WHERE NUM_IDENTIF = ?", numIdentif)).longValue());
		return dto;
	}

	@Test
	public void intervinent() throws Exception {
		var altre = incorporar("88000002B");
		assertEquals(1, intervinents.obtenirNumIntervByImplicacio(altre));
		intervinents.borrarIntervinent(altre, true);
		// After the second participant is deleted, only one is counted, and its name is shown as
		// first name plus first surname.
		assertEquals(1, intervinents.obtenirNumIntervinentsByIdAssumpte(A));
		assertEquals("Pere Puig", ejb(FitxaServiceEJBLocal.class).obtenirIntervinents(A, "CAT").get(0).getNom());
	}

	@Test
	public void adreca() throws Exception {
		var adreces = ejb(AdrecaIntervinentServiceEJBLocal.class);
		var adreca = new AdrecaIntervinentDTO();
		adreca.setIdAssumpte(A);
		adreca.setIdIntervinent(id);
		adreces.altaAdrecaIntervinent(adreca, true);
		// Re-validating the address just stored reports it as invalid.
		assertFalse(adreces.validarRegistre(adreca));
	}

	@Test
	public void alies() throws Exception {
		var alies = ejb(AliesIntervinentServiceEJBLocal.class);
		var dto = new AliesIntervinentDTO();
		dto.setIdIntervinent(id);
		dto.setAlies("Pep");
		alies.altaAliesIntervinent(dto);
		dto.setAlies("PEP");
		// "PEP" is expected to clash with the stored "Pep", so alias checks ignore case.
		assertFalse(alies.validarRegistre(dto));
	}

	@Test
	public void telefon() throws Exception {
		var telefons = ejb(TelefIntervinentServiceEJBLocal.class);
		var dto = new TelefIntervinentDTO();
		dto.setIdIntervinent(id);
		dto.setTipusTelefon("M");
		dto.setTelefon("600001");
		telefons.altaTelefIntervinent(dto, true);
		// Re-validating the stored phone with false reports it as invalid.
		assertFalse(telefons.validarRegistre(dto, false));
	}

	@Test
	public void colaborador() throws Exception {
		var colaboradors = ejb(ColaboradorIntervinentServiceEJBLocal.class);
		assertEquals(1, colaboradors.obtenirNumColaboradorsByIdAssumpteIdIntervinent(A, id));
		var gpp = colaboradors.obtenirColaborador(idColabora);
		gpp.setUsuari(new UsuariRGUDTO());
		// The stored collaborator, reloaded, is expected to match exactly one GPP entry.
		assertEquals(1, colaboradors.cercaColaboraGPP(gpp).size());
		var altre = incorporar("88000003C");
		gpp.setIdAssumpte(A);
		gpp.setIdIntervinent(altre.getIdIntervinent());
		colaboradors.incorporarColaborador(gpp);
		// Attaching the same GPP collaborator to another participant is expected to resolve to the
		// existing ID_COLABORA, both by repository id and by identity number.
		assertEquals(idColabora, colaboradors.obtenirColaboradorRepo(A, gpp.getIdColaboraRepo()));
		assertEquals(idColabora, colaboradors.obtenirColaboradorNumIdentif(A, "88000009Z"));
		intervinents.borrarIntervinent(altre, true);
		// Marks the professional as withdrawn in the GPP table, after which the second-level
		// validity check for the setup participant returns one entry.
		Contenidor.sql("UPDATE GPPTBPROFESSIONAL SET BAIXA = 'S' WHERE IDENTIFICACIO = '88000009Z'");
		assertEquals(1, colaboradors.comprovarSegonNivellVigenciaColaboradorDGRecuperada(A, (int) id, "CAT").size());
	}

	@Test
	public void adrecaColaborador() throws Exception {
		var adreces = ejb(AdrecaColaboraServiceEJBLocal.class);
		var adreca = new AdrecaIntervinentDTO();
		adreca.setIdAssumpte(A);
		adreca.setIdColabora(idColabora);
		// The address is attached to the setup collaborator, with its type REP and its participant
		// id.
		adreces.altaAdrecaColabora(adreca, "REP", id);
		assertEquals(1, adreces.obtenirNumDomicilisByIdAssumpteIdColabora(A, idColabora));
	}

	@Test
	public void telefonColaborador() throws Exception {
		var telefons = ejb(TelefColaboraServiceEJBLocal.class);
		var dto = new TelefColaboraDTO();
		dto.setIdColabora(idColabora);
		dto.setTipusTelefon("T");
		dto.setTelefon("930002");
		telefons.altaTelefColabora(dto);
		assertFalse(telefons.validarRegistre(dto, false));
	}

	@Test
	public void repositoriGPP() {
		var dto = new IntervinentDTO();
		// Repository lookup without a case: 88000001A is expected to be found with a positive
		// repository person id, and 88000004D not at all.
		dto.instanceNewDTO();
		dto.setTipusDocIdentif("1");
		dto.setNumIdentif("88000001A");
		assertTrue(((RegtbrguorigtelIntervinent) intervinents.obtenirIntervinentGPP(dto, true).get(0)).getIdPersonaRepositori() > 0);
		dto.setNumIdentif("88000004D");
		assertTrue(intervinents.obtenirIntervinentGPP(dto, true).isEmpty());
		assertTrue(intervinents.cercaIdentificadorGPP("CAT", "1"));
	}
}
