package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les llistes desplegables de configuració.
 */
@Component
@Transactional
public class ComboConfigBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté els tipus de grup GUS. */
	public List<ComboDTO> obtenirTipusGrupGus() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els països. */
	public List<ComboDTO> obtenirPais(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les províncies. */
	public List<ComboDTO> obtenirProvincies(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les poblacions que coincideixen amb el criteri. */
	public List<ComboDTO> obtenirPoblacions(String cercador, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les poblacions de les províncies. */
	public List<ComboDTO> obtenirPoblacions(String codiIdioma, List<ComboDTO> comboProvincies) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les nacionalitats. */
	public List<ComboDTO> obtenirNacionalitat(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els sexes. */
	public List<ComboDTO> obtenirSexe(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els idiomes. */
	public List<ComboDTO> obtenirIdioma(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'objecte. */
	public List<ComboDTO> obtenirObjecte(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus de persona. */
	public List<ComboDTO> obtenirTipusPersona(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'estadística. */
	public List<ComboDTO> obtenirTipusEstadistica(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus de via. */
	public List<ComboDTO> obtenirVia(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'adreça. */
	public List<ComboDTO> obtenirTipusAdresa(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'origen de l'entitat. */
	public List<ComboDTO> obtenirTipusOrigen(String idioma, String entitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els procediments de la unitat. */
	public List<ComboDTO> obtenirProcediments(int idUnitatProcedimentsParent, String unitatMultiEsp, String codiIdioma, boolean ambBaixes, boolean nomesActius) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats de procediment que coincideixen amb el cercador. */
	public List<ComboDTO> obtenirUnitatsProce(String cercadorUnitat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les entitats de la població. */
	public List<ComboDTO> obtenirEntitats(String poblacio, String entitat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els òrgans judicials de la població. */
	public List<ComboDTO> obtenirOrganJudicial(String poblacio, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}
}
