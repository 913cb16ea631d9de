package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.IntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbassumpteIntervinents;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.form.IntervinentModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels intervinents de l'assumpte.
 */
@Component
@Transactional
public class IntervinentBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Incorpora un intervinent a l'assumpte. */
	public void incorporarIntervinent(Regtbintervinents intervinent, RegtbassumpteIntervinents assumpteInterv, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica un intervinent de l'assumpte. */
	public void editarIntervinent(Regtbintervinents intervinent, RegtbassumpteIntervinents assumpteInterv, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un intervinent de l'assumpte. */
	public void borrarIntervinent(Regtbintervinents intervinent, RegtbassumpteIntervinents assumpteInterv, boolean soloRiR) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els intervinents de l'assumpte. */
	public int obtenirNumIntervinentsByIdAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta les detencions d'un intervinent de l'assumpte. */
	public int obtenirNumDetenIntervinent(long idAssumpte, long idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté un intervinent de l'assumpte. */
	public IntervinentDTO obtenirIntervinent(long idAssumpte, long idIntervinent, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Cerca intervinents al repositori GPP. */
	@SuppressWarnings("rawtypes")
	public List obtenirIntervinentGPP(String numIdentif, String tipusIdentif, String codiIdioma, String tipusPersona, String codiNacionalitat, String baixa, String max, boolean isATE) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els intervinents de l'assumpte amb la mateixa implicació. */
	public int obtenirNumIntervByImplicacio(IntervinentDTO intervDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els intervinents que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<IntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina d'intervinents que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<IntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si el tipus de document identificatiu es cerca al GPP. */
	public boolean cercaIdentificadorGPP(String idioma, String tipusDocIdentif) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els intervinents de l'assumpte amb el mateix identificador. */
	public int obtenirNumIntervinentsByIdentif(long idAssumpte, String tipusDocIdentif, String numIdentif) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els intervinents de l'assumpte. */
	public List<Regtbintervinents> obtenirIntervinents(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra els intervinents indicats. */
	public void borrarIntervinents(List<Regtbintervinents> intervinentsList) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el mòdul de gestió d'adreces del tipus de gestió. */
	public String obtenirModulGestioAdreca(String tipusGestio) {
		throw new UnsupportedOperationException("pendent");
	}
}
