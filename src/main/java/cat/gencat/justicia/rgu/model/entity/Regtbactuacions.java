/*
 * Maps one row of REGTBACTUACIONS through JPA: an actuation code and an IND_PRINCIPAL flag
 * attached to a case through the ID_ASSUMPTE foreign key. The id comes from the database identity
 * column on insert and has no accessor here, so only the persistence provider reads it.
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

/** Entitat d'una actuació d'un assumpte. */
@Entity
@Table(name = "REGTBACTUACIONS")
public class Regtbactuacions implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ACTUACIO")
	private Long idActuacio;

	/**
	 * Owning side of the many-to-one link: the ID_ASSUMPTE value written for this row comes only
	 * from whatever Regtbassumptes is set here.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_ASSUMPTE")
	private Regtbassumptes regtbassumptes;

	@Column(name = "CODI_ACTUACIO")
	private String actuacio;

	@Column(name = "IND_PRINCIPAL")
	private String indPrincipal;

	public Regtbassumptes getRegtbassumptes() {
		return regtbassumptes;
	}

	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public void setActuacio(String actuacio) {
		this.actuacio = actuacio;
	}

	public void setIndPrincipal(String indPrincipal) {
		this.indPrincipal = indPrincipal;
	}

	public String getActuacio() {
		return actuacio;
	}

	public String getIndPrincipal() {
		return indPrincipal;
	}
}
