/*
 * Maps one intervening party in REGTBINTERVINENTS through JPA: the identification number and
 * document type, the country code, the person type, the first name and the first surname. It is
 * the inverse end of two one-to-many links whose child rows own the foreign key:
 * RegtbtelIntervinents and RegtbdomIntervAssumpte. RegtbaliesIntervinents and
 * RegtbassumpteIntervinents also point at it, but this class holds no collection for them.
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

/** Entitat d'un intervinent. */
@Entity
@Table(name = "REGTBINTERVINENTS")
public class Regtbintervinents implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_INTERVINENT")
	private Long idIntervinent;

	@Column(name = "NUM_IDENTIF")
	private String numIdentif;

	@Column(name = "TIPUS_DOC_IDENTIF")
	private String tipusDocIdentif;

	/**
	 * The field name pais maps CODI_PAIS, so JPQL uses pais while native SQL uses the column name.
	 */
	@Column(name = "CODI_PAIS")
	private String pais;

	@Column(name = "TIPUS_PERSONA")
	private String tipusPersona;

	@Column(name = "NOM_PERS")
	private String nomPers;

	@Column(name = "PRIMER_COG_PERS")
	private String primerCogPers;

	/**
	 * Both sets start empty and are returned live; adding to them changes only memory, because the
	 * children's regtbintervinents field owns ID_INTERVINENT.
	 */
	@OneToMany(mappedBy = "regtbintervinents")
	private Set<RegtbtelIntervinents> regtbtelIntervinentses = new HashSet<RegtbtelIntervinents>();

	@OneToMany(mappedBy = "regtbintervinents")
	private Set<RegtbdomIntervAssumpte> regtbdomIntervAssumptes = new HashSet<RegtbdomIntervAssumpte>();

	public Set<RegtbtelIntervinents> getRegtbtelIntervinentses() {
		return regtbtelIntervinentses;
	}

	public Set<RegtbdomIntervAssumpte> getRegtbdomIntervAssumptes() {
		return regtbdomIntervAssumptes;
	}

	public Long getIdIntervinent() {
		return idIntervinent;
	}

	public String getNumIdentif() {
		return numIdentif;
	}

	public String getTipusDocIdentif() {
		return tipusDocIdentif;
	}

	public String getPais() {
		return pais;
	}

	public String getTipusPersona() {
		return tipusPersona;
	}

	public void setIdIntervinent(Long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public void setNumIdentif(String numIdentif) {
		this.numIdentif = numIdentif;
	}

	public void setTipusDocIdentif(String tipusDocIdentif) {
		this.tipusDocIdentif = tipusDocIdentif;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public void setTipusPersona(String tipusPersona) {
		this.tipusPersona = tipusPersona;
	}

	public String getNomPers() {
		return nomPers;
	}

	public void setNomPers(String nomPers) {
		this.nomPers = nomPers;
	}

	public String getPrimerCogPers() {
		return primerCogPers;
	}

	public void setPrimerCogPers(String primerCogPers) {
		this.primerCogPers = primerCogPers;
	}
}
