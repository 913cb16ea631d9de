package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Criteris de cerca d'antecedents per procediment.
 */
public class CercaAntecedentsProcedimentsDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
