package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbtipusObjecte;
import cat.gencat.justicia.rgu.model.form.ObjecteModelBean;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels objectes de l'assumpte.
 */
@Component
@Transactional
public class ObjecteBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta un objecte. */
	public void altaObjecte(RegtbtipusObjecte objecte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Substitueix un objecte per un altre. */
	public void editarObjecte(RegtbtipusObjecte objecte, RegtbtipusObjecte objecteAEliminar) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si la unitat té el GEF activat. */
	public boolean obtenirUnitatGefIsActivada(String unitatTreball) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un objecte. */
	public void borrarObjecte(RegtbtipusObjecte objecte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els objectes que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ObjecteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina d'objectes que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<ObjecteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'origen de l'assumpte si és d'un cos policial. */
	public OrigenAtestatDTO validarCosPolicial(long idAssumpte, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus d'actuació. */
	public List<ComboDTO> obtenirTipusActuacio(String tipusActuacio, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida que l'objecte no estigui repetit a l'assumpte. */
	public boolean validarRegistre(long idAssumpte, String codiTipusObjecte, String descripcio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Consulta les peces al GEF. */
	public List<PecaDTO> consultaPecaGEF(Map<String, String> destiMap) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si el tipus d'entitat és un cos policial. */
	public boolean entitatEsCosPolicial(String tipusEntitat, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida el destí de l'antecedent d'una DG ampliatòria. */
	public boolean validarDGAmpliatoriaAntecedentDesti(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}
}
