/*
 * Maps one alias of an intervening party in REGTBALIESINTERVINENTS through JPA, linked to
 * Regtbintervinents by ID_INTERVINENT. The class exposes only setters, so it is built and saved
 * rather than read back through its own accessors.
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

/** Entitat d'un àlies d'un intervinent. */
@Entity
@Table(name = "REGTBALIESINTERVINENTS")
public class RegtbaliesIntervinents implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ALIES")
	private Long idAlies;

	@Column(name = "ALIES")
	private String alies;

	@ManyToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private Regtbintervinents regtbintervinents;

	public void setAlies(String alies) {
		this.alies = alies;
	}

	public void setRegtbintervinents(Regtbintervinents regtbintervinents) {
		this.regtbintervinents = regtbintervinents;
	}

	/**
	 * Fills in by hand the value that the identity column otherwise produces on insert.
	 */
	public void setIdAlies(Long idAlies) {
		this.idAlies = idAlies;
	}
}
