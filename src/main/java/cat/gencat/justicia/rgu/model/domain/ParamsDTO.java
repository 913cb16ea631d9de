package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Paràmetres de configuració d'una unitat de guàrdia.
 */
public class ParamsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long idUnitat;

	public Long getIdUnitat() {
		return idUnitat;
	}

	public void setIdUnitat(Long idUnitat) {
		this.idUnitat = idUnitat;
	}
}
