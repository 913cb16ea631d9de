/*
 * Carries one phone row of an intervening party as a serializable search result. It has the same
 * shape as TelefColaboraDTO without indColectiu: the owner id, the phone type text and code, the
 * number, remarks and the connected user's UsuariRGUDTO. Fields are only stored and returned
 * through plain accessors.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de telèfon d'un intervinent.
 */
public class TelefIntervinentDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idIntervinent;
	private String tipusTelefon;
	private String codiTipusTelefon;
	private String telefon;
	private String observacions;
	private UsuariRGUDTO usuari;

	/**
	 * The id of the phone row itself, distinct from idIntervinent; as a primitive long it is 0
	 * until set.
	 */
	private long idTelefon;

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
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
