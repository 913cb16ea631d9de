package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentSignatDTO;
import cat.gencat.justicia.rgu.model.form.DocumentSignatModelBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels documents signats.
 */
@Component
@Transactional
public class DocumentSignatBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardia(Integer idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els estats dels documents signats. */
	public List<ComboDTO> obtenirEstats(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Descarrega massivament els documents seleccionats. */
	public List<String> baixarDocsMassiuSF(String unitatTreball, List<String> seleccioDocuments, String usuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'interval d'assumptes de la guàrdia. */
	public List<String> obtenirIntervalAssumptes(String unitatTreball, Date dataGuardia, String anyRegistre) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté un document signat del gestor documental. */
	public RetornDocSF obtenirDocSF(String idUnitat, String idDocumentSignat, String usuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les propietats de paginació. */
	public Map<String, String> obtenirDataPropietats(String rowsPerPage, String pageLinks) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Marca les peticions com a impreses. */
	public void updatePrintedDocs(List<Long> listIdPeticio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Anul·la la signatura de la petició. */
	public void anularSignatura(long idPeticio, String codiUsuari, boolean isDocSignat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la tramitació iniciada del procediment. */
	public String obtenirTramIniciadaProc(String codiProce, int numeroProcediment, short anyProcediment, String idUnitat, String codiAmbitJuris, String codiTipusUnitatFun) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la tramitació iniciada del procediment sense incoació. */
	public String obtenirTramIniciadaProcSenseInco(long idAssumpteTemis) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Indica si l'usuari pot anul·lar la signatura. */
	public boolean mostrarAnulacio(String codiUsuari, DocumentSignatDTO doc) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<DocumentSignatModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<DocumentSignatModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
