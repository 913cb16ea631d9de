/*
 * Maps the address of one intervinent as a flat set of string address columns plus an integer
 * idDomiRep, each with a plain getter and setter. The ID_INTERVINENT foreign key is owned here,
 * and the intervinent's side only mirrors it. The key is therefore written from this entity's
 * regtbrguorigtelIntervinent field. Changes reach the database when the intervinent is merged,
 * because that merge cascades to this address.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Domicili d'un intervinent del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELDOMINTERV")
public class RegtbrguorigtelDomInterv implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null for new objects; the database assigns it on insert through an identity column.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DOM_INTERV")
	private Long idDomInterv;

	/**
	 * Owning side of the one-to-one. ID_INTERVINENT is written from this field, and the
	 * intervinent's mappedBy reference is never used to write it.
	 */
	@OneToOne
	@JoinColumn(name = "ID_INTERVINENT")
	private RegtbrguorigtelIntervinent regtbrguorigtelIntervinent;

	@Column(name = "DOM_TIPUS_VIAL")
	private String domTipusVial;

	@Column(name = "DOM_NOM_VIAL")
	private String domNomVial;

	@Column(name = "DOM_NUM")
	private String domNum;

	@Column(name = "DOM_PORTAL")
	private String domPortal;

	@Column(name = "DOM_ESCALA")
	private String domEscala;

	@Column(name = "DOM_PIS")
	private String domPis;

	@Column(name = "DOM_BLOC")
	private String domBloc;

	@Column(name = "DOM_POBLACIO")
	private String domPoblacio;

	@Column(name = "DOM_CODI_INE")
	private String domCodiIne;

	@Column(name = "DOM_CODI_LLOGARET")
	private String domCodiLlogaret;

	@Column(name = "DOM_PAIS")
	private String domPais;

	/**
	 * Integer rather than int, so a row with no value in ID_DOMI_REP loads as null rather than
	 * zero.
	 */
	@Column(name = "ID_DOMI_REP")
	private Integer idDomiRep;

	public String getDomTipusVial() {
		return domTipusVial;
	}

	public String getDomNomVial() {
		return domNomVial;
	}

	public String getDomNum() {
		return domNum;
	}

	public String getDomPortal() {
		return domPortal;
	}

	public String getDomEscala() {
		return domEscala;
	}

	public String getDomPis() {
		return domPis;
	}

	public String getDomBloc() {
		return domBloc;
	}

	public String getDomPoblacio() {
		return domPoblacio;
	}

	public String getDomCodiIne() {
		return domCodiIne;
	}

	public String getDomCodiLlogaret() {
		return domCodiLlogaret;
	}

	public String getDomPais() {
		return domPais;
	}

	public Integer getIdDomiRep() {
		return idDomiRep;
	}

	/**
	 * Setter for idDomiRep, the one non-string column. It accepts null, which is stored as NULL in
	 * ID_DOMI_REP.
	 */
	public void setIdDomiRep(Integer idDomiRep) {
		this.idDomiRep = idDomiRep;
	}

	public void setDomTipusVial(String domTipusVial) {
		this.domTipusVial = domTipusVial;
	}

	public void setDomNomVial(String domNomVial) {
		this.domNomVial = domNomVial;
	}

	public void setDomNum(String domNum) {
		this.domNum = domNum;
	}

	public void setDomPortal(String domPortal) {
		this.domPortal = domPortal;
	}

	public void setDomEscala(String domEscala) {
		this.domEscala = domEscala;
	}

	public void setDomPis(String domPis) {
		this.domPis = domPis;
	}

	public void setDomBloc(String domBloc) {
		this.domBloc = domBloc;
	}

	public void setDomPoblacio(String domPoblacio) {
		this.domPoblacio = domPoblacio;
	}

	public void setDomCodiIne(String domCodiIne) {
		this.domCodiIne = domCodiIne;
	}

	public void setDomCodiLlogaret(String domCodiLlogaret) {
		this.domCodiLlogaret = domCodiLlogaret;
	}

	public void setDomPais(String domPais) {
		this.domPais = domPais;
	}
}
