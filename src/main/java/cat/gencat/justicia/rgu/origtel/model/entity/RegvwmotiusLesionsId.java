package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Clau de la vista de motius de lesions: codi del motiu i idioma.
 */
@Embeddable
public class RegvwmotiusLesionsId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CODI_MOTIU_LESIONS")
	private String codiMotiuLesions;

	@Column(name = "CODI_IDIOMA")
	private String codiIdioma;

	/** Igualtat per codi i idioma, necessària per a la clau composta. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RegvwmotiusLesionsId)) {
			return false;
		}
		RegvwmotiusLesionsId altre = (RegvwmotiusLesionsId) o;
		return Objects.equals(codiMotiuLesions, altre.codiMotiuLesions) && Objects.equals(codiIdioma, altre.codiIdioma);
	}

	/** Hash coherent amb equals. */
	@Override
	public int hashCode() {
		return Objects.hash(codiMotiuLesions, codiIdioma);
	}
}
