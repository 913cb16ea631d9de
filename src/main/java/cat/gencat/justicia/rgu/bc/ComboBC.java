package cat.gencat.justicia.rgu.bc;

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
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'entitat policial. */
	public List<ComboDTO> obtenirTipusEntitatPolicial(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'entitat jurídica. */
	public List<ComboDTO> obtenirTipusEntitatJuridic(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les implicacions. */
	public List<ComboDTO> obtenirImplicacions(String codiAmbitJuris, String codiTipusUnitatFun, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'identificació del tipus de persona. */
	public List<ComboDTO> obtenirIdentificacio(String codiTipusPersona, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la descripció de la unitat. */
	public ComboDTO obtenirDescUnitat(int idUnitat, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nom del procediment de la unitat. */
	public String obtenirNomProcediment(int idUnitat, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus de procediment. */
	public List<ComboDTO> obtenirTipusProcediment(String codiAmbitJuris, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les disposicions del jutjat. */
	public List<ComboDTO> obtenirDisposicioJutjat(String codiAmbitJuris, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la data de l'última modificació de les disposicions. */
	public Date obtenirDataUltimaModifQueryAdisposicio() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els destins de les detencions. */
	public List<ComboDTO> obtenirDestiDetencions(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els centres penitenciaris. */
	public List<ComboDTO> obtenirCentrePenitenciari(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'entitat d'origen. */
	public List<ComboDTO> obtenirTipusEntitatOrigen(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les entitats d'origen del tipus. */
	public List<ComboDTO> obtenirEntitatOrigen(String codiTipusEntitat, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les entitats dels parts facultatius. */
	public List<ComboDTO> obtenirEntitatsPartsFacultatius(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les situacions de l'intervinent. */
	public List<ComboDTO> obtenirSituacioIntervinent(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus de col·laborador físic. */
	public List<ComboDTO> obtenirTipusColaboradorFisic(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus de col·laborador jurídic. */
	public List<ComboDTO> obtenirTipusColaboradorJuridic(String codiAmbitJuris, String codiTipusUnitatFun, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els identificadors del tipus de col·laborador. */
	public List<ComboDTO> obtenirIdentificadorColaborador(String codiTipusColaborador, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els col·legis del tipus de col·laborador. */
	public List<ComboDTO> obtenirColegiColaborador(String codiTipusColaborador, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els organismes del tipus de col·laborador. */
	public List<ComboDTO> obtenirOrganismeColaborador(String codiTipusColaborador, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}
}
