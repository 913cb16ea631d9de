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

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DESTI")
	private Long idDesti;

	@Column(name = "NUM_REGISTRE_GENERAL")
	private Integer numRegistreGeneral;

	@Column(name = "NUM_PROCEDIMENT_DESTI")
	private Integer numProcedimentDesti;

	@Column(name = "ID_ASSUMPTE_DESTI")
	private Long idAssumpteDesti;

	@Column(name = "CODI_ESTAT_ASSUMPTE")
	private String codiEstatAssumpte;

	@Column(name = "ID_MOTIU_DESTI")
	private Long idMotiuDesti;

	@Column(name = "ID_ESTAT_DESTI")
	private Long idEstatDesti;

	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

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

	public Long getIdMotiuDesti() {
		return idMotiuDesti;
	}

	public Long getIdEstatDesti() {
		return idEstatDesti;
	}
}
