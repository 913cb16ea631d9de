/*
 * Serializable holder for one licence-plate text listed on a case sheet, fixed by the constructor
 * and read through its getter.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les matrícules de l'assumpte.
 */
public class FitxaMatricules implements Serializable {

	private static final long serialVersionUID = 1L;

	private String matricula;

	public FitxaMatricules(String matricula) {
		this.matricula = matricula;
	}

	public String getMatricula() {
		return matricula;
	}
}
