// Stand-in for the maker's framework class JusticiaSystemException: excepció de sistema (no
// comprovada) amb clau de missatge, codi d'error i paràmetres.
package cat.gencat.justicia.common.util;

import java.util.Arrays;

/**
 * Excepció de sistema no comprovada.
 */
public class JusticiaSystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Embolcalla la causa.
	 */
	public JusticiaSystemException(Throwable causa) {
		super(causa);
	}

	/**
	 * Excepció amb clau de missatge, codi d'error, missatge i paràmetres (tots opcionals).
	 */
	public JusticiaSystemException(String clau, String codi, String missatge, Object[] params) {
		super(compondre(clau, codi, missatge, params));
	}

	/**
	 * Com l'anterior, amb la causa.
	 */
	public JusticiaSystemException(Throwable causa, String clau, String codi, String missatge, Object[] params) {
		super(compondre(clau, codi, missatge, params), causa);
	}

	private static String compondre(String clau, String codi, String missatge, Object[] params) {
		StringBuilder text = new StringBuilder();
		if (codi != null) {
			text.append('[').append(codi).append(']');
		}
		String descripcio = missatge != null ? missatge : clau;
		if (descripcio != null) {
			text.append(' ').append(descripcio);
		}
		if (params != null) {
			text.append(' ').append(Arrays.toString(params));
		}
		return text.toString().trim();
	}
}
