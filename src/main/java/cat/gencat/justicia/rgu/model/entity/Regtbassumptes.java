/*
 * Maps one case of the register in REGTBASSUMPTES through JPA. It stores the registration number,
 * NIG, the last destination, the creating and modifying users with their timestamps, a state code
 * and a unit id. Other entities point at it through ID_ASSUMPTE. It links one-to-one to
 * RegtborigensAtestats and RegtbrguDadesDiligencies, and it carries a desti object that is not
 * persisted.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Entitat d'un assumpte del registre. */
@Entity
@Table(name = "REGTBASSUMPTES")
public class Regtbassumptes implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	@Column(name = "NUM_REGISTRE")
	private Long numRegistre;

	@Column(name = "NIG")
	private String nig;

	@Column(name = "ULTIM_DESTI")
	private String ultimDesti;

	@Column(name = "CODI_USUARI_ALTA")
	private String codiUsuariAlta;

	/**
	 * TIMESTAMP keeps the time of day as well as the date; a DATE mapping would drop the time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ALTA")
	private Date dataAlta;

	@Column(name = "CODI_USUARI_MDF")
	private String codiUsuariMdf;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_MDF")
	private Date dataMdf;

	/**
	 * Inverse side: the link is stored by the regtbassumptes field of RegtborigensAtestats, so
	 * calling setOrigenAtestat alone does not change the database.
	 */
	@OneToOne(mappedBy = "regtbassumptes")
	private RegtborigensAtestats origenAtestat;

	/**
	 * Shares the primary key with RegtbrguDadesDiligencies: the related row is the one whose key
	 * equals this case's ID_ASSUMPTE, with no separate foreign-key column.
	 */
	@OneToOne
	@PrimaryKeyJoinColumn
	private RegtbrguDadesDiligencies dadesDiligencies;

	public Long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public Long getNumRegistre() {
		return numRegistre;
	}

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public void setUltimDesti(String ultimDesti) {
		this.ultimDesti = ultimDesti;
	}

	public String getCodiUsuariAlta() {
		return codiUsuariAlta;
	}

	public Date getDataAlta() {
		return dataAlta;
	}

	public String getCodiUsuariMdf() {
		return codiUsuariMdf;
	}

	public Date getDataMdf() {
		return dataMdf;
	}

	public RegtborigensAtestats getOrigenAtestat() {
		return origenAtestat;
	}

	public RegtbrguDadesDiligencies getDadesDiligencies() {
		return dadesDiligencies;
	}

	public void setDadesDiligencies(RegtbrguDadesDiligencies dadesDiligencies) {
		this.dadesDiligencies = dadesDiligencies;
	}

	public void setNumRegistre(Long numRegistre) {
		this.numRegistre = numRegistre;
	}

	@Column(name = "CODI_ESTAT")
	private String codiEstat;

	@Column(name = "ID_UNITAT")
	private Integer idUnitat;

	@Column(name = "CONTRASENYA")
	private String contrasenya;

	/**
	 * Transient: desti lives only in memory and is neither saved nor loaded, so every entity read
	 * from the database has it null until setDesti is called.
	 */
	@Transient
	private RegtbrguDestiDiligencies desti;

	public String getCodiEstat() {
		return codiEstat;
	}

	public void setCodiEstat(String codiEstat) {
		this.codiEstat = codiEstat;
	}

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public void setContrasenya(String contrasenya) {
		this.contrasenya = contrasenya;
	}

	public RegtbrguDestiDiligencies getDesti() {
		return desti;
	}

	public void setDesti(RegtbrguDestiDiligencies desti) {
		this.desti = desti;
	}

	public void setOrigenAtestat(RegtborigensAtestats origenAtestat) {
		this.origenAtestat = origenAtestat;
	}

	public String getUltimDesti() {
		return ultimDesti;
	}

	public void setCodiUsuariAlta(String codiUsuariAlta) {
		this.codiUsuariAlta = codiUsuariAlta;
	}

	public void setDataAlta(Date dataAlta) {
		this.dataAlta = dataAlta;
	}

	public void setCodiUsuariMdf(String codiUsuariMdf) {
		this.codiUsuariMdf = codiUsuariMdf;
	}
}
