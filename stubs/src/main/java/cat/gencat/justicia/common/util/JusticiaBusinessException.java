// Stand-in for the maker's framework class JusticiaBusinessException: excepció de negoci (no
// comprovada).
package cat.gencat.justicia.common.util;

/**
 * Excepció de negoci no comprovada.
 */
public class JusticiaBusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
