/*
 * Mutable holder for a safata's qualification: a tooltip text, a flag and offence and procedure
 * strings, embedded in each SafataResultDTO.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

/**
 * Dades de qualificació d'una safata del registre telemàtic.
 */
public class SafataQualificarDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tooltip;

	/**
	 * Defaults to false and is independent of delicte and procediment; setting those strings does
	 * not set this flag.
	 */
	private boolean teQualifica;

	private String delicte;

	private String procediment;

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void setTeQualifica(boolean teQualifica) {
		this.teQualifica = teQualifica;
	}

	public String getDelicte() {
		return delicte;
	}

	public void setDelicte(String delicte) {
		this.delicte = delicte;
	}

	public String getProcediment() {
		return procediment;
	}

	public void setProcediment(String procediment) {
		this.procediment = procediment;
	}

	public String getTooltip() {
		return tooltip;
	}

	public boolean isTeQualifica() {
		return teQualifica;
	}
}
