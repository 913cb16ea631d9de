/*
 * Criteria for the daily document search: a unit, a duty date and a state code are added to the
 * inherited BaseSearchModelBean criteria. DocumentSignatModelBean reuses these criteria unchanged
 * by extending this class.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

import java.util.Date;

/**
 * Criteris del formulari de cerca de documents del diari.
 */
public class RgudocDiariModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * All three fields are object types, so each stays null until it is set.
	 */
	private Integer idUnitat;
	private Date dataGuardia;
	private Long codiEstat;

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public Date getDataGuardia() {
		return dataGuardia;
	}

	public void setDataGuardia(Date dataGuardia) {
		this.dataGuardia = dataGuardia;
	}

	public Long getCodiEstat() {
		return codiEstat;
	}

	public void setCodiEstat(Long codiEstat) {
		this.codiEstat = codiEstat;
	}
}
