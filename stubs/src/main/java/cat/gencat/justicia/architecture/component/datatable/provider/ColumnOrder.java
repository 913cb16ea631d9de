// Stand-in for the maker's framework class ColumnOrder: columna i direcció d'una ordenació de
// la taula de resultats.
package cat.gencat.justicia.architecture.component.datatable.provider;

import java.io.Serializable;

/**
 * Ordenació per una columna en una direcció.
 */
public class ColumnOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String columna;
	private final String direccio;

	/**
	 * Ordenació per la columna i direcció (ASC/DESC) indicades.
	 */
	public ColumnOrder(String columna, String direccio) {
		this.columna = columna;
		this.direccio = direccio;
	}

	public String getColumna() {
		return columna;
	}

	public String getDireccio() {
		return direccio;
	}
}
