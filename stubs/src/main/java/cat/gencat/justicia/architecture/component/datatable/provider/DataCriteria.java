// Stand-in for the maker's framework class DataCriteria: criteris d'una cerca paginada
// (condicions i ordenacions de columnes).
package cat.gencat.justicia.architecture.component.datatable.provider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Criteris de cerca: condicions de tipus T i llista d'ordenacions.
 */
public class DataCriteria<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T conditions;
	private List<ColumnOrder> orderings = new ArrayList<ColumnOrder>();

	public T getConditions() {
		return conditions;
	}

	public void setConditions(T conditions) {
		this.conditions = conditions;
	}

	public List<ColumnOrder> getOrderings() {
		return orderings;
	}

	public void setOrderings(List<ColumnOrder> orderings) {
		this.orderings = orderings;
	}
}
