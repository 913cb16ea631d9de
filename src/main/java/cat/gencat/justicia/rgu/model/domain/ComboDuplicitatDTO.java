package cat.gencat.justicia.rgu.model.domain;

/**
 * Diligència existent trobada en validar duplicitats.
 */
public class ComboDuplicitatDTO extends ComboDTO {

	private static final long serialVersionUID = 1L;
}
