/*
 * Maps a row of REGTBRGUORIGTELTIPUSCOMUN with a database-generated id and a code. Only the code
 * is exposed, through a getter, and there are no setters, so its values come from rows loaded
 * through JPA.
 */
package cat.gencat.justicia.rgu.origtel.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Tipus de comunicació del registre telemàtic.
 */
@Entity
@Table(name = "REGTBRGUORIGTELTIPUSCOMUN")
public class RegtbrguorigtelTipusComun implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Identity column, filled by the database on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_TIPUS_COMUNICACIO")
	private Long idTipusComunicacio;

	@Column(name = "CODI_TIPUS_COMUNICACIO")
	private String codiTipusComunicacio;

	public String getCodiTipusComunicacio() {
		return codiTipusComunicacio;
	}
}
