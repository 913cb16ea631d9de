/*
 * Stores one write-only phone entry for an intervinent, with a generated ID_TELEFON and a link to
 * its owner Regtbintervinents stored in ID_INTERVINENT. The join column is writable, so the
 * owner's id at flush time is what gets stored.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Entitat d'un telèfon d'un intervinent. */
@Entity
@Table(name = "REGTBTELINTERVINENTS")
public class RegtbtelIntervinents implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_TELEFON")
	private Long idTelefon;

	/**
	 * Set this through setRegtbintervinents to an owner that already has an id. With a null owner,
	 * ID_INTERVINENT is written as null.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private Regtbintervinents regtbintervinents;

	@Column(name = "TIPUS_TELEFON")
	private String tipusTelefon;

	@Column(name = "TELEFON")
	private String telefon;

	@Column(name = "OBSERVACIONS")
	private String observacions;

	public void setRegtbintervinents(Regtbintervinents regtbintervinents) {
		this.regtbintervinents = regtbintervinents;
	}

	public void setTipusTelefon(String tipusTelefon) {
		this.tipusTelefon = tipusTelefon;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}

	public void setIdTelefon(Long idTelefon) {
		this.idTelefon = idTelefon;
	}
}
