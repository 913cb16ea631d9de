/*
 * Search form state made of a safata criteria DTO and an export flag, added on top of
 * BaseSearchModelBean with plain accessors.
 */
package cat.gencat.justicia.rgu.origtel.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataCriterisDTO;

/**
 * Criteris del formulari de cerca de safates del registre telemàtic.
 */
public class RegistreTelematicModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setCriterisDTO is called, so code reading the criteria has to allow for null.
	 */
	private SafataCriterisDTO criterisDTO;

	/**
	 * Primitive boolean, so it is false until setExport(true) is called.
	 */
	private boolean export;

	public SafataCriterisDTO getCriterisDTO() {
		return criterisDTO;
	}

	public boolean isExport() {
		return export;
	}

	public void setCriterisDTO(SafataCriterisDTO criterisDTO) {
		this.criterisDTO = criterisDTO;
	}

	public void setExport(boolean export) {
		this.export = export;
	}
}
