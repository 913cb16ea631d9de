/*
 * Maps one intervinent of a safata and is the parent of its phones, aliases, sexes and address.
 * Each child relation is mappedBy, so the foreign key is written from the child's own reference to
 * this intervinent, not from these lists. Phones cascade every operation, while aliases, sexes and
 * the address cascade only merge. Persisting a new intervinent therefore writes its phones but not
 * those other children. The safata link is owned here through ID_SAFATA and is set with
 * setRegtbrguorigtelSafata.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Intervinent d'una safata del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELINTERVINENT")
public class RegtbrguorigtelIntervinent implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until insert; the database assigns it through an identity column.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_INTERVINENT")
	private Long idIntervinent;

	/**
	 * Owning side of the safata link. The safata's intervinent list cascades all operations, but
	 * only this field writes ID_SAFATA, so it must be set for each intervinent added to that list.
	 */
	@ManyToOne
	@JoinColumn(name = "ID_SAFATA")
	private RegtbrguorigtelSafata regtbrguorigtelSafata;

	@Column(name = "TIPUS_PERSONA")
	private String tipusPersona;

	@Column(name = "TIPUS_DOC_IDENTIF")
	private String tipusDocIdentif;

	@Column(name = "NUM_IDENTIF")
	private String numIdentif;

	@Column(name = "IND_NUM_IDENTIF_CONTRASTAT")
	private String indNumIdentifContrastat;

	@Column(name = "CODI_PAIS")
	private String codiPais;

	@Column(name = "NOM_PERS")
	private String nomPers;

	@Column(name = "PRIMER_COG_PERS")
	private String primerCogPers;

	@Column(name = "NOM_ENTITAT")
	private String nomEntitat;

	/**
	 * The three repository ids are Integer, so they stay null until set through their setters or
	 * loaded from a non-null column.
	 */
	@Column(name = "ID_PERSONA_REPOSITORI")
	private Integer idPersonaRepositori;

	@Column(name = "ID_NOM_REPOSITORI")
	private Integer idNomRepositori;

	@Column(name = "ID_IDENT_REPOSITORI")
	private Integer idIdentRepositori;

	@Column(name = "IND_DETINGUT")
	private String indDetingut;

	/**
	 * Cascades ALL, so persist, merge, remove, refresh and detach of the intervinent reach every
	 * phone in the list. Each phone also needs setRegtbrguorigtelIntervinent called before its
	 * ID_INTERVINENT can be written.
	 */
	@OneToMany(mappedBy = "regtbrguorigtelIntervinent", cascade = CascadeType.ALL)
	private List<RegtbrguorigtelTelInterv> regtbrguorigtelTelIntervList;

	/**
	 * Cascades MERGE only, so these rows are written when the intervinent is merged but not when
	 * it is first persisted or removed.
	 */
	@OneToMany(mappedBy = "regtbrguorigtelIntervinent", cascade = CascadeType.MERGE)
	private List<RegtbrguorigtelAliesInter> regtbrguorigtelAliesInterList;

	@OneToMany(mappedBy = "regtbrguorigtelIntervinent", cascade = CascadeType.MERGE)
	private List<RegtbrguorigtelSexesInter> regtbrguorigtelSexesInterList;

	/**
	 * Inverse side of the one-to-one. The address row carries ID_INTERVINENT, and this reference
	 * is filled on load but not used to write the key.
	 */
	@OneToOne(mappedBy = "regtbrguorigtelIntervinent", cascade = CascadeType.MERGE)
	private RegtbrguorigtelDomInterv regtbrguorigtelDomInterv;

	public String getTipusPersona() {
		return tipusPersona;
	}

	public String getTipusDocIdentif() {
		return tipusDocIdentif;
	}

	public String getNumIdentif() {
		return numIdentif;
	}

	public String getIndNumIdentifContrastat() {
		return indNumIdentifContrastat;
	}

	public void setIndNumIdentifContrastat(String indNumIdentifContrastat) {
		this.indNumIdentifContrastat = indNumIdentifContrastat;
	}

	public String getCodiPais() {
		return codiPais;
	}

	public String getNomPers() {
		return nomPers;
	}

	public String getPrimerCogPers() {
		return primerCogPers;
	}

	public String getNomEntitat() {
		return nomEntitat;
	}

	public Integer getIdPersonaRepositori() {
		return idPersonaRepositori;
	}

	public void setIdPersonaRepositori(Integer idPersonaRepositori) {
		this.idPersonaRepositori = idPersonaRepositori;
	}

	public Integer getIdNomRepositori() {
		return idNomRepositori;
	}

	public void setIdNomRepositori(Integer idNomRepositori) {
		this.idNomRepositori = idNomRepositori;
	}

	public Integer getIdIdentRepositori() {
		return idIdentRepositori;
	}

	public void setIdIdentRepositori(Integer idIdentRepositori) {
		this.idIdentRepositori = idIdentRepositori;
	}

	public List<RegtbrguorigtelTelInterv> getRegtbrguorigtelTelIntervList() {
		return regtbrguorigtelTelIntervList;
	}

	/**
	 * Replaces the whole list reference. Phones left out of the new list are not deleted by this
	 * setter alone, because the mapping has no orphan removal.
	 */
	public void setRegtbrguorigtelTelIntervList(List<RegtbrguorigtelTelInterv> regtbrguorigtelTelIntervList) {
		this.regtbrguorigtelTelIntervList = regtbrguorigtelTelIntervList;
	}

	public List<RegtbrguorigtelAliesInter> getRegtbrguorigtelAliesInterList() {
		return regtbrguorigtelAliesInterList;
	}

	public List<RegtbrguorigtelSexesInter> getRegtbrguorigtelSexesInterList() {
		return regtbrguorigtelSexesInterList;
	}

	public RegtbrguorigtelDomInterv getRegtbrguorigtelDomInterv() {
		return regtbrguorigtelDomInterv;
	}

	public void setRegtbrguorigtelSafata(RegtbrguorigtelSafata regtbrguorigtelSafata) {
		this.regtbrguorigtelSafata = regtbrguorigtelSafata;
	}

	public void setTipusPersona(String tipusPersona) {
		this.tipusPersona = tipusPersona;
	}

	public void setTipusDocIdentif(String tipusDocIdentif) {
		this.tipusDocIdentif = tipusDocIdentif;
	}

	public void setNumIdentif(String numIdentif) {
		this.numIdentif = numIdentif;
	}

	public void setCodiPais(String codiPais) {
		this.codiPais = codiPais;
	}

	public void setNomPers(String nomPers) {
		this.nomPers = nomPers;
	}

	public void setPrimerCogPers(String primerCogPers) {
		this.primerCogPers = primerCogPers;
	}

	public void setNomEntitat(String nomEntitat) {
		this.nomEntitat = nomEntitat;
	}

	public void setIndDetingut(String indDetingut) {
		this.indDetingut = indDetingut;
	}
}
