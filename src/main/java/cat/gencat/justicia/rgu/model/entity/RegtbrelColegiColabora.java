/*
 * Maps REGTBRELCOLEGICOLABORA with a composite key of ID_COLEGI and ID_COLABORA. The many-to-one
 * link to Regtbcolabora reads ID_COLABORA but is neither insertable nor updatable, so only the key
 * decides what is stored.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Entitat de la relació entre col·legi i col·laborador. */
@Entity
@Table(name = "REGTBRELCOLEGICOLABORA")
public class RegtbrelColegiColabora implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is created eagerly, so callers can fill its fields through getId() without a null
	 * check.
	 */
	@EmbeddedId
	private RegtbrelColegiColaboraId id = new RegtbrelColegiColaboraId();

	@ManyToOne
	@JoinColumn(name = "ID_COLABORA", insertable = false, updatable = false)
	private Regtbcolabora regtbcolabora;

	@Column(name = "CODI_COLEGIAT")
	private String codiColegiat;

	public RegtbrelColegiColaboraId getId() {
		return id;
	}

	public void setId(RegtbrelColegiColaboraId id) {
		this.id = id;
	}

	public Regtbcolabora getRegtbcolabora() {
		// When no collaborator is loaded, this returns a new empty Regtbcolabora and keeps it in
		// the field, so the result is never null. With the join column read-only, that placeholder
		// does not alter ID_COLABORA.
		if (regtbcolabora == null) {
			regtbcolabora = new Regtbcolabora();
		}
		return regtbcolabora;
	}

	public String getCodiColegiat() {
		return codiColegiat;
	}

	public void setCodiColegiat(String codiColegiat) {
		this.codiColegiat = codiColegiat;
	}
}
