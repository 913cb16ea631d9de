/*
 * Maps one scanned document in REGTBDOCUMENTSESCANEJATS through JPA. It stores idOrgan, the
 * document name and location, the scan and incorporation timestamps, and an incorporation error
 * number with its description. The row has no link to a case. The setters let code record a result
 * by filling errorInc and descErrorInc, or dataIncorporacio.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Entitat d'un document escanejat pendent d'incorporar. */
@Entity
@Table(name = "REGTBDOCUMENTSESCANEJATS")
public class RegtbdocumentsEscanejats implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DOCUMENT_ESCANEJAT")
	private Long idDocumentEscanejat;

	@Column(name = "ID_ORGAN")
	private Integer idOrgan;

	/**
	 * An Integer rather than an int, so a row whose ERROR_INC is null loads as null instead of
	 * failing or reading as 0.
	 */
	@Column(name = "ERROR_INC")
	private Integer errorInc;

	@Column(name = "DESC_ERROR_INC")
	private String descErrorInc;

	@Column(name = "NOM_DOCUMENT")
	private String nomDocument;

	@Column(name = "UBICACIO")
	private String ubicacio;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ESCANEIG")
	private Date dataEscaneig;

	/**
	 * There is no getter, so this class can set the incorporation time, but only queries can read
	 * it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_INCORPORACIO")
	private Date dataIncorporacio;

	public void setIdOrgan(Integer idOrgan) {
		this.idOrgan = idOrgan;
	}

	public Integer getErrorInc() {
		return errorInc;
	}

	public void setErrorInc(Integer errorInc) {
		this.errorInc = errorInc;
	}

	public String getDescErrorInc() {
		return descErrorInc;
	}

	public void setDescErrorInc(String descErrorInc) {
		this.descErrorInc = descErrorInc;
	}

	public String getNomDocument() {
		return nomDocument;
	}

	public void setNomDocument(String nomDocument) {
		this.nomDocument = nomDocument;
	}

	public String getUbicacio() {
		return ubicacio;
	}

	public void setUbicacio(String ubicacio) {
		this.ubicacio = ubicacio;
	}

	public Date getDataEscaneig() {
		return dataEscaneig;
	}

	public void setDataEscaneig(Date dataEscaneig) {
		this.dataEscaneig = dataEscaneig;
	}

	public void setDataIncorporacio(Date dataIncorporacio) {
		this.dataIncorporacio = dataIncorporacio;
	}
}
