package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les dades del metge del comunicat mèdic.
 */
public class FitxaDadesMetge implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nom;

	public FitxaDadesMetge(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}
}
