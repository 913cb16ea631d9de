/*
 * Serializable holder for the origin text in the case-data section of a sheet, fixed by the
 * constructor and read through its getter.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les dades de l'assumpte.
 */
public class FitxaDadesAssumpte implements Serializable {

	private static final long serialVersionUID = 1L;

	private String origen;

	public FitxaDadesAssumpte(String origen) {
		this.origen = origen;
	}

	public String getOrigen() {
		return origen;
	}
}
