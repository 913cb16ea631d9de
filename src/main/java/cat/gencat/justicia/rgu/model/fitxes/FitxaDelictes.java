package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb els delictes de l'assumpte.
 */
public class FitxaDelictes implements Serializable {

	private static final long serialVersionUID = 1L;
}
