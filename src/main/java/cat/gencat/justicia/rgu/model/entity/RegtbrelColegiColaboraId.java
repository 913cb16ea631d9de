package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Clau composta de la relació entre col·legi i col·laborador. */
@Embeddable
public class RegtbrelColegiColaboraId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_COLEGI")
	private Integer idColegi;

	@Column(name = "ID_COLABORA")
	private Integer idColabora;

	/** Igualtat per tots els camps de la clau. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RegtbrelColegiColaboraId)) {
			return false;
		}
		RegtbrelColegiColaboraId o = (RegtbrelColegiColaboraId) obj;
		return Objects.equals(idColegi, o.idColegi) && Objects.equals(idColabora, o.idColabora);
	}

	/** Hash per tots els camps de la clau. */
	@Override
	public int hashCode() {
		return Objects.hash(idColegi, idColabora);
	}

	public void setIdColegi(Integer idColegi) {
		this.idColegi = idColegi;
	}

	public void setIdColabora(Integer idColabora) {
		this.idColabora = idColabora;
	}

	public Integer getIdColegi() {
		return idColegi;
	}
}
