/*
 * Stateless EJB facade for signed documents that forwards almost every call to the autowired
 * DocumentSignatBC and returns its result unchanged. Only baixarDocSF adds logic: it asks the BC
 * where the document is stored, reads that file into memory and returns a fresh DTO carrying just
 * the bytes. The two paging methods first narrow the generic data-table criteria to a
 * DocumentSignatModelBean one through prepareFilesAmbFiltre. Transactions are container-managed
 * with SUPPORTS, so a call joins the caller's transaction when one exists and runs without one
 * otherwise.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;
import cat.gencat.justicia.doc.util.UtilsGDO;
import cat.gencat.justicia.rgu.bc.DocumentSignatBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IDocumentSignatDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentSignatDTO;
import cat.gencat.justicia.rgu.model.form.DocumentSignatModelBean;
import cat.gencat.justicia.rgu.service.DocumentSignatServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IDocumentSignatService;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Stateless(name = "DocumentSignatServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@TransactionAttribute (value = TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@Local(DocumentSignatServiceEJBLocal.class)
public class DocumentSignatServiceEJBBean implements IDocumentSignatService, IDocumentSignatDataProvider{
	
	/**
	 * Autowired DocumentSignatBC bean.
	 */
	@Autowired
	private DocumentSignatBC documentSignatBC;

	// Used only to record a failed file read in baixarDocSF.
	private static final Log LOGGER = LogFactory.getLog(DocumentSignatServiceEJBBean.class);
	
	/**
     * Obtenir Data Guardia
     * @param idUnitat id unitat treball
     * @return data guardia
     */
	public Date obtenirDataGuardia(Integer idUnitat){
		return documentSignatBC.obtenirDataGuardia(idUnitat);
	}
	
	/**
	 * Obtenir estats document signat
	 * @param codiIdioma codi idioma
	 * @see cat.gencat.justicia.rgu.service.IDocumentSignatService#obtenirEstats(String)
	 */
	public List<ComboDTO> obtenirEstats(String codiIdioma){
		return documentSignatBC.obtenirEstats(codiIdioma);
	}

	/**
	 * Baixar massivament els documents signats seleccionats
	 * @param unitatTreball unitat treball
	 * @param seleccioDocuments documents seleccionats
	 * @param usuari usuari que fa la descàrrega
	 * @return llista de resultats de la descàrrega
	 */
	@Override
	public List<String> baixarDocsMassiuSF(String unitatTreball, List<String> seleccioDocuments, String usuari) {
		return documentSignatBC.baixarDocsMassiuSF(unitatTreball, seleccioDocuments, usuari);
	}

	@Override
	public List<String> obtenirIntervalAssumptes(String unitatTreball, Date dataGuardia, String anyRegistre) {
		return documentSignatBC.obtenirIntervalAssumptes(unitatTreball, dataGuardia, anyRegistre);
	}

	@Override
	public DocumentSignatDTO baixarDocSF(DocumentSignatDTO documentSignatDTO, String usuari) {
		DocumentSignatDTO result = new DocumentSignatDTO();
		// The unit id is passed to the BC as text, so getIdUnitat() must not be null or this line
		// throws NullPointerException.
		RetornDocSF retornDoc = documentSignatBC.obtenirDocSF(documentSignatDTO.getIdUnitat().toString(), 
				 											  documentSignatDTO.getIdDocumentSignat(), usuari);
		
		// Content is loaded only when error data is present and its return code is 0; a null
		// reply, missing error data or any other code skips the read.
		if (null!=retornDoc && null!=retornDoc.getDadesError() && retornDoc.getDadesError().getCodiRetorn()==0){
		    byte [] data;
			try {
				// Carregar document a buffer de bytes:
				data = FileUtils.readFileToByteArray(UtilsGDO.getFileByRelativePath(retornDoc.getDocSF().getUbicacio()));
                // Reached only after the whole file is read, so on IOException contentFile stays
                // unset rather than partly filled.
                result.setContentFile(data);
			} catch (IOException e) {
				// Si no es pot obtenir el fitxer es retorna el resultat sense contingut
				LOGGER.error("Error llegint el document signat " + documentSignatDTO.getIdDocumentSignat(), e);
			}
		}
		// Always a new DTO, never the argument; on any failure it comes back without content, and
		// an empty result is the only failure signal the caller gets.
		return result;
	}

	/*------- IDocumentSignatDataProvider methods - START --------*/
	
	public Map<String,String> obtenirDataPropietats(String rowsPerPage, String pageLinks){
		return documentSignatBC.obtenirDataPropietats(rowsPerPage, pageLinks);
	}
	
	public void updatePrintedDocs(List<Long> listIdPeticio) {
		documentSignatBC.updatePrintedDocs(listIdPeticio);			
	}

	public void anularSignatura(long idPeticio, String codiUsuari, boolean isDocSignat) {
		documentSignatBC.anularSignatura(idPeticio, codiUsuari, isDocSignat);		
	}
	
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Count and page both go through the same conversion, so the total matches the rows that
		// obtenirFilesAmbFiltre returns for the same filter.
		return documentSignatBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}
	
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<BaseSearchModelBean> filter){
		return documentSignatBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
	}
	
	// Converts generic criteria into the typed criteria the BC expects, keeping both the
	// conditions and the orderings.
	private DataCriteria<DocumentSignatModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		DataCriteria<DocumentSignatModelBean> especificFilter = new DataCriteria<DocumentSignatModelBean>();
		// The cast throws ClassCastException if the table supplies conditions of any other model
		// bean; null conditions pass through as null.
		especificFilter.setConditions((DocumentSignatModelBean) filter.getConditions());
		// Orderings are carried over so the BC keeps the sort order requested by the table.
		especificFilter.setOrderings(filter.getOrderings());
		return especificFilter;
	}
	
	/*------- IDocumentSignatDataProvider methods - END --------*/

	public String obtenirTramIniciadaProc(String codiProce, int numeroProcediment, short anyProcediment,
			String idUnitat, String codiAmbitJuris, String codiTipusUnitatFun) {
		return documentSignatBC.obtenirTramIniciadaProc(codiProce, numeroProcediment, anyProcediment, idUnitat, codiAmbitJuris, codiTipusUnitatFun);
	}

	public String obtenirTramIniciadaProcSenseInco(long idAssumpteTemis) {
		return documentSignatBC.obtenirTramIniciadaProcSenseInco(idAssumpteTemis);
	}

	@Override
	public boolean mostrarAnulacio(String codiUsuari, DocumentSignatDTO doc) {
		return documentSignatBC.mostrarAnulacio(codiUsuari, doc);
	}

}
