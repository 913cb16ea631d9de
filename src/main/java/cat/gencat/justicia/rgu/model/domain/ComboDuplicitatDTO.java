package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Diligència existent trobada en validar duplicitats.
 */
public class ComboDuplicitatDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
