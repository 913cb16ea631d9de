/*
 * One step of an assumpte's path: the unit's description and the procedure number there. Both are
 * display strings with no ids.
 */
package cat.gencat.justicia.rgu.model.domain;

import java.io.Serializable;

/**
 * Procediment pel qual ha passat un assumpte amb un NIG.
 */
public class ItineracioDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String descUnitat;

	/**
	 * Kept as text and never parsed.
	 */
	private String numProcediment;

	public String getDescUnitat() {
		return descUnitat;
	}

	public void setDescUnitat(String descUnitat) {
		this.descUnitat = descUnitat;
	}

	public String getNumProcediment() {
		return numProcediment;
	}

	public void setNumProcediment(String numProcediment) {
		this.numProcediment = numProcediment;
	}
}
