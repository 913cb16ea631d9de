package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les matrícules de l'assumpte.
 */
public class FitxaMatricules implements Serializable {

	private static final long serialVersionUID = 1L;
}
