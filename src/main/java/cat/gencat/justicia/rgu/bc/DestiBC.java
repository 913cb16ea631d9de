package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.DestiDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC del destí dels assumptes.
 */
@Component
@Transactional
public class DestiBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté les unitats de destí. */
	public List<ComboDTO> obtenirUnitatDesti(String codiAmbitTerr, String codiIdioma, String unitatDesti) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el destí proposat per a la diligència. */
	public Map<String, Object> obtenirDestiProposat(Map<String, Object> dadesDestiDiligencia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els procediments de la unitat. */
	public List<ComboDTO> obtenirComboProcediments(int idUnitat, String unitatMultiEsp, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els estats. */
	public List<ComboDTO> obtenirComboEstats(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la descripció de la unitat de guàrdia. */
	public String obtenirDescUnitatGuardia(int idUnitatGuardia, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Actualitza les dades del destí de l'assumpte. */
	public void updateDadesDesti(Regtbassumptes assumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el destí de l'assumpte. */
	public DestiDTO obtenirDestiByIdAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la unitat de destí. */
	public ComboDTO obtenirUnitatByIdUnitatDesti(int idUnitatDesti, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de l'antecedent connex de l'assumpte. */
	public AssumpteDTO obtenirDadesAnteConByIdAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la descripció de l'últim destí de l'antecedent. */
	public ComboDTO obtenirDescUltimDesti(DadesAntecedentDTO dadesAnteDTO, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Envia l'assumpte a repartiment. */
	public RegtbrguDestiDiligencies enviarAssumpteRepartit(Regtbassumptes assumpte, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Reparteix o desfa el repartiment de l'assumpte. */
	public RegtbrguDestiDiligencies desRepartimentAssumpte(Regtbassumptes assumpte, boolean enviarARepar, String codiAmbitJuris, String codiTipusUnitatFun, boolean isBorrarAntecedent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta una ampliatòria. */
	public void altaAmpliatoria(Regtbassumptes assumpte, long idAssumpteProce) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona de baixa una ampliatòria. */
	public void baixaAmpliatoria(Regtbassumptes assumpte, long idAssumpteProce, boolean altaAmpliatoria, boolean isBorrarAntecedent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de l'antecedent de l'assumpte. */
	public DadesAntecedentDTO obtenirDadesAntecedentDTO(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si la unitat és RiR. */
	public boolean isUnitatRir(int idUnitatDesti) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Comprova si existeix la incoació del procediment. */
	public RegtbrguorigtelQualifica comprovarExistenciaIncoaProcediment(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el procediment i l'estat de l'assumpte. */
	public RegtbrguorigtelQualifica obtenirProcedimentIEstat(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si la unitat és un jutjat. */
	public boolean isJutjat(long idUnitatAntecedent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de peces de la safata. */
	public int obtenirNumPeces(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de delictes lleus de l'assumpte. */
	public ComboDTO obtenirDadesDelictesLleus(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la descripció del procediment. */
	public String obtenirDescProcediment(String codiProcediment, String codiAmbitJuris, String codiTipusUnitatFun) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades del destí de l'assumpte. */
	public RegtbrguDestiDiligencies obtenirDadesDesti(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de la diligència de l'assumpte. */
	public RegtbrguDadesDiligencies obtenirDadesDadesDili(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}
}
