/*
 * A profile configuration row that pairs an internal group id with a GUS group id; it can be
 * selected in tables through the inherited flag.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de configuració d'un perfil (grup GUS).
 */
public class ConfiguracioPerfilDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are primitive longs and read 0 until set.
	 */
	private long idGrup;
	private long idGrupGus;

	public long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(long idGrup) {
		this.idGrup = idGrup;
	}

	public long getIdGrupGus() {
		return idGrupGus;
	}

	public void setIdGrupGus(long idGrupGus) {
		this.idGrupGus = idGrupGus;
	}
}
