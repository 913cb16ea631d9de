/*
 * Manages a case's intervenients: their link rows to the case, their data, and their registration
 * in the external GPP person repository. Most reads go through the Consulta helper with JPQL and
 * named parameters, and DES_DE is the shared from/where clause that joins each case link to its
 * intervenient. Adding or editing also registers the person in GPP unless the call is RiR-only.
 * Deletes remove rows from the tables in TAULES, either for one case or for the intervenient
 * everywhere.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.gpp.RepositoriPersonesGPP;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.IntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbassumpteIntervinents;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.form.IntervinentModelBean;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels intervinents de l'assumpte.
 */
@Component
@Transactional
public class IntervinentBC {

	/**
	 * In this clause, a is the case link and e is the intervenient, and the case id binds to the
	 * parameter named a.
	 */
	private static final String DES_DE = "from RegtbassumpteIntervinents a join a.regtbintervinents e where a.regtbassumptes.idAssumpte = :a";
	/**
	 * The first four tables are cleared for one case by ID_ASSUMPTE and ID_INTERVINENT. The full
	 * list is cleared by ID_INTERVINENT alone in borrarIntervinents.
	 */
	private static final String[] TAULES = { "REGTBASSUMPTEINTERVINENTS", "REGTBDOMINTERVASSUMPTE", "REGTBINTERVINENTSCOLABORA", "REGTBDETENCIONSINTERV",
			"REGTBTELINTERVINENTS", "REGTBALIESINTERVINENTS", "REGTBINTERVINENTS" };

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private Consulta consulta;

	@Autowired
	private RepositoriPersonesGPP repositoriGPP;

	/** Incorpora un intervinent a l'assumpte. */
	public void incorporarIntervinent(Regtbintervinents intervinent, RegtbassumpteIntervinents assumpteInterv, boolean soloRiR) {
		// A new intervenient (no id) is persisted before the link so that the link can reference
		// it; an existing one is linked as it is.
		if (intervinent.getIdIntervinent() == null) {
			entityManager.persist(intervinent);
		}
		assumpteInterv.setRegtbintervinents(intervinent);
		entityManager.persist(assumpteInterv);
		// GPP registration runs after the local writes.
		registrarGPP(intervinent, soloRiR);
	}

	/** Modifica un intervinent de l'assumpte. */
	public void editarIntervinent(Regtbintervinents intervinent, RegtbassumpteIntervinents assumpteInterv, boolean soloRiR) {
		entityManager.merge(intervinent);
		// Every link between this case and the intervenient takes the caller's implication code.
		// The links are managed, so the change is written at commit.
		relacions(assumpteInterv.getRegtbassumptes().getIdAssumpte(), intervinent.getIdIntervinent())
				.forEach(relacio -> relacio.setCodiImplicacio(assumpteInterv.getCodiImplicacio()));
		registrarGPP(intervinent, soloRiR);
	}

	/** Esborra un intervinent de l'assumpte. */
	public void borrarIntervinent(Regtbintervinents intervinent, RegtbassumpteIntervinents assumpteInterv, boolean soloRiR) {
		// Only the first four tables are cleared, so REGTBTELINTERVINENTS, REGTBALIESINTERVINENTS
		// and REGTBINTERVINENTS keep the intervenient's rows.
		consulta.esborrar("ID_ASSUMPTE = ?1 AND ID_INTERVINENT = ?2",
				new Object[] { assumpteInterv.getRegtbassumptes().getIdAssumpte(), intervinent.getIdIntervinent() }, Arrays.copyOf(TAULES, 4));
	}

	/** Compta els intervinents de l'assumpte. */
	public int obtenirNumIntervinentsByIdAssumpte(long idAssumpte) {
		return consulta.comptar(DES_DE, "a", idAssumpte);
	}

	/** Compta les detencions d'un intervinent de l'assumpte. */
	public int obtenirNumDetenIntervinent(long idAssumpte, long idIntervinent) {
		return ((Number) consulta.nativa("SELECT COUNT(*) FROM REGTBDETENCIONSINTERV WHERE ID_ASSUMPTE = ?1 AND ID_INTERVINENT = ?2", idAssumpte,
				idIntervinent).getSingleResult()).intValue();
	}

	/** Obté un intervinent de l'assumpte. */
	public IntervinentDTO obtenirIntervinent(long idAssumpte, long idIntervinent, String idioma) {
		// Returns the first link found as a DTO, with the intervenient's properties copied by
		// matching name, or null when the intervenient is not in the case.
		for (RegtbassumpteIntervinents relacio : relacions(idAssumpte, idIntervinent)) {
			IntervinentDTO dto = new IntervinentDTO();
			BeanUtils.copyProperties(relacio.getRegtbintervinents(), dto);
			dto.setIdAssumpte(idAssumpte);
			dto.setImplicacio(relacio.getCodiImplicacio());
			return dto;
		}
		return null;
	}

	/** Cerca intervinents al repositori GPP. */
	@SuppressWarnings("rawtypes")
	public List obtenirIntervinentGPP(String numIdentif, String tipusIdentif, String codiIdioma, String tipusPersona, String codiNacionalitat, String baixa, String max, boolean isATE) {
		// max must be a decimal integer string, or parseInt throws NumberFormatException. The
		// repository takes the document type before the number.
		List<RegtbrguorigtelIntervinent> persones = repositoriGPP.cercarPersones(tipusIdentif, numIdentif, tipusPersona, codiNacionalitat,
				Integer.parseInt(max));
		List<Regtbintervinents> intervinents = new ArrayList<>();
		for (RegtbrguorigtelIntervinent persona : persones) {
			Regtbintervinents intervinent = new Regtbintervinents();
			// Properties are copied by matching name; the country has a different name, so it is
			// set separately.
			BeanUtils.copyProperties(persona, intervinent);
			intervinent.setPais(persona.getCodiPais());
			intervinents.add(intervinent);
		}
		// ATE callers get the repository rows themselves, and other callers get the converted
		// intervenients, hence the raw List type.
		return isATE ? persones : intervinents;
	}

	/** Compta els intervinents de l'assumpte amb la mateixa implicació. */
	public int obtenirNumIntervByImplicacio(IntervinentDTO intervDTO) {
		// Counts the other intervenients of the case with the same implication, leaving out the
		// one in the DTO.
		return consulta.comptar("from RegtbassumpteIntervinents e where e.regtbassumptes.idAssumpte = :a and e.codiImplicacio = :c"
				+ " and e.regtbintervinents.idIntervinent <> :i", "a", intervDTO.getIdAssumpte(), "c", intervDTO.getImplicacio(), "i", intervDTO.getIdIntervinent());
	}

	/** Compta els intervinents que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<IntervinentModelBean> filter) {
		// Only the case id of the filter is used.
		return obtenirNumIntervinentsByIdAssumpte(filter.getConditions().getIdAssumpte());
	}

	/** Obté una pàgina d'intervinents que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<IntervinentModelBean> filter) {
		return consulta.files(Regtbintervinents.class, DES_DE, filter, firstRow, pageSize, IntervinentDTO::new, "a", filter.getConditions().getIdAssumpte());
	}

	/** Indica si el tipus de document identificatiu es cerca al GPP. */
	public boolean cercaIdentificadorGPP(String idioma, String tipusDocIdentif) {
		// True when at least one view row marks this document type as identified ('S') in the
		// given language.
		return consulta.comptar("from RegvwtipusIdent e where e.codiIdioma = :l and e.codiTipusIdent = :t and e.indIdentificat = 'S'", "l",
				idioma, "t", tipusDocIdentif) > 0;
	}

	/** Compta els intervinents de l'assumpte amb el mateix identificador. */
	public int obtenirNumIntervinentsByIdentif(long idAssumpte, String tipusDocIdentif, String numIdentif) {
		// Counts the case's intervenients that have both the same document type and the same
		// number.
		return consulta.comptar(DES_DE + " and e.tipusDocIdentif = :t and e.numIdentif = :n", "a", idAssumpte, "t", tipusDocIdentif, "n",
				numIdentif);
	}

	/** Obté els intervinents de l'assumpte. */
	public List<Regtbintervinents> obtenirIntervinents(long idAssumpte) {
		// select e returns the intervenient entities, not the link rows.
		return consulta.crear("select e " + DES_DE, Regtbintervinents.class, "a", idAssumpte).getResultList();
	}

	/** Esborra els intervinents indicats. */
	public void borrarIntervinents(List<Regtbintervinents> intervinentsList) {
		for (Regtbintervinents intervinent : intervinentsList) {
			// Each intervenient gets one call that clears every table in TAULES by its id alone,
			// so its rows in all cases are removed.
			consulta.esborrar("ID_INTERVINENT = ?1", new Object[] { intervinent.getIdIntervinent() }, TAULES);
		}
	}

	/** Obté el mòdul de gestió d'adreces del tipus de gestió. */
	public String obtenirModulGestioAdreca(String tipusGestio) {
		return consulta.text("SELECT MODUL FROM REGTBRGUMODULADRECA WHERE TIPUS_GESTIO = ?1", tipusGestio);
	}

	private List<RegtbassumpteIntervinents> relacions(long idAssumpte, long idIntervinent) {
		return consulta.crear("select e from RegtbassumpteIntervinents e where e.regtbassumptes.idAssumpte = :a"
				+ " and e.regtbintervinents.idIntervinent = :i", RegtbassumpteIntervinents.class, "a", idAssumpte, "i", idIntervinent).getResultList();
	}

	// Si no és només RiR, dona d'alta al repositori GPP la persona amb identificador que encara no hi és.
	private void registrarGPP(Regtbintervinents intervinent, boolean soloRiR) {
		if (!soloRiR && intervinent.getNumIdentif() != null
				&& repositoriGPP.cercarPersones(intervinent.getTipusDocIdentif(), intervinent.getNumIdentif(), null, null, 1).isEmpty()) {
			repositoriGPP.altaPersona(intervinent.getTipusPersona(), intervinent.getTipusDocIdentif(), intervinent.getNumIdentif(), intervinent.getPais());
		}
	}
}
