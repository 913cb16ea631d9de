package cat.gencat.justicia.rgu.service;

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

import java.util.List;
import java.util.Map;

/**
 * Servei d'obtenció de les dades de la fitxa de l'assumpte.
 */
public interface IFitxaService {

	/** Obté la capçalera de la fitxa de l'assumpte. */
	FitxaCapcalera obtenirCapcaleraFitxa(long idAssumpte, String idioma, Integer idUnitat);

	/** Obté les dades de l'assumpte per a la fitxa. */
	FitxaDadesAssumpte obtenirDadesFitxa(long codiAssumpte, long idOrigenAtestat, String idioma);

	/** Obté les matrícules de l'assumpte per a la fitxa. */
	List<FitxaMatricules> obtenirDadesMatricula(long idAssumpte);

	/** Obté els objectes de l'assumpte per a la fitxa. */
	List<FitxaObjecte> obtenirDadesObjecte(long idAssumpte, String idioma);

	/** Obté els delictes de l'assumpte per a la fitxa. */
	List<FitxaDelictes> obtenirDadesDelicte(long idAssumpte, String idioma);

	/** Obté el destí de l'assumpte per a la fitxa. */
	FitxaDesti obtenirDadesDesti(long idAssumpte, String idioma);

	/** Obté els altres procediments de l'assumpte per a la fitxa. */
	FitxaAltresProcediments obtenirAltresProcediments(long idAssumpte, String idioma);

	/** Obté els intervinents de l'assumpte per a la fitxa. */
	List<FitxaIntervinents> obtenirIntervinents(long idAssumpte, String codiIdioma);

	/** Obté els procuradors de l'intervinent per a la fitxa. */
	List<FitxaProcuradors> obtenirProcuradors(long idAssumpte, String codiIdioma, int idIntervinent);

	/** Obté les ampliatòries de l'assumpte per a la fitxa. */
	FitxaAmpliatories obtenirAmpliatories(long idAssumpte, String idioma);

	/** Obté les dades del centre sanitari del comunicat mèdic. */
	FitxaDadesCentreSanitari obtenirDadesCentreSanitari(int idSafata);

	/** Obté les dades del metge del comunicat mèdic. */
	FitxaDadesMetge obtenirDadesMetge(int idSafata);

	/** Obté les dades del pacient del comunicat mèdic. */
	FitxaDadesPacient obtenirDadesPacient(int idSafata);

	/** Obté les dades de l'informe mèdic del comunicat mèdic. */
	FitxaInformeMedic obtenirDadesInformeMedic(int idSafata);

	/** Obté les dades de capçalera del comunicat mèdic. */
	Map<String, Object> obtenirDadesCapcaleraCMT(int idSafata);
}
