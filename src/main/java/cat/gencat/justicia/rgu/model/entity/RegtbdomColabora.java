/*
 * Maps one address of a collaborator in REGTBDOMCOLABORA through JPA. The row links to
 * Regtbcolabora through ID_COLABORA and keeps the case only as a bare ID_ASSUMPTE number, not as
 * an entity link.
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

/** Entitat d'un domicili d'un col·laborador. */
@Entity
@Table(name = "REGTBDOMCOLABORA")
public class RegtbdomColabora implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DOMICILI")
	private Long idDomicili;

	@ManyToOne
	@JoinColumn(name = "ID_COLABORA")
	private Regtbcolabora regtbcolabora;

	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	@Column(name = "ADRECA")
	private String adreca;

	public Regtbcolabora getRegtbcolabora() {
		// A null link is replaced by a new empty Regtbcolabora that is kept in the field, so
		// callers never get null and repeated calls return the same instance.
		if (regtbcolabora == null) {
			regtbcolabora = new Regtbcolabora();
		}
		return regtbcolabora;
	}

	public Long getIdAssumpte() {
		return idAssumpte;
	}

	public String getAdreca() {
		return adreca;
	}

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public void setAdreca(String adreca) {
		this.adreca = adreca;
	}
}
