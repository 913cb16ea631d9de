package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les dades del pacient del comunicat mèdic.
 */
public class FitxaDadesPacient implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nom;

	public FitxaDadesPacient(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}
}
