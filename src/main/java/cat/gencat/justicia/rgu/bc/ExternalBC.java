package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsProcedimentsDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les operacions amb sistemes externs.
 */
@Component
@Transactional
public class ExternalBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta un assumpte. */
	public Regtbassumptes altaAssumpte(Regtbassumptes assumpte, String idioma, boolean isATE) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra l'antecedent de l'assumpte. */
	public void borrarAntecedent(Regtbassumptes assumpte, boolean isCanviAntecedent, boolean borrarDadesDG) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté i desa les dades de l'antecedent. */
	public Map<String, Object> obtenirDadesAntecedent(Regtbassumptes assumpte, DadesAntecedentDTO dadesAntecedentDTO, boolean isTestimoni) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Actualitza el numerador després d'obtenir l'antecedent. */
	public void processNumObtenirDadesAntecedent(Regtbassumptes assumpte, Regtbassumptes assumpteAnte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un assumpte. */
	public void borrarAssumpte(Regtbassumptes assumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica un assumpte. */
	public void editarAssumpte(Regtbassumptes assumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Cerca els antecedents. */
	public DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO, CercaAntecedentsProcedimentsDTO proceDTO, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Cerca els antecedents des de l'origen telemàtic. */
	public DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO, CercaAntecedentsProcedimentsDTO proceDTO, String idioma, boolean isTelematic) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta un nou valor del numerador. */
	public void altaNouValorNumerador(Regtbassumptes assumpte, boolean nouNig) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Processa el canvi d'atestat amb les peces rebudes. */
	public void processarCanviAtestatWS(Map<String, String> tipusDG, List<PecaDTO> peces) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Actualitza la peça a Temis. */
	public void actualitzaPecaTemisWS(Map<String, String> destiMap) {
		throw new UnsupportedOperationException("pendent");
	}
}
