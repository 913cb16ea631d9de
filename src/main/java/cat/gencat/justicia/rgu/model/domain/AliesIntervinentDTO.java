/*
 * One alias row for an intervinent, listed in paginated search tables. The selectedRow flag comes
 * from BaseSearchResultDTO; this class adds plain accessors.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila d'àlies d'un intervinent.
 */
public class AliesIntervinentDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idIntervinent;
	private String alies;

	/**
	 * A primitive long, so a new row reports 0 until the alias id is set.
	 */
	private long idAlies;

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public String getAlies() {
		return alies;
	}

	public void setAlies(String alies) {
		this.alies = alies;
	}

	public long getIdAlies() {
		return idAlies;
	}

	public void setIdAlies(long idAlies) {
		this.idAlies = idAlies;
	}
}
