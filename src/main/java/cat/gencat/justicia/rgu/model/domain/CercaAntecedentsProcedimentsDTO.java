/*
 * Criteria for looking up antecedents by procedure: a unit id and a number.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Criteris de cerca d'antecedents per procediment.
 */
public class CercaAntecedentsProcedimentsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer fields, so null means the criterion was not given. Unboxing a null into an int
	 * throws NullPointerException.
	 */
	private Integer idUnitat;

	private Integer num;

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}
}
