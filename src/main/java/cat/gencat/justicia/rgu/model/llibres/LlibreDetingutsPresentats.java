package cat.gencat.justicia.rgu.model.llibres;

import java.io.Serializable;

/**
 * Fila del llibre de detinguts presentats.
 */
public class LlibreDetingutsPresentats implements Serializable {

	private static final long serialVersionUID = 1L;
}
