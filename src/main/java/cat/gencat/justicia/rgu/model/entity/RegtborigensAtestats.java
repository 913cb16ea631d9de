/*
 * Maps one row of REGTBORIGENSATESTATS through JPA. The composite key lives in an embedded
 * RegtborigensAtestatsId, and the other columns are plain strings with getters and setters.
 * ID_ASSUMPTE is written through the key. The one-to-one link to Regtbassumptes reads that same
 * column but is neither insertable nor updatable, so setting the association never changes what is
 * stored. Callers must fill idAssumpte on the key to decide which assumpte row the link resolves
 * to when the entity is loaded.
 */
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

	/**
	 * Both key columns come from this object. It starts null, unlike the key in
	 * RegtbrelColegiColabora, so setId must be called before persisting.
	 */
	@EmbeddedId
	private RegtborigensAtestatsId id;

	/**
	 * The type, entity and population codes are free strings. No value is checked here.
	 */
	@Column(name = "CODI_TIPUS_ORIGEN")
	private String codiTipusOrigen;

	@Column(name = "IND_ORIGEN_PRINCIPAL")
	private String indOrigenPrincipal;

	/**
	 * This is a read-only view of the assumpte that shares ID_ASSUMPTE with the key. Because the
	 * join column is excluded from inserts and updates, the database value always comes from the
	 * key.
	 */
	@OneToOne
	@JoinColumn(name = "ID_ASSUMPTE", insertable = false, updatable = false)
	private Regtbassumptes regtbassumptes;

	public RegtborigensAtestatsId getId() {
		return id;
	}

	public String getCodiTipusOrigen() {
		return codiTipusOrigen;
	}

	@Column(name = "CODI_TIPUS_ENTITAT")
	private String codiTipusEntitat;

	@Column(name = "ID_ENTITAT_EXTERNA")
	private String idEntitatExterna;

	@Column(name = "NUMERO_ATESTAT")
	private String numeroAtestat;

	@Column(name = "ANY_ATESTAT")
	private String anyAtestat;

	@Column(name = "CODI_POBLACIO")
	private String codiPoblacio;

	public void setCodiTipusEntitat(String codiTipusEntitat) {
		this.codiTipusEntitat = codiTipusEntitat;
	}

	public void setIdEntitatExterna(String idEntitatExterna) {
		this.idEntitatExterna = idEntitatExterna;
	}

	public String getNumeroAtestat() {
		return numeroAtestat;
	}

	public void setNumeroAtestat(String numeroAtestat) {
		this.numeroAtestat = numeroAtestat;
	}

	public void setAnyAtestat(String anyAtestat) {
		this.anyAtestat = anyAtestat;
	}

	public String getCodiPoblacio() {
		return codiPoblacio;
	}

	public void setCodiPoblacio(String codiPoblacio) {
		this.codiPoblacio = codiPoblacio;
	}

	public void setId(RegtborigensAtestatsId id) {
		this.id = id;
	}

	public void setCodiTipusOrigen(String codiTipusOrigen) {
		this.codiTipusOrigen = codiTipusOrigen;
	}

	/**
	 * Only the in-memory association changes. The stored ID_ASSUMPTE still comes from
	 * getId().getIdAssumpte(), so the two can disagree until the entity is reloaded.
	 */
	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public void setIndOrigenPrincipal(String indOrigenPrincipal) {
		this.indOrigenPrincipal = indOrigenPrincipal;
	}

	public String getCodiTipusEntitat() {
		return codiTipusEntitat;
	}

	public String getIdEntitatExterna() {
		return idEntitatExterna;
	}

	public String getAnyAtestat() {
		return anyAtestat;
	}

	public String getIndOrigenPrincipal() {
		return indOrigenPrincipal;
	}
}
