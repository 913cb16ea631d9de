/*
 * Persists one document request in REGTBRGUDOCSDIARIS, keyed by a database-generated ID_PETICIO.
 * The state is a many-to-one link to Regtbrguestat through CODI_ESTAT, so a change of state means
 * setting a Regtbrguestat that carries the new code, for example one built with new
 * Regtbrguestat(code). The other columns hold the template and language, an error code and text,
 * ID_PETICIO_SIG with its status, rejection and sigval user, date and reason, document edit
 * details, the owning assumpte, unit and guardia date, marks and ID_DOCUMENTUM. Each user and date
 * pair is set separately, and nothing here keeps them in step.
 */
package cat.gencat.justicia.rgu.model.entity;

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

/** Entitat d'un document diari i del seu estat de tramitació. */
@Entity
@Table(name = "REGTBRGUDOCSDIARIS")
public class RegtbrgudocsDiaris implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this on insert, so getIdPeticio returns null on a new object until the
	 * insert is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_PETICIO")
	private Long idPeticio;

	/**
	 * This join column is insertable and updatable, unlike those in RegtborigensAtestats. The
	 * stored CODI_ESTAT is the id of the Regtbrguestat set here, and a null state writes a null
	 * column.
	 */
	@ManyToOne
	@JoinColumn(name = "CODI_ESTAT")
	private Regtbrguestat regtbrguestat;

	@Column(name = "CODI_IDIOMA")
	private String codiIdioma;

	@Column(name = "NOM_PLANTILLA")
	private String nomPlantilla;

	@Column(name = "DESC_PLANTILLA")
	private String descPlantilla;

	@Column(name = "CODI_ERROR")
	private String codiError;

	@Column(name = "DESC_ERROR")
	private String descError;

	/**
	 * This id is kept as a String, while its status ID_ESTAT_PETICIO_SIG is a Long, so the two
	 * cannot be compared without conversion.
	 */
	@Column(name = "ID_PETICIO_SIG")
	private String idPeticioSig;

	@Column(name = "ID_ESTAT_PETICIO_SIG")
	private Long idEstatPeticioSig;

	@Column(name = "USUARI_REBUTJA")
	private String usuariRebutja;

	/**
	 * The rejection, sigval, edit and modification dates are TIMESTAMPs and keep the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_REBUTJA")
	private Date dataRebutja;

	@Column(name = "MOTIU_REBUTJA")
	private String motiuRebutja;

	@Column(name = "USUARI_SIGVAL")
	private String usuariSigval;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_SIGVAL")
	private Date dataSigval;

	/**
	 * This indicator is stored as a String. No value is checked here.
	 */
	@Column(name = "IND_DOC_MODIFICAT")
	private String indDocModificat;

	@Column(name = "USUARI_EDICIO_DOC")
	private String usuariEdicioDoc;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_EDICIO_DOC")
	private Date dataEdicioDoc;

	@Column(name = "OBSERVACIONS_EDICIO_DOC")
	private String observacionsEdicioDoc;

	/**
	 * Only the modification user can be read back: dataMdf has a setter but no getter.
	 */
	@Column(name = "USUARI_MDF")
	private String usuariMdf;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_MDF")
	private Date dataMdf;

	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	@Column(name = "ID_UNITAT")
	private Integer idUnitat;

	/**
	 * The DATE mapping keeps only the day. Any time part passed to setDataGuardia is lost after a
	 * round trip through the database, and no getter exposes this field.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DATA_GUARDIA")
	private Date dataGuardia;

	@Column(name = "MARQUES")
	private String marques;

	@Column(name = "ID_DOCUMENTUM")
	private String idDocumentum;

	/**
	 * IND_IMPRES and ID_MOTIU have no accessors, so this class neither reads nor writes them.
	 */
	@Column(name = "IND_IMPRES")
	private String indImpres;

	@Column(name = "ID_MOTIU")
	private Long idMotiu;

	public Long getIdPeticio() {
		return idPeticio;
	}

	public Regtbrguestat getRegtbrguestat() {
		return regtbrguestat;
	}

	public void setRegtbrguestat(Regtbrguestat regtbrguestat) {
		this.regtbrguestat = regtbrguestat;
	}

	public String getCodiIdioma() {
		return codiIdioma;
	}

	public void setNomPlantilla(String nomPlantilla) {
		this.nomPlantilla = nomPlantilla;
	}

	public void setDescPlantilla(String descPlantilla) {
		this.descPlantilla = descPlantilla;
	}

	public String getCodiError() {
		return codiError;
	}

	public String getDescError() {
		return descError;
	}

	public void setDescError(String descError) {
		this.descError = descError;
	}

	public void setIdPeticioSig(String idPeticioSig) {
		this.idPeticioSig = idPeticioSig;
	}

	public void setIdEstatPeticioSig(Long idEstatPeticioSig) {
		this.idEstatPeticioSig = idEstatPeticioSig;
	}

	public void setUsuariRebutja(String usuariRebutja) {
		this.usuariRebutja = usuariRebutja;
	}

	public void setDataRebutja(Date dataRebutja) {
		this.dataRebutja = dataRebutja;
	}

	public void setMotiuRebutja(String motiuRebutja) {
		this.motiuRebutja = motiuRebutja;
	}

	public void setUsuariSigval(String usuariSigval) {
		this.usuariSigval = usuariSigval;
	}

	public void setDataSigval(Date dataSigval) {
		this.dataSigval = dataSigval;
	}

	public void setIndDocModificat(String indDocModificat) {
		this.indDocModificat = indDocModificat;
	}

	public void setUsuariEdicioDoc(String usuariEdicioDoc) {
		this.usuariEdicioDoc = usuariEdicioDoc;
	}

	public void setDataEdicioDoc(Date dataEdicioDoc) {
		this.dataEdicioDoc = dataEdicioDoc;
	}

	public void setObservacionsEdicioDoc(String observacionsEdicioDoc) {
		this.observacionsEdicioDoc = observacionsEdicioDoc;
	}

	public void setUsuariMdf(String usuariMdf) {
		this.usuariMdf = usuariMdf;
	}

	public void setDataMdf(Date dataMdf) {
		this.dataMdf = dataMdf;
	}

	public Long getIdAssumpte() {
		return idAssumpte;
	}

	public String getNomPlantilla() {
		return nomPlantilla;
	}

	public String getDescPlantilla() {
		return descPlantilla;
	}

	public String getUsuariRebutja() {
		return usuariRebutja;
	}

	public Date getDataRebutja() {
		return dataRebutja;
	}

	public String getMotiuRebutja() {
		return motiuRebutja;
	}

	public String getUsuariSigval() {
		return usuariSigval;
	}

	public Date getDataSigval() {
		return dataSigval;
	}

	public String getIndDocModificat() {
		return indDocModificat;
	}

	public String getUsuariEdicioDoc() {
		return usuariEdicioDoc;
	}

	public Date getDataEdicioDoc() {
		return dataEdicioDoc;
	}

	public String getObservacionsEdicioDoc() {
		return observacionsEdicioDoc;
	}

	public String getUsuariMdf() {
		return usuariMdf;
	}

	public void setIdPeticio(Long idPeticio) {
		this.idPeticio = idPeticio;
	}

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public void setCodiError(String codiError) {
		this.codiError = codiError;
	}

	public void setCodiIdioma(String codiIdioma) {
		this.codiIdioma = codiIdioma;
	}

	public String getIdPeticioSig() {
		return idPeticioSig;
	}

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public void setDataGuardia(Date dataGuardia) {
		this.dataGuardia = dataGuardia;
	}

	public String getMarques() {
		return marques;
	}

	public void setMarques(String marques) {
		this.marques = marques;
	}

	public String getIdDocumentum() {
		return idDocumentum;
	}

	public void setIdDocumentum(String idDocumentum) {
		this.idDocumentum = idDocumentum;
	}
}
