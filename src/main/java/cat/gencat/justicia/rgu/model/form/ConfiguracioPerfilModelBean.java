/*
 * Search criteria for profile configurations: the two group ids are added to the inherited
 * BaseSearchModelBean criteria.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de configuracions de perfil.
 */
public class ConfiguracioPerfilModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are boxed Longs, so either one can be null independently when it has not been set.
	 */
	private Long idGrupGus;
	private Long idGrup;

	public Long getIdGrupGus() {
		return idGrupGus;
	}

	public void setIdGrupGus(Long idGrupGus) {
		this.idGrupGus = idGrupGus;
	}

	public Long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}
}
