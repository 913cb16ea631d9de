/*
 * A row linking a group to a functionality, with the menu description shown for it. Both ids are
 * primitive longs that default to 0. Selection comes from BaseSearchResultDTO.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de funcionalitat d'un grup.
 */
public class GrupFuncionalitatDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idGrup;
	private long idFuncionalitat;
	/**
	 * Display text only; no id is derived from it.
	 */
	private String descMenu;

	public long getIdGrup() {
		return idGrup;
	}

	public void setIdGrup(long idGrup) {
		this.idGrup = idGrup;
	}

	public long getIdFuncionalitat() {
		return idFuncionalitat;
	}

	public void setIdFuncionalitat(long idFuncionalitat) {
		this.idFuncionalitat = idFuncionalitat;
	}

	public String getDescMenu() {
		return descMenu;
	}

	public void setDescMenu(String descMenu) {
		this.descMenu = descMenu;
	}
}
