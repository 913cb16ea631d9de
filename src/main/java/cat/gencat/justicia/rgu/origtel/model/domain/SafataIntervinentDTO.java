/*
 * Read-only view of one safata intervinent: its id, personal name parts, entity name, identity
 * number and country description, all exposed through getters.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

/**
 * Intervinent d'una safata del registre telemàtic.
 */
public class SafataIntervinentDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so it reads 0 rather than null when unset.
	 */
	private long idIntervinent;

	private String nomPers;

	private String primerCogPers;

	private String nomEntitat;

	private String numIdentif;

	private String descPais;

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public String getNomPers() {
		return nomPers;
	}

	public String getPrimerCogPers() {
		return primerCogPers;
	}

	public String getNomEntitat() {
		return nomEntitat;
	}

	public String getNumIdentif() {
		return numIdentif;
	}

	public String getDescPais() {
		return descPais;
	}
}
