package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de configuració d'un perfil (grup GUS).
 */
public class ConfiguracioPerfilDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idGrup;

	public long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(long idGrup) {
		this.idGrup = idGrup;
	}
}
