package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DelicteDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbactuacions;
import cat.gencat.justicia.rgu.model.entity.RegtbdelictesFaltes;
import cat.gencat.justicia.rgu.model.form.DelicteModelBean;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels delictes i actuacions.
 */
@Component
@Transactional
public class DelicteBC extends ConsultaBC {

	private static final String DELICTES = "REGTBDELICTESFALTES where ID_ASSUMPTE = ?1 and CODI_DELICTE = ?2";
	private static final String ACTUACIONS = "REGTBACTUACIONS where ID_ASSUMPTE = ?1 and CODI_ACTUACIO = ?2";
	private static final String FILES = "select * from (select CODI_DELICTE \"delicte\", 'D' \"tipusDelicte\", IND_PRINCIPAL = 'S' \"nouDelictePrincipal\", cast(ID_ASSUMPTE as int)"
			+ " \"idAssumpte\" from REGTBDELICTESFALTES where ID_ASSUMPTE = ?1 union all select CODI_ACTUACIO, 'A', IND_PRINCIPAL = 'S', cast(ID_ASSUMPTE as int)"
			+ " from REGTBACTUACIONS where ID_ASSUMPTE = ?1) f";
	private static final String PRINCIPALS = FILES + " where \"nouDelictePrincipal\"";

	/** Obté els delictes del tipus. */
	public List<ComboDTO> obtenirDelictes(String tipusDelicte, String idioma) {
		return cataleg(tipusDelicte, idioma);
	}

	/** Obté el delicte o actuació principal de l'assumpte. */
	public DelicteDTO obtenirDadesDelicteActuacioPrincipal(long idAssumpte, String codiIdioma) {
		return RguUtils.primer(llista(consulta(PRINCIPALS, idAssumpte), DelicteDTO.class));
	}

	/** Compta els principals de l'assumpte (fora d'alta o edició, només delictes), llevat del codi a actualitzar. */
	public int obtenirNumDelictesActuacionsPrincipals(String delicte, long idAssumpte, String idioma, boolean altaEdicio, boolean actualitzar) {
		String sql = "select count(*) from (" + PRINCIPALS + (altaEdicio ? "" : " and \"tipusDelicte\" = 'D'");
		return actualitzar ? nombre(sql + " and \"delicte\" <> ?2)", idAssumpte, delicte) : nombre(sql + ")", idAssumpte);
	}

	/** Registra un delicte. */
	public void registreDelicte(RegtbdelictesFaltes delicte, boolean needUpdate, boolean esAlta) {
		registre(delicte, delicte.getRegtbassumptes().getIdAssumpte(), needUpdate, esAlta);
	}

	/** Registra una actuació. */
	public void registreActuacio(Regtbactuacions actuacio, boolean needUpdate, boolean esAlta) {
		registre(actuacio, actuacio.getRegtbassumptes().getIdAssumpte(), needUpdate, esAlta);
	}

	// Amb needUpdate, cap altra fila de l'assumpte queda principal.
	private void registre(Object fila, Long idAssumpte, boolean needUpdate, boolean esAlta) {
		for (String taula : needUpdate ? new String[] {"REGTBDELICTESFALTES", "REGTBACTUACIONS"} : new String[0]) {
			consulta("update " + taula + " set IND_PRINCIPAL = 'N' where ID_ASSUMPTE = ?1", idAssumpte).executeUpdate();
		}
		if (esAlta) {
			entityManager.persist(fila);
		} else {
			entityManager.merge(fila);
		}
	}

	/** Obté els delictes de l'assumpte amb el codi indicat. */
	public List<RegtbdelictesFaltes> obtenirDelicteByIdAssumpte(long idAssumpte, String delicte) {
		return files(RegtbdelictesFaltes.class, DELICTES, idAssumpte, delicte);
	}

	/** Obté les actuacions de l'assumpte amb el codi indicat. */
	public List<Regtbactuacions> obtenirActuacioByIdAssumpte(long idAssumpte, String actuacio) {
		return files(Regtbactuacions.class, ACTUACIONS, idAssumpte, actuacio);
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> files(Class<T> classe, String taula, long idAssumpte, String codi) {
		return entityManager.createNativeQuery("select * from " + taula, classe).setParameter(1, idAssumpte).setParameter(2, codi).getResultList();
	}

	/** Esborra un delicte. */
	public void borrarDelicte(RegtbdelictesFaltes delicte) {
		consulta("delete from " + DELICTES, delicte.getRegtbassumptes().getIdAssumpte(), delicte.getDelicte()).executeUpdate();
	}

	/** Esborra una actuació. */
	public void borrarActuacio(Regtbactuacions actuacio) {
		consulta("delete from " + ACTUACIONS, actuacio.getRegtbassumptes().getIdAssumpte(), actuacio.getActuacio()).executeUpdate();
	}

	/** Valida que el fet indicat sigui el delicte o actuació principal. */
	public boolean validarCorrespondenciaDelictePrinc(String codiFet, long idAssumpte, String idioma) {
		return nombre("select count(*) from (" + PRINCIPALS + " and \"delicte\" = ?2)", idAssumpte, codiFet) > 0;
	}

	/** Obté els dies per defecte del fet de la unitat. */
	public short obtenirDiesDefecteFet(String unitatTreball) {
		return (short) nombre("select coalesce(max(DIES_DEFECTE_FET), 0) from REGTBRGUCONFIGUNITAT where UNITAT_TREBALL = ?1", unitatTreball);
	}

	/** Valida que el delicte o actuació no estigui registrat a l'assumpte (en edició, amb la mateixa marca de principal). */
	public boolean validarRegistre(Long idAssumpte, String tipusDelicte, String delicte, RegtbdelictesFaltes delicteFalta, Regtbactuacions actuacio) {
		String principal = "select count(*) from %s and IND_PRINCIPAL = ?3";
		if (delicteFalta != null) {
			return nombre(String.format(principal, DELICTES), delicteFalta.getRegtbassumptes().getIdAssumpte(), delicteFalta.getDelicte(),
					delicteFalta.getIndPrincipal()) == 0;
		}
		if (actuacio != null) {
			return nombre(String.format(principal, ACTUACIONS), actuacio.getRegtbassumptes().getIdAssumpte(), actuacio.getActuacio(),
					actuacio.getIndPrincipal()) == 0;
		}
		return nombre("select count(*) from " + ("D".equals(tipusDelicte) ? DELICTES : ACTUACIONS), idAssumpte, delicte) == 0;
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<DelicteModelBean> filter) {
		return pagina(DelicteDTO.class, FILES, filter.getConditions().getIdAssumpte(), filter, firstRow, pageSize);
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<DelicteModelBean> filter) {
		return nombre("select count(*) from (" + FILES + ")", filter.getConditions().getIdAssumpte());
	}
}
