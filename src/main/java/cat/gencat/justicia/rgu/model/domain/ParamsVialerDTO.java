/*
 * Parameters exchanged with the vialer: town code, street code, street name and number, all as
 * strings with no validation.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Paràmetres d'intercanvi amb el vialer.
 */
public class ParamsVialerDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codiPoblacio;
	private String codiVia;
	private String nomVia;
	/**
	 * Kept as text, so a value like "12B" fits; nothing here checks that it is numeric.
	 */
	private String numero;

	public String getCodiPoblacio() {
		return codiPoblacio;
	}

	public void setCodiPoblacio(String codiPoblacio) {
		this.codiPoblacio = codiPoblacio;
	}

	public String getCodiVia() {
		return codiVia;
	}

	public void setCodiVia(String codiVia) {
		this.codiVia = codiVia;
	}

	public String getNomVia() {
		return nomVia;
	}

	public void setNomVia(String nomVia) {
		this.nomVia = nomVia;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}
}
