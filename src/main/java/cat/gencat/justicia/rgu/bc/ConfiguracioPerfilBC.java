package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ConfiguracioPerfilDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguGrupsRguGus;
import cat.gencat.justicia.rgu.model.form.ConfiguracioPerfilModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de la configuració dels perfils.
 */
@Component
@Transactional
public class ConfiguracioPerfilBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta els grups del grup GUS. */
	public void altaGrupGUS(List<RegtbrguGrupsRguGus> grupsGUS, String idGrupGUS, String usuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra el grup GUS. */
	public void borrarGrupGUS(String idGrupGUS) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els grups del grup GUS. */
	public List<ConfiguracioPerfilDTO> obtenirGrupsByIdGrup(String idGrupGUS) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ConfiguracioPerfilModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ConfiguracioPerfilModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
