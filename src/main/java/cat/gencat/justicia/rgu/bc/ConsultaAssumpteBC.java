package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ConsultaAssumpteDTO;
import cat.gencat.justicia.rgu.model.form.ConsultaAssumpteModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de la consulta d'assumptes.
 */
@Component
@Transactional
public class ConsultaAssumpteBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté el detall de l'assumpte. */
	public ConsultaAssumpteDTO obtenirDetallAssumpte(long codiAssumpte, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les poblacions de la província. */
	public List<ComboDTO> obtenirPoblacions(String codiIdioma, String codiProvincia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les entitats del tipus i la població. */
	public List<ComboDTO> obtenirEntitats(String codiIdioma, String codiTipusEntitat, String codiIne, String codiLlogaret) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'origen del tipus d'entitat. */
	public List<ComboDTO> obtenirTipusOrigen(String codiIdioma, String codiTipusEntitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els delictes. */
	public List<ComboDTO> obtenirDelictesPobles(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les actuacions. */
	public List<ComboDTO> obtenirActuacionsPobles(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els delictes o actuacions del tipus. */
	public List<ComboDTO> obtenirDelAct(String codiIdioma, String tipusDelAct) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els òrgans de la població. */
	public List<ComboDTO> obtenirOrgan(String codiIne, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els procediments de la unitat. */
	public List<ComboDTO> obtenirProcediment(String codiIdioma, Integer idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ConsultaAssumpteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ConsultaAssumpteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
