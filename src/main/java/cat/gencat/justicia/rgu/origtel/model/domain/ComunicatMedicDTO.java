/*
 * Row of the medical-report listing: five values are fixed at construction, and the descriptions,
 * a registration flag and the offence and procedure texts are filled in later through setters.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.entity.RegvwtipusIdent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegvwmotiusLesions;

/**
 * Fila del llistat de comunicats mèdics.
 */
public class ComunicatMedicDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private int idSafata;

	private String tipusDocIdentif;

	/**
	 * Null until setDescTipusDocIdentif is called; the constructor stores only the raw code in
	 * tipusDocIdentif.
	 */
	private RegvwtipusIdent descTipusDocIdentif;

	private String motiuLesions;

	/**
	 * Likewise null until set; it pairs with the raw motiuLesions code.
	 */
	private RegvwmotiusLesions descTipusLesio;

	private String numOrigCentre;

	private String anyOrigCentre;

	/**
	 * Defaults to false; delicte and procediment stay null until their setters run.
	 */
	private boolean diligenciaRegistrada;

	private String delicte;

	private String procediment;

	/** Fila del llistat amb les dades de la safata. */
	public ComunicatMedicDTO(Long idSafata, String tipusDocIdentif, String motiuLesions, String numOrigCentre, String anyOrigCentre) {
		// Narrows the Long id to int: a null idSafata throws NullPointerException, and an id above
		// Integer.MAX_VALUE wraps, so 2147483648 becomes -2147483648.
		this.idSafata = idSafata.intValue();
		this.tipusDocIdentif = tipusDocIdentif;
		this.motiuLesions = motiuLesions;
		this.numOrigCentre = numOrigCentre;
		this.anyOrigCentre = anyOrigCentre;
	}

	public int getIdSafata() {
		return idSafata;
	}

	public String getTipusDocIdentif() {
		return tipusDocIdentif;
	}

	public RegvwtipusIdent getDescTipusDocIdentif() {
		return descTipusDocIdentif;
	}

	public void setDescTipusDocIdentif(RegvwtipusIdent descTipusDocIdentif) {
		this.descTipusDocIdentif = descTipusDocIdentif;
	}

	public String getMotiuLesions() {
		return motiuLesions;
	}

	public RegvwmotiusLesions getDescTipusLesio() {
		return descTipusLesio;
	}

	public void setDescTipusLesio(RegvwmotiusLesions descTipusLesio) {
		this.descTipusLesio = descTipusLesio;
	}

	public String getNumOrigCentre() {
		return numOrigCentre;
	}

	public String getAnyOrigCentre() {
		return anyOrigCentre;
	}

	public boolean isDiligenciaRegistrada() {
		return diligenciaRegistrada;
	}

	public void setDiligenciaRegistrada(boolean diligenciaRegistrada) {
		this.diligenciaRegistrada = diligenciaRegistrada;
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
}
