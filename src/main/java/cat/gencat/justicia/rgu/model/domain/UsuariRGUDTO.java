/*
 * Bundles the connected user's data that travels with operations: the user code, the language, the
 * work unit, and codiAmbitJuris and codiTipusUnitatFun. It implements Serializable so it can be
 * serialized together with the objects that hold it, such as the phone-row DTOs. Its fields are
 * plain strings that are set and read without checks.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Dades de l'usuari connectat que acompanyen les operacions.
 */
public class UsuariRGUDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codiUsuari;
	private String idioma;
	private String unitatTreball;
	private String codiAmbitJuris;
	private String codiTipusUnitatFun;

	public String getCodiUsuari() {
		return codiUsuari;
	}

	public void setCodiUsuari(String codiUsuari) {
		this.codiUsuari = codiUsuari;
	}

	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public String getUnitatTreball() {
		return unitatTreball;
	}

	public void setUnitatTreball(String unitatTreball) {
		this.unitatTreball = unitatTreball;
	}

	public String getCodiAmbitJuris() {
		return codiAmbitJuris;
	}

	public void setCodiAmbitJuris(String codiAmbitJuris) {
		this.codiAmbitJuris = codiAmbitJuris;
	}

	public String getCodiTipusUnitatFun() {
		return codiTipusUnitatFun;
	}

	public void setCodiTipusUnitatFun(String codiTipusUnitatFun) {
		this.codiTipusUnitatFun = codiTipusUnitatFun;
	}
}
