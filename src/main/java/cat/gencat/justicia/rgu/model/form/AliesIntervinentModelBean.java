/*
 * Search criteria for an intervener's aliases: the intervener id is added to the criteria
 * inherited from BaseSearchModelBean.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de àlies d'intervinents.
 */
public class AliesIntervinentModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so an id that was never set reads as 0, never null.
	 */
	private long idIntervinent;

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}
}
