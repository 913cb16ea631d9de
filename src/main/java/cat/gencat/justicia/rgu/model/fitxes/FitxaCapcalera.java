package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Capçalera de la fitxa de l'assumpte.
 */
public class FitxaCapcalera implements Serializable {

	private static final long serialVersionUID = 1L;
}
