package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Criteris i fila d'un llistat.
 */
public class LlistatsDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
