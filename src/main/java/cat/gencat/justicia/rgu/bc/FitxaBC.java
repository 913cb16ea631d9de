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

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de les dades de les fitxes.
 */
@Component
@Transactional
public class FitxaBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté la capçalera de la fitxa d'un assumpte. */
	public FitxaCapcalera obtenirCapcaleraFitxa(long idAssumpte, String idioma, Integer idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de l'assumpte de la fitxa. */
	public FitxaDadesAssumpte obtenirDadesFitxa(long codiAssumpte, long idOrigenAtestat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les matrícules de l'assumpte. */
	public List<FitxaMatricules> obtenirDadesMatricula(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els objectes de l'assumpte. */
	public List<FitxaObjecte> obtenirDadesObjecte(long idAssumpte, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els delictes de l'assumpte. */
	public List<FitxaDelictes> obtenirDadesDelicte(long idAssumpte, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el destí de l'assumpte. */
	public FitxaDesti obtenirDadesDesti(long idAssumpte, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els altres procediments de l'assumpte. */
	public FitxaAltresProcediments obtenirAltresProcediments(long idAssumpte, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els intervinents de l'assumpte. */
	public List<FitxaIntervinents> obtenirIntervinents(long idAssumpte, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els procuradors d'un intervinent de l'assumpte. */
	public List<FitxaProcuradors> obtenirProcuradors(long idAssumpte, String codiIdioma, int idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les ampliatòries de l'assumpte. */
	public FitxaAmpliatories obtenirAmpliatories(long idAssumpte, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades del centre sanitari d'una safata CMT. */
	public FitxaDadesCentreSanitari obtenirDadesCentreSanitari(int idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades del metge d'una safata CMT. */
	public FitxaDadesMetge obtenirDadesMetge(int idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades del pacient d'una safata CMT. */
	public FitxaDadesPacient obtenirDadesPacient(int idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de l'informe mèdic d'una safata CMT. */
	public FitxaInformeMedic obtenirDadesInformeMedic(int idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de capçalera d'una safata CMT. */
	public Map<String, Object> obtenirDadesCapcaleraCMT(int idSafata) {
		throw new UnsupportedOperationException("pendent");
	}
}
