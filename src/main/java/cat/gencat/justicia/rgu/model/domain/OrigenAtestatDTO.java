/*
 * Origin data of an assumpte. It reuses every field of CercaAntecedentsAtestatDTO and adds its own
 * id, the owning assumpte id and an origin type code.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Dades de l'origen (atestat) d'un assumpte.
 */
public class OrigenAtestatDTO extends CercaAntecedentsAtestatDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are primitive longs that read 0 until set.
	 */
	private long idOrigenAtestat;
	private long idAssumpte;

	public long getIdOrigenAtestat() {
		return idOrigenAtestat;
	}

	public void setIdOrigenAtestat(long idOrigenAtestat) {
		this.idOrigenAtestat = idOrigenAtestat;
	}

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	/**
	 * Declared after the accessors but serialised like any other field. The inherited
	 * instanceNewCercaAntecedentsAtestatDTO returns the base type, so it never yields this field.
	 */
	private String codiTipusOrigen;

	public String getCodiTipusOrigen() {
		return codiTipusOrigen;
	}

	public void setCodiTipusOrigen(String codiTipusOrigen) {
		this.codiTipusOrigen = codiTipusOrigen;
	}
}
