/*
 * Holds one daily document generated for a case as a serializable search-result row. It carries
 * the request id, the linked AssumpteDTO, the template name and description, an error code and
 * text, and who rejected the document, when and why. It also holds usuariSigval and dataSigval,
 * and who edited the document, when and with what remarks. Data enters only through the setters or
 * the copy constructor, and no field is checked, so nulls and any string values pass through
 * unchanged.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.util.Date;

/**
 * Document diari generat per a un assumpte i el seu estat de signatura.
 */
public class RguDocDiariDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so an unset request id reads as 0 rather than null.
	 */
	private long idPeticio;
	private AssumpteDTO assumpteDTO;
	private String usuariMdf;
	private String nomPlantilla;
	private String descPlantilla;
	private String codiError;
	private String descError;
	private String usuariRebutja;
	private Date dataRebutja;
	private String motiuRebutja;
	private String usuariSigval;
	private Date dataSigval;
	/**
	 * A String, not a boolean, so any value may be stored here; the shown code gives no meaning to
	 * particular values.
	 */
	private String indDocModificat;
	private String usuariEdicioDoc;
	private Date dataEdicioDoc;
	private String observacionsEdicioDoc;
	/**
	 * Defaults to 0 until setNumDocs is called.
	 */
	private long numDocs;

	/** Crea un DTO buit. */
	public RguDocDiariDTO() {
	}

	/** Crea una còpia superficial d'un altre document diari. */
	public RguDocDiariDTO(RguDocDiariDTO origen) {
		// Copies field by field from origen; a null origen throws NullPointerException on this
		// first access.
		this.idPeticio = origen.idPeticio;
		// The AssumpteDTO reference is shared, not cloned, so a change made to it through either
		// DTO is seen by both.
		this.assumpteDTO = origen.assumpteDTO;
		this.usuariMdf = origen.usuariMdf;
		this.nomPlantilla = origen.nomPlantilla;
		this.descPlantilla = origen.descPlantilla;
		this.codiError = origen.codiError;
		this.descError = origen.descError;
		this.usuariRebutja = origen.usuariRebutja;
		// Date objects are mutable and are shared here as well: calling setTime on dataRebutja,
		// dataSigval or dataEdicioDoc of one DTO changes the same date in the other.
		this.dataRebutja = origen.dataRebutja;
		this.motiuRebutja = origen.motiuRebutja;
		this.usuariSigval = origen.usuariSigval;
		this.dataSigval = origen.dataSigval;
		this.indDocModificat = origen.indDocModificat;
		this.usuariEdicioDoc = origen.usuariEdicioDoc;
		this.dataEdicioDoc = origen.dataEdicioDoc;
		this.observacionsEdicioDoc = origen.observacionsEdicioDoc;
	}

	public long getIdPeticio() {
		return idPeticio;
	}

	public void setIdPeticio(long idPeticio) {
		this.idPeticio = idPeticio;
	}

	public AssumpteDTO getAssumpteDTO() {
		return assumpteDTO;
	}

	public void setAssumpteDTO(AssumpteDTO assumpteDTO) {
		this.assumpteDTO = assumpteDTO;
	}

	public String getUsuariMdf() {
		return usuariMdf;
	}

	public void setUsuariMdf(String usuariMdf) {
		this.usuariMdf = usuariMdf;
	}

	public String getNomPlantilla() {
		return nomPlantilla;
	}

	public void setNomPlantilla(String nomPlantilla) {
		this.nomPlantilla = nomPlantilla;
	}

	public String getDescPlantilla() {
		return descPlantilla;
	}

	public void setDescPlantilla(String descPlantilla) {
		this.descPlantilla = descPlantilla;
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

	public String getUsuariRebutja() {
		return usuariRebutja;
	}

	public void setUsuariRebutja(String usuariRebutja) {
		this.usuariRebutja = usuariRebutja;
	}

	public Date getDataRebutja() {
		return dataRebutja;
	}

	public void setDataRebutja(Date dataRebutja) {
		this.dataRebutja = dataRebutja;
	}

	public String getMotiuRebutja() {
		return motiuRebutja;
	}

	public void setMotiuRebutja(String motiuRebutja) {
		this.motiuRebutja = motiuRebutja;
	}

	public String getUsuariSigval() {
		return usuariSigval;
	}

	public void setUsuariSigval(String usuariSigval) {
		this.usuariSigval = usuariSigval;
	}

	public Date getDataSigval() {
		return dataSigval;
	}

	public void setDataSigval(Date dataSigval) {
		this.dataSigval = dataSigval;
	}

	public String getIndDocModificat() {
		return indDocModificat;
	}

	public void setIndDocModificat(String indDocModificat) {
		this.indDocModificat = indDocModificat;
	}

	public String getUsuariEdicioDoc() {
		return usuariEdicioDoc;
	}

	public void setUsuariEdicioDoc(String usuariEdicioDoc) {
		this.usuariEdicioDoc = usuariEdicioDoc;
	}

	public Date getDataEdicioDoc() {
		return dataEdicioDoc;
	}

	public void setDataEdicioDoc(Date dataEdicioDoc) {
		this.dataEdicioDoc = dataEdicioDoc;
	}

	public String getObservacionsEdicioDoc() {
		return observacionsEdicioDoc;
	}

	public void setObservacionsEdicioDoc(String observacionsEdicioDoc) {
		this.observacionsEdicioDoc = observacionsEdicioDoc;
	}

	public long getNumDocs() {
		return numDocs;
	}

	public void setNumDocs(long numDocs) {
		this.numDocs = numDocs;
	}
}
