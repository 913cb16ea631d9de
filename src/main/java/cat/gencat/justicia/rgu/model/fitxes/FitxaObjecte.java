/*
 * Serializable holder for the description of one object on a case sheet, fixed by the constructor
 * and read through its getter.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb els objectes de l'assumpte.
 */
public class FitxaObjecte implements Serializable {

	private static final long serialVersionUID = 1L;

	private String descripcio;

	public FitxaObjecte(String descripcio) {
		this.descripcio = descripcio;
	}

	public String getDescripcio() {
		return descripcio;
	}
}
