package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les dades del metge del comunicat mèdic.
 */
public class FitxaDadesMetge implements Serializable {

	private static final long serialVersionUID = 1L;
}
