package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Criteris per generar una estadística.
 */
public class EstadisticaDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
