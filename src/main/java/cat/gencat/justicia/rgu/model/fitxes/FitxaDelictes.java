/*
 * Serializable holder for one offence text listed on a case sheet, fixed by the constructor and
 * read through its getter.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb els delictes de l'assumpte.
 */
public class FitxaDelictes implements Serializable {

	private static final long serialVersionUID = 1L;

	private String delicte;

	public FitxaDelictes(String delicte) {
		this.delicte = delicte;
	}

	public String getDelicte() {
		return delicte;
	}
}
