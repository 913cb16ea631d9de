package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Paràmetres d'intercanvi amb el vialer.
 */
public class ParamsVialerDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
