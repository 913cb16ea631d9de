package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila i detall de la consulta d'assumptes.
 */
public class ConsultaAssumpteDTO extends AssumpteDTO {

	private static final long serialVersionUID = 1L;
}
