package cat.gencat.justicia.rgu.model.form;

/**
 * Criteris del formulari de cerca de documents signats.
 */
public class DocumentSignatModelBean extends RgudocDiariModelBean {

	private static final long serialVersionUID = 1L;
}
