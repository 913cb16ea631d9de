/*
 * A reference-list entry holding a code, a display value and an optional third string.
 * ComboDuplicitatDTO extends it without adding any fields.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Element d'una llista de referència: parella codi/valor amb un indicador opcional.
 */
public class ComboDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codi;
	private String valor;
	/**
	 * The optional indicator; it stays null when a list does not fill it.
	 */
	private String ind;

	public String getCodi() {
		return codi;
	}

	public void setCodi(String codi) {
		this.codi = codi;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getInd() {
		return ind;
	}

	public void setInd(String ind) {
		this.ind = ind;
	}
}
