package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de la consulta d'assumptes.
 */
public class ConsultaAssumpteModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	private String nig;

	private String numAtestat;

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public String getNumAtestat() {
		return numAtestat;
	}

	public void setNumAtestat(String numAtestat) {
		this.numAtestat = numAtestat;
	}
}
