/*
 * Destination data of an assumpte, referenced from AssumpteDTO. It records whether a procedure is
 * opened, the on-call unit and jurisdiction, the general and procedure numbers, the destination
 * assumpte and unit, a reason and a state. It only stores values and makes no checks between
 * fields.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Dades del destí d'un assumpte.
 */
public class DestiDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long idAssumpte;
	private boolean incoaProcediment;
	/**
	 * A primitive int, so 0 stands in when unset. idUnitatDesti further down is a boxed Integer
	 * and can be null, so the two unit ids behave differently when missing.
	 */
	private int idUnitatRegGuardia;
	private String codiAmbitJurisGuardia;
	/**
	 * Both numbers are kept as strings and are never parsed here.
	 */
	private String numGeneral;
	private String numProcediment;
	/**
	 * A boxed Long that is null when no destination assumpte is linked. Unboxing that null throws
	 * NullPointerException.
	 */
	private Long idAssumpteDesti;
	private String motiu;
	private String estat;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public boolean getIncoaProcediment() {
		return incoaProcediment;
	}

	public void setIncoaProcediment(boolean incoaProcediment) {
		this.incoaProcediment = incoaProcediment;
	}

	public int getIdUnitatRegGuardia() {
		return idUnitatRegGuardia;
	}

	public void setIdUnitatRegGuardia(int idUnitatRegGuardia) {
		this.idUnitatRegGuardia = idUnitatRegGuardia;
	}

	public String getCodiAmbitJurisGuardia() {
		return codiAmbitJurisGuardia;
	}

	public void setCodiAmbitJurisGuardia(String codiAmbitJurisGuardia) {
		this.codiAmbitJurisGuardia = codiAmbitJurisGuardia;
	}

	public String getNumGeneral() {
		return numGeneral;
	}

	public void setNumGeneral(String numGeneral) {
		this.numGeneral = numGeneral;
	}

	public String getNumProcediment() {
		return numProcediment;
	}

	public void setNumProcediment(String numProcediment) {
		this.numProcediment = numProcediment;
	}

	public Long getIdAssumpteDesti() {
		return idAssumpteDesti;
	}

	public void setIdAssumpteDesti(Long idAssumpteDesti) {
		this.idAssumpteDesti = idAssumpteDesti;
	}

	public String getMotiu() {
		return motiu;
	}

	public void setMotiu(String motiu) {
		this.motiu = motiu;
	}

	public String getEstat() {
		return estat;
	}

	public void setEstat(String estat) {
		this.estat = estat;
	}

	/**
	 * Declared after the other accessors but serialised like every other non-transient field. Its
	 * value is null until set.
	 */
	private Integer idUnitatDesti;

	public Integer getIdUnitatDesti() {
		return idUnitatDesti;
	}

	public void setIdUnitatDesti(Integer idUnitatDesti) {
		this.idUnitatDesti = idUnitatDesti;
	}
}
