/*
 * Serializable row for one intervener on a case sheet. It holds the intervener id, the name and
 * the involvement as text, all set together by the constructor and only read afterwards, since
 * there are no setters.
 */
package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb els intervinents de l'assumpte.
 */
public class FitxaIntervinents implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idIntervinent;
	private String nom;
	private String implicacio;

	public FitxaIntervinents(String idIntervinent, String nom, String implicacio) {
		this.idIntervinent = idIntervinent;
		this.nom = nom;
		this.implicacio = implicacio;
	}

	public String getIdIntervinent() {
		return idIntervinent;
	}

	public String getNom() {
		return nom;
	}

	public String getImplicacio() {
		return implicacio;
	}
}
