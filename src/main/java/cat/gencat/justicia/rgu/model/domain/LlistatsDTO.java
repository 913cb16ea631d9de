/*
 * Serves both as listing criteria (start and end date) and as a listing row (registry number and
 * creation date).
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Criteris i fila d'un llistat.
 */
public class LlistatsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dataInici;
	private Date dataFi;
	private String numRegistre;
	/**
	 * numRegistre and dataAlta have no setters, so only the two-argument constructor can fill
	 * them; after the no-argument constructor they stay null.
	 */
	private Date dataAlta;

	public LlistatsDTO() {
	}

	/**
	 * Fills only the row fields; dataInici and dataFi stay null. The Date is kept by reference,
	 * not copied.
	 */
	public LlistatsDTO(String numRegistre, Date dataAlta) {
		this.numRegistre = numRegistre;
		this.dataAlta = dataAlta;
	}

	public Date getDataInici() {
		return dataInici;
	}

	public void setDataInici(Date dataInici) {
		this.dataInici = dataInici;
	}

	public Date getDataFi() {
		return dataFi;
	}

	public void setDataFi(Date dataFi) {
		this.dataFi = dataFi;
	}

	public String getNumRegistre() {
		return numRegistre;
	}

	public Date getDataAlta() {
		return dataAlta;
	}
}
