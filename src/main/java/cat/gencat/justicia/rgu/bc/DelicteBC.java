package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DelicteDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbactuacions;
import cat.gencat.justicia.rgu.model.entity.RegtbdelictesFaltes;
import cat.gencat.justicia.rgu.model.form.DelicteModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels delictes i actuacions.
 */
@Component
@Transactional
public class DelicteBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté els delictes del tipus. */
	public List<ComboDTO> obtenirDelictes(String tipusDelicte, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el delicte o actuació principal de l'assumpte. */
	public DelicteDTO obtenirDadesDelicteActuacioPrincipal(long idAssumpte, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els delictes i actuacions principals de l'assumpte. */
	public int obtenirNumDelictesActuacionsPrincipals(String delicte, long idAssumpte, String idioma, boolean altaEdicio, boolean actualitzar) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Registra un delicte. */
	public void registreDelicte(RegtbdelictesFaltes delicte, boolean needUpdate, boolean esAlta) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Registra una actuació. */
	public void registreActuacio(Regtbactuacions actuacio, boolean needUpdate, boolean esAlta) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els delictes de l'assumpte amb el codi indicat. */
	public List<RegtbdelictesFaltes> obtenirDelicteByIdAssumpte(long idAssumpte, String delicte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les actuacions de l'assumpte amb el codi indicat. */
	public List<Regtbactuacions> obtenirActuacioByIdAssumpte(long idAssumpte, String actuacio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un delicte. */
	public void borrarDelicte(RegtbdelictesFaltes delicte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra una actuació. */
	public void borrarActuacio(Regtbactuacions actuacio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida la correspondència amb el delicte principal. */
	public boolean validarCorrespondenciaDelictePrinc(String codiFet, long idAssumpte, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els dies per defecte del fet de la unitat. */
	public short obtenirDiesDefecteFet(String unitatTreball) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida si el delicte o actuació es pot registrar. */
	public boolean validarRegistre(Long idAssumpte, String tipusDelicte, String delicte, RegtbdelictesFaltes delicteFalta, Regtbactuacions actuacio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<DelicteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<DelicteModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
