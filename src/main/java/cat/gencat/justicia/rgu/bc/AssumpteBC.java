package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDuplicitatDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtborigensAtestats;
import cat.gencat.justicia.rgu.model.entity.RegvwunitatsAdscrites;
import cat.gencat.justicia.rgu.model.form.CercaAssumpteModelBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels assumptes.
 */
@Component
@Transactional
public class AssumpteBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté les poblacions dels antecedents que coincideixen amb el cercador. */
	public List<String> obtenirPoblacionsAnte(String cercadorPoblacio, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats de guàrdia de la població. */
	public Map<String, ComboDTO> obtenirUnitatsGuardia(String poblUnitatJutjat, int tipusJutjat, String codiJutjat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'assumpte d'un origen d'atestat. */
	public AssumpteDTO obtenirAssumpte(long origenAtestat, long idOrigenAtestat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si el jutjat està de guàrdia el dia indicat. */
	public boolean obtenirDiaGuardiaByIdJutjatIDataGuardia(String idJutjat, Date dataGuardia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si el jutjat està de guàrdia el dia indicat per als comunicats mèdics. */
	public boolean obtenirDiaGuardiaByIdJutjatIDataGuardiaCMT(String unitatJutjat, Date dataGuardia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si el jutjat està de guàrdia el dia indicat pel tipus d'unitat de guàrdia. */
	public boolean obtenirDiaGuardiaByIdJutjatDataGuardiaUnitatGuardia(String unitatJutjat, Date dataGuardia, int idTipusUnitatGuardia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida el calendari de guàrdia per a la data de registre. */
	public boolean validarCalendariGuardiaByRegGuardia(String poblUnitatJutjat, int idJutjat, Date dataRegistre, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'assumpte pel seu identificador. */
	public Regtbassumptes obtenirAssumpteByIdAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'assumpte en forma de DTO pel seu identificador. */
	public AssumpteDTO obtenirAssumpteDTOByIdAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Recupera una diligència de Temis2. */
	public void recuperaDiligenciaTemis2(String connection, long idUnitat, long tasca, String nig, String tipusDG) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'estat de l'assumpte. */
	public String obtenirEstatAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre d'assumptes de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<CercaAssumpteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina d'assumptes de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<CercaAssumpteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'origen d'atestat de l'assumpte. */
	public RegtborigensAtestats obtenirOrigenAtestatByIdAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida les dades de la diligència segons les del procediment. */
	public boolean validarDadesDiligenciaByDadesProcediment(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Consulta si l'assumpte té alguna peça rebutjada. */
	public String consultaExisteixPecaRebutjada(AssumpteDTO assumpteDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la peça rebutjada de l'assumpte. */
	public String obtenirPecaRebutjada(AssumpteDTO assumpteDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats adscrites a la unitat. */
	public List<RegvwunitatsAdscrites> obtenirRevwunitatsAdscriteFiltre(String codiUnitat, String idioma, int tipusAdscripcio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les unitats de delictes lleus pel dia d'assenyalament. */
	public List<ComboDTO> obtenirUnitatsDelictesLleusByDiaAssenyalament(String poblUnitatJutjat, int idJutjat, Date dataAssenyalament, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el tipus de validació de duplicitat. */
	public String comprovarTipusValidacioDuplicitat(String tipusUnus, String tipusOrigen) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les diligències existents duplicades. */
	public List<ComboDuplicitatDTO> validarDGExistents(String tipusUnus, String tipusValidar, String codiOrgan, String quotaUnitat, String anyRegistre, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta les diligències existents duplicades. */
	public int validarDGExistentsCount(String tipusUnus, String tipusOrigen, String codiOrgan, String numero, String anyRegistre, String tipusValidacio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els orígens telemàtics existents duplicats. */
	public List<ComboDuplicitatDTO> validarOTExistents(String tipusUnus, String tipusValidar, String codiOrgan, String numeroRegistre, String anyRegistre, String idioma, String delicte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el codi de grup UR de la unitat. */
	public String obtenirCodiGrupUr(String codiUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la data del cap de dany. */
	public String obtenirDataCapDany() {
		throw new UnsupportedOperationException("pendent");
	}
}
