package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Peça de convicció rebuda per servei web.
 */
public class PecaDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
