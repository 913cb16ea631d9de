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

	public RegtbrguorigtelTipusComun getRegtbrguorigtelTipusComun() {
		return regtbrguorigtelTipusComun;
	}

	public RegtbrguorigtelSafata getRegtbrguorigtelSafata() {
		return regtbrguorigtelSafata;
	}
}
