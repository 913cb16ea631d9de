/*
 * A matricula row of an assumpte, pairing the assumpte id with the matricula string; selectable
 * through the inherited flag.
 */
package cat.gencat.justicia.rgu.model.domain;

/**
 * Fila de matrícula d'un assumpte.
 */
public class MatriculaDTO extends BaseSearchResultDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so it reads 0 until set.
	 */
	private long idAssumpte;
	private String matricula;

	public long getIdAssumpte() {
		return idAssumpte;
	}

	public void setIdAssumpte(long idAssumpte) {
		this.idAssumpte = idAssumpte;
	}

	public String getMatricula() {
		return matricula;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}
}
