/*
 * Configuration of an on-call unit: the unit's own id plus two related unit ids.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Paràmetres de configuració d'una unitat de guàrdia.
 */
public class ParamsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All three are boxed Longs, so null means "not configured". Unboxing a null into a long
	 * throws NullPointerException.
	 */
	private Long idUnitat;
	private Long idUnitatSSCC;
	private Long idUnitatCIE;

	public Long getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Long idUnitat) {
		this.idUnitat = idUnitat;
	}

	public Long getIdUnitatSSCC() {
		return idUnitatSSCC;
	}

	public void setIdUnitatSSCC(Long idUnitatSSCC) {
		this.idUnitatSSCC = idUnitatSSCC;
	}

	public Long getIdUnitatCIE() {
		return idUnitatCIE;
	}

	public void setIdUnitatCIE(Long idUnitatCIE) {
		this.idUnitatCIE = idUnitatCIE;
	}
}
