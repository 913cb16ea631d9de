/*
 * Maps one offence row of a case in REGTBDELICTESFALTES through JPA: the CODI_DELICTE code and an
 * IND_PRINCIPAL flag, attached to a Regtbassumptes by ID_ASSUMPTE. It has the same shape as
 * Regtbactuacions, and its identity-generated id has no accessor.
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

/** Entitat d'un delicte o falta d'un assumpte. */
@Entity
@Table(name = "REGTBDELICTESFALTES")
public class RegtbdelictesFaltes implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DELICTE")
	private Long idDelicte;

	@ManyToOne
	@JoinColumn(name = "ID_ASSUMPTE")
	private Regtbassumptes regtbassumptes;

	@Column(name = "CODI_DELICTE")
	private String delicte;

	/**
	 * Stored as a String column; nothing in this class limits its values or how many offences of
	 * one case carry it.
	 */
	@Column(name = "IND_PRINCIPAL")
	private String indPrincipal;

	public Regtbassumptes getRegtbassumptes() {
		return regtbassumptes;
	}

	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public void setDelicte(String delicte) {
		this.delicte = delicte;
	}

	public void setIndPrincipal(String indPrincipal) {
		this.indPrincipal = indPrincipal;
	}

	public String getDelicte() {
		return delicte;
	}

	public String getIndPrincipal() {
		return indPrincipal;
	}
}
