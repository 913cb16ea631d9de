package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb els intervinents de l'assumpte.
 */
public class FitxaIntervinents implements Serializable {

	private static final long serialVersionUID = 1L;
}
