/*
 * Maps one qualification row of a safata, pairing a CODI_DELICTE with a CODI_PROCEDIMENT. The
 * ID_SAFATA foreign key is owned here. The safata's list of these rows has no cascade, so each one
 * must be persisted on its own.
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
 * Qualificació (delicte i procediment) d'una safata del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELQUALIFICA")
public class RegtbrguorigtelQualifica implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database identity column on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_QUALIFICA")
	private Long idQualifica;

	@ManyToOne
	@JoinColumn(name = "ID_SAFATA")
	private RegtbrguorigtelSafata regtbrguorigtelSafata;

	/**
	 * Field names drop the CODI_ prefix of their columns. This matters in JPQL, which uses the
	 * field name delicte or procediment.
	 */
	@Column(name = "CODI_DELICTE")
	private String delicte;

	@Column(name = "CODI_PROCEDIMENT")
	private String procediment;

	public String getDelicte() {
		return delicte;
	}

	public String getProcediment() {
		return procediment;
	}

	public void setDelicte(String delicte) {
		this.delicte = delicte;
	}

	public void setProcediment(String procediment) {
		this.procediment = procediment;
	}
}
