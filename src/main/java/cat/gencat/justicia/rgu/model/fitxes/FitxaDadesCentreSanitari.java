package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les dades del centre sanitari del comunicat mèdic.
 */
public class FitxaDadesCentreSanitari implements Serializable {

	private static final long serialVersionUID = 1L;

	private String centre;

	public FitxaDadesCentreSanitari(String centre) {
		this.centre = centre;
	}

	public String getCentre() {
		return centre;
	}
}
