/*
 * Antecedent data found for an assumpte, referenced from AssumpteDTO. It holds a group of fields
 * with the -Ante suffix (unit, procedure code, jurisdiction, unit type, number, year). A parallel
 * group with the -RirAnte suffix carries the same kinds of values, all as strings. Separate fields
 * store the last destination, the antecedent's nig and the origin module code. The class only
 * stores values; nothing keeps the two groups consistent with each other.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Dades de l'antecedent trobat per a un assumpte.
 */
public class DadesAntecedentDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ultimDesti;
	/**
	 * A boxed Long, so null can mean that no antecedent assumpte is linked. By contrast,
	 * idUnitatAntecedent below is a primitive and reads 0 when unset.
	 */
	private Long idAssumpteAnte;
	private String nigAntecedent;
	private String codiModulOrigen;
	/**
	 * A primitive long, unlike idUnitatRirAnte, which holds a unit id as a String.
	 */
	private long idUnitatAntecedent;
	private String codiProcedimentAnte;
	private String codiAmbitJurisAnte;
	private String codiTipusUnitatFunAnte;
	/**
	 * Number and year are kept as text, so "0042" and "42" count as different values here.
	 */
	private String numAnte;
	private String anyAnte;
	/**
	 * To compare this with idUnitatAntecedent it must be parsed first. Long.parseLong throws
	 * NumberFormatException on empty or non-numeric text.
	 */
	private String idUnitatRirAnte;
	private String codiTipusUnitatFunRirAnte;
	private String codiAmbitJurisRirAnte;
	private String codiClasseProcRirAnte;
	private String numRirAnte;
	private String anyRirAnte;

	public String getUltimDesti() {
		return ultimDesti;
	}

	public void setUltimDesti(String ultimDesti) {
		this.ultimDesti = ultimDesti;
	}

	/**
	 * Returns null when no antecedent assumpte was set. Assigning the result to a long
	 * auto-unboxes it and then throws NullPointerException.
	 */
	public Long getIdAssumpteAnte() {
		return idAssumpteAnte;
	}

	public void setIdAssumpteAnte(Long idAssumpteAnte) {
		this.idAssumpteAnte = idAssumpteAnte;
	}

	public String getNigAntecedent() {
		return nigAntecedent;
	}

	public void setNigAntecedent(String nigAntecedent) {
		this.nigAntecedent = nigAntecedent;
	}

	public String getCodiModulOrigen() {
		return codiModulOrigen;
	}

	public void setCodiModulOrigen(String codiModulOrigen) {
		this.codiModulOrigen = codiModulOrigen;
	}

	public long getIdUnitatAntecedent() {
		return idUnitatAntecedent;
	}

	public void setIdUnitatAntecedent(long idUnitatAntecedent) {
		this.idUnitatAntecedent = idUnitatAntecedent;
	}

	public String getCodiProcedimentAnte() {
		return codiProcedimentAnte;
	}

	public void setCodiProcedimentAnte(String codiProcedimentAnte) {
		this.codiProcedimentAnte = codiProcedimentAnte;
	}

	public String getCodiAmbitJurisAnte() {
		return codiAmbitJurisAnte;
	}

	public void setCodiAmbitJurisAnte(String codiAmbitJurisAnte) {
		this.codiAmbitJurisAnte = codiAmbitJurisAnte;
	}

	public String getCodiTipusUnitatFunAnte() {
		return codiTipusUnitatFunAnte;
	}

	public void setCodiTipusUnitatFunAnte(String codiTipusUnitatFunAnte) {
		this.codiTipusUnitatFunAnte = codiTipusUnitatFunAnte;
	}

	public String getNumAnte() {
		return numAnte;
	}

	public void setNumAnte(String numAnte) {
		this.numAnte = numAnte;
	}

	public String getAnyAnte() {
		return anyAnte;
	}

	public void setAnyAnte(String anyAnte) {
		this.anyAnte = anyAnte;
	}

	public String getIdUnitatRirAnte() {
		return idUnitatRirAnte;
	}

	public void setIdUnitatRirAnte(String idUnitatRirAnte) {
		this.idUnitatRirAnte = idUnitatRirAnte;
	}

	public String getCodiTipusUnitatFunRirAnte() {
		return codiTipusUnitatFunRirAnte;
	}

	public void setCodiTipusUnitatFunRirAnte(String codiTipusUnitatFunRirAnte) {
		this.codiTipusUnitatFunRirAnte = codiTipusUnitatFunRirAnte;
	}

	public String getCodiAmbitJurisRirAnte() {
		return codiAmbitJurisRirAnte;
	}

	public void setCodiAmbitJurisRirAnte(String codiAmbitJurisRirAnte) {
		this.codiAmbitJurisRirAnte = codiAmbitJurisRirAnte;
	}

	public String getCodiClasseProcRirAnte() {
		return codiClasseProcRirAnte;
	}

	public void setCodiClasseProcRirAnte(String codiClasseProcRirAnte) {
		this.codiClasseProcRirAnte = codiClasseProcRirAnte;
	}

	public String getNumRirAnte() {
		return numRirAnte;
	}

	public void setNumRirAnte(String numRirAnte) {
		this.numRirAnte = numRirAnte;
	}

	public String getAnyRirAnte() {
		return anyRirAnte;
	}

	public void setAnyRirAnte(String anyRirAnte) {
		this.anyRirAnte = anyRirAnte;
	}
}
