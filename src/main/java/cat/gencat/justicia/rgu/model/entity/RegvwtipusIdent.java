/*
 * JPA entity for the REGVWTIPUSIDENT table: one identity-document type per language code, with its
 * code and an identification indicator, keyed by a numeric id.
 */
package cat.gencat.justicia.rgu.model.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/** Vista dels tipus de document identificatiu. */
@Entity
@Table(name = "REGVWTIPUSIDENT")
public class RegvwtipusIdent implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With the IDENTITY strategy the database assigns the id on insert, so the field stays null
	 * until the entity has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_TIPUS_IDENT")
	private Long idTipusIdent;

	@Column(name = "CODI_TIPUS_IDENT")
	private String codiTipusIdent;

	@Column(name = "CODI_IDIOMA")
	private String codiIdioma;

	@Column(name = "IND_IDENTIFICAT")
	private String indIdentificat;
}
