package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Entitat d'un estat dels documents diaris (codi assignat). */
@Entity
@Table(name = "REGTBRGUESTAT")
public class Regtbrguestat implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CODI_ESTAT")
	private Long codiEstat;

	/** Constructor buit per JPA. */
	public Regtbrguestat() {
	}

	/** Crea la referència a l'estat amb el codi donat. */
	public Regtbrguestat(Long codiEstat) {
		this.codiEstat = codiEstat;
	}

	public Long getCodiEstat() {
		return codiEstat;
	}
}
