/*
 * A collaborator row linked to an intervinent of an assumpte, selectable in tables through the
 * inherited flag. It holds descriptive strings (type, identification, identifier, col·legi, sex,
 * creating user) and a notification flag. It also holds the repository collaborator id, the
 * assumpte, intervinent and colabora ids, the acting user and a list of RelColegiColaboraDTO
 * col·legi relations.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.util.List;

/**
 * Fila de col·laborador d'un intervinent.
 */
public class ColaboradorIntervinentDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private String tipusCol;
	/**
	 * A separate value from idColabora further down. Both are primitive longs that default to 0,
	 * so the two must be set independently.
	 */
	private long idColaboraRepo;
	private String identificacio;
	private String identificador;
	private String colegi;
	private String sexe;
	/**
	 * A primitive boolean that starts false. Its accessor uses the get- prefix (getNotificacio),
	 * not is-.
	 */
	private boolean notificacio;
	private String usuariAlta;
	/**
	 * Null until set. The list is stored and returned by reference, not copied, so callers that
	 * iterate it must handle null.
	 */
	private List<RelColegiColaboraDTO> llistatRelColegi;
	/**
	 * These three ids are primitive longs that read 0 until set; no check links them to
	 * idColaboraRepo.
	 */
	private long idAssumpte;
	private long idIntervinent;
	private long idColabora;
	private UsuariRGUDTO usuari;

	public String getTipusCol() {
		return tipusCol;
	}

	public void setTipusCol(String tipusCol) {
		this.tipusCol = tipusCol;
	}

	public long getIdColaboraRepo() {
		return idColaboraRepo;
	}

	public void setIdColaboraRepo(long idColaboraRepo) {
		this.idColaboraRepo = idColaboraRepo;
	}

	public String getIdentificacio() {
		return identificacio;
	}

	public void setIdentificacio(String identificacio) {
		this.identificacio = identificacio;
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getColegi() {
		return colegi;
	}

	public void setColegi(String colegi) {
		this.colegi = colegi;
	}

	public String getSexe() {
		return sexe;
	}

	public void setSexe(String sexe) {
		this.sexe = sexe;
	}

	public boolean getNotificacio() {
		return notificacio;
	}

	public void setNotificacio(boolean notificacio) {
		this.notificacio = notificacio;
	}

	public String getUsuariAlta() {
		return usuariAlta;
	}

	public void setUsuariAlta(String usuariAlta) {
		this.usuariAlta = usuariAlta;
	}

	/**
	 * Returns the same list instance passed to the setter, so additions or removals made through
	 * it change this DTO's contents.
	 */
	public List<RelColegiColaboraDTO> getLlistatRelColegi() {
		return llistatRelColegi;
	}

	public void setLlistatRelColegi(List<RelColegiColaboraDTO> llistatRelColegi) {
		this.llistatRelColegi = llistatRelColegi;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public long getIdColabora() {
		return idColabora;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public void setIdColabora(long idColabora) {
		this.idColabora = idColabora;
	}
}
