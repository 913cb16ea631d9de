package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Dades de l'origen (atestat) d'un assumpte.
 */
public class OrigenAtestatDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long idOrigenAtestat;
	private long idAssumpte;

	public long getIdOrigenAtestat() {
		return idOrigenAtestat;
	}

	public void setIdOrigenAtestat(long idOrigenAtestat) {
		this.idOrigenAtestat = idOrigenAtestat;
	}

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	private String codiTipusOrigen;

	private String codiTipusEntitat;

	private String idEntitatExterna;

	private String numero;

	private String any;

	private String codiPoblacio;

	public String getCodiTipusOrigen() {
		return codiTipusOrigen;
	}

	public void setCodiTipusOrigen(String codiTipusOrigen) {
		this.codiTipusOrigen = codiTipusOrigen;
	}

	public String getCodiTipusEntitat() {
		return codiTipusEntitat;
	}

	public void setCodiTipusEntitat(String codiTipusEntitat) {
		this.codiTipusEntitat = codiTipusEntitat;
	}

	public String getIdEntitatExterna() {
		return idEntitatExterna;
	}

	public void setIdEntitatExterna(String idEntitatExterna) {
		this.idEntitatExterna = idEntitatExterna;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getAny() {
		return any;
	}

	public void setAny(String any) {
		this.any = any;
	}

	public String getCodiPoblacio() {
		return codiPoblacio;
	}

	public void setCodiPoblacio(String codiPoblacio) {
		this.codiPoblacio = codiPoblacio;
	}
}
