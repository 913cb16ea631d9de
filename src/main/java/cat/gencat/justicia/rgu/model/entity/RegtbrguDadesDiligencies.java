/*
 * Holds the antecedent data of one assumpte in REGTBRGUDADESDILIGENCIES through JPA. The row is
 * keyed by the assumpte's own id, with no generated value. The fields form four groups: a prior
 * assumpte and its procedure, a RIR registration, a prior atestat, and alta and modification audit
 * columns. Most fields can only be written through this class. Getters exist only for the
 * antecedent assumpte id, the antecedent unit, the incoa indicator, the NIG and the origin module,
 * so any other value a caller needs must be read some other way.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Entitat de les dades de diligències d'un assumpte (clau: l'id de l'assumpte). */
@Entity
@Table(name = "REGTBRGUDADESDILIGENCIES")
public class RegtbrguDadesDiligencies implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is not generated, so setIdAssumpte must be called with the owning assumpte's id
	 * before persisting. Sharing the assumpte's id as the key allows at most one row per assumpte.
	 */
	@Id
	@Column(name = "ID_ASSUMPTE")
	private Long idAssumpte;

	/**
	 * The fields from here to CODI_MODUL_ORIGEN_ANTECEDENT describe the earlier assumpte and its
	 * procedure. All of them are boxed types, so any of them may stay null and be stored as null.
	 */
	@Column(name = "ID_ASSUMPTE_ANTECEDENT")
	private Long idAssumpteAntecedent;

	@Column(name = "ID_UNITAT_ANTECEDENT")
	private Integer idUnitatAntecedent;

	@Column(name = "CODI_PROCEDIMENT_ANTECEDENT")
	private String codiProcedimentAntecedent;

	@Column(name = "CODI_AMBIT_JURIS_ANTECEDENT")
	private String codiAmbitJurisAntecedent;

	@Column(name = "CODI_TIPUS_UNITAT_FUN_ANTECED")
	private String codiTipusUnitatFunAnteced;

	@Column(name = "IND_INCOA_PROCEDIMENT")
	private String indIncoaProcediment;

	/**
	 * The procedure number and year are kept in separate columns, so both must be set to identify
	 * the procedure.
	 */
	@Column(name = "NUM_PROCEDIMENT_ANTECEDENT")
	private Integer numProcedimentAntecedent;

	/**
	 * The year is a Short, so values above 32767 cannot be represented.
	 */
	@Column(name = "ANY_PROCEDIMENT_ANTECEDENT")
	private Short anyProcedimentAntecedent;

	@Column(name = "NIG_ANTECEDENT")
	private String nigAntecedent;

	@Column(name = "CODI_MODUL_ORIGEN_ANTECEDENT")
	private String codiModulOrigenAntecedent;

	/**
	 * This group has the same shape as the procedure group above, with its own unit, unit type,
	 * jurisdiction, class, number and year. Each is set independently.
	 */
	@Column(name = "ID_UNITAT_RIR_ANTECED")
	private Integer idUnitatRirAnteced;

	@Column(name = "CODI_TIPUS_UNITAT_FUN_RIR_ANT")
	private String codiTipusUnitatFunRirAnt;

	@Column(name = "CODI_AMBIT_JURIS_RIR_ANTECED")
	private String codiAmbitJurisRirAnteced;

	@Column(name = "CODI_CLASSE_PROC_RIR_ANTECED")
	private String codiClasseProcRirAnteced;

	/**
	 * The registration number and year are again split into Integer and Short, with the same range
	 * limits as the procedure pair.
	 */
	@Column(name = "NUM_REGISTRE_RIR_ANTECED")
	private Integer numRegistreRirAnteced;

	@Column(name = "ANY_REGISTRE_RIR_ANTECED")
	private Short anyRegistreRirAnteced;

	/**
	 * Here the atestat number is a Long, while RegtborigensAtestats keeps numeroAtestat as a
	 * String. A value containing non-digit characters cannot be copied between them without a
	 * conversion that fails.
	 */
	@Column(name = "NUMERO_ATESTAT_CON_ANTECED")
	private Long numeroAtestatConAnteced;

	@Column(name = "ANY_ATESTAT_CON_ANTECED")
	private Short anyAtestatConAnteced;

	@Column(name = "CODI_TIPUS_ENTITAT_CON_ANTECED")
	private String codiTipusEntitatConAnteced;

	/**
	 * Nothing in this class fills the audit columns. Callers must set the user and date on
	 * creation, and again on each change.
	 */
	@Column(name = "USUARI_ALTA")
	private String usuariAlta;

	/**
	 * TIMESTAMP keeps both date and time of day, so ordering by DATA_ALTA can distinguish changes
	 * made on the same day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ALTA")
	private Date dataAlta;

	@Column(name = "USUARI_MDF")
	private String usuariMdf;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_MDF")
	private Date dataMdf;

	public void setIdAssumpte(Long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public Long getIdAssumpteAntecedent() {
		return idAssumpteAntecedent;
	}

	public void setIdAssumpteAntecedent(Long idAssumpteAntecedent) {
		this.idAssumpteAntecedent = idAssumpteAntecedent;
	}

	public void setIdUnitatAntecedent(Integer idUnitatAntecedent) {
		this.idUnitatAntecedent = idUnitatAntecedent;
	}

	public void setCodiProcedimentAntecedent(String codiProcedimentAntecedent) {
		this.codiProcedimentAntecedent = codiProcedimentAntecedent;
	}

	public void setCodiAmbitJurisAntecedent(String codiAmbitJurisAntecedent) {
		this.codiAmbitJurisAntecedent = codiAmbitJurisAntecedent;
	}

	public void setCodiTipusUnitatFunAnteced(String codiTipusUnitatFunAnteced) {
		this.codiTipusUnitatFunAnteced = codiTipusUnitatFunAnteced;
	}

	public String getIndIncoaProcediment() {
		return indIncoaProcediment;
	}

	public void setIndIncoaProcediment(String indIncoaProcediment) {
		this.indIncoaProcediment = indIncoaProcediment;
	}

	public void setNumProcedimentAntecedent(Integer numProcedimentAntecedent) {
		this.numProcedimentAntecedent = numProcedimentAntecedent;
	}

	public void setAnyProcedimentAntecedent(Short anyProcedimentAntecedent) {
		this.anyProcedimentAntecedent = anyProcedimentAntecedent;
	}

	public String getNigAntecedent() {
		return nigAntecedent;
	}

	public void setNigAntecedent(String nigAntecedent) {
		this.nigAntecedent = nigAntecedent;
	}

	public String getCodiModulOrigenAntecedent() {
		return codiModulOrigenAntecedent;
	}

	public void setCodiModulOrigenAntecedent(String codiModulOrigenAntecedent) {
		this.codiModulOrigenAntecedent = codiModulOrigenAntecedent;
	}

	public void setIdUnitatRirAnteced(Integer idUnitatRirAnteced) {
		this.idUnitatRirAnteced = idUnitatRirAnteced;
	}

	public void setCodiTipusUnitatFunRirAnt(String codiTipusUnitatFunRirAnt) {
		this.codiTipusUnitatFunRirAnt = codiTipusUnitatFunRirAnt;
	}

	public void setCodiAmbitJurisRirAnteced(String codiAmbitJurisRirAnteced) {
		this.codiAmbitJurisRirAnteced = codiAmbitJurisRirAnteced;
	}

	public void setCodiClasseProcRirAnteced(String codiClasseProcRirAnteced) {
		this.codiClasseProcRirAnteced = codiClasseProcRirAnteced;
	}

	public void setNumRegistreRirAnteced(Integer numRegistreRirAnteced) {
		this.numRegistreRirAnteced = numRegistreRirAnteced;
	}

	public void setAnyRegistreRirAnteced(Short anyRegistreRirAnteced) {
		this.anyRegistreRirAnteced = anyRegistreRirAnteced;
	}

	public void setNumeroAtestatConAnteced(Long numeroAtestatConAnteced) {
		this.numeroAtestatConAnteced = numeroAtestatConAnteced;
	}

	public void setAnyAtestatConAnteced(Short anyAtestatConAnteced) {
		this.anyAtestatConAnteced = anyAtestatConAnteced;
	}

	public void setCodiTipusEntitatConAnteced(String codiTipusEntitatConAnteced) {
		this.codiTipusEntitatConAnteced = codiTipusEntitatConAnteced;
	}

	public void setUsuariAlta(String usuariAlta) {
		this.usuariAlta = usuariAlta;
	}

	public void setDataAlta(Date dataAlta) {
		this.dataAlta = dataAlta;
	}

	public void setUsuariMdf(String usuariMdf) {
		this.usuariMdf = usuariMdf;
	}

	public void setDataMdf(Date dataMdf) {
		this.dataMdf = dataMdf;
	}

	public Integer getIdUnitatAntecedent() {
		return idUnitatAntecedent;
	}
}
