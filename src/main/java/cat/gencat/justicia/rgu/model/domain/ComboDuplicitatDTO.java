package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Diligència existent trobada en validar duplicitats.
 */
public class ComboDuplicitatDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codi;

	private String valor;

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
}
