/*
 * Serves the assumpte lookup: the detail of one assumpte, dropdown lists from REGVWLLISTESREF and
 * REGVWUNITATSORG, and a paged search. Most list methods funnel into obtenirLlista, whose native
 * rows become ComboDTOs through combos. The page and the count both use cerca, which hands (field,
 * value) pairs to the static consulta builder, so both apply the same filters. consulta and combos
 * are static and package-visible, so they can be called without an instance.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ConsultaAssumpteDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.form.ConsultaAssumpteModelBean;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de la consulta d'assumptes.
 */
@Component
@Transactional
public class ConsultaAssumpteBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté el detall de l'assumpte. */
	public ConsultaAssumpteDTO obtenirDetallAssumpte(long codiAssumpte, String codiIdioma) {
		// find returns null when the id has no row, and that null is passed on to
		// AssumpteBC.assumpteDTO unchanged.
		return AssumpteBC.assumpteDTO(entityManager.find(Regtbassumptes.class, codiAssumpte), codiIdioma, new ConsultaAssumpteDTO());
	}

	/** Obté les poblacions de la província. */
	public List<ComboDTO> obtenirPoblacions(String codiIdioma, String codiProvincia) {
		return obtenirLlista("POBLACIO", codiIdioma, codiProvincia);
	}

	/** Obté les entitats del tipus i la població. */
	public List<ComboDTO> obtenirEntitats(String codiIdioma, String codiTipusEntitat, String codiIne, String codiLlogaret) {
		// A non-blank llogaret code takes precedence over the INE code as the parent code.
		return obtenirLlista("ENTITAT_" + codiTipusEntitat, codiIdioma, RguUtils.isBuit(codiLlogaret) ? codiIne : codiLlogaret);
	}

	/** Obté els tipus d'origen del tipus d'entitat. */
	public List<ComboDTO> obtenirTipusOrigen(String codiIdioma, String codiTipusEntitat) {
		return obtenirLlista("TIPUS_ORIGEN_ASSUMPTE", codiIdioma, codiTipusEntitat);
	}

	/** Obté els delictes. */
	public List<ComboDTO> obtenirDelictesPobles(String codiIdioma) {
		// An empty parent makes the ?3 = '' test true, so the whole list comes back unfiltered.
		return obtenirLlista("D", codiIdioma, "");
	}

	/** Obté les actuacions. */
	public List<ComboDTO> obtenirActuacionsPobles(String codiIdioma) {
		return obtenirLlista("A", codiIdioma, "");
	}

	/** Obté els delictes o actuacions del tipus. */
	public List<ComboDTO> obtenirDelAct(String codiIdioma, String tipusDelAct) {
		return obtenirLlista(tipusDelAct, codiIdioma, "");
	}

	/** Obté els òrgans de la població. */
	public List<ComboDTO> obtenirOrgan(String codiIne, String codiIdioma) {
		return combos(entityManager.createNativeQuery("SELECT ID_UNITAT, DESCRIPCIO FROM REGVWUNITATSORG WHERE CODI_POBLACIO = ?1 AND CODI_IDIOMA = ?2")
				.setParameter(1, codiIne).setParameter(2, codiIdioma).getResultList());
	}

	/** Obté els procediments de la unitat. */
	public List<ComboDTO> obtenirProcediment(String codiIdioma, Integer idUnitat) {
		// MAX always yields exactly one row, so getSingleResult does not throw; with no matching
		// unit the parent is null, and both comparisons on ?3 are then unknown, so no rows are
		// returned.
		return obtenirLlista("PROCEDIMENT", codiIdioma, (String) entityManager.createNativeQuery("SELECT MAX(CODI_AMBIT_JURIS || '-' || CODI_TIPUS_UNITAT_FUN) FROM REGVWUNITATSORG WHERE ID_UNITAT = ?1")
				.setParameter(1, idUnitat).getSingleResult());
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ConsultaAssumpteModelBean> filter) {
		List<BaseSearchResultDTO> pagina = new ArrayList<>();
		for (Regtbassumptes assumpte : cerca("select a", filter, Regtbassumptes.class).setFirstResult(firstRow).setMaxResults(pageSize).getResultList()) {
			// Every row is mapped with the fixed language DestiBC.IDIOMA, not with a
			// caller-supplied language.
			pagina.add(AssumpteBC.assumpteDTO(assumpte, DestiBC.IDIOMA, new ConsultaAssumpteDTO()));
		}
		return pagina;
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ConsultaAssumpteModelBean> filter) {
		// Passing Long.class makes cerca leave out the order by clause; the count is narrowed to
		// int.
		return cerca("select count(a)", filter, Long.class).getSingleResult().intValue();
	}

	/** Obté una llista de referència (dels fills del pare, si no és buit). */
	public List<ComboDTO> obtenirLlista(String llista, String codiIdioma, String codiPare) {
		// ?3 is bound once and used twice: an empty value disables the parent filter, and any
		// other value must equal CODI_PARE1.
		return combos(entityManager.createNativeQuery("SELECT CODI, DESCRIPCIO FROM REGVWLLISTESREF WHERE LLISTA = ?1 AND CODI_IDIOMA = ?2"
				+ " AND (?3 = '' OR CODI_PARE1 = ?3) ORDER BY DESCRIPCIO").setParameter(1, llista).setParameter(2, codiIdioma).setParameter(3, codiPare).getResultList());
	}

	private <T> TypedQuery<T> cerca(String select, DataCriteria<ConsultaAssumpteModelBean> filter, Class<T> tipus) {
		ConsultaAssumpteModelBean c = filter.getConditions();
		// The join with RegtborigensAtestats yields one row per atestat, so an assumpte with two
		// atestats appears twice in both the page and the count.
		return consulta(entityManager, tipus, select + " from Regtbassumptes a, RegtborigensAtestats o where o.id.idAssumpte = a.idAssumpte",
				tipus == Long.class ? null : filter.getOrderings(), "a.nig", c.getNig(), "o.numeroAtestat", c.getNumAtestat(), "a.idUnitat", c.getIdUnitat());
	}

	/** Consulta amb les condicions informades (camp, valor) i les ordenacions. */
	static <T> TypedQuery<T> consulta(EntityManager em, Class<T> tipus, String jpql, List<ColumnOrder> ordres, Object... campsValors) {
		StringBuilder q = new StringBuilder(jpql);
		List<Object> valors = new ArrayList<>();
		for (int i = 0; i < campsValors.length; i += 2) {
			// Blank values per RguUtils.isBuit are skipped and the positions count only kept
			// values, e.g. with only the atestat and unit filled: "and o.numeroAtestat = ?1 and
			// a.idUnitat = ?2".
			if (!RguUtils.isBuit(campsValors[i + 1])) {
				valors.add(campsValors[i + 1]);
				q.append(" and ").append(campsValors[i]).append(" = ?").append(valors.size());
			}
		}
		if (ordres != null) {
			q.append(" order by ");
			for (ColumnOrder ordre : ordres) {
				// Every non-word character is stripped from the column name, which is always
				// prefixed with the alias a.
				q.append("a.").append(ordre.getColumna().replaceAll("\\W", "")).append("DESC".equalsIgnoreCase(ordre.getDireccio()) ? " desc, " : ", ");
			}
			// a.idAssumpte ends the list and gives rows with equal sort keys a fixed order between
			// pages.
			q.append("a.idAssumpte");
		}
		// valors was filled in the same order as the ?n positions it appended.
		return RguUtils.parametres(em.createQuery(q.toString(), tipus), valors.toArray());
	}

	/** Converteix les files (codi, descripció[, indicador]) en llista. */
	static List<ComboDTO> combos(List<?> files) {
		return combos(files, ComboDTO::new);
	}

	static <T extends ComboDTO> List<T> combos(List<?> files, Supplier<T> element) {
		List<T> combos = new ArrayList<>();
		for (Object fila : files) {
			Object[] camps = (Object[]) fila;
			T combo = element.get();
			// String.valueOf turns numeric codes into text, and a null code into the text "null";
			// the optional third column fills ind, otherwise ind is null.
			combo.setCodi(String.valueOf(camps[0]));
			combo.setValor((String) camps[1]);
			combo.setInd(camps.length > 2 ? String.valueOf(camps[2]) : null);
			combos.add(combo);
		}
		return combos;
	}
}
