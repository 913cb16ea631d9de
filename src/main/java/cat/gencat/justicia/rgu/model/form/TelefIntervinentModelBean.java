package cat.gencat.justicia.rgu.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;

/**
 * Criteris del formulari de cerca de telèfons d'intervinents.
 */
public class TelefIntervinentModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;
}
