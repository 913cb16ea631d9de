/*
 * Case-search criteria: a NIG text and a unit id are added to the inherited BaseSearchModelBean
 * criteria. ConsultaAssumpteModelBean extends this class with an atestat number.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de assumptes.
 */
public class CercaAssumpteModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	private String nig;

	/**
	 * This is a boxed Integer, so it stays null until a unit is set.
	 */
	private Integer idUnitat;

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}
}
