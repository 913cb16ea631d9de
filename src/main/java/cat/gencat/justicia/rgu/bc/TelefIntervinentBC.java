package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.TelefIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.entity.RegtbtelIntervinents;
import cat.gencat.justicia.rgu.model.form.TelefIntervinentModelBean;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels telèfons dels intervinents.
 */
@Component
@Transactional
public class TelefIntervinentBC {

	private static final String DES_DE = "from RegtbtelIntervinents e where e.regtbintervinents.idIntervinent = :p";

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta un telèfon. */
	public void altaTelefIntervinent(RegtbtelIntervinents telef, boolean soloRiR) {
		entityManager.persist(telef);
	}

	/** Modifica els telèfons de l'intervinent. */
	public void editarTelefIntervinent(Regtbintervinents interv, boolean soloRiR) {
		interv.getRegtbtelIntervinentses().forEach(entityManager::merge);
	}

	/** Esborra un telèfon. */
	public void borrarTelefIntervinent(RegtbtelIntervinents telef) {
		entityManager.remove(entityManager.merge(telef));
	}

	/** Compta els telèfons que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<TelefIntervinentModelBean> filter) {
		return Consulta.comptar(entityManager, DES_DE, "p", filter.getConditions().getIdIntervinent());
	}

	/** Obté una pàgina de telèfons que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<TelefIntervinentModelBean> filter) {
		List<BaseSearchResultDTO> files = new ArrayList<>();
		for (RegtbtelIntervinents telefon : Consulta.pagina(entityManager, RegtbtelIntervinents.class, DES_DE, filter, firstRow, pageSize, "p", filter.getConditions().getIdIntervinent())) {
			TelefIntervinentDTO fila = new TelefIntervinentDTO();
			BeanUtils.copyProperties(telefon, fila);
			fila.setIdIntervinent(filter.getConditions().getIdIntervinent());
			fila.setUsuari(filter.getConditions().getUsuari());
			files.add(fila);
		}
		return files;
	}

	/** Valida que el telèfon no estigui repetit a l'intervinent. */
	public boolean validarRegistre(long idIntervinent, String tipusTelefon, String telefon, String observacions) {
		String desDe = DES_DE + " and e.tipusTelefon = :t and e.telefon = :n";
		if (observacions == null) {
			return Consulta.comptar(entityManager, desDe, "p", idIntervinent, "t", tipusTelefon, "n", telefon) == 0;
		}
		return Consulta.comptar(entityManager, desDe + " and e.observacions = :o", "p", idIntervinent, "t", tipusTelefon, "n", telefon, "o", observacions) == 0;
	}
}
