/*
 * Wraps the single search criterion for safates, the UsuariRGUDTO, which stays null until
 * setUsuari is called.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;

/**
 * Criteris de cerca de safates del registre telemàtic.
 */
public class SafataCriterisDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private UsuariRGUDTO usuari;

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}
}
