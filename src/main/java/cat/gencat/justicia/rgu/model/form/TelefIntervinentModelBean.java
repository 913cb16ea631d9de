/*
 * Search criteria for an intervener's phone numbers: the intervener id and the UsuariRGUDTO of the
 * user are added to the inherited BaseSearchModelBean criteria.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;

/**
 * Criteris del formulari de cerca de telèfons d'intervinents.
 */
public class TelefIntervinentModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so it reads as 0 until set; the user stays null until setUsuari is
	 * called.
	 */
	private long idIntervinent;

	private UsuariRGUDTO usuari;

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setIdIntervinent(long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}
}
