/*
 * Embeddable value holding a piece's code and description. It has no id of its own and is stored
 * as rows of its owner's element collection.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Peça de convicció d'una safata del registre telemàtic.
 */
@Embeddable
public class RegtbrguorigtelPeces implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CODI_PECA")
	private String codiPeca;

	@Column(name = "DESCRIPCIO")
	private String descripcio;

	/**
	 * Needed by JPA to build values read from the table.
	 */
	public RegtbrguorigtelPeces() {
	}

	public RegtbrguorigtelPeces(String codiPeca, String descripcio) {
		this.codiPeca = codiPeca;
		this.descripcio = descripcio;
	}
}
