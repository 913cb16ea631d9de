/*
 * Maps one collaborator in REGTBCOLABORA through JPA. It stores the repository professional id,
 * the collaborator type code, the identification number and type, the sex, IND_NOTIFICACIO and the
 * creating user. It is the inverse side of three one-to-many links, to RegtbtelColabora,
 * RegtbdomColabora and RegtbrelColegiColabora. Each child entity owns its link through its own
 * regtbcolabora field.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/** Entitat d'un col·laborador. */
@Entity
@Table(name = "REGTBCOLABORA")
public class Regtbcolabora implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_COLABORA")
	private Integer idColabora;

	@Column(name = "ID_PROF_REPOSITORI")
	private Integer idProfRepositori;

	@Column(name = "CODI_TIPUS_COLABORADOR")
	private String tipusCol;

	/**
	 * Field names differ from column names: tipusCol maps CODI_TIPUS_COLABORADOR, identificacio
	 * maps NUM_IDENTIF and identificador maps TIPUS_IDENTIF, so JPQL must use the field names.
	 */
	@Column(name = "NUM_IDENTIF")
	private String identificacio;

	@Column(name = "TIPUS_IDENTIF")
	private String identificador;

	@Column(name = "SEXE")
	private String sexe;

	@Column(name = "IND_NOTIFICACIO")
	private String indNotificacio;

	@Column(name = "CODI_USUARI_ALTA")
	private String usuariAlta;

	/**
	 * The three sets start as empty HashSets, so a new collaborator returns an empty set rather
	 * than null before any child is added.
	 */
	@OneToMany(mappedBy = "regtbcolabora")
	private Set<RegtbtelColabora> regtbtelColaboras = new HashSet<RegtbtelColabora>();

	@OneToMany(mappedBy = "regtbcolabora")
	private Set<RegtbdomColabora> regtbdomColaboras = new HashSet<RegtbdomColabora>();

	@OneToMany(mappedBy = "regtbcolabora")
	private Set<RegtbrelColegiColabora> regtbrelColegiColaboras = new HashSet<RegtbrelColegiColabora>();

	public void setIdColabora(Integer idColabora) {
		this.idColabora = idColabora;
	}

	public void setIdProfRepositori(Integer idProfRepositori) {
		this.idProfRepositori = idProfRepositori;
	}

	/**
	 * The live set is returned, not a copy. Adding a RegtbtelColabora to it does not write
	 * ID_COLABORA, because this side is mappedBy and only the child's regtbcolabora field is
	 * persisted.
	 */
	public Set<RegtbtelColabora> getRegtbtelColaboras() {
		return regtbtelColaboras;
	}

	public Set<RegtbdomColabora> getRegtbdomColaboras() {
		return regtbdomColaboras;
	}

	public Set<RegtbrelColegiColabora> getRegtbrelColegiColaboras() {
		return regtbrelColegiColaboras;
	}

	public Integer getIdColabora() {
		return idColabora;
	}

	public Integer getIdProfRepositori() {
		return idProfRepositori;
	}

	public String getTipusCol() {
		return tipusCol;
	}

	public String getIdentificacio() {
		return identificacio;
	}

	public String getIdentificador() {
		return identificador;
	}

	public String getSexe() {
		return sexe;
	}

	public String getIndNotificacio() {
		return indNotificacio;
	}

	public String getUsuariAlta() {
		return usuariAlta;
	}

	public void setTipusCol(String tipusCol) {
		this.tipusCol = tipusCol;
	}

	public void setIdentificacio(String identificacio) {
		this.identificacio = identificacio;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public void setSexe(String sexe) {
		this.sexe = sexe;
	}

	public void setIndNotificacio(String indNotificacio) {
		this.indNotificacio = indNotificacio;
	}

	public void setUsuariAlta(String usuariAlta) {
		this.usuariAlta = usuariAlta;
	}
}
