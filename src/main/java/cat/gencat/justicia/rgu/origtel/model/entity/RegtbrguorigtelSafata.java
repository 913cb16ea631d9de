/*
 * Maps one safata with its state code, atestat and origin columns, an XML text column and
 * guard-unit columns. Children hang off it in three ways. Intervinents and diligence data are
 * entities that cascade all operations. Qualifications are entities with no cascade. Offences and
 * pieces are element collections stored in their own tables keyed by ID_SAFATA. Each child entity
 * owns its ID_SAFATA, so adding one to a list writes the link only if the child also points back
 * to this safata.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.MapKeyColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Safata d'entrada d'un registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELSAFATA")
public class RegtbrguorigtelSafata implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null before insert, when the identity column assigns it; setIdSafata also lets callers set
	 * it directly.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_SAFATA")
	private Long idSafata;

	@Column(name = "CODI_ESTAT_SAFATA")
	private Integer codiEstatSafata;

	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	@Column(name = "IND_EXISTEIX_ANTECEDENT")
	private String indExisteixAntecedent;

	/**
	 * Stored as a string here, while the diligence rows store their atestat number as a Long.
	 */
	@Column(name = "NUM_ATESTAT")
	private String numAtestat;

	@Column(name = "CODI_UNITAT")
	private String codiUnitat;

	/**
	 * TIMESTAMP keeps both date and time, unlike dataGuardia, which keeps only the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ATESTAT")
	private Date dataAtestat;

	@Column(name = "CENTRE_SANITARI")
	private String centreSanitari;

	@Column(name = "NOM_METGE")
	private String nomMetge;

	@Column(name = "DIAGNOSTIC")
	private String diagnostic;

	@Column(name = "CODI_ORIGEN")
	private String codiOrigen;

	@Column(name = "TIPUS_DOC_IDENTIF")
	private String tipusDocIdentif;

	@Column(name = "MOTIU_LESIONS")
	private String motiuLesions;

	@Column(name = "NUM_ORIG_CENTRE")
	private String numOrigCentre;

	@Column(name = "ANY_ORIG_CENTRE")
	private String anyOrigCentre;

	@Lob
	@Column(name = "XML_COMUNICAT")
	private String xmlComunicat;

	@Column(name = "IND_RECU_DUPLI")
	private String indRecuDupli;

	@Column(name = "USUARI_MDF")
	private String usuariMdf;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_MDF")
	private Date dataMdf;

	/**
	 * Cascades ALL to intervinents, which in turn cascade to their phones. Persisting a new safata
	 * can therefore write the safata, its intervinents and their phones in one call.
	 */
	@OneToMany(mappedBy = "regtbrguorigtelSafata", cascade = CascadeType.ALL)
	private List<RegtbrguorigtelIntervinent> regtbrguorigtelIntervinentList;

	/**
	 * No cascade: qualifications in this list are neither persisted nor merged with the safata and
	 * must be saved separately.
	 */
	@OneToMany(mappedBy = "regtbrguorigtelSafata")
	private List<RegtbrguorigtelQualifica> regtbrguorigtelQualificaList;

	@OneToMany(mappedBy = "regtbrguorigtelSafata", cascade = CascadeType.ALL)
	private List<RegtbrguorigtelDadDilige> regtbrguorigtelDadDiligeList;

	/**
	 * Each map entry becomes one row of REGTBRGUORIGTELDELICTE holding ID_SAFATA, the key in
	 * CODI_DELICTE and the value in IND_PRINCIPAL. A map with two entries gives two rows, and
	 * putting the same code twice keeps only the last value.
	 */
	@ElementCollection
	@CollectionTable(name = "REGTBRGUORIGTELDELICTE", joinColumns = @JoinColumn(name = "ID_SAFATA"))
	@MapKeyColumn(name = "CODI_DELICTE")
	@Column(name = "IND_PRINCIPAL")
	private Map<String, String> delictes;

	/**
	 * Each element is one REGTBRGUORIGTELPECES row holding this ID_SAFATA plus the piece's code
	 * and description. Elements have no identity of their own.
	 */
	@ElementCollection
	@CollectionTable(name = "REGTBRGUORIGTELPECES", joinColumns = @JoinColumn(name = "ID_SAFATA"))
	private List<RegtbrguorigtelPeces> peces;

	@Column(name = "POBLACIO_FET")
	private String poblacioFet;

	@Column(name = "IND_DESCARTA_RECU_DUPLI")
	private String indDescartaRecuDupli;

	@Column(name = "USUARI_DESCARTA_RECU_DUPLI")
	private String usuariDescartaRecuDupli;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DESCARTA_RECU_DUPLI")
	private Date dataDescartaRecuDupli;

	@Column(name = "CODI_MOTIU_REBUTJA")
	private String codiMotiuRebutja;

	@Column(name = "ID_UNITAT_JUTJAT_GUARDIA")
	private Integer idUnitatJutjatGuardia;

	/**
	 * DATE keeps only the calendar day, so any time part of the Date set here is dropped when
	 * stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DATA_GUARDIA")
	private Date dataGuardia;

	@Column(name = "ID_TIPUS_UNITAT_JUT_GUARDIA")
	private String idTipusUnitatJutGuardia;

	@Column(name = "NUMERO_TIPUS_UNITAT_JUT_GUARDIA")
	private Long numeroTipusUnitatJutGuardia;

	@Column(name = "CODI_AMBIT_JURIS_JUT_GUARDIA")
	private String codiAmbitJurisJutGuardia;

	@Column(name = "CODI_TIPUS_UNITAT_FUN_JUT_GUARDIA")
	private String codiTipusUnitatFunJutGuardia;

	public Long getIdSafata() {
		return idSafata;
	}

	public void setIdSafata(Long idSafata) {
		this.idSafata = idSafata;
	}

	public Integer getCodiEstatSafata() {
		return codiEstatSafata;
	}

	public void setCodiEstatSafata(Integer codiEstatSafata) {
		this.codiEstatSafata = codiEstatSafata;
	}

	public Long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIndExisteixAntecedent(String indExisteixAntecedent) {
		this.indExisteixAntecedent = indExisteixAntecedent;
	}

	public List<RegtbrguorigtelIntervinent> getRegtbrguorigtelIntervinentList() {
		return regtbrguorigtelIntervinentList;
	}

	public String getNumAtestat() {
		return numAtestat;
	}

	public void setNumAtestat(String numAtestat) {
		this.numAtestat = numAtestat;
	}

	public String getCodiUnitat() {
		return codiUnitat;
	}

	public void setCodiUnitat(String codiUnitat) {
		this.codiUnitat = codiUnitat;
	}

	public Date getDataAtestat() {
		return dataAtestat;
	}

	public void setDataAtestat(Date dataAtestat) {
		this.dataAtestat = dataAtestat;
	}

	/**
	 * Replaces the list reference. Intervinents in it still need setRegtbrguorigtelSafata before
	 * their ID_SAFATA can be written.
	 */
	public void setRegtbrguorigtelIntervinentList(List<RegtbrguorigtelIntervinent> regtbrguorigtelIntervinentList) {
		this.regtbrguorigtelIntervinentList = regtbrguorigtelIntervinentList;
	}

	public void setCodiOrigen(String codiOrigen) {
		this.codiOrigen = codiOrigen;
	}

	public void setTipusDocIdentif(String tipusDocIdentif) {
		this.tipusDocIdentif = tipusDocIdentif;
	}

	public void setMotiuLesions(String motiuLesions) {
		this.motiuLesions = motiuLesions;
	}

	public void setNumOrigCentre(String numOrigCentre) {
		this.numOrigCentre = numOrigCentre;
	}

	public void setAnyOrigCentre(String anyOrigCentre) {
		this.anyOrigCentre = anyOrigCentre;
	}

	public String getXmlComunicat() {
		return xmlComunicat;
	}

	public void setXmlComunicat(String xmlComunicat) {
		this.xmlComunicat = xmlComunicat;
	}

	public void setCentreSanitari(String centreSanitari) {
		this.centreSanitari = centreSanitari;
	}

	public void setNomMetge(String nomMetge) {
		this.nomMetge = nomMetge;
	}

	public void setDiagnostic(String diagnostic) {
		this.diagnostic = diagnostic;
	}

	public List<RegtbrguorigtelQualifica> getRegtbrguorigtelQualificaList() {
		return regtbrguorigtelQualificaList;
	}

	/**
	 * Setting this list alone writes nothing for new qualifications, since the mapping has no
	 * cascade and the key lives on each qualification.
	 */
	public void setRegtbrguorigtelQualificaList(List<RegtbrguorigtelQualifica> regtbrguorigtelQualificaList) {
		this.regtbrguorigtelQualificaList = regtbrguorigtelQualificaList;
	}

	public void setPoblacioFet(String poblacioFet) {
		this.poblacioFet = poblacioFet;
	}

	public void setRegtbrguorigtelDadDiligeList(List<RegtbrguorigtelDadDilige> regtbrguorigtelDadDiligeList) {
		this.regtbrguorigtelDadDiligeList = regtbrguorigtelDadDiligeList;
	}

	/**
	 * For a managed safata, entries added to or removed from this map become row inserts or
	 * deletes in REGTBRGUORIGTELDELICTE on flush.
	 */
	public void setDelictes(Map<String, String> delictes) {
		this.delictes = delictes;
	}

	public void setPeces(List<RegtbrguorigtelPeces> peces) {
		this.peces = peces;
	}
}
