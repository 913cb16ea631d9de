/*
 * Serializable row of the duty registry book, holding the registry number, the registration date
 * and the destination; all three are fixed by the constructor, which has no setters to go with it.
 */
package cat.gencat.justicia.rgu.model.llibres;

import java.io.Serializable;
import java.util.Date;

/**
 * Fila del llibre de registre de guàrdia.
 */
public class LlibreRegistreGuardia implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numRegistre;
	private Date dataAlta;
	private String desti;

	/**
	 * The Date is kept as passed in, so a caller that changes that Date object later also changes
	 * this row.
	 */
	public LlibreRegistreGuardia(String numRegistre, Date dataAlta, String desti) {
		this.numRegistre = numRegistre;
		this.dataAlta = dataAlta;
		this.desti = desti;
	}

	public String getNumRegistre() {
		return numRegistre;
	}

	public Date getDataAlta() {
		return dataAlta;
	}

	public String getDesti() {
		return desti;
	}
}
