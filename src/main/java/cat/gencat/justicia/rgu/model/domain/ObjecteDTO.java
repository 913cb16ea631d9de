/*
 * An object row of an assumpte: the assumpte id, an object type code and a free description,
 * selectable through the inherited flag.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila d'objecte d'un assumpte.
 */
public class ObjecteDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long that reads 0 until set; the two strings start null.
	 */
	private long idAssumpte;
	private String codiTipusObjecte;
	private String descripcio;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public String getCodiTipusObjecte() {
		return codiTipusObjecte;
	}

	public void setCodiTipusObjecte(String codiTipusObjecte) {
		this.codiTipusObjecte = codiTipusObjecte;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
}
