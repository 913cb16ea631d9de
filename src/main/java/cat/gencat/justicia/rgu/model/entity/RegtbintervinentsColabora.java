/*
 * Maps one row of REGTBINTERVINENTSCOLABORA whose whole identity is the embedded key of case,
 * collaborator and party ids. The row has no other columns, so creating it means setting an id
 * before saving.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/** Entitat de la relació entre intervinent i col·laborador d'un assumpte. */
@Entity
@Table(name = "REGTBINTERVINENTSCOLABORA")
public class RegtbintervinentsColabora implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private RegtbintervinentsColaboraId id;

	public void setId(RegtbintervinentsColaboraId id) {
		this.id = id;
	}

	public RegtbintervinentsColaboraId getId() {
		return id;
	}
}
