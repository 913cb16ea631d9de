package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.entity.RegtbdocumentsEscanejats;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Lògica de negoci dels documents escanejats.
 */
@Component
@Transactional
public class DocumentEscanejatBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Processa els nous escanejos i retorna quants se n'han processat. */
	public int processarNousEscanejos() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta un document escanejat. */
	public void altaDocumentsEscanejats(RegtbdocumentsEscanejats documentEscanejat) {
		throw new UnsupportedOperationException("pendent");
	}
}
