/*
 * Backs the signed-document screens. It lists and counts signature requests (RegtbrgudocsDiaris)
 * through RgudocDiariBC.cerca, fetches and downloads their files through DocumentBC, and marks
 * requests as printed. Cancelling a signature writes a history entry and, for a signed document,
 * deletes its file from the document manager. It then clears the signature fields and returns the
 * request to state 6. The other methods are direct lookups on reference lists, property values and
 * Temis2 procedure views.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentSignatDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.entity.Regtbrguestat;
import cat.gencat.justicia.rgu.model.form.DocumentSignatModelBean;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TemporalType;

import org.springframework.beans.factory.annotation.Autowired;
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
	@Autowired
	private DocumentBC documentBC;
	@Autowired
	private RgudocDiariBC rgudocDiariBC;

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardia(Integer idUnitat) {
		return rgudocDiariBC.obtenirDataGuardia(idUnitat);
	}

	/** Obté els estats de les peticions de signatura. */
	public List<ComboDTO> obtenirEstats(String codiIdioma) {
		// The "SIGNA" reference list holds the request states.
		return documentBC.obtenirLlista("SIGNA", codiIdioma);
	}

	/** Descarrega massivament els documents seleccionats: en retorna les ubicacions. */
	public List<String> baixarDocsMassiuSF(String unitatTreball, List<String> seleccioDocuments, String usuari) {
		List<String> ubicacions = new ArrayList<String>();
		for (String idDocumentum : seleccioDocuments) {
			// Failed downloads are skipped without an error, so the result can be shorter than the
			// selection. Selection order is kept.
			RetornDocSF retorn = documentBC.obtenirDocSF(unitatTreball, idDocumentum, usuari);
			if (retorn.getDadesError().getCodiRetorn() == 0) {
				ubicacions.add(retorn.getDocSF().getUbicacio());
			}
		}
		return ubicacions;
	}

	/** Obté el primer i l'últim número d'assumpte amb documents de la guàrdia. */
	public List<String> obtenirIntervalAssumptes(String unitatTreball, Date dataGuardia, String anyRegistre) {
		// Unit id and year arrive as text and are parsed with Integer.valueOf, so non-numeric
		// input throws NumberFormatException. Only the date part of dataGuardia is compared.
		Object[] interval = entityManager.createQuery("select min(a.numRegistre), max(a.numRegistre) from RegtbrgudocsDiaris d, Regtbassumptes a where a.idAssumpte = d.idAssumpte"
				+ " and d.idUnitat = :unitat and d.dataGuardia = :data and year(a.dataAlta) = :any", Object[].class).setParameter("unitat", Integer.valueOf(unitatTreball))
				.setParameter("data", dataGuardia, TemporalType.DATE).setParameter("any", Integer.valueOf(anyRegistre)).getSingleResult();
		// With no matching rows, min is null and the list is empty. Otherwise it holds two
		// entries: the first and the last registry number.
		return interval[0] == null ? Collections.<String>emptyList() : Arrays.asList(String.valueOf(interval[0]), String.valueOf(interval[1]));
	}

	/** Obté un document signat del gestor documental. */
	public RetornDocSF obtenirDocSF(String idUnitat, String idDocumentSignat, String usuari) {
		return documentBC.obtenirDocSF(idUnitat, idDocumentSignat, usuari);
	}

	/** Obté les propietats de paginació de la taula mestra. */
	public Map<String, String> obtenirDataPropietats(String rowsPerPage, String pageLinks) {
		Map<String, String> propietats = new HashMap<String, String>();
		// The map is keyed by the property ids passed in, so callers read values back with the
		// same strings.
		propietats.put(rowsPerPage, documentBC.obtenirValorPropietatTaulaMestre(rowsPerPage));
		propietats.put(pageLinks, documentBC.obtenirValorPropietatTaulaMestre(pageLinks));
		return propietats;
	}

	/** Marca les peticions com a impreses. */
	public void updatePrintedDocs(List<Long> listIdPeticio) {
		// Bulk JPQL update that sets indImpres to 'S' directly in the database, bypassing loaded
		// entities.
		entityManager.createQuery("update RegtbrgudocsDiaris d set d.indImpres = 'S' where d.idPeticio in :ids").setParameter("ids", listIdPeticio).executeUpdate();
	}

	/** Anul·la la signatura de la petició: desa l'històric i torna a l'estat 6. */
	public void anularSignatura(long idPeticio, String codiUsuari, boolean isDocSignat) {
		// The history entry is written first, while the row still holds the signature data.
		rgudocDiariBC.altaHistoric(idPeticio, codiUsuari, isDocSignat);
		RegtbrgudocsDiaris doc = entityManager.find(RegtbrgudocsDiaris.class, idPeticio);
		if (isDocSignat) {
			// The file is deleted before idDocumentum is cleared below, since that id locates it
			// in the manager.
			documentBC.borrarDocumentum(String.valueOf(doc.getIdUnitat()), doc.getIdDocumentum(), codiUsuari);
		}
		doc.setIdDocumentum(null);
		doc.setIdPeticioSig(null);
		doc.setIdEstatPeticioSig(null);
		doc.setUsuariSigval(null);
		doc.setDataSigval(null);
		doc.setRegtbrguestat(new Regtbrguestat(6L));
		// The cancelling user and the current time are recorded as the last change.
		doc.setUsuariMdf(codiUsuari);
		doc.setDataMdf(new Date());
	}

	/** Obté la tramitació iniciada del procediment a Temis2. */
	public String obtenirTramIniciadaProc(String codiProce, int numeroProcediment, short anyProcediment, String idUnitat, String codiAmbitJuris, String codiTipusUnitatFun) {
		// Six positional markers are bound in order: procedure code, number, year, unit,
		// jurisdiction area and unit type. The first TRAM_INICIADA found is returned.
		return RguUtils.primer(entityManager.createNativeQuery("SELECT TRAM_INICIADA FROM REGVWTEMIS2PROCEDIMENTS WHERE CODI_PROCE = ?1 AND NUMERO = ?2 AND ANY_PROC = ?3"
				+ " AND ID_UNITAT = ?4 AND CODI_AMBIT_JURIS = ?5 AND CODI_TIPUS_UNITAT_FUN = ?6").setParameter(1, codiProce).setParameter(2, numeroProcediment)
				.setParameter(3, anyProcediment).setParameter(4, idUnitat).setParameter(5, codiAmbitJuris).setParameter(6, codiTipusUnitatFun));
	}

	/** Obté la tramitació iniciada del procediment de Temis2 sense incoació. */
	public String obtenirTramIniciadaProcSenseInco(long idAssumpteTemis) {
		// Only rows of that Temis2 assumpte without incoació (IND_INCOACIO = 'N') are considered.
		return RguUtils.primer(entityManager.createNativeQuery("SELECT TRAM_INICIADA FROM REGVWTEMIS2PROCEDIMENTS WHERE ID_ASSUMPTE_TEMIS = ?1 AND IND_INCOACIO = 'N'")
				.setParameter(1, idAssumpteTemis));
	}

	/** Indica si l'usuari pot anul·lar la signatura: és qui ha signat el document. */
	public boolean mostrarAnulacio(String codiUsuari, DocumentSignatDTO doc) {
		// True only when the request is in state 11 and usuariSigval is this user. Any other user
		// or state hides cancellation.
		return entityManager.createQuery("select count(d) from RegtbrgudocsDiaris d where d.idPeticio = :id and d.usuariSigval = :usuari and d.regtbrguestat.codiEstat = 11", Long.class)
				.setParameter("id", doc.getIdPeticio()).setParameter("usuari", codiUsuari).getSingleResult() > 0;
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<DocumentSignatModelBean> filter) {
		List<BaseSearchResultDTO> files = new ArrayList<BaseSearchResultDTO>();
		// Page and total come from the same cerca call with the same filter, and only the result
		// class differs. The page size and offset are applied here.
		for (RegtbrgudocsDiaris doc : rgudocDiariBC.cerca(true, filter, RegtbrgudocsDiaris.class).setFirstResult(firstRow).setMaxResults(pageSize).getResultList()) {
			DocumentSignatDTO fila = new DocumentSignatDTO();
			fila.setIdPeticio(doc.getIdPeticio());
			fila.setIdUnitat(doc.getIdUnitat());
			fila.setIdDocumentSignat(doc.getIdDocumentum());
			files.add(fila);
		}
		return files;
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<DocumentSignatModelBean> filter) {
		// Counts with Long.class and narrows the result to int.
		return rgudocDiariBC.cerca(true, filter, Long.class).getSingleResult().intValue();
	}
}
