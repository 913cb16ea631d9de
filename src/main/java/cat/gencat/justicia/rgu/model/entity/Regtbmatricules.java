/*
 * Maps one registration plate of a case in REGTBMATRICULES through JPA, storing the plate text and
 * linking it to a Regtbassumptes through ID_ASSUMPTE.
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

/** Entitat d'una matrícula d'un assumpte. */
@Entity
@Table(name = "REGTBMATRICULES")
public class Regtbmatricules implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_MATRICULA")
	private Long idMatricula;

	@Column(name = "MATRICULA")
	private String matricula;

	/**
	 * Owning side: the ID_ASSUMPTE written for this row comes only from this field, while the
	 * database assigns the identity id on insert.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_ASSUMPTE")
	private Regtbassumptes regtbassumptes;

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public String getMatricula() {
		return matricula;
	}

	public Regtbassumptes getRegtbassumptes() {
		return regtbassumptes;
	}
}
