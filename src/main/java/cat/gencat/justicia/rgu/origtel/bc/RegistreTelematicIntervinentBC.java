/*
 * Pushes a telematic-record intervinent and its details (telephones, aliases, sex, domicile,
 * names) into the GPP person repository, and pages the intervinents of a safata from the database.
 * Each creation method stores the id returned by RepositoriPersonesGPP onto the entity. The
 * matching update method later uses that stored id as the key of modificarDada, so for each detail
 * the alta call must run before its update. Each altaDada and modificarDada call passes a table
 * constant, a key column and then alternating column-name/value pairs.
 */
package cat.gencat.justicia.rgu.origtel.bc;

import static cat.gencat.justicia.rgu.origtel.bc.ConsultesRegistreTelematic.*;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.gpp.RepositoriPersonesGPP;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.IntervinentDTO;
import cat.gencat.justicia.rgu.model.form.IntervinentModelBean;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelAliesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDomInterv;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSexesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTelInterv;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels intervinents del registre telemàtic: les altes al GPP deixen els identificadors del repositori a l'intervinent.
 */
@Component
@Transactional
public class RegistreTelematicIntervinentBC {

	/**
	 * Table names passed as the first argument of the altaDada and modificarDada calls; the key
	 * and column names that follow each one belong to that table.
	 */
	private static final String PERSONES = "REGTBRGUORIGTELINTERVINENT";
	private static final String TELEFONS = "REGTBRGUORIGTELTELINTERV";
	private static final String ALIES = "REGTBRGUORIGTELALIESINTER";
	private static final String SEXES = "REGTBRGUORIGTELSEXESINTER";
	private static final String DOMICILIS = "REGTBRGUORIGTELDOMINTERV";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private RepositoriPersonesGPP repositoriGPP;

	/** Dona d'alta l'intervinent al GPP. */
	public void altaIntervinentGPP(RegtbrguorigtelIntervinent intervinent) {
		repositoriGPP.altaPersona(intervinent.getTipusPersona(), intervinent.getTipusDocIdentif(), intervinent.getNumIdentif(), intervinent.getCodiPais());
	}

	/** Dona d'alta al GPP els telèfons de la persona. */
	public void altaTelefonIntervinentGPP(List<RegtbrguorigtelTelInterv> telIntervinentList, Integer idPersonaRepositori) {
		for (RegtbrguorigtelTelInterv telefon : telIntervinentList) {
			// Stores the id returned by altaDada on the telephone; updateTelefonIntervinentGPP
			// later keys ID_TELEF_REP on it, so a telephone never passed through here has a null
			// key.
			telefon.setIdTelefRep(repositoriGPP.altaDada(TELEFONS, "ID_TELEF_REP", idPersonaRepositori, false, "ID_FAX_TELEFON", telefon.getIdFaxTelefon(),
					"TELEFON", telefon.getTelefon()));
		}
	}

	/** Dona d'alta al GPP els àlies de la persona. */
	public void altaAliesIntervinentGPP(List<RegtbrguorigtelAliesInter> aliesIntervinentList, Integer idPersonaRepositori) {
		for (RegtbrguorigtelAliesInter alies : aliesIntervinentList) {
			// Follows the telephone pattern with a single NOM_ALIES pair; the stored idAliesRep is
			// the key that updateAliesIntervinentGPP uses.
			alies.setIdAliesRep(repositoriGPP.altaDada(ALIES, "ID_ALIES_REP", idPersonaRepositori, false, "NOM_ALIES", alies.getNomAlies()));
		}
	}

	/** Dona d'alta al GPP el sexe de la persona, que substitueix l'anterior. */
	public void altaSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent, Integer idPersonaRepositori) {
		// Passes true where telephones and aliases pass false; the sex value is read from the
		// entity's composite id, so getId() must be non-null.
		sexeIntervinent.setIdSexeRep(repositoriGPP.altaDada(SEXES, "ID_SEXE_REP", idPersonaRepositori, true, "ID_SEXE", sexeIntervinent.getId().getIdSexe()));
	}

	/** Dona d'alta al GPP el domicili de la persona, que substitueix l'anterior. */
	public void altaDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent, Integer idPersonaRepositori) {
		// Uses the same domicili pair array as updateDomIntervinentGPP, so creation and
		// modification write the same eleven columns.
		domIntervinent.setIdDomiRep(repositoriGPP.altaDada(DOMICILIS, "ID_DOMI_REP", idPersonaRepositori, true, domicili(domIntervinent)));
	}

	/** Dona d'alta al GPP un nom nou de la persona. */
	public void altaNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent) {
		// The new name id comes from seguent() and is set first because the modificarDada call
		// below reads it back through getIdNomRepositori to write it.
		intervinent.setIdNomRepositori(repositoriGPP.seguent());
		// Keyed on ID_PERSONA_REPOSITORI, so the intervinent must already carry its person
		// repository id; here ID_NOM_REPOSITORI is written as a column, whereas
		// updateNomsIntervinentGPP uses it as the key.
		repositoriGPP.modificarDada(PERSONES, "ID_PERSONA_REPOSITORI", intervinent.getIdPersonaRepositori(), "ID_NOM_REPOSITORI",
				intervinent.getIdNomRepositori(), "NOM_PERS", intervinent.getNomPers(), "PRIMER_COG_PERS", intervinent.getPrimerCogPers(), "NOM_ENTITAT",
				intervinent.getNomEntitat());
	}

	/** Modifica al GPP el nom de la persona. */
	public void updateNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent) {
		// Keys on the name id assigned by altaNomsIntervinentGPP, so that method must already have
		// run for this intervinent.
		repositoriGPP.modificarDada(PERSONES, "ID_NOM_REPOSITORI", intervinent.getIdNomRepositori(), "NOM_PERS", intervinent.getNomPers(), "PRIMER_COG_PERS",
				intervinent.getPrimerCogPers(), "NOM_ENTITAT", intervinent.getNomEntitat());
	}

	/** Modifica el telèfon al GPP. */
	public void updateTelefonIntervinentGPP(RegtbrguorigtelTelInterv telIntervinent) {
		repositoriGPP.modificarDada(TELEFONS, "ID_TELEF_REP", telIntervinent.getIdTelefRep(), "ID_FAX_TELEFON", telIntervinent.getIdFaxTelefon(), "TELEFON",
				telIntervinent.getTelefon());
	}

	/** Modifica l'àlies al GPP. */
	public void updateAliesIntervinentGPP(RegtbrguorigtelAliesInter aliesIntervinent) {
		repositoriGPP.modificarDada(ALIES, "ID_ALIES_REP", aliesIntervinent.getIdAliesRep(), "NOM_ALIES", aliesIntervinent.getNomAlies());
	}

	/** Modifica el sexe al GPP. */
	public void updateSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent) {
		repositoriGPP.modificarDada(SEXES, "ID_SEXE_REP", sexeIntervinent.getIdSexeRep(), "ID_SEXE", sexeIntervinent.getId().getIdSexe());
	}

	/** Modifica el domicili al GPP. */
	public void updateDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent) {
		repositoriGPP.modificarDada(DOMICILIS, "ID_DOMI_REP", domIntervinent.getIdDomiRep(), domicili(domIntervinent));
	}

	/**
	 * Builds eleven column-name/value pairs (22 elements) in the order name, value; a null field
	 * still appears as a pair with a null value.
	 */
	private static Object[] domicili(RegtbrguorigtelDomInterv d) {
		return new Object[] { "DOM_TIPUS_VIAL", d.getDomTipusVial(), "DOM_NOM_VIAL", d.getDomNomVial(), "DOM_NUM", d.getDomNum(), "DOM_PORTAL", d.getDomPortal(),
				"DOM_ESCALA", d.getDomEscala(), "DOM_PIS", d.getDomPis(), "DOM_BLOC", d.getDomBloc(), "DOM_POBLACIO", d.getDomPoblacio(), "DOM_CODI_INE",
				d.getDomCodiIne(), "DOM_CODI_LLOGARET", d.getDomCodiLlogaret(), "DOM_PAIS", d.getDomPais() };
	}

	/** Compta els intervinents de la safata. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<IntervinentModelBean> filter) {
		// The count(*) result is cast to Number and narrowed with intValue, so any numeric type
		// the native query returns is accepted. It filters on the same ID_SAFATA as
		// obtenirFilesAmbFiltre, so the total matches the pages.
		return ((Number) valor(entityManager, "select count(*) from REGTBRGUORIGTELINTERVINENT where ID_SAFATA = ?1", filter.getConditions().getIdSafata()))
				.intValue();
	}

	/** Obté una pàgina dels intervinents de la safata. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<IntervinentModelBean> filter) {
		// Columns are aliased to quoted camelCase names and ordered by column 1, ID_INTERVINENT,
		// which keeps paging stable: firstRow 20 with pageSize 10 yields the 21st to 30th
		// intervinents by id, each mapped to an IntervinentDTO by files.
		return files(tuples(entityManager, "select ID_INTERVINENT \"idIntervinent\", TIPUS_PERSONA \"tipusPersona\", TIPUS_DOC_IDENTIF \"tipusDocIdentif\","
				+ " NUM_IDENTIF \"numIdentif\", CODI_PAIS \"pais\" from REGTBRGUORIGTELINTERVINENT where ID_SAFATA = ?1 order by 1",
				filter.getConditions().getIdSafata()).setFirstResult(firstRow).setMaxResults(pageSize), IntervinentDTO::new);
	}
}
