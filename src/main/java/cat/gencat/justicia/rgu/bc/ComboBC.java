package cat.gencat.justicia.rgu.bc;

import static cat.gencat.justicia.rgu.bc.ConsultesReferencia.*;
import static cat.gencat.justicia.rgu.util.RguUtils.primer;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les llistes desplegables.
 */
@Component
@Transactional
public class ComboBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté els tipus d'entitat. */
	public List<ComboDTO> obtenirTipusEntitat(String codiIdioma) {
		return llista(entityManager, "TIPUS_ENTITAT", codiIdioma);
	}

	/** Obté els tipus d'entitat policial. */
	public List<ComboDTO> obtenirTipusEntitatPolicial(String codiIdioma) {
		return llista(entityManager, "ENTITAT_POLICIAL", codiIdioma);
	}

	/** Obté els tipus d'entitat jurídica. */
	public List<ComboDTO> obtenirTipusEntitatJuridic(String codiIdioma) {
		return llista(entityManager, "FORMA_JURIDICA", codiIdioma);
	}

	/** Obté les implicacions. */
	public List<ComboDTO> obtenirImplicacions(String codiAmbitJuris, String codiTipusUnitatFun, String codiIdioma) {
		return llista(entityManager, "IMPLICACIO", codiIdioma, codiAmbitJuris, codiTipusUnitatFun);
	}

	/** Obté els tipus d'identificació del tipus de persona. */
	public List<ComboDTO> obtenirIdentificacio(String codiTipusPersona, String codiIdioma) {
		return llista(entityManager, "TIPUS_IDENTIF", codiIdioma, codiTipusPersona);
	}

	/** Obté la descripció de la unitat. */
	public ComboDTO obtenirDescUnitat(int idUnitat, String codiIdioma) {
		return primer(combos(entityManager, UNITATS + " and ID_UNITAT = ?2", codiIdioma, idUnitat));
	}

	/** Obté el nom del procediment de la unitat. */
	public String obtenirNomProcediment(int idUnitat, String codiIdioma) {
		return (String) valor(entityManager, DESC_UNITAT, idUnitat, codiIdioma);
	}

	/** Obté els tipus de procediment. */
	public List<ComboDTO> obtenirTipusProcediment(String codiAmbitJuris, String codiIdioma) {
		return llista(entityManager, "TIPUS_PROCEDIMENT", codiIdioma, codiAmbitJuris);
	}

	/** Obté les disposicions del jutjat. */
	public List<ComboDTO> obtenirDisposicioJutjat(String codiAmbitJuris, String codiIdioma) {
		return llista(entityManager, "DISPOSICIO", codiIdioma, codiAmbitJuris);
	}

	/** Obté la data de l'última modificació de les disposicions. */
	public Date obtenirDataUltimaModifQueryAdisposicio() {
		return (Date) valor(entityManager, "select max(DATA_MODIF) from REGVWLLISTESREF where LLISTA = ?1", "DISPOSICIO");
	}

	/** Obté els destins de les detencions. */
	public List<ComboDTO> obtenirDestiDetencions(String codiIdioma) {
		return llista(entityManager, "DESTI_DETENCIO", codiIdioma);
	}

	/** Obté els centres penitenciaris. */
	public List<ComboDTO> obtenirCentrePenitenciari(String codiIdioma) {
		return llista(entityManager, "CENTRE_PENITENCIARI", codiIdioma);
	}

	/** Obté els tipus d'entitat d'origen. */
	public List<ComboDTO> obtenirTipusEntitatOrigen(String codiIdioma) {
		return llista(entityManager, "TIPUS_ENTITAT_ORIGEN", codiIdioma);
	}

	/** Obté les entitats d'origen del tipus. */
	public List<ComboDTO> obtenirEntitatOrigen(String codiTipusEntitat, String codiIdioma) {
		return llista(entityManager, "ENTITAT_ORIGEN", codiIdioma, codiTipusEntitat);
	}

	/** Obté les entitats dels parts facultatius. */
	public List<ComboDTO> obtenirEntitatsPartsFacultatius(String codiIdioma) {
		return llista(entityManager, "PARTS_FACULTATIUS", codiIdioma);
	}

	/** Obté les situacions de l'intervinent. */
	public List<ComboDTO> obtenirSituacioIntervinent(String codiIdioma) {
		return llista(entityManager, "SITUACIO_INTERV", codiIdioma);
	}

	/** Obté els tipus de col·laborador físic. */
	public List<ComboDTO> obtenirTipusColaboradorFisic(String codiIdioma) {
		return llista(entityManager, "COLABORADOR_FISIC", codiIdioma);
	}

	/** Obté els tipus de col·laborador jurídic. */
	public List<ComboDTO> obtenirTipusColaboradorJuridic(String codiAmbitJuris, String codiTipusUnitatFun, String codiIdioma) {
		return llista(entityManager, "COLABORADOR_JURIDIC", codiIdioma, codiAmbitJuris, codiTipusUnitatFun);
	}

	/** Obté els identificadors del tipus de col·laborador. */
	public List<ComboDTO> obtenirIdentificadorColaborador(String codiTipusColaborador, String codiIdioma) {
		return llista(entityManager, "IDENT_COLABORADOR", codiIdioma, codiTipusColaborador);
	}

	/** Obté els col·legis del tipus de col·laborador. */
	public List<ComboDTO> obtenirColegiColaborador(String codiTipusColaborador, String codiIdioma) {
		return llista(entityManager, "COLEGI", codiIdioma, codiTipusColaborador);
	}

	/** Obté els organismes del tipus de col·laborador. */
	public List<ComboDTO> obtenirOrganismeColaborador(String codiTipusColaborador, String codiIdioma) {
		return llista(entityManager, "ORGANISME", codiIdioma, codiTipusColaborador);
	}
}
