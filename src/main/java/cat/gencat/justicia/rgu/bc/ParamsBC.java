package cat.gencat.justicia.rgu.bc;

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
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades d'una unitat. */
	public ParamsDTO obtenirDadesUnitat(long idUnitat, String codiIdioma) {
		List<RegtbrguconfigUnitatGuardia> configs = entityManager.createQuery(
				"select c from RegtbrguconfigUnitatGuardia c where c.idUnitat = :idUnitat", RegtbrguconfigUnitatGuardia.class)
				.setParameter("idUnitat", idUnitat).getResultList();
		if (configs.isEmpty()) {
			return null;
		}
		ParamsDTO dades = new ParamsDTO();
		dades.setIdUnitat(configs.get(0).getIdUnitat());
		return dades;
	}

	/** Desa la configuració de la unitat de guàrdia. */
	public void editarDadesUnitat(RegtbrguconfigUnitatGuardia configUnitatGuardia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els serveis comuns de l'àmbit jurisdiccional. */
	public List<ComboDTO> obtenirSSCC(String codiAmbitJuris, String codiIdioma, boolean vGenere) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats CIE de l'àmbit territorial. */
	public List<ComboDTO> obtenirUnitatsCIE(String codiIdioma, String codiAmbitTerr) {
		throw new UnsupportedOperationException("pendent");
	}
}
