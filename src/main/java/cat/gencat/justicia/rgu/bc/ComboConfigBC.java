package cat.gencat.justicia.rgu.bc;

import static cat.gencat.justicia.rgu.bc.ConsultesReferencia.*;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.util.ArrayList;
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
		return combos(entityManager, "select ID_GRUP, DESCRIPCIO from REGTBRGUGRUPS order by ID_GRUP");
	}

	/** Obté els països. */
	public List<ComboDTO> obtenirPais(String codiIdioma) {
		return llista(entityManager, "PAIS", codiIdioma);
	}

	/** Obté les províncies. */
	public List<ComboDTO> obtenirProvincies(String codiIdioma) {
		return llista(entityManager, "PROVINCIA", codiIdioma);
	}

	/** Obté les poblacions que coincideixen amb el criteri. */
	public List<ComboDTO> obtenirPoblacions(String cercador, String idioma) {
		return combos(entityManager, LLISTA + " and upper(DESCRIPCIO) like ?3" + ORDRE, "POBLACIO", idioma, "%" + cercador.toUpperCase() + "%");
	}

	/** Obté les poblacions de les províncies. */
	public List<ComboDTO> obtenirPoblacions(String codiIdioma, List<ComboDTO> comboProvincies) {
		List<String> provincies = new ArrayList<String>();
		for (ComboDTO provincia : comboProvincies) {
			provincies.add(provincia.getCodi());
		}
		return combos(entityManager, LLISTA + " and CODI_PARE1 in (?3)" + ORDRE, "POBLACIO", codiIdioma, provincies);
	}

	/** Obté les nacionalitats. */
	public List<ComboDTO> obtenirNacionalitat(String codiIdioma) {
		return llista(entityManager, "NACIONALITAT", codiIdioma);
	}

	/** Obté els sexes. */
	public List<ComboDTO> obtenirSexe(String codiIdioma) {
		return llista(entityManager, "SEXE", codiIdioma);
	}

	/** Obté els idiomes. */
	public List<ComboDTO> obtenirIdioma(String codiIdioma) {
		return llista(entityManager, "IDIOMA", codiIdioma);
	}

	/** Obté els tipus d'objecte. */
	public List<ComboDTO> obtenirObjecte(String codiIdioma) {
		return llista(entityManager, "OBJECTE", codiIdioma);
	}

	/** Obté els tipus de persona. */
	public List<ComboDTO> obtenirTipusPersona(String codiIdioma) {
		return llista(entityManager, "TIPUS_PERSONA", codiIdioma);
	}

	/** Obté els tipus d'estadística. */
	public List<ComboDTO> obtenirTipusEstadistica(String codiIdioma) {
		return llista(entityManager, "TIPUS_ESTADISTICA", codiIdioma);
	}

	/** Obté els tipus de via. */
	public List<ComboDTO> obtenirVia(String codiIdioma) {
		return llista(entityManager, "VIA", codiIdioma);
	}

	/** Obté els tipus d'adreça. */
	public List<ComboDTO> obtenirTipusAdresa(String codiIdioma) {
		return llista(entityManager, "TIPUS_ADRECA", codiIdioma);
	}

	/** Obté els tipus d'origen de l'entitat. */
	public List<ComboDTO> obtenirTipusOrigen(String idioma, String entitat) {
		return llista(entityManager, "TIPUS_ORIGEN", idioma, entitat);
	}

	/** Obté els procediments de la unitat. */
	public List<ComboDTO> obtenirProcediments(int idUnitatProcedimentsParent, String unitatMultiEsp, String codiIdioma, boolean ambBaixes, boolean nomesActius) {
		String sql = UNITATS + " and ID_UNITAT_PARE = ?2" + (ambBaixes ? "" : " and DATA_BAIXA is null") + (nomesActius ? " and IND_ACTIU = 'S'" : "");
		if (unitatMultiEsp == null) {
			return combos(entityManager, sql + ORDRE, codiIdioma, idUnitatProcedimentsParent);
		}
		return combos(entityManager, sql + " and CODI_ESPECIALITAT = ?3" + ORDRE, codiIdioma, idUnitatProcedimentsParent, unitatMultiEsp);
	}

	/** Obté les unitats de procediment que coincideixen amb el cercador. */
	public List<ComboDTO> obtenirUnitatsProce(String cercadorUnitat, String idioma) {
		return combos(entityManager, UNITATS + " and upper(DESCRIPCIO) like ?2 and exists (select 1 from REGVWUNITATSORG p where p.ID_UNITAT_PARE = u.ID_UNITAT)" + ORDRE,
				idioma, "%" + cercadorUnitat.toUpperCase() + "%");
	}

	/** Obté les entitats de la població. */
	public List<ComboDTO> obtenirEntitats(String poblacio, String entitat, String idioma) {
		return llista(entityManager, "ENTITAT", idioma, poblacio, entitat);
	}

	/** Obté els òrgans judicials de la població. */
	public List<ComboDTO> obtenirOrganJudicial(String poblacio, String idioma) {
		return combos(entityManager, UNITATS + " and CODI_TIPUS_UNITAT_FUN = 'JUT' and CODI_POBLACIO = ?2" + ORDRE, idioma, poblacio);
	}
}
