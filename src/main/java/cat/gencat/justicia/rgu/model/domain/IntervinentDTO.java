/*
 * An intervinent row of an assumpte: identity document number and type, country, person type,
 * first name, first surname, implication, the ids of the assumpte and intervinent, and the acting
 * user. After instanceNewDTO, getUsuari returns an empty UsuariRGUDTO instead of null, until
 * setUsuari replaces it.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila d'intervinent d'un assumpte.
 */
public class IntervinentDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private String numIdentif;
	private String tipusDocIdentif;
	private String pais;
	private String tipusPersona;
	private String nomPers;
	private String primerCogPers;
	/**
	 * Null on a fresh object until instanceNewDTO or setUsuari runs.
	 */
	private UsuariRGUDTO usuari;
	/**
	 * Primitive longs that read 0 until set.
	 */
	private long idAssumpte;
	private long idIntervinent;

	private String implicacio;

	/** Inicialitza els objectes interns del DTO. */
	public void instanceNewDTO() {
		// Overwrites any user already stored, so calling this after setUsuari throws that user
		// away.
		this.usuari = new UsuariRGUDTO();
	}

	public String getNumIdentif() {
		return numIdentif;
	}

	public void setNumIdentif(String numIdentif) {
		this.numIdentif = numIdentif;
	}

	public String getTipusDocIdentif() {
		return tipusDocIdentif;
	}

	public void setTipusDocIdentif(String tipusDocIdentif) {
		this.tipusDocIdentif = tipusDocIdentif;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getTipusPersona() {
		return tipusPersona;
	}

	public void setTipusPersona(String tipusPersona) {
		this.tipusPersona = tipusPersona;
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

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public String getImplicacio() {
		return implicacio;
	}

	public void setImplicacio(String implicacio) {
		this.implicacio = implicacio;
	}

	public String getNomPers() {
		return nomPers;
	}

	public void setNomPers(String nomPers) {
		this.nomPers = nomPers;
	}

	public String getPrimerCogPers() {
		return primerCogPers;
	}

	public void setPrimerCogPers(String primerCogPers) {
		this.primerCogPers = primerCogPers;
	}
}
