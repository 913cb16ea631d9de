// Stand-in for the numbering service (an outside system): keeps one counter per key in the table
// NUMERADOR of the module's own database and gives the next value.
package cat.gencat.justicia.numerador;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Servei de numeració: un comptador per clau.
 */
@Component
public class NumeradorService {

	@PersistenceContext
	private EntityManager entityManager;

	/** Incrementa el comptador de la clau i en retorna el nou valor (el primer és 1). */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public synchronized long seguent(String clau) {
		List<?> actual = entityManager.createNativeQuery("SELECT VALOR FROM NUMERADOR WHERE CLAU = ?1")
				.setParameter(1, clau).getResultList();
		long valor = actual.isEmpty() ? 1 : ((Number) actual.get(0)).longValue() + 1;
		entityManager.createNativeQuery(actual.isEmpty() ? "INSERT INTO NUMERADOR (VALOR, CLAU) VALUES (?1, ?2)"
				: "UPDATE NUMERADOR SET VALOR = ?1 WHERE CLAU = ?2").setParameter(1, valor).setParameter(2, clau).executeUpdate();
		return valor;
	}
}
