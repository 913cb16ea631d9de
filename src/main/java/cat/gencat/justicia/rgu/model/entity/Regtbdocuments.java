/*
 * Maps one document of a case in REGTBDOCUMENTS through JPA. It links the document to a
 * Regtbassumptes by ID_ASSUMPTE and holds the ID_DOCUMENTUM reference, a document type and
 * ID_DOC_EXD.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Entitat d'un document d'un assumpte. */
@Entity
@Table(name = "REGTBDOCUMENTS")
public class Regtbdocuments implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DOCUMENT")
	private Long idDocument;

	@Column(name = "ID_DOCUMENTUM")
	private String idDocumentum;

	/**
	 * Many documents may point at the same case; this side owns the ID_ASSUMPTE column.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_ASSUMPTE")
	private Regtbassumptes regtbassumptes;

	@Column(name = "TIPUS_DOCUMENT")
	private String tipusDocument;

	/**
	 * idDocExd is mapped but has no accessor, so only the persistence provider and queries read or
	 * write it.
	 */
	@Column(name = "ID_DOC_EXD")
	private String idDocExd;

	public void setIdDocumentum(String idDocumentum) {
		this.idDocumentum = idDocumentum;
	}

	public void setRegtbassumptes(Regtbassumptes regtbassumptes) {
		this.regtbassumptes = regtbassumptes;
	}

	public String getIdDocumentum() {
		return idDocumentum;
	}

	public Regtbassumptes getRegtbassumptes() {
		return regtbassumptes;
	}

	public String getTipusDocument() {
		return tipusDocument;
	}

	public void setTipusDocument(String tipusDocument) {
		this.tipusDocument = tipusDocument;
	}
}
