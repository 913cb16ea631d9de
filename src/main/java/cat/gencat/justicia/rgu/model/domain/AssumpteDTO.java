/*
 * Gathers an assumpte's data in one object. It has scalar fields for the id, number, nig, state
 * code and two descriptions. It also holds references to the user, the origin, the destination,
 * the antecedent data and the antecedent search criteria. As a BaseSearchResultDTO it also carries
 * the row-selection flag. The copy constructor builds a second DTO from an existing one, but the
 * nested objects are shared between the two.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Dades d'un assumpte (diligència) i de les seves parts.
 */
public class AssumpteDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so it reads 0 until set.
	 */
	private long idAssumpte;
	private String num;
	private String nig;
	private String codiEstat;
	private String descripcioAmbit;
	private String descripcioTipusUnitat;
	private UsuariRGUDTO usuari;
	private OrigenAtestatDTO origenAtestatDTO;
	private DestiDTO destiDTO;
	private DadesAntecedentDTO dadesAntecedentDTO;
	private CercaAntecedentsAtestatDTO cercaAnteAtestatDTO;

	/** Crea un DTO buit. */
	public AssumpteDTO() {
	}

	/** Crea una còpia superficial d'un altre assumpte. */
	public AssumpteDTO(AssumpteDTO origen) {
		// Shallow copy: a null origen throws NullPointerException at this first read. The
		// inherited selectedRow flag is private to the superclass and is not copied, so the copy
		// starts with it false.
		this.idAssumpte = origen.idAssumpte;
		this.num = origen.num;
		this.nig = origen.nig;
		this.codiEstat = origen.codiEstat;
		this.descripcioAmbit = origen.descripcioAmbit;
		this.descripcioTipusUnitat = origen.descripcioTipusUnitat;
		// From here on only references are assigned. The copy and origen share the same user,
		// origin, destination and antecedent objects, so calling getDestiDTO().setMotiu(...) on
		// one changes what the other sees.
		this.usuari = origen.usuari;
		this.origenAtestatDTO = origen.origenAtestatDTO;
		this.destiDTO = origen.destiDTO;
		this.dadesAntecedentDTO = origen.dadesAntecedentDTO;
		this.cercaAnteAtestatDTO = origen.cercaAnteAtestatDTO;
	}

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public String getCodiEstat() {
		return codiEstat;
	}

	public void setCodiEstat(String codiEstat) {
		this.codiEstat = codiEstat;
	}

	public String getDescripcioAmbit() {
		return descripcioAmbit;
	}

	public void setDescripcioAmbit(String descripcioAmbit) {
		this.descripcioAmbit = descripcioAmbit;
	}

	public String getDescripcioTipusUnitat() {
		return descripcioTipusUnitat;
	}

	public void setDescripcioTipusUnitat(String descripcioTipusUnitat) {
		this.descripcioTipusUnitat = descripcioTipusUnitat;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}

	public OrigenAtestatDTO getOrigenAtestatDTO() {
		return origenAtestatDTO;
	}

	public void setOrigenAtestatDTO(OrigenAtestatDTO origenAtestatDTO) {
		this.origenAtestatDTO = origenAtestatDTO;
	}

	public DestiDTO getDestiDTO() {
		return destiDTO;
	}

	public void setDestiDTO(DestiDTO destiDTO) {
		this.destiDTO = destiDTO;
	}

	public DadesAntecedentDTO getDadesAntecedentDTO() {
		return dadesAntecedentDTO;
	}

	public void setDadesAntecedentDTO(DadesAntecedentDTO dadesAntecedentDTO) {
		this.dadesAntecedentDTO = dadesAntecedentDTO;
	}

	public CercaAntecedentsAtestatDTO getCercaAnteAtestatDTO() {
		return cercaAnteAtestatDTO;
	}

	public void setCercaAnteAtestatDTO(CercaAntecedentsAtestatDTO cercaAnteAtestatDTO) {
		this.cercaAnteAtestatDTO = cercaAnteAtestatDTO;
	}
}
