/*
 * Intervener-search criteria: a case id and a tray (safata) id are added to the inherited
 * BaseSearchModelBean criteria.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de intervinents.
 */
public class IntervinentModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are primitive longs and read as 0 until they are set.
	 */
	private long idAssumpte;

	private long idSafata;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public long getIdSafata() {
		return idSafata;
	}

	public void setIdSafata(long idSafata) {
		this.idSafata = idSafata;
	}
}
