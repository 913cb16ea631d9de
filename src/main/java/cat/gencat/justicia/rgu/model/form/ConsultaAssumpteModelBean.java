package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de la consulta d'assumptes.
 */
public class ConsultaAssumpteModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;
}
