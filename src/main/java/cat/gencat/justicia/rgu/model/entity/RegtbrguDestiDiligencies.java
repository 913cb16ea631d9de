/*
 * Maps one destination row of REGTBRGUDESTIDILIGENCIES, keyed by an identity-generated ID_DESTI.
 * The row carries the owning ID_ASSUMPTE, a destination unit, a guardia unit with its jurisdiction
 * code, and a second assumpte id with its general register number, procedure number and state
 * code. ID_MOTIU_DESTI and ID_ESTAT_DESTI have getters but no setters, so this class only ever
 * reads them from loaded rows.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Entitat del destí d'una diligència. */
@Entity
@Table(name = "REGTBRGUDESTIDILIGENCIES")
public class RegtbrguDestiDiligencies implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database fills this on insert, so it stays null on a new object until the persist is
	 * flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DESTI")
	private Long idDesti;

	@Column(name = "NUM_REGISTRE_GENERAL")
	private Integer numRegistreGeneral;

	@Column(name = "NUM_PROCEDIMENT_DESTI")
	private Integer numProcedimentDesti;

	/**
	 * This is a second assumpte id, distinct from ID_ASSUMPTE. The two columns are set
	 * independently, and nothing here checks that they differ.
	 */
	@Column(name = "ID_ASSUMPTE_DESTI")
	private Long idAssumpteDesti;

	@Column(name = "CODI_ESTAT_ASSUMPTE")
	private String codiEstatAssumpte;

	@Column(name = "ID_MOTIU_DESTI")
	private Long idMotiuDesti;

	@Column(name = "ID_ESTAT_DESTI")
	private Long idEstatDesti;

	public Integer getNumRegistreGeneral() {
		return numRegistreGeneral;
	}

	public Integer getNumProcedimentDesti() {
		return numProcedimentDesti;
	}

	public Long getIdAssumpteDesti() {
		return idAssumpteDesti;
	}

	public String getCodiEstatAssumpte() {
		return codiEstatAssumpte;
	}

	/**
	 * With no setter, this field only holds a value after a row is loaded. On a newly built object
	 * it is always null.
	 */
	public Long getIdMotiuDesti() {
		return idMotiuDesti;
	}

	public Long getIdEstatDesti() {
		return idEstatDesti;
	}

	/**
	 * The owning assumpte is stored as a raw id, not a mapped relation, so loading a destination
	 * never loads the assumpte.
	 */
	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	@Column(name = "ID_UNITAT_DESTI")
	private Integer idUnitatDesti;

	@Column(name = "ID_UNITAT_REG_GUARDIA")
	private Integer idUnitatRegGuardia;

	@Column(name = "CODI_AMBIT_JURIS_GUARDIA")
	private String codiAmbitJurisGuardia;

	public Long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public Integer getIdUnitatDesti() {
		return idUnitatDesti;
	}

	public void setIdUnitatDesti(Integer idUnitatDesti) {
		this.idUnitatDesti = idUnitatDesti;
	}

	public Integer getIdUnitatRegGuardia() {
		return idUnitatRegGuardia;
	}

	public void setIdUnitatRegGuardia(Integer idUnitatRegGuardia) {
		this.idUnitatRegGuardia = idUnitatRegGuardia;
	}

	public String getCodiAmbitJurisGuardia() {
		return codiAmbitJurisGuardia;
	}

	public void setCodiAmbitJurisGuardia(String codiAmbitJurisGuardia) {
		this.codiAmbitJurisGuardia = codiAmbitJurisGuardia;
	}

	public void setNumRegistreGeneral(Integer numRegistreGeneral) {
		this.numRegistreGeneral = numRegistreGeneral;
	}

	public void setNumProcedimentDesti(Integer numProcedimentDesti) {
		this.numProcedimentDesti = numProcedimentDesti;
	}

	public void setIdAssumpteDesti(Long idAssumpteDesti) {
		this.idAssumpteDesti = idAssumpteDesti;
	}

	public void setCodiEstatAssumpte(String codiEstatAssumpte) {
		this.codiEstatAssumpte = codiEstatAssumpte;
	}
}
