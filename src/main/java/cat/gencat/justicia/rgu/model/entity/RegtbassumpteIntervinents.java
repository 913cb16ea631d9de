/*
 * Maps the table REGTBASSUMPTEINTERVINENTS as an entity with its own identity key. Each row pairs
 * one Regtbassumptes with one Regtbintervinents and records CODI_IMPLICACIO for that pairing.
 * Because each pairing is a row with its own id, nothing in this mapping stops the same case and
 * party from appearing in several rows with different codes.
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

/** Entitat de la relació entre assumpte i intervinent. */
@Entity
@Table(name = "REGTBASSUMPTEINTERVINENTS")
public class RegtbassumpteIntervinents implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ASSUMPTE_INTERVINENT")
	private Long idAssumpteIntervinent;

	/**
	 * Both ManyToOne fields are owning sides, so each flushed row writes ID_ASSUMPTE and
	 * ID_INTERVINENT from the entities set here.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_ASSUMPTE")
	private Regtbassumptes regtbassumptes;

	@ManyToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private Regtbintervinents regtbintervinents;

	@Column(name = "CODI_IMPLICACIO")
	private String codiImplicacio;

	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public void setRegtbintervinents(Regtbintervinents regtbintervinents) {
		this.regtbintervinents = regtbintervinents;
	}

	public String getCodiImplicacio() {
		return codiImplicacio;
	}

	public Regtbintervinents getRegtbintervinents() {
		return regtbintervinents;
	}

	public void setCodiImplicacio(String codiImplicacio) {
		this.codiImplicacio = codiImplicacio;
	}

	public Regtbassumptes getRegtbassumptes() {
		return regtbassumptes;
	}
}
