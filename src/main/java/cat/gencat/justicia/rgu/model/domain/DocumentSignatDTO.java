/*
 * A signed-document row: request id, unit id, signed document id and file bytes, selectable
 * through the inherited flag.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de document signat.
 */
public class DocumentSignatDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * idPeticio is a primitive and reads 0 when unset, while idUnitat is a boxed Integer and reads
	 * null.
	 */
	private long idPeticio;
	private Integer idUnitat;
	private String idDocumentSignat;
	/**
	 * Held by reference with no copy: edits to the array after setContentFile change what
	 * getContentFile returns.
	 */
	private byte[] contentFile;

	public Integer getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public String getIdDocumentSignat() {
		return idDocumentSignat;
	}

	public void setIdDocumentSignat(String idDocumentSignat) {
		this.idDocumentSignat = idDocumentSignat;
	}

	public byte[] getContentFile() {
		return contentFile;
	}

	public void setContentFile(byte[] contentFile) {
		this.contentFile = contentFile;
	}

	public long getIdPeticio() {
		return idPeticio;
	}

	public void setIdPeticio(long idPeticio) {
		this.idPeticio = idPeticio;
	}
}
