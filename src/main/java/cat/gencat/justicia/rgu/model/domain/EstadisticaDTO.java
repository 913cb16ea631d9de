/*
 * Criteria for producing a statistic: a unit id, a start date, an end date and a language code.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Criteris per generar una estadística.
 */
public class EstadisticaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as a String, unlike the numeric unit ids used in other DTOs here, so callers must
	 * convert it.
	 */
	private String idUnitat;
	/**
	 * java.util.Date is mutable and is held by reference, so changing the passed object later
	 * changes these criteria too. Nothing checks that dataInici comes before dataFi, or that
	 * either date is non-null.
	 */
	private Date dataInici;
	private Date dataFi;
	private String codiIdioma;

	public String getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(String idUnitat) {
		this.idUnitat = idUnitat;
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

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public void setCodiIdioma(String codiIdioma) {
		this.codiIdioma = codiIdioma;
	}
}
