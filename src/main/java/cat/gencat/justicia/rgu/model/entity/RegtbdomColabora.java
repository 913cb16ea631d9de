package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Entitat d'un domicili d'un col·laborador. */
@Entity
@Table(name = "REGTBDOMCOLABORA")
public class RegtbdomColabora implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_DOMICILI")
	private Long idDomicili;

	@ManyToOne
	@JoinColumn(name = "ID_COLABORA")
	private Regtbcolabora regtbcolabora;

	public Regtbcolabora getRegtbcolabora() {
		if (regtbcolabora == null) {
			regtbcolabora = new Regtbcolabora();
		}
		return regtbcolabora;
	}
}
