/*
 * Search criteria for a collaborator's phone numbers: the collaborator id and the UsuariRGUDTO of
 * the user are added to the inherited BaseSearchModelBean criteria.
 */
package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;

/**
 * Criteris del formulari de cerca de telèfons de col·laboradors.
 */
public class TelefColaboraModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so it reads as 0 until set; the user stays null until setUsuari is
	 * called.
	 */
	private long idColabora;

	private UsuariRGUDTO usuari;

	public long getIdColabora() {
		return idColabora;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setIdColabora(long idColabora) {
		this.idColabora = idColabora;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}
}
