/*
 * Maps one phone or fax row of an intervinent, with ID_FAX_TELEFON, the number, a duplicate marker
 * and a repository id. The ID_INTERVINENT foreign key is owned here and written from the reference
 * set by setRegtbrguorigtelIntervinent. The intervinent's list cascades all operations to these
 * rows.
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
 * Telèfon o fax d'un intervinent del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELTELINTERV")
public class RegtbrguorigtelTelInterv implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database identity column on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_TEL_INTERV")
	private Long idTelInterv;

	/**
	 * Must point at the owning intervinent before that intervinent is persisted, or the cascaded
	 * insert writes a null ID_INTERVINENT.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private RegtbrguorigtelIntervinent regtbrguorigtelIntervinent;

	@Column(name = "ID_FAX_TELEFON")
	private String idFaxTelefon;

	@Column(name = "TELEFON")
	private String telefon;

	@Column(name = "TELEF_DUPLICAT")
	private String telefDuplicat;

	/**
	 * Integer, so it stays null until setIdTelefRep is called or a non-null value is loaded.
	 */
	@Column(name = "ID_TELEF_REP")
	private Integer idTelefRep;

	public String getIdFaxTelefon() {
		return idFaxTelefon;
	}

	public String getTelefon() {
		return telefon;
	}

	public String getTelefDuplicat() {
		return telefDuplicat;
	}

	public Integer getIdTelefRep() {
		return idTelefRep;
	}

	public void setIdTelefRep(Integer idTelefRep) {
		this.idTelefRep = idTelefRep;
	}

	public void setRegtbrguorigtelIntervinent(RegtbrguorigtelIntervinent regtbrguorigtelIntervinent) {
		this.regtbrguorigtelIntervinent = regtbrguorigtelIntervinent;
	}

	public void setTelefon(String telefon) {
		this.telefon = telefon;
	}

	public void setIdFaxTelefon(String idFaxTelefon) {
		this.idFaxTelefon = idFaxTelefon;
	}

	public void setTelefDuplicat(String telefDuplicat) {
		this.telefDuplicat = telefDuplicat;
	}
}
