/*
 * JPA entity for one alias of an intervinent, holding the repository id it receives once it is
 * sent to the GPP.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Àlies d'un intervinent del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELALIESINTER")
public class RegtbrguorigtelAliesInter implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database identity column on insert, so it is null before persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_ALIES_INTER")
	private Long idAliesInter;

	/**
	 * Owning side of the link: the ID_INTERVINENT column is written from this reference.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private RegtbrguorigtelIntervinent regtbrguorigtelIntervinent;

	@Column(name = "NOM_ALIES")
	private String nomAlies;

	/**
	 * Null until altaAliesIntervinentGPP stores the returned id; updateAliesIntervinentGPP then
	 * uses it as the ID_ALIES_REP key.
	 */
	@Column(name = "ID_ALIES_REP")
	private Integer idAliesRep;

	public String getNomAlies() {
		return nomAlies;
	}

	public Integer getIdAliesRep() {
		return idAliesRep;
	}

	public void setIdAliesRep(Integer idAliesRep) {
		this.idAliesRep = idAliesRep;
	}

	public void setNomAlies(String nomAlies) {
		this.nomAlies = nomAlies;
	}
}
