/*
 * Composite key for REGTBINTERVINENTSCOLABORA, holding the ID_ASSUMPTE, ID_COLABORA and
 * ID_INTERVINENT columns as plain numbers rather than entity links.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Clau composta de la relació entre intervinent i col·laborador. */
@Embeddable
public class RegtbintervinentsColaboraId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	@Column(name = "ID_COLABORA")
	private Integer idColabora;

	@Column(name = "ID_INTERVINENT")
	private Integer idIntervinent;

	/** Igualtat per tots els camps de la clau. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RegtbintervinentsColaboraId)) {
			return false;
		}
		RegtbintervinentsColaboraId o = (RegtbintervinentsColaboraId) obj;
		// Objects.equals treats two nulls as equal, so two keys with all three ids unset compare
		// equal; an instance of a subclass also passes the instanceof test.
		return Objects.equals(idAssumpte, o.idAssumpte) && Objects.equals(idColabora, o.idColabora) && Objects.equals(idIntervinent, o.idIntervinent);
	}

	/** Hash per tots els camps de la clau. */
	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal keys always give equal
		// hashes, as JPA needs when it looks entities up by id.
		return Objects.hash(idAssumpte, idColabora, idIntervinent);
	}

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public void setIdColabora(Integer idColabora) {
		this.idColabora = idColabora;
	}

	public void setIdIntervinent(Integer idIntervinent) {
		this.idIntervinent = idIntervinent;
	}
}
