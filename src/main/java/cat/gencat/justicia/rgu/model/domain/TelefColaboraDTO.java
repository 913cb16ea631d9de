/*
 * Carries one phone row of a collaborator as a serializable search result. It holds the owning
 * collaborator id, the phone type as text and as a code, the number, remarks, indColectiu and the
 * UsuariRGUDTO of the connected user. All state is stored and read through plain accessors, with
 * no checks.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de telèfon d'un col·laborador.
 */
public class TelefColaboraDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so an unset collaborator id reads as 0 rather than null.
	 */
	private long idColabora;
	private String tipusTelefon;
	private String codiTipusTelefon;
	private String telefon;
	private String observacions;
	private String indColectiu;
	private UsuariRGUDTO usuari;

	/**
	 * The id of the phone row itself, separate from idColabora; it is also 0 until set.
	 */
	private long idTelefon;

	public long getIdColabora() {
		return idColabora;
	}

	public void setIdColabora(long idColabora) {
		this.idColabora = idColabora;
	}

	public String getTipusTelefon() {
		return tipusTelefon;
	}

	public void setTipusTelefon(String tipusTelefon) {
		this.tipusTelefon = tipusTelefon;
	}

	public String getCodiTipusTelefon() {
		return codiTipusTelefon;
	}

	public void setCodiTipusTelefon(String codiTipusTelefon) {
		this.codiTipusTelefon = codiTipusTelefon;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public String getObservacions() {
		return observacions;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}

	public String getIndColectiu() {
		return indColectiu;
	}

	public void setIndColectiu(String indColectiu) {
		this.indColectiu = indColectiu;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}

	public long getIdTelefon() {
		return idTelefon;
	}

	public void setIdTelefon(long idTelefon) {
		this.idTelefon = idTelefon;
	}
}
