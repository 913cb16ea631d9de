/*
 * Serializable row of the book of detainees presented, holding the registry number and the name;
 * both are fixed by the constructor and only read afterwards.
 */
package cat.gencat.justicia.rgu.model.llibres;

import java.io.Serializable;

/**
 * Fila del llibre de detinguts presentats.
 */
public class LlibreDetingutsPresentats implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numRegistre;
	private String nom;

	public LlibreDetingutsPresentats(String numRegistre, String nom) {
		this.numRegistre = numRegistre;
		this.nom = nom;
	}

	public String getNumRegistre() {
		return numRegistre;
	}

	public String getNom() {
		return nom;
	}
}
