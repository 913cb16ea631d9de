package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Peça de convicció rebuda per servei web.
 */
public class PecaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nig;

	private String codiPeca;

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public String getCodiPeca() {
		return codiPeca;
	}

	public void setCodiPeca(String codiPeca) {
		this.codiPeca = codiPeca;
	}
}
