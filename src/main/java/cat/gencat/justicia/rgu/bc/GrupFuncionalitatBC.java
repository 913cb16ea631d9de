package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.GrupFuncionalitatDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitats;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitatsGrup;
import cat.gencat.justicia.rgu.model.form.GrupFuncionalitatModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les funcionalitats dels grups.
 */
@Component
@Transactional
public class GrupFuncionalitatBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Compta les funcionalitats que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<GrupFuncionalitatModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de funcionalitats que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<GrupFuncionalitatModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les funcionalitats dels grups GUS indicats. */
	public List<RegtbrguFuncionalitats> obtenirFuncionalitatsPerfilGUS(List<Integer> idGrupsGUS) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté totes les funcionalitats. */
	public List<GrupFuncionalitatDTO> obtenirFuncionalitats() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les funcionalitats d'un grup. */
	public List<GrupFuncionalitatDTO> obtenirFuncionalitatsByIdGrup(Long idGrup) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta una funcionalitat als grups indicats. */
	public void altaFuncionalitat(List<RegtbrguFuncionalitatsGrup> grupsGUS, String idFuncionalitat, String usuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra les funcionalitats d'un grup. */
	public void borrarFuncionalitats(String idGrup) {
		throw new UnsupportedOperationException("pendent");
	}
}
