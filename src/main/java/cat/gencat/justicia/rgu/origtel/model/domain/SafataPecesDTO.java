/*
 * Read-only view of one evidence piece of a safata, holding codiPeca, descPeca and descripcio as
 * strings exposed through getters.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

/**
 * Peça de convicció d'una safata del registre telemàtic.
 */
public class SafataPecesDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codiPeca;

	private String descPeca;

	private String descripcio;

	public String getCodiPeca() {
		return codiPeca;
	}

	public String getDescPeca() {
		return descPeca;
	}

	public String getDescripcio() {
		return descripcio;
	}
}
