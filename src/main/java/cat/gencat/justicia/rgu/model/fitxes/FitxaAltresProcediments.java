/*
 * Serializable holder for one other-procedure text of a case sheet; it has no setter, so the value
 * is fixed once the constructor has run.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb els altres procediments de l'assumpte.
 */
public class FitxaAltresProcediments implements Serializable {

	private static final long serialVersionUID = 1L;

	private String procediment;

	public FitxaAltresProcediments(String procediment) {
		this.procediment = procediment;
	}

	public String getProcediment() {
		return procediment;
	}
}
