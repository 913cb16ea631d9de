/*
 * A document row of an assumpte: the id of the stored document, the document type name, the file
 * bytes and the acting user.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de document d'un assumpte.
 */
public class DocumentDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	private String idDocumentum;
	private String nomTipusDocument;
	/**
	 * The array is stored and returned by reference, not copied, so changing its bytes through
	 * either side shows in both. It is null until set. Because the class is Serializable, the full
	 * content travels with the DTO whenever it is serialised.
	 */
	private byte[] contentFile;
	private UsuariRGUDTO usuariDTO;

	public String getIdDocumentum() {
		return idDocumentum;
	}

	public void setIdDocumentum(String idDocumentum) {
		this.idDocumentum = idDocumentum;
	}

	public String getNomTipusDocument() {
		return nomTipusDocument;
	}

	public void setNomTipusDocument(String nomTipusDocument) {
		this.nomTipusDocument = nomTipusDocument;
	}

	public byte[] getContentFile() {
		return contentFile;
	}

	public void setContentFile(byte[] contentFile) {
		this.contentFile = contentFile;
	}

	public UsuariRGUDTO getUsuariDTO() {
		return usuariDTO;
	}

	public void setUsuariDTO(UsuariRGUDTO usuariDTO) {
		this.usuariDTO = usuariDTO;
	}
}
