/*
 * JPA entity for a message about a safata sent to the external service. It records flow, msh text,
 * error fields, a pending flag, the send time and the reply. RegistreTelematicWSBC reads rows with
 * indPendent 'S' in id order as the send queue, and updateComunicacio marks each one sent or
 * leaves it pending, by id.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Comunicació pendent o enviada d'una safata del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELCOMUNICACIO")
public class RegtbrguorigtelComunicacio implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Database identity value that updateComunicacio uses as the key of a bulk JPQL update. That
	 * update bypasses any managed instance, so a loaded entity keeps its old indPendent,
	 * dataEnviament and resposta until it is reloaded.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_COMUNICACIO")
	private Long idComunicacio;

	@ManyToOne
	@JoinColumn(name = "ID_TIPUS_COMUNICACIO")
	private RegtbrguorigtelTipusComun regtbrguorigtelTipusComun;

	@ManyToOne
	@JoinColumn(name = "ID_SAFATA")
	private RegtbrguorigtelSafata regtbrguorigtelSafata;

	@Column(name = "ID_FLUX")
	private String idFlux;

	@Column(name = "MSH", length = 2000)
	private String msh;

	@Column(name = "CODI_ERROR")
	private String codiError;

	@Column(name = "DESC_ERROR")
	private String descError;

	/**
	 * 'S' marks a row still to send and 'N' a sent one; on failure updateComunicacio keeps 'S', so
	 * the row stays in processAtestatsPendentEnviar's result.
	 */
	@Column(name = "IND_PENDENT")
	private String indPendent;

	/**
	 * Set to the send time only on success and cleared on failure; obtenirAtestatsByIdCodiDesti
	 * treats a non-null value as sent.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ENVIAMENT")
	private Date dataEnviament;

	/**
	 * Holds the service's descRetorn on success or the error text on failure.
	 */
	@Column(name = "RESPOSTA", length = 1000)
	private String resposta;

	public Long getIdComunicacio() {
		return idComunicacio;
	}

	public void setRegtbrguorigtelTipusComun(RegtbrguorigtelTipusComun regtbrguorigtelTipusComun) {
		this.regtbrguorigtelTipusComun = regtbrguorigtelTipusComun;
	}

	public void setRegtbrguorigtelSafata(RegtbrguorigtelSafata regtbrguorigtelSafata) {
		this.regtbrguorigtelSafata = regtbrguorigtelSafata;
	}

	public String getIdFlux() {
		return idFlux;
	}

	public void setIdFlux(String idFlux) {
		this.idFlux = idFlux;
	}

	public String getMsh() {
		return msh;
	}

	public void setMsh(String msh) {
		this.msh = msh;
	}

	public String getCodiError() {
		return codiError;
	}

	public void setCodiError(String codiError) {
		this.codiError = codiError;
	}

	public String getDescError() {
		return descError;
	}

	public void setDescError(String descError) {
		this.descError = descError;
	}

	public void setIndPendent(String indPendent) {
		this.indPendent = indPendent;
	}

	public RegtbrguorigtelTipusComun getRegtbrguorigtelTipusComun() {
		return regtbrguorigtelTipusComun;
	}

	public RegtbrguorigtelSafata getRegtbrguorigtelSafata() {
		return regtbrguorigtelSafata;
	}
}
