/*
 * Search form state made of a criteria DTO and an export flag, added on top of BaseSearchModelBean
 * with plain accessors.
 */
package cat.gencat.justicia.rgu.origtel.model.form;

import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.rgu.origtel.model.domain.CriterisCMTViewDTO;

/**
 * Criteris del formulari de cerca de comunicats mèdics.
 */
public class ComunicatMedicModelBean extends BaseSearchModelBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setCriterisCMTViewDTO is called, so code reading the criteria has to allow for
	 * null.
	 */
	private CriterisCMTViewDTO criterisCMTViewDTO;

	/**
	 * Primitive boolean, so it is false until setExport(true) is called.
	 */
	private boolean export;

	public CriterisCMTViewDTO getCriterisCMTViewDTO() {
		return criterisCMTViewDTO;
	}

	public boolean isExport() {
		return export;
	}

	public void setCriterisCMTViewDTO(CriterisCMTViewDTO criterisCMTViewDTO) {
		this.criterisCMTViewDTO = criterisCMTViewDTO;
	}

	public void setExport(boolean export) {
		this.export = export;
	}
}
