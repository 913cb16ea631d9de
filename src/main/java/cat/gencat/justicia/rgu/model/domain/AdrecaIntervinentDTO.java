/*
 * Holds one address string together with five long ids that tie it to an assumpte, an intervinent,
 * a collaborator, a professional repository entry and a col·legi. Getters and setters only copy
 * values, with no validation or derived state.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Adreça d'un intervinent o d'un col·laborador d'un assumpte.
 */
public class AdrecaIntervinentDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All five ids are primitive longs, so an id that was never set reads as 0. Callers cannot
	 * tell "not set" apart from a real id of 0.
	 */
	private long idAssumpte;
	private long idIntervinent;
	private long idColabora;
	private long idProfRepositori;
	private long idColegi;

	/**
	 * Stored exactly as given; null is accepted and nothing trims or checks the text.
	 */
	private String adreca;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public long getIdColabora() {
		return idColabora;
	}

	public void setIdColabora(long idColabora) {
		this.idColabora = idColabora;
	}

	public long getIdProfRepositori() {
		return idProfRepositori;
	}

	public void setIdProfRepositori(long idProfRepositori) {
		this.idProfRepositori = idProfRepositori;
	}

	public long getIdColegi() {
		return idColegi;
	}

	public void setIdColegi(long idColegi) {
		this.idColegi = idColegi;
	}

	public String getAdreca() {
		return adreca;
	}

	public void setAdreca(String adreca) {
		this.adreca = adreca;
	}
}
