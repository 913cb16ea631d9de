package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Comunicació pendent o enviada d'una safata del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELCOMUNICACIO")
public class RegtbrguorigtelComunicacio implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_COMUNICACIO")
	private Long idComunicacio;

	@ManyToOne
	@JoinColumn(name = "ID_TIPUS_COMUNICACIO")
	private RegtbrguorigtelTipusComun regtbrguorigtelTipusComun;

	@ManyToOne
	@JoinColumn(name = "ID_SAFATA")
	private RegtbrguorigtelSafata regtbrguorigtelSafata;

	@Column(name = "IND_ENVIAT")
	private String indEnviat;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ENVIAMENT")
	private Date dataEnviament;

	@Column(name = "DESC_RESPOSTA")
	private String descResposta;

	public Long getIdComunicacio() {
		return idComunicacio;
	}

	public RegtbrguorigtelTipusComun getRegtbrguorigtelTipusComun() {
		return regtbrguorigtelTipusComun;
	}

	public RegtbrguorigtelSafata getRegtbrguorigtelSafata() {
		return regtbrguorigtelSafata;
	}
}
