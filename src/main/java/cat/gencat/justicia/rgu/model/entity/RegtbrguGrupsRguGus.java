/*
 * Stores one write-only row pairing ID_GRUP with ID_GRUP_GUS and the creating user, under a
 * database-generated key. It has the same shape as RegtbrguFuncionalitatsGrup, and both ids are
 * plain values rather than mapped relations.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Entitat de la relació entre grup RGU i grup GUS. */
@Entity
@Table(name = "REGTBRGUGRUPSRGUGUS")
public class RegtbrguGrupsRguGus implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database fills this on insert, and no getter exposes it, so the new key cannot be read
	 * through this class.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_GRUP_RGU_GUS")
	private Long idGrupRguGus;

	@Column(name = "ID_GRUP")
	private Long idGrup;

	@Column(name = "ID_GRUP_GUS")
	private Long idGrupGus;

	@Column(name = "CODI_USUARI_ALTA")
	private String usuariAlta;

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}

	public void setIdGrupGus(Long idGrupGus) {
		this.idGrupGus = idGrupGus;
	}

	public void setUsuariAlta(String usuariAlta) {
		this.usuariAlta = usuariAlta;
	}
}
