/*
 * Serializable header of a case sheet carrying the registry number and the unit as text; both are
 * fixed by the constructor, since there are no setters.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Capçalera de la fitxa de l'assumpte.
 */
public class FitxaCapcalera implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numRegistre;
	private String unitat;

	public FitxaCapcalera(String numRegistre, String unitat) {
		this.numRegistre = numRegistre;
		this.unitat = unitat;
	}

	public String getNumRegistre() {
		return numRegistre;
	}

	public String getUnitat() {
		return unitat;
	}
}
