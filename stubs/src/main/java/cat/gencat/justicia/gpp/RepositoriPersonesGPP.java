// Stand-in for the person repository GPP (an outside system): keeps persons (identifiers, names,
// phones, aliases, sexes, domiciles) and professionals in the GPPTB* tables of the module's own
// database, with the column names of the fields they fill, and answers from what it holds.
package cat.gencat.justicia.gpp;

import cat.gencat.justicia.rgu.bc.Consulta;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelAliesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDomInterv;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSexesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSexesInterId;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTelInterv;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;

/**
 * Repositori de persones GPP: cerca i alta de persones i professionals.
 */
@Component
public class RepositoriPersonesGPP {

	private static final String DE_PERSONA = " WHERE ID_PERSONA = ?1 ORDER BY 1";

	@PersistenceContext
	private EntityManager entityManager;

	/** Cerca les persones per identificador (tipus de persona i país només si s'informen), amb totes les seves dades. */
	public List<RegtbrguorigtelIntervinent> cercarPersones(String tipusIdentif, String numIdentif, String tipusPersona, String codiPais, String baixa, int max) {
		List<RegtbrguorigtelIntervinent> persones = llegir(RegtbrguorigtelIntervinent::new, "GPPTBPERSONA JOIN GPPTBIDENTIF ON ID_PERSONA = ID_PERSONA_REPOSITORI"
				+ " WHERE TIPUS_DOC_IDENTIF = ?1 AND NUM_IDENTIF = ?2 AND BAIXA = ?3 AND ?4 IN ('', TIPUS_PERSONA) AND ?5 IN ('', CODI_PAIS) ORDER BY 1",
				new Object[] { tipusIdentif, numIdentif, baixa, Objects.toString(tipusPersona, ""), Objects.toString(codiPais, "") }, "idPersonaRepositori",
				"idIdentRepositori", "tipusPersona", "tipusDocIdentif", "numIdentif", "codiPais");
		for (RegtbrguorigtelIntervinent persona : persones) {
			Object[] id = { persona.getIdPersonaRepositori() };
			llegir(() -> persona, "GPPTBNOM" + DE_PERSONA, id, "idNomRepositori", "nomPers", "primerCogPers", "nomEntitat");
			persona.setRegtbrguorigtelTelIntervList(llegir(RegtbrguorigtelTelInterv::new, "GPPTBTELEFON" + DE_PERSONA, id, "idTelefRep", "idFaxTelefon", "telefon"));
			posar(persona, "regtbrguorigtelAliesInterList", llegir(RegtbrguorigtelAliesInter::new, "GPPTBALIES" + DE_PERSONA, id, "idAliesRep", "nomAlies"));
			for (RegtbrguorigtelDomInterv domicili : llegir(RegtbrguorigtelDomInterv::new, "GPPTBDOMICILI" + DE_PERSONA, id, "idDomiRep", "domTipusVial",
					"domNomVial", "domNum", "domPortal", "domEscala", "domPis", "domBloc", "domPoblacio", "domCodiIne", "domCodiLlogaret", "domPais")) {
				posar(persona, "regtbrguorigtelDomInterv", domicili);
			}
			List<RegtbrguorigtelSexesInter> sexes = new ArrayList<>();
			for (Object fila : Consulta.nativa(entityManager, "SELECT ID_SEXE_REP, ID_SEXE FROM GPPTBSEXE" + DE_PERSONA + " DESC", id).getResultList()) {
				RegtbrguorigtelSexesInter sexe = new RegtbrguorigtelSexesInter();
				sexe.setIdSexeRep((Integer) ((Object[]) fila)[0]);
				sexe.setId(new RegtbrguorigtelSexesInterId());
				sexe.getId().setIdSexe((String) ((Object[]) fila)[1]);
				sexes.add(sexe);
			}
			posar(persona, "regtbrguorigtelSexesInterList", sexes);
		}
		return persones.subList(0, Math.min(max, persones.size()));
	}

	/** Cerca els professionals per identificador (tipus de col·laborador i col·legi només si s'informen). */
	public List<Regtbcolabora> cercarProfessionals(String tipusIdentif, String numIdentif, String baixa, int max, String tipusColaborador, String idColegi) {
		List<Regtbcolabora> professionals = llegir(Regtbcolabora::new, "GPPTBPROFESSIONAL WHERE IDENTIFICADOR = ?1 AND IDENTIFICACIO = ?2 AND BAIXA = ?3"
				+ " AND ?4 IN ('', TIPUS_COL) AND ?5 IN ('', CAST(ID_COLEGI AS VARCHAR)) ORDER BY 1", new Object[] { tipusIdentif, numIdentif, baixa,
						Objects.toString(tipusColaborador, ""), Objects.toString(idColegi, "") }, "idProfRepositori", "tipusCol", "identificador", "identificacio", "sexe");
		return professionals.subList(0, Math.min(max, professionals.size()));
	}

	/** Dona d'alta el professional amb el seu primer col·legi i en retorna l'identificador. */
	public int altaProfessional(Regtbcolabora colabora) {
		return alta("GPPTBPROFESSIONAL", "TIPUS_COL, IDENTIFICADOR, IDENTIFICACIO, SEXE, ID_COLEGI", colabora.getTipusCol(), colabora.getIdentificador(),
				colabora.getIdentificacio(), colabora.getSexe(), colabora.getRegtbrelColegiColaboras().stream().map(r -> r.getId().getIdColegi()).findFirst().orElse(null));
	}

	/** Indica si el professional és vigent (no està de baixa). */
	public boolean professionalVigent(int idProfRepositori) {
		return !Consulta.nativa(entityManager, "SELECT ID_PROF_REPOSITORI FROM GPPTBPROFESSIONAL WHERE ID_PROF_REPOSITORI = ?1 AND BAIXA = 'N'", idProfRepositori).getResultList().isEmpty();
	}

	/** Dona d'alta una fila a la taula (columnes separades per comes) i en retorna l'identificador, la primera columna. */
	public int alta(String taula, String columnes, Object... valors) {
		StringJoiner marques = new StringJoiner(", ");
		for (int i = 1; i <= valors.length; i++) {
			marques.add("?" + i);
		}
		return (Integer) ((Object[]) Consulta.nativa(entityManager, "SELECT * FROM FINAL TABLE (INSERT INTO " + taula + " (" + columnes + ") VALUES (" + marques + "))", valors)
				.getSingleResult())[0];
	}

	// Cada fila omple un objecte del proveïdor: el camp x_y de l'objecte rep la columna X_Y.
	private <T> List<T> llegir(Supplier<T> proveidor, String desDe, Object[] valors, String... camps) {
		StringJoiner columnes = new StringJoiner(", ");
		for (String camp : camps) {
			columnes.add(camp.replaceAll("([A-Z])", "_$1").toUpperCase());
		}
		List<T> objectes = new ArrayList<>();
		for (Object fila : Consulta.nativa(entityManager, "SELECT " + columnes + " FROM " + desDe, valors).getResultList()) {
			T objecte = proveidor.get();
			for (int i = 0; i < camps.length; i++) {
				posar(objecte, camps[i], ((Object[]) fila)[i]);
			}
			objectes.add(objecte);
		}
		return objectes;
	}

	private static void posar(Object objecte, String camp, Object valor) {
		try {
			Field field = objecte.getClass().getDeclaredField(camp);
			field.setAccessible(true);
			field.set(objecte, valor);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(camp, e);
		}
	}
}
