/*
 * Stores one write-only row linking a group id to a functionality id, together with the creating
 * user, under a database-generated key. Both sides are plain ids rather than mapped relations, so
 * this class neither loads nor checks the referenced rows.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Entitat de la relació entre grup i funcionalitat. */
@Entity
@Table(name = "REGTBRGUFUNCIONALITATSGRUP")
public class RegtbrguFuncionalitatsGrup implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_FUNCIONALITAT_GRUP")
	private Long idFuncionalitatGrup;

	@Column(name = "ID_GRUP")
	private Long idGrup;

	@Column(name = "ID_FUNCIONALITAT")
	private Long idFuncionalitat;

	/**
	 * The field name differs from the column CODI_USUARI_ALTA, so JPQL queries must use
	 * usuariAlta.
	 */
	@Column(name = "CODI_USUARI_ALTA")
	private String usuariAlta;

	public void setIdGrup(Long idGrup) {
		this.idGrup = idGrup;
	}

	public void setIdFuncionalitat(Long idFuncionalitat) {
		this.idFuncionalitat = idFuncionalitat;
	}

	public void setUsuariAlta(String usuariAlta) {
		this.usuariAlta = usuariAlta;
	}
}
