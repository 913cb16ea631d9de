/*
 * Plain serializable holder, not a JPA entity, carrying a return code, its description and a
 * safata id. Being Serializable lets it be passed by value between processes.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

/**
 * Resultat de l'alta d'un registre telemàtic que es retorna al bus de serveis.
 */
public class RetornEJBRemote implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codiRetorn;

	private String descRetorn;

	/**
	 * Long wrapper, so it is null when no safata id has been set.
	 */
	private Long idSafata;

	public String getCodiRetorn() {
		return codiRetorn;
	}

	public void setCodiRetorn(String codiRetorn) {
		this.codiRetorn = codiRetorn;
	}

	public String getDescRetorn() {
		return descRetorn;
	}

	public void setDescRetorn(String descRetorn) {
		this.descRetorn = descRetorn;
	}

	public Long getIdSafata() {
		return idSafata;
	}

	public void setIdSafata(Long idSafata) {
		this.idSafata = idSafata;
	}
}
