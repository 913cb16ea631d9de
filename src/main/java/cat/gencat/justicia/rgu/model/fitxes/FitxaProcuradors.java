/*
 * Serializable holder for one procurator text tied to an intervener, fixed by the constructor and
 * read through its getter.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb els procuradors d'un intervinent.
 */
public class FitxaProcuradors implements Serializable {

	private static final long serialVersionUID = 1L;

	private String procurador;

	public FitxaProcuradors(String procurador) {
		this.procurador = procurador;
	}

	public String getProcurador() {
		return procurador;
	}
}
