/*
 * Provides a read-only JPA view of a menu functionality row: the generated id, an optional parent
 * id and the menu text. There are no setters. Identity rests on the id alone, so loaded lists can
 * be searched or deduplicated with equals.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Entitat d'una funcionalitat del menú. */
@Entity
@Table(name = "REGTBRGUFUNCIONALITATS")
public class RegtbrguFuncionalitats implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_FUNCIONALITAT")
	private Long idFuncionalitat;

	/**
	 * The parent is a raw id rather than a mapped relation, so loading a functionality never loads
	 * its parent.
	 */
	@Column(name = "ID_FUNCIONALITAT_PARE")
	private Long idFuncionalitatPare;

	@Column(name = "DESC_MENU")
	private String descMenu;

	/** Crea una llista buida de funcionalitats. */
	public static List<RegtbrguFuncionalitats> instanceNewArrayList() {
		return new ArrayList<RegtbrguFuncionalitats>();
	}

	/** Dues funcionalitats són iguals si tenen el mateix identificador. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// An instance with a null id equals only itself. Two unsaved functionalities are never
		// equal, even if every field matches.
		return obj instanceof RegtbrguFuncionalitats && idFuncionalitat != null
				&& idFuncionalitat.equals(((RegtbrguFuncionalitats) obj).idFuncionalitat);
	}

	/** Hash per l'identificador. */
	@Override
	public int hashCode() {
		// A null id hashes to 0. This stays consistent with equals, because such objects only
		// equal themselves.
		return idFuncionalitat == null ? 0 : idFuncionalitat.hashCode();
	}

	public Long getIdFuncionalitat() {
		return idFuncionalitat;
	}

	public Long getIdFuncionalitatPare() {
		return idFuncionalitatPare;
	}

	public String getDescMenu() {
		return descMenu;
	}
}
