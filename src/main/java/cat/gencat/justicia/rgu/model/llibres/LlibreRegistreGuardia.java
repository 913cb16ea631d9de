package cat.gencat.justicia.rgu.model.llibres;

import java.io.Serializable;

/**
 * Fila del llibre de registre de guàrdia.
 */
public class LlibreRegistreGuardia implements Serializable {

	private static final long serialVersionUID = 1L;
}
