package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Fila de resultat d'una estadística.
 */
public class DadesEstadisticaDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
