/*
 * Maps one address in REGTBDOMINTERVASSUMPTE that belongs to one intervening party within one
 * case, with both links stored as the foreign keys ID_INTERVINENT and ID_ASSUMPTE.
 * Regtbintervinents reaches these rows through its inverse set regtbdomIntervAssumptes.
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

/** Entitat d'un domicili d'un intervinent en un assumpte. */
@Entity
@Table(name = "REGTBDOMINTERVASSUMPTE")
public class RegtbdomIntervAssumpte implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DOMICILI")
	private Long idDomicili;

	/**
	 * Owning side for the inverse set in Regtbintervinents: ID_INTERVINENT is written from this
	 * field alone, so adding the address to that set does not link it.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private Regtbintervinents regtbintervinents;

	@ManyToOne
	@JoinColumn(name = "ID_ASSUMPTE")
	private Regtbassumptes regtbassumptes;

	@Column(name = "ADRECA")
	private String adreca;

	public void setRegtbintervinents(Regtbintervinents regtbintervinents) {
		this.regtbintervinents = regtbintervinents;
	}

	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public String getAdreca() {
		return adreca;
	}

	public Regtbassumptes getRegtbassumptes() {
		return regtbassumptes;
	}

	public Regtbintervinents getRegtbintervinents() {
		return regtbintervinents;
	}

	public void setAdreca(String adreca) {
		this.adreca = adreca;
	}
}
