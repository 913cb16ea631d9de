/*
 * An offence or action row of an assumpte, selectable through the inherited flag. It holds the
 * offence, its type, two boolean markers and the acting user.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de delicte o actuació d'un assumpte.
 */
public class DelicteDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idAssumpte;
	private String delicte;
	private String tipusDelicte;
	/**
	 * Both flags are primitive booleans and start false. Nothing in this class sets or clears one
	 * when the other changes, so callers must keep them consistent.
	 */
	private boolean nouDelictePrincipal;
	private boolean cambioTipusDelicte;
	private UsuariRGUDTO usuari;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public String getDelicte() {
		return delicte;
	}

	public void setDelicte(String delicte) {
		this.delicte = delicte;
	}

	public String getTipusDelicte() {
		return tipusDelicte;
	}

	public void setTipusDelicte(String tipusDelicte) {
		this.tipusDelicte = tipusDelicte;
	}

	/**
	 * Boolean accessors here use the get- prefix (getNouDelictePrincipal, getCambioTipusDelicte),
	 * not is-.
	 */
	public boolean getNouDelictePrincipal() {
		return nouDelictePrincipal;
	}

	public void setNouDelictePrincipal(boolean nouDelictePrincipal) {
		this.nouDelictePrincipal = nouDelictePrincipal;
	}

	public boolean getCambioTipusDelicte() {
		return cambioTipusDelicte;
	}

	public void setCambioTipusDelicte(boolean cambioTipusDelicte) {
		this.cambioTipusDelicte = cambioTipusDelicte;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}
}
