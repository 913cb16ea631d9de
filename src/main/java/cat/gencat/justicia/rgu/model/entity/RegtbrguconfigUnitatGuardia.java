/*
 * Maps one guardia configuration row: a generated id, the unit it applies to, and two further unit
 * ids, all as Long. HORA_INICI_GUARDIA is mapped but has no getter or setter. Callers of this
 * class can neither read nor change it, and it is loaded and saved only as the database holds it.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Entitat de la configuració d'una unitat de guàrdia. */
@Entity
@Table(name = "REGTBRGUCONFIGUNITATGUARDIA")
public class RegtbrguconfigUnitatGuardia implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_CONFIG_UNITAT_GUARDIA")
	private Long idConfigUnitatGuardia;

	/**
	 * Unit ids are Long here, while RegtbrgudocsDiaris and RegtbrguDestiDiligencies hold unit ids
	 * as Integer. Moving a value between them needs an explicit conversion, and narrowing to
	 * Integer loses anything above Integer.MAX_VALUE.
	 */
	@Column(name = "ID_UNITAT")
	private Long idUnitat;

	@Column(name = "ID_UNITAT_SSCC")
	private Long idUnitatSSCC;

	@Column(name = "ID_UNITAT_CIE")
	private Long idUnitatCIE;

	/**
	 * There is no accessor for this field, so its value only ever comes from the database row.
	 */
	@Column(name = "HORA_INICI_GUARDIA")
	private Integer horaIniciGuardia;

	public Long getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Long idUnitat) {
		this.idUnitat = idUnitat;
	}

	public Long getIdConfigUnitatGuardia() {
		return idConfigUnitatGuardia;
	}

	public void setIdConfigUnitatGuardia(Long idConfigUnitatGuardia) {
		this.idConfigUnitatGuardia = idConfigUnitatGuardia;
	}

	public Long getIdUnitatSSCC() {
		return idUnitatSSCC;
	}

	public void setIdUnitatSSCC(Long idUnitatSSCC) {
		this.idUnitatSSCC = idUnitatSSCC;
	}

	public Long getIdUnitatCIE() {
		return idUnitatCIE;
	}

	public void setIdUnitatCIE(Long idUnitatCIE) {
		this.idUnitatCIE = idUnitatCIE;
	}
}
