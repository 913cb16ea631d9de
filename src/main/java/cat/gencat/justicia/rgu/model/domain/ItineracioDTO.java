package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Procediment pel qual ha passat un assumpte amb un NIG.
 */
public class ItineracioDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
