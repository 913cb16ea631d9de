package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/** Entitat de l'origen (atestat) d'un assumpte. */
@Entity
@Table(name = "REGTBORIGENSATESTATS")
public class RegtborigensAtestats implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private RegtborigensAtestatsId id;

	@Column(name = "CODI_TIPUS_ORIGEN")
	private String codiTipusOrigen;

	@Column(name = "IND_ORIGEN_PRINCIPAL")
	private String indOrigenPrincipal;

	@OneToOne
	@JoinColumn(name = "ID_ASSUMPTE", insertable = false, updatable = false)
	private Regtbassumptes regtbassumptes;

	public RegtborigensAtestatsId getId() {
		return id;
	}

	public String getCodiTipusOrigen() {
		return codiTipusOrigen;
	}
}
