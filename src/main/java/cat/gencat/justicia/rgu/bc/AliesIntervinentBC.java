package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.AliesIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbaliesIntervinents;
import cat.gencat.justicia.rgu.model.form.AliesIntervinentModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels àlies dels intervinents.
 */
@Component
@Transactional
public class AliesIntervinentBC {

	private static final String DES_DE = "from RegtbaliesIntervinents e where e.regtbintervinents.idIntervinent = :i";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private Consulta consulta;

	/** Dona d'alta un àlies de l'intervinent. */
	public void altaAliesIntervinent(RegtbaliesIntervinents alies) {
		entityManager.persist(alies);
	}

	/** Modifica un àlies de l'intervinent. */
	public void editarAliesIntervinent(RegtbaliesIntervinents alies) {
		entityManager.merge(alies);
	}

	/** Esborra un àlies de l'intervinent. */
	public void borrarAliesIntervinent(RegtbaliesIntervinents alies) {
		entityManager.remove(entityManager.merge(alies));
	}

	/** Valida si l'àlies es pot registrar. */
	public boolean validarRegistre(long idIntervinent, String alies) {
		return consulta.comptar(DES_DE + " and upper(e.alies) = upper(:t)", "i", idIntervinent, "t", alies) == 0;
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<AliesIntervinentModelBean> filter) {
		return consulta.files(RegtbaliesIntervinents.class, DES_DE, filter, firstRow, pageSize, AliesIntervinentDTO::new,
				"i", filter.getConditions().getIdIntervinent());
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<AliesIntervinentModelBean> filter) {
		return consulta.comptar(DES_DE, "i", filter.getConditions().getIdIntervinent());
	}
}
