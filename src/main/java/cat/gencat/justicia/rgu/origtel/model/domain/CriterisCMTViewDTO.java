/*
 * Holds the chosen sort column, its direction and the current user for the medical-report search
 * view, all as plain mutable values.
 */
package cat.gencat.justicia.rgu.origtel.model.domain;

import java.io.Serializable;

import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;

/**
 * Criteris de la vista de cerca de comunicats mèdics.
 */
public class CriterisCMTViewDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as free strings with no check, so any column or direction value passes through
	 * unchanged.
	 */
	private String ordenation;

	private String ordenationDirection;

	private UsuariRGUDTO usuari;

	public String getOrdenation() {
		return ordenation;
	}

	public String getOrdenationDirection() {
		return ordenationDirection;
	}

	public UsuariRGUDTO getUsuari() {
		return usuari;
	}

	public void setOrdenation(String ordenation) {
		this.ordenation = ordenation;
	}

	public void setOrdenationDirection(String ordenationDirection) {
		this.ordenationDirection = ordenationDirection;
	}

	public void setUsuari(UsuariRGUDTO usuari) {
		this.usuari = usuari;
	}
}
