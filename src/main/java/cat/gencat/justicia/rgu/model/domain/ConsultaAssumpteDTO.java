package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila i detall de la consulta d'assumptes.
 */
public class ConsultaAssumpteDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idAssumpte;

	private String nig;

	private String numAtestat;

	private String descUnitatDesti;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public String getNumAtestat() {
		return numAtestat;
	}

	public void setNumAtestat(String numAtestat) {
		this.numAtestat = numAtestat;
	}

	public String getDescUnitatDesti() {
		return descUnitatDesti;
	}

	public void setDescUnitatDesti(String descUnitatDesti) {
		this.descUnitatDesti = descUnitatDesti;
	}
}
