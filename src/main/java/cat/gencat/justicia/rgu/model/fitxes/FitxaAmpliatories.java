/*
 * Serializable holder for the origins text of one extension entry on a case sheet, set by the
 * constructor and only read afterwards.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les ampliatòries de l'assumpte.
 */
public class FitxaAmpliatories implements Serializable {

	private static final long serialVersionUID = 1L;

	private String origens;

	public FitxaAmpliatories(String origens) {
		this.origens = origens;
	}

	public String getOrigens() {
		return origens;
	}
}
