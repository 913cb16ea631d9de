/*
 * Mutable holder of the data used to recover a safata's diligence and its antecedent: atestat
 * number and year, entity references, two error flags, the last destination and the antecedent
 * details. SafataResultDTO creates one per row and exposes it through getRecuperaDG.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;

/**
 * Dades per recuperar la diligència d'una safata i el seu antecedent.
 */
public class SafataRecuperaDGDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A String indicator rather than a boolean, so callers compare its text; it is null until set.
	 */
	private String indExisteixAntecedent;

	/**
	 * Number and year are strings, like num and any in DadesOrigenDTO.
	 */
	private String numAtestat;

	private String anyAtestat;

	private String tipusEntitat;

	private String entitatExterna;

	/**
	 * Both error flags default to false and are independent of each other.
	 */
	private boolean errorAnteTRACOM;

	private boolean errorAnteRiR;

	private String ultimDesti;

	/**
	 * Null until setDadesAnteDTO is called, so readers must check for null.
	 */
	private DadesAntecedentDTO dadesAnteDTO;

	public String getIndExisteixAntecedent() {
		return indExisteixAntecedent;
	}

	public void setIndExisteixAntecedent(String indExisteixAntecedent) {
		this.indExisteixAntecedent = indExisteixAntecedent;
	}

	public void setNumAtestat(String numAtestat) {
		this.numAtestat = numAtestat;
	}

	public void setAnyAtestat(String anyAtestat) {
		this.anyAtestat = anyAtestat;
	}

	public void setTipusEntitat(String tipusEntitat) {
		this.tipusEntitat = tipusEntitat;
	}

	public void setEntitatExterna(String entitatExterna) {
		this.entitatExterna = entitatExterna;
	}

	public void setErrorAnteTRACOM(boolean errorAnteTRACOM) {
		this.errorAnteTRACOM = errorAnteTRACOM;
	}

	public void setErrorAnteRiR(boolean errorAnteRiR) {
		this.errorAnteRiR = errorAnteRiR;
	}

	public void setUltimDesti(String ultimDesti) {
		this.ultimDesti = ultimDesti;
	}

	public void setDadesAnteDTO(DadesAntecedentDTO dadesAnteDTO) {
		this.dadesAnteDTO = dadesAnteDTO;
	}

	public String getNumAtestat() {
		return numAtestat;
	}

	public String getAnyAtestat() {
		return anyAtestat;
	}

	public String getTipusEntitat() {
		return tipusEntitat;
	}

	public String getEntitatExterna() {
		return entitatExterna;
	}

	public boolean isErrorAnteTRACOM() {
		return errorAnteTRACOM;
	}

	public boolean isErrorAnteRiR() {
		return errorAnteRiR;
	}

	public String getUltimDesti() {
		return ultimDesti;
	}

	public DadesAntecedentDTO getDadesAnteDTO() {
		return dadesAnteDTO;
	}
}
