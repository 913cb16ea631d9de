// Stand-in for the person repository GPP (an outside system). It keeps its persons as telematic
// participant rows without a tray (REGTBRGUORIGTELINTERVINENT with ID_SAFATA null, with their phones,
// aliases, sexes and domicile) whose repository id columns hold the repository's ids (from the sequence GPPSEQ_REPOSITORI), and its
// professionals in the table GPPTBPROFESSIONAL of the module's own database; it answers from them, and
// takes new names, phones, aliases, sexes and domiciles of its persons.
package cat.gencat.justicia.gpp;

import cat.gencat.justicia.rgu.bc.Consulta;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.ArrayUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Repositori de persones GPP: cerca i alta de persones i de professionals.
 */
@Component
public class RepositoriPersonesGPP {

	private static final String PERSONA = " FROM REGTBRGUORIGTELINTERVINENT WHERE ID_SAFATA IS NULL AND ID_PERSONA_REPOSITORI = ?1";

	@Autowired
	private Consulta consulta;

	/** Cerca les persones per identificador (tipus de persona i país només si s'informen). */
	public List<RegtbrguorigtelIntervinent> cercarPersones(String tipusIdentif, String numIdentif, String tipusPersona, String codiPais, int max) {
		return consulta.crear("select e from RegtbrguorigtelIntervinent e where e.regtbrguorigtelSafata is null and e.tipusDocIdentif = :t"
				+ " and e.numIdentif = :n and (:p = '' or e.tipusPersona = :p) and (:c = '' or e.codiPais = :c) order by e.idPersonaRepositori",
				RegtbrguorigtelIntervinent.class, "t", tipusIdentif, "n", numIdentif, "p", Objects.toString(tipusPersona, ""), "c", Objects.toString(codiPais, ""))
				.setMaxResults(max).getResultList();
	}

	/** Dona d'alta una persona amb el seu identificador i el següent identificador del repositori. */
	public void altaPersona(String tipusPersona, String tipusIdentif, String numIdentif, String codiPais) {
		consulta.nativa("INSERT INTO REGTBRGUORIGTELINTERVINENT (TIPUS_PERSONA, TIPUS_DOC_IDENTIF, NUM_IDENTIF, CODI_PAIS, ID_PERSONA_REPOSITORI)"
				+ " VALUES (?1, ?2, ?3, ?4, ?5)", tipusPersona, tipusIdentif, numIdentif, codiPais, seguent()).executeUpdate();
	}

	/** Següent identificador del repositori. */
	public int seguent() {
		return ((Number) consulta.nativa("SELECT NEXT VALUE FOR GPPSEQ_REPOSITORI").getSingleResult()).intValue();
	}

	/** Dona d'alta una dada (columnes i valors en parells) de la persona i en retorna l'identificador (null si la persona no hi és); l'única substitueix l'anterior. */
	public Integer altaDada(String taula, String columnaRep, Integer idPersona, boolean unica, Object... valors) {
		if (unica) {
			consulta.nativa("DELETE FROM " + taula + " WHERE ID_INTERVINENT IN (SELECT ID_INTERVINENT" + PERSONA + ")", idPersona).executeUpdate();
		}
		int id = seguent();
		StringBuilder columnes = new StringBuilder("ID_INTERVINENT");
		StringBuilder marques = new StringBuilder("ID_INTERVINENT");
		Object[] parametres = parells(idPersona, ArrayUtils.addAll(new Object[] { columnaRep, id }, valors), columnes, marques);
		return consulta.nativa("INSERT INTO " + taula + " (" + columnes + ") SELECT " + marques + PERSONA, parametres).executeUpdate() > 0 ? id : null;
	}

	/** Modifica la dada (columnes i valors en parells) amb l'identificador del repositori. */
	public void modificarDada(String taula, String columnaRep, Integer idRep, Object... valors) {
		StringBuilder columnes = new StringBuilder(columnaRep);
		StringBuilder marques = new StringBuilder("?1");
		Object[] parametres = parells(idRep, valors, columnes, marques);
		consulta.nativa("UPDATE " + taula + " SET (" + columnes + ") = (" + marques + ") WHERE " + columnaRep
				+ " = ?1 AND ID_INTERVINENT IN (SELECT ID_INTERVINENT FROM REGTBRGUORIGTELINTERVINENT WHERE ID_SAFATA IS NULL)", parametres).executeUpdate();
	}

	private static Object[] parells(Object primer, Object[] valors, StringBuilder columnes, StringBuilder marques) {
		Object[] parametres = new Object[valors.length / 2 + 1];
		parametres[0] = primer;
		for (int i = 0; i < valors.length; i += 2) {
			columnes.append(", ").append(valors[i]);
			marques.append(", ?").append(i / 2 + 2);
			parametres[i / 2 + 1] = valors[i + 1];
		}
		return parametres;
	}

	/** Cerca els professionals per identificador (tipus de col·laborador només si s'informa). */
	public List<Regtbcolabora> cercarProfessionals(String tipusIdentif, String numIdentif, String baixa, int max, String tipusColaborador) {
		List<Regtbcolabora> professionals = new ArrayList<>();
		for (Object fila : consulta.nativa("SELECT ID_PROF_REPOSITORI, TIPUS_COL, SEXE FROM GPPTBPROFESSIONAL WHERE IDENTIFICADOR = ?1 AND IDENTIFICACIO = ?2"
				+ " AND BAIXA = ?3 AND ?4 IN ('', TIPUS_COL) ORDER BY 1", tipusIdentif, numIdentif, baixa, Objects.toString(tipusColaborador, ""))
				.setMaxResults(max).getResultList()) {
			Regtbcolabora professional = new Regtbcolabora();
			professional.setIdProfRepositori((Integer) ((Object[]) fila)[0]);
			professional.setTipusCol((String) ((Object[]) fila)[1]);
			professional.setSexe((String) ((Object[]) fila)[2]);
			professional.setIdentificador(tipusIdentif);
			professional.setIdentificacio(numIdentif);
			professionals.add(professional);
		}
		return professionals;
	}

	/** Dona d'alta el professional i en retorna l'identificador. */
	public int altaProfessional(Regtbcolabora colabora) {
		return (Integer) consulta.nativa("SELECT ID_PROF_REPOSITORI FROM FINAL TABLE (INSERT INTO GPPTBPROFESSIONAL (TIPUS_COL, IDENTIFICADOR, IDENTIFICACIO, SEXE)"
				+ " VALUES (?1, ?2, ?3, ?4))", colabora.getTipusCol(), colabora.getIdentificador(), colabora.getIdentificacio(), colabora.getSexe()).getSingleResult();
	}
}
