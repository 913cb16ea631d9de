/*
 * Reads the parts of a case sheet and of a CMT tray with native SQL, each method mapping rows to
 * one sheet class through the inherited primer (single object) and objectes (list) helpers.
 * Methods that build part of their SQL with descripcio or unitat pass the language as the first
 * argument, so their case id binds as ?2; the others bind their id as ?1. The tray methods share
 * one query template and change only the selected columns.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.rgu.model.fitxes.FitxaAltresProcediments;
import cat.gencat.justicia.rgu.model.fitxes.FitxaAmpliatories;
import cat.gencat.justicia.rgu.model.fitxes.FitxaCapcalera;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesAssumpte;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesCentreSanitari;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesMetge;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesPacient;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDelictes;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDesti;
import cat.gencat.justicia.rgu.model.fitxes.FitxaInformeMedic;
import cat.gencat.justicia.rgu.model.fitxes.FitxaIntervinents;
import cat.gencat.justicia.rgu.model.fitxes.FitxaMatricules;
import cat.gencat.justicia.rgu.model.fitxes.FitxaObjecte;
import cat.gencat.justicia.rgu.model.fitxes.FitxaProcuradors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les dades de les fitxes.
 */
@Component
@Transactional
public class FitxaBC extends ConsultaNativaBC {

	/**
	 * This is the shared tail for queries on a case's diligence row. The case id is ?2 because
	 * these queries pass the language first.
	 */
	private static final String DILIGENCIES = " FROM REGTBRGUDADESDILIGENCIES WHERE ID_ASSUMPTE = ?2";

	/**
	 * This is the template for tray queries; CAMPS is replaced by the column list, for example
	 * CAMPS becomes NOM_METGE.
	 */
	private static final String SAFATA = "SELECT CAMPS FROM REGTBRGUORIGTELSAFATA WHERE ID_SAFATA = ?1";

	/** Obté la capçalera de la fitxa d'un assumpte. */
	public FitxaCapcalera obtenirCapcaleraFitxa(long idAssumpte, String idioma, Integer idUnitat) {
		// The unit comes from the caller's idUnitat, bound as ?3, not from the case row.
		return primer(FitxaCapcalera.class, "SELECT NUM_REGISTRE, " + unitat("?3") + " FROM REGTBASSUMPTES WHERE ID_ASSUMPTE = ?2",
				idioma, idAssumpte, idUnitat);
	}

	/** Obté les dades de l'assumpte de la fitxa. */
	public FitxaDadesAssumpte obtenirDadesFitxa(long codiAssumpte, long idOrigenAtestat, String idioma) {
		// Looks up one origin by case id and origin id, and returns its origin type through
		// descripcio.
		return primer(FitxaDadesAssumpte.class, "SELECT " + descripcio("TIPUS_ORIGEN", "CODI_TIPUS_ORIGEN") + " FROM REGTBORIGENSATESTATS"
				+ " WHERE ID_ASSUMPTE = ?2 AND ID_ORIGEN_ATESTAT = ?3", idioma, codiAssumpte, idOrigenAtestat);
	}

	/** Obté les matrícules de l'assumpte. */
	public List<FitxaMatricules> obtenirDadesMatricula(long idAssumpte) {
		// The case id is ?1 here because no language is passed.
		return objectes(FitxaMatricules.class, "SELECT MATRICULA FROM REGTBMATRICULES WHERE ID_ASSUMPTE = ?1", idAssumpte);
	}

	/** Obté els objectes de l'assumpte. */
	public List<FitxaObjecte> obtenirDadesObjecte(long idAssumpte, String idioma) {
		return objectes(FitxaObjecte.class, "SELECT DESCRIPCIO FROM REGTBTIPUSOBJECTE WHERE ID_ASSUMPTE = ?1", idAssumpte);
	}

	/** Obté els delictes de l'assumpte. */
	public List<FitxaDelictes> obtenirDadesDelicte(long idAssumpte, String idioma) {
		// IND_PRINCIPAL DESC puts the principal offence first, since 'S' sorts after 'N'.
		return objectes(FitxaDelictes.class, "SELECT " + descripcio("D", "CODI_DELICTE") + " FROM REGTBDELICTESFALTES"
				+ " WHERE ID_ASSUMPTE = ?2 ORDER BY IND_PRINCIPAL DESC", idioma, idAssumpte);
	}

	/** Obté el destí de l'assumpte. */
	public FitxaDesti obtenirDadesDesti(long idAssumpte, String idioma) {
		// CONCAT_WS joins the antecedent unit, the procedure description and number/year into one
		// text separated by single spaces.
		return primer(FitxaDesti.class, "SELECT CONCAT_WS(' ', " + unitat("ID_UNITAT_ANTECEDENT") + ", " + descripcio("PROCEDIMENT",
				"CODI_PROCEDIMENT_ANTECEDENT") + ", NUM_PROCEDIMENT_ANTECEDENT || '/' || ANY_PROCEDIMENT_ANTECEDENT)" + DILIGENCIES,
				idioma, idAssumpte);
	}

	/** Obté els altres procediments de l'assumpte. */
	public FitxaAltresProcediments obtenirAltresProcediments(long idAssumpte, String idioma) {
		// Uses the same pattern for the antecedent NIG and the RIR_ANTECED unit, number and year.
		return primer(FitxaAltresProcediments.class, "SELECT CONCAT_WS(' ', NIG_ANTECEDENT, " + unitat("ID_UNITAT_RIR_ANTECED")
				+ ", NUM_REGISTRE_RIR_ANTECED || '/' || ANY_REGISTRE_RIR_ANTECED)" + DILIGENCIES, idioma, idAssumpte);
	}

	/** Obté els intervinents de l'assumpte. */
	public List<FitxaIntervinents> obtenirIntervinents(long idAssumpte, String codiIdioma) {
		// Returns one row per intervenient link of the case: the intervenient id, first name with
		// first surname, and the implication through descripcio.
		return objectes(FitxaIntervinents.class, "SELECT i.ID_INTERVINENT, CONCAT_WS(' ', i.NOM_PERS, i.PRIMER_COG_PERS), "
				+ descripcio("IMPLICACIO", "a.CODI_IMPLICACIO") + " FROM REGTBASSUMPTEINTERVINENTS a JOIN REGTBINTERVINENTS i"
				+ " ON i.ID_INTERVINENT = a.ID_INTERVINENT WHERE a.ID_ASSUMPTE = ?2", codiIdioma, idAssumpte);
	}

	/** Obté els procuradors d'un intervinent de l'assumpte. */
	public List<FitxaProcuradors> obtenirProcuradors(long idAssumpte, String codiIdioma, int idIntervinent) {
		// Collaborators are matched on both the case and the intervenient, and each is shown as
		// type plus identifier.
		return objectes(FitxaProcuradors.class, "SELECT CONCAT_WS(' ', c.CODI_TIPUS_COLABORADOR, c.NUM_IDENTIF)"
				+ " FROM REGTBINTERVINENTSCOLABORA i JOIN REGTBCOLABORA c ON c.ID_COLABORA = i.ID_COLABORA WHERE i.ID_ASSUMPTE = ?1"
				+ " AND i.ID_INTERVINENT = ?2", idAssumpte, idIntervinent);
	}

	/** Obté les ampliatòries de l'assumpte. */
	public FitxaAmpliatories obtenirAmpliatories(long idAssumpte, String idioma) {
		// Joins into one comma-separated text the origin types of every case whose destination
		// points to this case with state AMP.
		return primer(FitxaAmpliatories.class, "SELECT LISTAGG(" + descripcio("TIPUS_ORIGEN", "o.CODI_TIPUS_ORIGEN") + ", ', ')"
				+ " FROM REGTBORIGENSATESTATS o JOIN REGTBRGUDESTIDILIGENCIES d ON d.ID_ASSUMPTE = o.ID_ASSUMPTE WHERE d.ID_ASSUMPTE_DESTI = ?2"
				+ " AND d.CODI_ESTAT_ASSUMPTE = 'AMP'", idioma, idAssumpte);
	}

	/** Obté les dades del centre sanitari d'una safata CMT. */
	public FitxaDadesCentreSanitari obtenirDadesCentreSanitari(int idSafata) {
		return primer(FitxaDadesCentreSanitari.class, SAFATA.replace("CAMPS", "CENTRE_SANITARI"), idSafata);
	}

	/** Obté les dades del metge d'una safata CMT. */
	public FitxaDadesMetge obtenirDadesMetge(int idSafata) {
		return primer(FitxaDadesMetge.class, SAFATA.replace("CAMPS", "NOM_METGE"), idSafata);
	}

	/** Obté les dades del pacient d'una safata CMT. */
	public FitxaDadesPacient obtenirDadesPacient(int idSafata) {
		// Rows are ordered by ID_INTERVINENT, so primer receives the tray's intervenients in a
		// fixed order.
		return primer(FitxaDadesPacient.class, "SELECT CONCAT_WS(' ', NOM_PERS, PRIMER_COG_PERS, NUM_IDENTIF)"
				+ " FROM REGTBRGUORIGTELINTERVINENT WHERE ID_SAFATA = ?1 ORDER BY ID_INTERVINENT", idSafata);
	}

	/** Obté les dades de l'informe mèdic d'una safata CMT. */
	public FitxaInformeMedic obtenirDadesInformeMedic(int idSafata) {
		return primer(FitxaInformeMedic.class, SAFATA.replace("CAMPS", "DIAGNOSTIC"), idSafata);
	}

	/** Obté les dades de capçalera d'una safata CMT. */
	public Map<String, Object> obtenirDadesCapcaleraCMT(int idSafata) {
		Map<String, Object> dades = new HashMap<>();
		// Each row overwrites the same three keys, so when there are several rows the last one
		// wins; with no rows the map stays empty.
		for (Object fila : files(SAFATA.replace("CAMPS", "NUM_ATESTAT, DATA_ATESTAT, CODI_UNITAT"), idSafata)) {
			dades.put("numAtestat", ((Object[]) fila)[0]);
			dades.put("dataAtestat", ((Object[]) fila)[1]);
			dades.put("codiUnitat", ((Object[]) fila)[2]);
		}
		return dades;
	}
}
