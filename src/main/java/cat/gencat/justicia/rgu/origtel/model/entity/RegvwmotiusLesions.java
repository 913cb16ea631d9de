/*
 * Maps rows of REGVWMOTIUSLESIONS, each identified only by its composite key of lesion-reason code
 * and language code, with no other column mapped.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Vista de motius de lesions traduïts per idioma.
 */
@Entity
@Table(name = "REGVWMOTIUSLESIONS")
public class RegvwmotiusLesions implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private RegvwmotiusLesionsId id;
}
