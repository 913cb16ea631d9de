/*
 * Manages the collaborators attached to intervenors in a case: the link rows, the collaborator
 * rows with their college links, and searches in RepositoriPersonesGPP. The JPQL fragments build
 * on each other: RELACIO filters links by case, COLABORADORS joins collaborators to those links,
 * and DE_INTERVINENT narrows the join to one intervenor. Page and count share DE_INTERVINENT, so
 * both agree. incorporarColaborador persists a new collaborator before its college links and the
 * intervenor link, so its id can be copied into their keys.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.gpp.RepositoriPersonesGPP;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ColaboradorIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbrelColegiColabora;
import cat.gencat.justicia.rgu.model.form.ColaboradorIntervinentModelBean;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels col·laboradors dels intervinents.
 */
@Component
@Transactional
public class ColaboradorIntervinentBC {

	private static final String RELACIO = "from RegtbintervinentsColabora e where e.id.idAssumpte = :a";
	private static final String COLABORADORS = "from Regtbcolabora e, RegtbintervinentsColabora r where r.id.idColabora = e.idColabora and r.id.idAssumpte = :a";
	private static final String DE_INTERVINENT = COLABORADORS + " and r.id.idIntervinent = :i";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private Consulta consulta;

	@Autowired
	private RepositoriPersonesGPP repositoriGPP;

	/** Compta els col·laboradors de l'intervinent. */
	public int obtenirNumColaboradorsByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent) {
		// Collaborator and intervenor ids in the link key are ints, so the longs are narrowed and
		// would wrap outside int range.
		return consulta.comptar(RELACIO + " and e.id.idIntervinent = :i", "a", idAssumpte, "i", (int) idIntervinent);
	}

	/** Obté el tipus de participació de l'intervinent. */
	public String obtenirTipusParticipacioIntervinent(long idAssumpte, long idIntervinent) {
		return RguUtils.primer(comprovaImplicacioInter(idAssumpte, idIntervinent));
	}

	/** Compta els intervinents associats al col·laborador. */
	public int intervinentsAssociatsColaborador(long idAssumpte, long idIntervinent, int idColabora) {
		// Counts the other intervenors of the case linked to this collaborator, leaving out the
		// given one. A result of 0 means only this intervenor uses it.
		return consulta.comptar(RELACIO + " and e.id.idColabora = :c and e.id.idIntervinent <> :i", "a", idAssumpte, "c", idColabora, "i",
				(int) idIntervinent);
	}

	/** Incorpora un col·laborador a l'intervinent. */
	public void incorporarColaborador(Regtbcolabora colaborador, RegtbintervinentsColabora intervColabora, String altaGPP) {
		// Only "S" registers the collaborator in the repository and stores the id it returns. A
		// null value simply skips this step.
		if ("S".equals(altaGPP)) {
			colaborador.setIdProfRepositori(repositoriGPP.altaProfessional(colaborador));
		}
		// A collaborator that already has an id is reused as it is: it is not inserted, and its
		// college links are not persisted.
		if (colaborador.getIdColabora() == null) {
			entityManager.persist(colaborador);
			for (RegtbrelColegiColabora colegi : colaborador.getRegtbrelColegiColaboras()) {
				// Each college link gets the collaborator id only after the persist above has run.
				colegi.getId().setIdColabora(colaborador.getIdColabora());
				entityManager.persist(colegi);
			}
		}
		// The intervenor link is always inserted, for both new and reused collaborators.
		intervColabora.getId().setIdColabora(colaborador.getIdColabora());
		entityManager.persist(intervColabora);
	}

	/** Modifica el col·laborador de l'intervinent. */
	public void editarColaboradorIntervinent(Regtbcolabora colabora, RegtbintervinentsColabora intervinentsColabora) {
		entityManager.merge(colabora);
		// Each college link is merged on its own, after the collaborator.
		colabora.getRegtbrelColegiColaboras().forEach(entityManager::merge);
	}

	/** Esborra el col·laborador de l'intervinent. */
	public void borrarColaboradorIntervinent(Regtbcolabora colabora, RegtbintervinentsColabora intervinentsColabora) {
		// remove needs a managed instance, hence the merge. Only the link is deleted; the
		// collaborator row stays.
		entityManager.remove(entityManager.merge(intervinentsColabora));
	}

	/** Obté el col·laborador. */
	public ColaboradorIntervinentDTO obtenirColaborador(long idColabora) {
		// The key is looked up as an int. A missing collaborator gives null.
		Regtbcolabora colabora = entityManager.find(Regtbcolabora.class, (int) idColabora);
		return colabora == null ? null : TransformerHelper.colaboradorIntervinentToColaboradorIntervinentDTO(Collections.singletonList(colabora)).get(0);
	}

	/** Obté l'identificador del col·laborador del repositori a l'assumpte (0 si no hi és). */
	public int obtenirColaboradorRepo(long idAssumpte, long idColaboraRepo) {
		// Returns 0 when nothing matches, through coalesce in idColabora. With several matches the
		// highest id wins.
		return idColabora(" and e.idProfRepositori = :p", "a", idAssumpte, "p", (int) idColaboraRepo);
	}

	/** Obté l'identificador del col·laborador de l'assumpte amb el número d'identificació (0 si no hi és). */
	public int obtenirColaboradorNumIdentif(long idAssumpte, String numIdentif) {
		return idColabora(" and e.identificacio = :n", "a", idAssumpte, "n", numIdentif);
	}

	/** Cerca col·laboradors al GPP. */
	public List<Regtbcolabora> cercaColaboraGPP(String numIdentif, String tipusIdentif, String codiIdioma, String baixa, String max, boolean totsDomicilis, String idTipusColaborador, String idColegi) {
		// max is parsed with Integer.parseInt, so a value that is not a number throws
		// NumberFormatException. The repository gets the type before the number.
		return repositoriGPP.cercarProfessionals(tipusIdentif, numIdentif, baixa, Integer.parseInt(max), idTipusColaborador);
	}

	/** Obté la població de l'entitat externa. */
	public String obtenirPoblaciodeEntitatExterna(String idColegi, String idioma) {
		return consulta.text("SELECT DESCRIPCIO FROM REGVWLLISTESREF WHERE LLISTA = 'POBLACIO_ENTITAT_EXTERNA' AND CODI = ?1 AND CODI_IDIOMA = ?2", idColegi, idioma);
	}

	/** Obté els intervinents associats al col·laborador. */
	public List<Long> comprovaInterColab(long idAssumpte, long idColabora) {
		// The cast makes the query yield Long values instead of the key's int.
		return consulta.crear("select cast(e.id.idIntervinent as long) " + RELACIO + " and e.id.idColabora = :c", Long.class, "a", idAssumpte, "c",
				(int) idColabora).getResultList();
	}

	/** Obté les implicacions de l'intervinent. */
	public List<String> comprovaImplicacioInter(long idAssumpte, long idIntervinent) {
		return consulta.crear("select e.codiImplicacio from RegtbassumpteIntervinents e where e.regtbassumptes.idAssumpte = :a"
				+ " and e.regtbintervinents.idIntervinent = :i", String.class, "a", idAssumpte, "i", idIntervinent).getResultList();
	}

	/** Valida si el tipus de col·laborador és col·lectiu. */
	public ComboDTO validarColaboradorColectiu(String codiTipusColaborador, String codiIdioma) {
		String descripcio = consulta.text("SELECT DESCRIPCIO FROM REGVWLLISTESREF WHERE LLISTA = 'TIPUS_COLABORADOR' AND CODI = ?1 AND CODI_IDIOMA = ?2"
				+ " AND IND_COLECTIU = 'S'", codiTipusColaborador, codiIdioma);
		ComboDTO combo = new ComboDTO();
		combo.setCodi(codiTipusColaborador);
		combo.setValor(descripcio);
		// Returns null when the type is not flagged as collective for that language. Otherwise it
		// returns the code with its description.
		return descripcio == null ? null : combo;
	}

	/** Comprova la vigència de segon nivell dels col·laboradors d'una diligència recuperada. */
	public List<ColaboradorIntervinentDTO> comprovarSegonNivellVigenciaColaboradorDGRecuperada(long idAssumpte, int idIntervinent, String codiIdioma) {
		// Starts from every collaborator of the intervenor in the case.
		List<Regtbcolabora> noVigents = consulta.crear("select e " + DE_INTERVINENT, Regtbcolabora.class, "a", idAssumpte, "i", idIntervinent)
				.getResultList();
		// One repository search per collaborator, with baixa "S" and a limit of 1. Collaborators
		// for which it finds nothing are dropped, so only those it finds are returned.
		noVigents.removeIf(colabora -> repositoriGPP.cercarProfessionals(colabora.getIdentificador(), colabora.getIdentificacio(), "S", 1, null).isEmpty());
		return TransformerHelper.colaboradorIntervinentToColaboradorIntervinentDTO(noVigents);
	}

	/** Valida si l'organisme ja està associat. */
	public boolean validarOrganismeDuplicat(long idAssumpte, long idIntervinent, long idColaborador, String organisme) {
		// organisme goes through Integer.valueOf and throws NumberFormatException if it is not a
		// number. The result is true when another collaborator of the same intervenor already has
		// this college.
		return consulta.comptar("from RegtbrelColegiColabora e, RegtbintervinentsColabora r where r.id.idColabora = e.id.idColabora and r.id.idAssumpte = :a"
				+ " and r.id.idIntervinent = :i and e.id.idColegi = :o and e.id.idColabora <> :c", "a", idAssumpte, "i", (int) idIntervinent, "o",
				Integer.valueOf(organisme), "c", (int) idColaborador) > 0;
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ColaboradorIntervinentModelBean> filter) {
		// The new ArrayList widens the DTO list to the BaseSearchResultDTO element type.
		return new ArrayList<BaseSearchResultDTO>(TransformerHelper.colaboradorIntervinentToColaboradorIntervinentDTO(consulta.pagina(Regtbcolabora.class,
				DE_INTERVINENT, filter, firstRow, pageSize, "a", filter.getConditions().getIdAssumpte(), "i",
				(int) filter.getConditions().getIdIntervinent())));
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ColaboradorIntervinentModelBean> filter) {
		return consulta.comptar(DE_INTERVINENT, "a", filter.getConditions().getIdAssumpte(), "i", (int) filter.getConditions().getIdIntervinent());
	}

	/**
	 * Shared by the two lookups by repository id and by identification: the condition is appended
	 * to COLABORADORS, and parameters come as name/value pairs.
	 */
	private int idColabora(String condicio, Object... parametres) {
		return consulta.crear("select coalesce(max(e.idColabora), 0) " + COLABORADORS + condicio, Integer.class, parametres).getSingleResult();
	}
}
