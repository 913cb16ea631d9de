package cat.gencat.justicia.rgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cat.gencat.justicia.rgu.model.domain.*;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.service.*;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Intervinents, col·laboradors i repositori GPP (feines L15-L21).
 */
public class IntervinentsTest {

	private static final long ASSUMPTE = 8801;
	private static IntervinentServiceEJBLocal intervinents;
	private static long id;

	@BeforeClass
	public static void preparar() throws Exception {
		intervinents = Contenidor.ejb("IntervinentServiceFacade", IntervinentServiceEJBLocal.class);
		assertEquals(0, intervinents.obtenirNumIntervinentsByIdAssumpte(ASSUMPTE));
		Contenidor.sql("INSERT INTO REGTBASSUMPTES (ID_ASSUMPTE) VALUES (?)", ASSUMPTE);
		id = incorporar("88000001A", "DEN");
	}

	private static long incorporar(String numIdentif, String implicacio) throws Exception {
		IntervinentDTO dto = new IntervinentDTO();
		dto.setIdAssumpte(ASSUMPTE);
		dto.setTipusDocIdentif("1");
		dto.setNumIdentif(numIdentif);
		dto.setImplicacio(implicacio);
		intervinents.incorporarIntervinent(dto, true);
		return ((Number) Contenidor.valor("SELECT ID_INTERVINENT FROM REGTBINTERVINENTS WHERE NUM_IDENTIF = ?", numIdentif)).longValue();
	}

	@Test
	public void intervinentsDeLAssumpte() throws Exception {
		IntervinentDTO altre = intervinents.obtenirIntervinent(ASSUMPTE, incorporar("88000002B", "DEN"), "CAT");
		assertEquals(2, intervinents.obtenirNumIntervinentsByIdAssumpte(ASSUMPTE));
		assertEquals(1, intervinents.obtenirNumIntervByImplicacio(altre));
		altre.setImplicacio("VIC");
		intervinents.editarIntervinent(altre, true);
		assertEquals("VIC", intervinents.obtenirIntervinent(ASSUMPTE, altre.getIdIntervinent(), "CAT").getImplicacio());
		intervinents.borrarIntervinent(altre, true);
		assertEquals(1, intervinents.obtenirIntervinents(ASSUMPTE).size());
		assertEquals(1, intervinents.obtenirNumIntervinentsByIdentif(ASSUMPTE, "1", "88000001A"));
	}

	@Test
	public void adrecaIAlies() throws Exception {
		AdrecaIntervinentServiceEJBLocal adreces = Contenidor.ejb("AdrecaIntervinentServiceFacade", AdrecaIntervinentServiceEJBLocal.class);
		AdrecaIntervinentDTO adreca = new AdrecaIntervinentDTO();
		adreca.setIdAssumpte(ASSUMPTE);
		adreca.setIdIntervinent(id);
		adreca.setAdreca("C/ Major 1");
		assertTrue(adreces.validarRegistre(adreca));
		adreces.altaAdrecaIntervinent(adreca, true);
		assertFalse(adreces.validarRegistre(adreca));
		adreca.setAdreca("C/ Nou 2");
		adreces.editarAdrecaIntervinent(adreca, true);
		assertEquals(1, adreces.obtenirNumDomicilisByIdAssumpteIdIntervinent(ASSUMPTE, id));
		assertEquals("C/ Nou 2", adreces.obtenirAdrecaIntervinent(id, "CAT").getAdreca());

		AliesIntervinentServiceEJBLocal alies = Contenidor.ejb("AliesIntervinentServiceFacade", AliesIntervinentServiceEJBLocal.class);
		AliesIntervinentDTO dto = new AliesIntervinentDTO();
		dto.setIdIntervinent(id);
		dto.setAlies("El Pep");
		alies.altaAliesIntervinent(dto);
		dto.setAlies("EL PEP");
		assertFalse(alies.validarRegistre(dto));
	}

	@Test
	public void telefons() throws Exception {
		TelefIntervinentServiceEJBLocal telefons = Contenidor.ejb("TelefIntervinentServiceFacade", TelefIntervinentServiceEJBLocal.class);
		TelefIntervinentDTO dto = new TelefIntervinentDTO();
		dto.setIdIntervinent(id);
		dto.setTipusTelefon("M");
		dto.setTelefon("600000001");
		telefons.altaTelefIntervinent(dto, true);
		assertFalse(telefons.validarRegistre(dto, false));
		dto.setObservacions("feina");
		assertTrue(telefons.validarRegistre(dto, true));
	}

	@Test
	public void colaboradors() throws Exception {
		ColaboradorIntervinentServiceEJBLocal colaboradors = Contenidor.ejb("ColaboradorIntervinentServiceFacade", ColaboradorIntervinentServiceEJBLocal.class);
		ColaboradorIntervinentDTO dto = new ColaboradorIntervinentDTO();
		dto.setIdAssumpte(ASSUMPTE);
		dto.setIdIntervinent(id);
		dto.setTipusCol("REP");
		dto.setIdentificador("1");
		dto.setIdentificacio("88000009Z");
		dto.setUsuari(new UsuariRGUDTO());
		colaboradors.incorporarColaborador(dto);
		assertEquals(1, colaboradors.obtenirNumColaboradorsByIdAssumpteIdIntervinent(ASSUMPTE, id));
		List<ColaboradorIntervinentDTO> gpp = colaboradors.cercaColaboraGPP(dto);
		assertEquals(1, colaboradors.obtenirColaboradorRepo(ASSUMPTE, gpp.get(0).getIdColaboraRepo()));
		Contenidor.sql("UPDATE GPPTBPROFESSIONAL SET BAIXA = 'S' WHERE IDENTIFICACIO = '88000009Z'");
		assertEquals(1, colaboradors.comprovarSegonNivellVigenciaColaboradorDGRecuperada(ASSUMPTE, (int) id, "CAT").size());
	}

	@Test
	public void repositoriGPP() throws Exception {
		Contenidor.sql("INSERT INTO GPPTBPERSONA (ID_PERSONA_REPOSITORI, TIPUS_PERSONA) VALUES (88001, '002')");
		Contenidor.sql("INSERT INTO GPPTBIDENTIF (ID_PERSONA, TIPUS_DOC_IDENTIF, NUM_IDENTIF) VALUES (88001, '1', '88000003C')");
		Contenidor.sql("INSERT INTO GPPTBNOM (ID_PERSONA, NOM_PERS) VALUES (88001, 'Anna')");
		Contenidor.sql("INSERT INTO GPPTBTELEFON (ID_PERSONA, ID_FAX_TELEFON, TELEFON) VALUES (88001, 'T', '930000001')");
		Contenidor.sql("INSERT INTO GPPTBSEXE (ID_PERSONA, ID_SEXE) VALUES (88001, 'D')");
		Contenidor.sql("INSERT INTO GPPTBDOMICILI (ID_PERSONA, DOM_NOM_VIAL) VALUES (88001, 'Major')");
		IntervinentDTO dto = new IntervinentDTO();
		dto.instanceNewDTO();
		dto.setTipusDocIdentif("1");
		dto.setNumIdentif("88000003C");
		@SuppressWarnings("unchecked")
		RegtbrguorigtelIntervinent persona = ((List<RegtbrguorigtelIntervinent>) intervinents.obtenirIntervinentGPP(dto, true)).get(0);
		assertEquals(88001, (int) persona.getIdPersonaRepositori());
		assertEquals("Anna", persona.getNomPers());
		assertEquals("930000001", persona.getRegtbrguorigtelTelIntervList().get(0).getTelefon());
		assertEquals("D", persona.getRegtbrguorigtelSexesInterList().get(0).getId().getIdSexe());
		assertEquals("Major", persona.getRegtbrguorigtelDomInterv().getDomNomVial());
		assertEquals("002", ((IntervinentDTO) intervinents.obtenirIntervinentGPP(dto, false).get(0)).getTipusPersona());
		dto.setNumIdentif("88000004D");
		assertTrue(intervinents.obtenirIntervinentGPP(dto, false).isEmpty());
		assertTrue(intervinents.cercaIdentificadorGPP("CAT", "1"));
		assertFalse(intervinents.cercaIdentificadorGPP("CAT", "8"));
	}
}
