/*
 * Search criteria for the collaborators of an intervener: a case id and an intervener id are added
 * to the inherited BaseSearchModelBean criteria.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de col·laboradors d'intervinents.
 */
public class ColaboradorIntervinentModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are primitive longs, so each reads as 0 when it has not been set.
	 */
	private long idAssumpte;

	private long idIntervinent;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}
}
