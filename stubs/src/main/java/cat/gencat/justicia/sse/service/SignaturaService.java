// Stand-in for the signature service (SSE), an outside system: keeps each signature request, its
// state (PENDENT, SIGNAT, VALIDA, REBUIG), the signer's answer and the document in the table
// SSE_PETICIO of the module's database.
package cat.gencat.justicia.sse.service;

import java.util.List;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Servei de signatura: peticions i respostes.
 */
@Component
public class SignaturaService {

	@PersistenceContext
	private EntityManager entityManager;

	/** Registra la petició de signatura del document i en retorna l'identificador; null si el document és buit. */
	public String altaPeticio(String document, String idioma) {
		if (StringUtils.isBlank(document)) {
			return null;
		}
		String id = UUID.randomUUID().toString();
		entityManager.createNativeQuery("INSERT INTO SSE_PETICIO (ID_PETICIO, ESTAT, DOCUMENT, IDIOMA) VALUES (?1, 'PENDENT', ?2, ?3)")
				.setParameter(1, id).setParameter(2, document).setParameter(3, idioma).executeUpdate();
		return id;
	}

	/** Retorna l'estat, l'usuari, la data, el motiu i el document de la petició, o null si no existeix. */
	public Object[] consulta(String idPeticio) {
		List<?> files = entityManager.createNativeQuery("SELECT ESTAT, USUARI, DATA_ESTAT, MOTIU, DOCUMENT FROM SSE_PETICIO WHERE ID_PETICIO = ?1")
				.setParameter(1, idPeticio).getResultList();
		return files.isEmpty() ? null : (Object[]) files.get(0);
	}
}
