package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Peça de convicció rebuda per servei web.
 */
public class PecaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nig;

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}
}
