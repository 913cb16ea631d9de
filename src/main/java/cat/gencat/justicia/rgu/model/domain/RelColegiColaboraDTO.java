/*
 * Links a collaborator to a col·legi: the col·legi id and the membership code.
 * ColaboradorIntervinentDTO holds a list of these.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Relació d'un col·laborador amb un col·legi professional.
 */
public class RelColegiColaboraDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long that reads 0 until set; the code stays null until set.
	 */
	private long idColegi;
	private String codiColegiat;

	public long getIdColegi() {
		return idColegi;
	}

	public void setIdColegi(long idColegi) {
		this.idColegi = idColegi;
	}

	public String getCodiColegiat() {
		return codiColegiat;
	}

	public void setCodiColegiat(String codiColegiat) {
		this.codiColegiat = codiColegiat;
	}
}
