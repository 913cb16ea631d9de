/*
 * Document-search criteria: the case id is added to the inherited BaseSearchModelBean criteria.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de documents.
 */
public class DocumentModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a boxed Long, so it stays null until a case id is set.
	 */
	private Long idAssumpte;

	public Long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}
}
