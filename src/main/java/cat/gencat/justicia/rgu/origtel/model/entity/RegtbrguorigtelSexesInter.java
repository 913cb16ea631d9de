/*
 * Maps one sex value of an intervinent, identified by the pair of intervinent id and sex id.
 * @MapsId fills the key's idIntervinent from the intervinent association, so that part of the key
 * need not be set directly.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.Table;

/**
 * Sexe d'un intervinent del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELSEXESINTER")
public class RegtbrguorigtelSexesInter implements Serializable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private RegtbrguorigtelSexesInterId id;

	@MapsId("idIntervinent")
	@ManyToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private RegtbrguorigtelIntervinent regtbrguorigtelIntervinent;

	/**
	 * Integer, so a missing ID_SEXE_REP loads as null.
	 */
	@Column(name = "ID_SEXE_REP")
	private Integer idSexeRep;

	public RegtbrguorigtelSexesInterId getId() {
		return id;
	}

	public Integer getIdSexeRep() {
		return idSexeRep;
	}

	public void setIdSexeRep(Integer idSexeRep) {
		this.idSexeRep = idSexeRep;
	}

	public void setId(RegtbrguorigtelSexesInterId id) {
		this.id = id;
	}
}
