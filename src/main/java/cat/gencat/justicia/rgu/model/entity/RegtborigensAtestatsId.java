/*
 * Composite key for RegtborigensAtestats, pairing ID_ASSUMPTE with ID_ORIGEN_ATESTAT. Value-based
 * equals and hashCode let the persistence context match keys by content rather than by instance.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Clau composta de l'origen d'un assumpte. */
@Embeddable
public class RegtborigensAtestatsId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	@Column(name = "ID_ORIGEN_ATESTAT")
	private Long idOrigenAtestat;

	/** Igualtat per tots els camps de la clau. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RegtborigensAtestatsId)) {
			return false;
		}
		RegtborigensAtestatsId o = (RegtborigensAtestatsId) obj;
		// Objects.equals treats two nulls as equal. Two fresh keys with nothing set therefore
		// compare equal and hash alike.
		return Objects.equals(idAssumpte, o.idAssumpte) && Objects.equals(idOrigenAtestat, o.idOrigenAtestat);
	}

	/** Hash per tots els camps de la clau. */
	@Override
	public int hashCode() {
		// This must stay in step with equals: any field added to the comparison has to be added
		// here too.
		return Objects.hash(idAssumpte, idOrigenAtestat);
	}

	public Long getIdOrigenAtestat() {
		return idOrigenAtestat;
	}

	public Long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public void setIdOrigenAtestat(Long idOrigenAtestat) {
		this.idOrigenAtestat = idOrigenAtestat;
	}
}
