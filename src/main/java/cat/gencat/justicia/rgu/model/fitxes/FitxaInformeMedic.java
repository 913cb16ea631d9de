package cat.gencat.justicia.rgu.model.fitxes;

import java.io.Serializable;

/**
 * Fitxa amb les dades de l'informe mèdic del comunicat mèdic.
 */
public class FitxaInformeMedic implements Serializable {

	private static final long serialVersionUID = 1L;

	private String diagnostic;

	public FitxaInformeMedic(String diagnostic) {
		this.diagnostic = diagnostic;
	}

	public String getDiagnostic() {
		return diagnostic;
	}
}
