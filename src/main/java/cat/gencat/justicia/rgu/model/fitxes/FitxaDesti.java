/*
 * Serializable holder for the destination text of a case sheet, fixed by the constructor and read
 * through its getter.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb el destí de l'assumpte.
 */
public class FitxaDesti implements Serializable {

	private static final long serialVersionUID = 1L;

	private String desti;

	public FitxaDesti(String desti) {
		this.desti = desti;
	}

	public String getDesti() {
		return desti;
	}
}
