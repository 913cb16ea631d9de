// Stand-in for the Mossos web service behind the service bus that takes back the data of their police
// reports: it keeps each request in the table OSBTBRETORNATESTAT and answers with its receipt number.
package cat.gencat.justicia.rgu.connector.osb.ate;

import cat.gencat.justicia.common.util.JusticiaSystemException;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;

/**
 * Servei de retorn de dades dels atestats dels Mossos.
 */
@Component
public class ServeiRetornDadesAtestats {

	@PersistenceContext
	private EntityManager entityManager;

	/** Rep la petició: tret de la sonda, cal la safata; al rebuig, el motiu; a la resta, el NIG. */
	public SWTRTDadesRetornRespuestaType dadesRetorn(SWTRTDadesRetornPeticionType peticio) {
		String tipus = peticio.getTipusOperacio();
		String falta = "SONDA".equals(tipus) ? null : peticio.getIdSafata() == null ? "safata"
				: "REBUIG".equals(tipus) ? (peticio.getObservacions() == null ? "motiu" : null) : peticio.getNig() == null ? "NIG" : null;
		if (falta != null) {
			throw new JusticiaSystemException(null, "SWTRT", "Petició " + tipus + " sense " + falta, null);
		}
		SWTRTDadesRetornRespuestaType resposta = new SWTRTDadesRetornRespuestaType();
		resposta.setDescRetorn("Rebut " + tipus + " núm. " + entityManager.createNativeQuery("SELECT ID_RETORN FROM FINAL TABLE (INSERT INTO OSBTBRETORNATESTAT"
				+ " (TIPUS_OPERACIO, ID_SAFATA, NIG, NUM_PROCEDIMENT_DESTI, OBSERVACIONS) VALUES (?1, ?2, ?3, ?4, ?5))").setParameter(1, tipus)
				.setParameter(2, peticio.getIdSafata()).setParameter(3, peticio.getNig()).setParameter(4, peticio.getNumProcedimentDesti())
				.setParameter(5, peticio.getObservacions()).getSingleResult());
		return resposta;
	}
}
