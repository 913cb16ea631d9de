/*
 * JPA entity for the REGVWUNITATSADSCRITES table, linking a work unit to a unit through an
 * adscription type.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/** Vista de les unitats adscrites. */
@Entity
@Table(name = "REGVWUNITATSADSCRITES")
public class RegvwunitatsAdscrites implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The embedded key compares and hashes on idUnitat alone, so JPA treats two rows with the same
	 * unit id as one entity.
	 */
	@EmbeddedId
	private RegvwunitatsAdscritesId id;

	@Column(name = "ID_UNITAT_TREBALL")
	private Integer idUnitatTreball;

	public RegvwunitatsAdscritesId getId() {
		return id;
	}

	@Column(name = "TIPUS_ADSCRIPCIO")
	private Integer tipusAdscripcio;
}
