/*
 * Row of the safata listing, carrying state, counts, flags and three nested DTOs for origin,
 * qualification and diligence recovery. RegistreTelematicWSBC.processRebuigRegistre reads idSafata
 * to load the safata and reads motiuRebutja as the rejection reason, which it both sends and
 * stores.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;

/**
 * Fila del llistat de safates del registre telemàtic.
 */
public class SafataResultDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private long idSafata;

	/**
	 * Has no setter here; processRebuigRegistre writes state 104 to the database, not to this
	 * field.
	 */
	private int codiEstatSafata;

	private boolean indDescartaRecuDupli;

	private boolean diligenciaRegistrada;

	/**
	 * Counts and their flags are separate fields: numDetinguts has no setter, and setTeDetinguts
	 * does not look at it. numPeces and tePecesConviccio work the same way.
	 */
	private int numDetinguts;

	private boolean teDetinguts;

	private int numPeces;

	private boolean tePecesConviccio;

	private String poblacioFet;

	private String motiuRebutja;

	/**
	 * The nested DTOs are created with the row and have no setters, so their getters never return
	 * null and callers fill them in place.
	 */
	private DadesOrigenDTO dadesOrigenDTO = new DadesOrigenDTO();

	private SafataQualificarDTO qualificarDTO = new SafataQualificarDTO();

	private SafataRecuperaDGDTO recuperaDG = new SafataRecuperaDGDTO();

	public long getIdSafata() {
		return idSafata;
	}

	public int getCodiEstatSafata() {
		return codiEstatSafata;
	}

	public boolean isIndDescartaRecuDupli() {
		return indDescartaRecuDupli;
	}

	public void setDiligenciaRegistrada(boolean diligenciaRegistrada) {
		this.diligenciaRegistrada = diligenciaRegistrada;
	}

	public int getNumDetinguts() {
		return numDetinguts;
	}

	public void setTeDetinguts(boolean teDetinguts) {
		this.teDetinguts = teDetinguts;
	}

	public int getNumPeces() {
		return numPeces;
	}

	public void setTePecesConviccio(boolean tePecesConviccio) {
		this.tePecesConviccio = tePecesConviccio;
	}

	public String getPoblacioFet() {
		return poblacioFet;
	}

	public DadesOrigenDTO getDadesOrigenDTO() {
		return dadesOrigenDTO;
	}

	public SafataQualificarDTO getQualificarDTO() {
		return qualificarDTO;
	}

	public SafataRecuperaDGDTO getRecuperaDG() {
		return recuperaDG;
	}

	public void setIdSafata(long idSafata) {
		this.idSafata = idSafata;
	}

	public String getMotiuRebutja() {
		return motiuRebutja;
	}

	public void setMotiuRebutja(String motiuRebutja) {
		this.motiuRebutja = motiuRebutja;
	}

	public boolean isDiligenciaRegistrada() {
		return diligenciaRegistrada;
	}

	public boolean isTeDetinguts() {
		return teDetinguts;
	}

	public boolean isTePecesConviccio() {
		return tePecesConviccio;
	}
}
