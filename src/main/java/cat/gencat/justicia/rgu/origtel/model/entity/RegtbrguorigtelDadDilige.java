/*
 * Maps one row of REGTBRGUORIGTELDADDILIGE, linked to its safata through the ID_SAFATA foreign key
 * that this side owns. The safata's list of these rows cascades all operations. Persisting or
 * merging the safata therefore also writes them, provided each one was built with that safata.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Dades de diligència (atestat) d'una safata del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELDADDILIGE")
public class RegtbrguorigtelDadDilige implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until the row is inserted; the database fills it through an identity column.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DAD_DILIGE")
	private Long idDadDilige;

	@ManyToOne
	@JoinColumn(name = "ID_SAFATA")
	private RegtbrguorigtelSafata regtbrguorigtelSafata;

	@Column(name = "NUMERO_ATESTAT")
	private Long numeroAtestat;

	@Column(name = "ANY_ATESTAT")
	private Short anyAtestat;

	@Column(name = "CODI_TIPUS_ENTITAT")
	private String codiTipusEntitat;

	@Column(name = "ID_ENTITAT_EXTERNA")
	private Integer idEntitatExterna;

	@Column(name = "IND_PRINCIPAL")
	private String indPrincipal;

	/**
	 * No-argument constructor that JPA uses to build objects for rows read from the table.
	 */
	public RegtbrguorigtelDadDilige() {
	}

	/**
	 * Sets every mapped column except the generated id and idEntitatExterna, which stays null on
	 * objects built here.
	 */
	public RegtbrguorigtelDadDilige(RegtbrguorigtelSafata safata, Long numeroAtestat, Short anyAtestat, String codiTipusEntitat, String indPrincipal) {
		this.regtbrguorigtelSafata = safata;
		this.numeroAtestat = numeroAtestat;
		this.anyAtestat = anyAtestat;
		this.codiTipusEntitat = codiTipusEntitat;
		this.indPrincipal = indPrincipal;
	}

	public Long getNumeroAtestat() {
		return numeroAtestat;
	}

	public Short getAnyAtestat() {
		return anyAtestat;
	}

	public String getCodiTipusEntitat() {
		return codiTipusEntitat;
	}

	public Integer getIdEntitatExterna() {
		return idEntitatExterna;
	}
}
