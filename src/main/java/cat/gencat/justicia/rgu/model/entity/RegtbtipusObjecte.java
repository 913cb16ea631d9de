/*
 * Maps one objecte row of an assumpte: a generated ID_OBJECTE, a type code, a description and a
 * many-to-one link to Regtbassumptes stored in ID_ASSUMPTE. Getters and setters cover every field
 * except the id, so the generated key is never read through this class.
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

/** Entitat d'un objecte d'un assumpte. */
@Entity
@Table(name = "REGTBTIPUSOBJECTE")
public class RegtbtipusObjecte implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_OBJECTE")
	private Long idObjecte;

	@Column(name = "CODI_TIPUS_OBJECTE")
	private String codiTipusObjecte;

	@Column(name = "DESCRIPCIO")
	private String descripcio;

	/**
	 * This join column is writable, so the assumpte set here decides the stored ID_ASSUMPTE,
	 * unlike the read-only link in RegtborigensAtestats.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_ASSUMPTE")
	private Regtbassumptes regtbassumptes;

	public void setCodiTipusObjecte(String codiTipusObjecte) {
		this.codiTipusObjecte = codiTipusObjecte;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public String getCodiTipusObjecte() {
		return codiTipusObjecte;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public Regtbassumptes getRegtbassumptes() {
		return regtbassumptes;
	}
}
