package cat.gencat.justicia.rgu.bc;

import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de validacions de l'assumpte.
 */
@Component
@Transactional
public class ValidaAssumpteBC {

	private static final String LLISTA = "SELECT COUNT(*) FROM REGVWLLISTESREF WHERE CODI = ?1 AND CODI_IDIOMA = ?2 AND LLISTA = ";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private AssumpteBC assumpteBC;

	/** Valida el número i l'any d'entrada. */
	public boolean validarNumAnyEntrada(String numEntrada, String anyEntrada) {
		return compta("SELECT COUNT(*) FROM REGTBASSUMPTES WHERE CAST(NUM_REGISTRE AS VARCHAR) = ?1 AND CAST(YEAR(DATA_ALTA) AS VARCHAR) = ?2", numEntrada, anyEntrada);
	}

	/** Valida el número i l'any d'origen dels Mossos. */
	public boolean validarMossoByNumAnyOrigen(String numOrigen, String anyOrigen) {
		return compta("SELECT COUNT(*) FROM REGTBRGUORIGTELDADDILIGE WHERE CODI_TIPUS_ENTITAT = 'ME' AND CAST(NUMERO_ATESTAT AS VARCHAR) = ?1"
				+ " AND CAST(ANY_ATESTAT AS VARCHAR) = ?2", numOrigen, anyOrigen);
	}

	/** Valida el codi de tipus d'òrgan. */
	public boolean validarCodiTipusOrgan(String codiTipusOrgan, String codiIdioma) {
		return compta(LLISTA + "'TIPUS_ORGAN'", codiTipusOrgan, codiIdioma);
	}

	/** Valida el codi d'àmbit jurisdiccional. */
	public boolean validarCodiAmbitJuris(String codiAmbitJuris, String codiIdioma) {
		return compta(LLISTA + "'AMBIT_JURIS'", codiAmbitJuris, codiIdioma);
	}

	/** Valida la contrasenya del NIG. */
	public boolean validarContrasenya(String nig, String contrasenya) {
		return compta("SELECT COUNT(*) FROM REGTBASSUMPTES WHERE NIG = ?1 AND CONTRASENYA = ?2", nig, contrasenya);
	}

	/** Obté el codi de grup UR de la unitat. */
	public String obtenirCodiGrupUr(String codiUnitat) {
		return assumpteBC.obtenirCodiGrupUr(codiUnitat);
	}

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardiaByIdUnitat(String idUnitat) {
		return (Date) entityManager.createNativeQuery("SELECT MIN(DATA_GUARDIA) FROM REGTBRGUCALENDARIGUARDIA WHERE CAST(ID_UNITAT AS VARCHAR) = ?1"
				+ " AND DATA_GUARDIA >= ?2").setParameter(1, idUnitat).setParameter(2, AssumpteBC.dia(new Date())).getSingleResult();
	}

	private boolean compta(String sql, String valor1, String valor2) {
		return ((Number) entityManager.createNativeQuery(sql).setParameter(1, valor1).setParameter(2, valor2).getSingleResult()).intValue() > 0;
	}
}
