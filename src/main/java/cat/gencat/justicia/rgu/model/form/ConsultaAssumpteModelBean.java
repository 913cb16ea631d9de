package cat.gencat.justicia.rgu.model.form;

/**
 * Criteris del formulari de cerca de la consulta d'assumptes.
 */
public class ConsultaAssumpteModelBean extends CercaAssumpteModelBean {

	private static final long serialVersionUID = 1L;

	private String numAtestat;

	public String getNumAtestat() {
		return numAtestat;
	}

	public void setNumAtestat(String numAtestat) {
		this.numAtestat = numAtestat;
	}
}
