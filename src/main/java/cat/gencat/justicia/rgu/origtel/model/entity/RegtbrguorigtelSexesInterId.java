package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Clau composta del sexe d'un intervinent del registre telemàtic.
 */
@Embeddable
public class RegtbrguorigtelSexesInterId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "ID_INTERVINENT")
	private Long idIntervinent;

	@Column(name = "ID_SEXE")
	private String idSexe;

	public String getIdSexe() {
		return idSexe;
	}

	/** Igualtat per intervinent i sexe, necessària per a la clau composta. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RegtbrguorigtelSexesInterId)) {
			return false;
		}
		RegtbrguorigtelSexesInterId altre = (RegtbrguorigtelSexesInterId) o;
		return Objects.equals(idIntervinent, altre.idIntervinent) && Objects.equals(idSexe, altre.idSexe);
	}

	/** Hash coherent amb equals. */
	@Override
	public int hashCode() {
		return Objects.hash(idIntervinent, idSexe);
	}

	public void setIdSexe(String idSexe) {
		this.idSexe = idSexe;
	}
}
