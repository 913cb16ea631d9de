/*
 * Supplies unit selectors for guard configuration and keeps each unit's SSCC and CIE units. The
 * selectors combine the statically imported ConsultesReferencia fragments with positional
 * arguments in order. Reads and writes of the configuration go through configs, which loads every
 * row for a unit id, and only the first row is used.
 */
package cat.gencat.justicia.rgu.bc;

import static cat.gencat.justicia.rgu.bc.ConsultesReferencia.*;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ParamsDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguconfigUnitatGuardia;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels paràmetres de les unitats de guàrdia.
 */
@Component
@Transactional
public class ParamsBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté les unitats de guàrdia. */
	public List<ComboDTO> obtenirUnitatsGuardia(String codiIdioma, Integer tipusContext, String indVigencia, String unitatTreball) {
		// unitatTreball is parsed for ?2, and non-numeric text throws NumberFormatException.
		return combos(entityManager, UNITATS + ADSCRITES + " and TIPUS_GUARDIA = ?3 and IND_ACTIU = ?4" + ORDRE,
				codiIdioma, Integer.valueOf(unitatTreball), tipusContext, indVigencia);
	}

	/** Obté les dades d'una unitat. */
	public ParamsDTO obtenirDadesUnitat(long idUnitat, String codiIdioma) {
		// Returns null when the unit has no configuration row.
		List<RegtbrguconfigUnitatGuardia> configs = configs(idUnitat);
		if (configs.isEmpty()) {
			return null;
		}
		ParamsDTO dades = new ParamsDTO();
		dades.setIdUnitat(configs.get(0).getIdUnitat());
		dades.setIdUnitatSSCC(configs.get(0).getIdUnitatSSCC());
		dades.setIdUnitatCIE(configs.get(0).getIdUnitatCIE());
		return dades;
	}

	/** Desa la configuració de la unitat de guàrdia. */
	public void editarDadesUnitat(RegtbrguconfigUnitatGuardia configUnitatGuardia) {
		// Without a stored row, merge inserts the given entity. Otherwise only the SSCC and CIE
		// ids are copied onto the first managed row, and the transaction writes them at commit.
		List<RegtbrguconfigUnitatGuardia> configs = configs(configUnitatGuardia.getIdUnitat());
		if (configs.isEmpty()) {
			entityManager.merge(configUnitatGuardia);
		} else {
			configs.get(0).setIdUnitatSSCC(configUnitatGuardia.getIdUnitatSSCC());
			configs.get(0).setIdUnitatCIE(configUnitatGuardia.getIdUnitatCIE());
		}
	}

	/** Obté els serveis comuns de l'àmbit jurisdiccional. */
	public List<ComboDTO> obtenirSSCC(String codiAmbitJuris, String codiIdioma, boolean vGenere) {
		// The boolean becomes 'S' or 'N' to match the IND_VGENERE column.
		return combos(entityManager, UNITATS + " and CODI_TIPUS_UNITAT_FUN = 'SSCC' and CODI_AMBIT_JURIS = ?2 and IND_VGENERE = ?3" + ORDRE,
				codiIdioma, codiAmbitJuris, vGenere ? "S" : "N");
	}

	/** Obté les unitats CIE de l'àmbit territorial. */
	public List<ComboDTO> obtenirUnitatsCIE(String codiIdioma, String codiAmbitTerr) {
		return combos(entityManager, UNITATS + " and CODI_TIPUS_UNITAT_FUN = 'CIE' and CODI_AMBIT_TERR = ?2" + ORDRE, codiIdioma, codiAmbitTerr);
	}

	private List<RegtbrguconfigUnitatGuardia> configs(Long idUnitat) {
		return entityManager.createQuery("select c from RegtbrguconfigUnitatGuardia c where c.idUnitat = :idUnitat", RegtbrguconfigUnitatGuardia.class)
				.setParameter("idUnitat", idUnitat).getResultList();
	}
}
