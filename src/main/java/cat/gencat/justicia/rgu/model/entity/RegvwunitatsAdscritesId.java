package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Clau de la vista de les unitats adscrites. */
@Embeddable
public class RegvwunitatsAdscritesId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_UNITAT")
	private Integer idUnitat;

	/** Igualtat per tots els camps de la clau. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RegvwunitatsAdscritesId)) {
			return false;
		}
		RegvwunitatsAdscritesId o = (RegvwunitatsAdscritesId) obj;
		return Objects.equals(idUnitat, o.idUnitat);
	}

	/** Hash per tots els camps de la clau. */
	@Override
	public int hashCode() {
		return Objects.hash(idUnitat);
	}

	public Integer getIdUnitat() {
		return idUnitat;
	}
}
