/*
 * A piece received through a web service: code, description and nig, all strings, with no checks
 * when they are set.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Peça de convicció rebuda per servei web.
 */
public class PecaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codiPeca;
	private String descripcio;
	/**
	 * Stored as given; nothing checks its format.
	 */
	private String nig;

	public String getCodiPeca() {
		return codiPeca;
	}

	public void setCodiPeca(String codiPeca) {
		this.codiPeca = codiPeca;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}
}
