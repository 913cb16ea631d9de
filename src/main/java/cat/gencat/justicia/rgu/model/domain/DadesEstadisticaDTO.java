/*
 * A result row of a statistic: a concept label and its total. Both are fixed by the constructor,
 * since the class has no setters.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Fila de resultat d'una estadística.
 */
public class DadesEstadisticaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concepte;
	/**
	 * The total is a String, so summing or numeric sorting needs parsing first; as text, "10"
	 * sorts before "9".
	 */
	private String total;

	public DadesEstadisticaDTO(String concepte, String total) {
		this.concepte = concepte;
		this.total = total;
	}

	public String getConcepte() {
		return concepte;
	}

	public String getTotal() {
		return total;
	}
}
