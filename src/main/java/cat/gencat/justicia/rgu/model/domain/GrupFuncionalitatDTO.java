package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de funcionalitat d'un grup.
 */
public class GrupFuncionalitatDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idGrup;

	public long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(long idGrup) {
		this.idGrup = idGrup;
	}
}
