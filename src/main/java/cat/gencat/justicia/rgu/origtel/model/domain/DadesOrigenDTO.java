/*
 * Carries five string values that identify the origin of a safata's record, exposed read-only
 * through getters.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

/**
 * Dades d'origen de l'atestat d'una safata, usades per validar duplicitats.
 */
public class DadesOrigenDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codiTipusEntitat;

	private String codiTipusOrigen;

	private String idEntitatExterna;

	/**
	 * num and any are kept as strings, so leading zeros and non-numeric text are preserved as
	 * received.
	 */
	private String num;

	private String any;

	public String getCodiTipusEntitat() {
		return codiTipusEntitat;
	}

	public String getCodiTipusOrigen() {
		return codiTipusOrigen;
	}

	public String getIdEntitatExterna() {
		return idEntitatExterna;
	}

	public String getNum() {
		return num;
	}

	public String getAny() {
		return any;
	}
}
