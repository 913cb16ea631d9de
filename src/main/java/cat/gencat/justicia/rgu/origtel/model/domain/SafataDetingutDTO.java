/*
 * Read-only view of one detainee in a safata: the intervinent id and two name parts.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

/**
 * Detingut d'una safata del registre telemàtic.
 */
public class SafataDetingutDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so it reads 0 rather than null when never assigned.
	 */
	private long idIntervinent;

	private String nomPers;

	private String primerCogPers;

	public long getIdIntervinent() {
		return idIntervinent;
	}

	public String getNomPers() {
		return nomPers;
	}

	public String getPrimerCogPers() {
		return primerCogPers;
	}
}
