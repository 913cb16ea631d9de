package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Superclasse de les files que retornen les taules paginades de cerca.
 */
public class BaseSearchResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean selectedRow;

	public boolean getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(boolean selectedRow) {
		this.selectedRow = selectedRow;
	}
}
