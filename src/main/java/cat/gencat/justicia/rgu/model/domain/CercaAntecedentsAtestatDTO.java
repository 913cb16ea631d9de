/*
 * Search criteria for antecedents by atestat: number, year, police entity type, entity and town as
 * strings, plus the requesting user. OrigenAtestatDTO extends this class, so the same fields also
 * describe an assumpte's origin.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Criteris de cerca d'antecedents per atestat.
 */
public class CercaAntecedentsAtestatDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * num and any are kept as strings, so leading zeros or spaces survive exactly as entered;
	 * nothing here parses them.
	 */
	private String num;
	private String any;
	private String tipusEntitatPolicial;
	private String entitat;
	private String poblacio;
	private UsuariRGUDTO usuari;

	/** Retorna uns criteris nous i buits. */
	public CercaAntecedentsAtestatDTO instanceNewCercaAntecedentsAtestatDTO() {
		return new CercaAntecedentsAtestatDTO();
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getAny() {
		return any;
	}

	public void setAny(String any) {
		this.any = any;
	}

	public String getTipusEntitatPolicial() {
		return tipusEntitatPolicial;
	}

	public void setTipusEntitatPolicial(String tipusEntitatPolicial) {
		this.tipusEntitatPolicial = tipusEntitatPolicial;
	}

	public String getEntitat() {
		return entitat;
	}

	public void setEntitat(String entitat) {
		this.entitat = entitat;
	}

	public String getPoblacio() {
		return poblacio;
	}

	public void setPoblacio(String poblacio) {
		this.poblacio = poblacio;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}
}
