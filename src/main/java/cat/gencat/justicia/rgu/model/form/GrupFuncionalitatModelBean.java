/*
 * Search criteria for functionality groups: a group id and a menu description are added to the
 * inherited BaseSearchModelBean criteria.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de grups de funcionalitats.
 */
public class GrupFuncionalitatModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * The group id is a boxed Long and the description is a String, so both start as null.
	 */
	private Long idGrup;
	private String descMenu;

	public Long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}

	public String getDescMenu() {
		return descMenu;
	}

	public void setDescMenu(String descMenu) {
		this.descMenu = descMenu;
	}
}
