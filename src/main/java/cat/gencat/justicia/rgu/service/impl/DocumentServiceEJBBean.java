/*
 * Stateless EJB service that handles case documents, their folders in the document store and the
 * forensic medical report PDF. Most methods convert DTOs to entities with TransformerHelper and
 * pass the work to DocumentBC; where the document store answers with a wrapper, a return code of 0
 * in its error data means success. The paged data-provider methods turn the generic search filter
 * into a document-specific one before querying. altaDocumentCMT chains the rest: it finds the case
 * from a tray id, loads its DTOs and points the user at the destination's guard registry unit. It
 * then renders the PDF through generateJasperPDF, compilaReports and loadImage, makes sure the
 * case folder exists, uploads the file and records the new document id. The only state held is the
 * injected BCs and the static logger.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.constants.RguConstants;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;
import cat.gencat.justicia.doc.model.xmlbeans.RetornIdNouDoc;
import cat.gencat.justicia.doc.model.xmlbeans.RetornNovaCarpetaProcediment;
import cat.gencat.justicia.doc.model.xmlbeans.RetornVoid;
import cat.gencat.justicia.doc.util.UtilsGDO;
import cat.gencat.justicia.rgu.bc.AssumpteBC;
import cat.gencat.justicia.rgu.bc.DestiBC;
import cat.gencat.justicia.rgu.bc.DocumentBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IDocumentDataProvider;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DestiDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.Regtbdocuments;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.form.DocumentModelBean;
import cat.gencat.justicia.rgu.origtel.bc.ComunicatMedicBC;
import cat.gencat.justicia.rgu.service.DocumentServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IDocumentService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Classe que implementa el servei de gestio de documents.
 */

@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name="DocumentServiceFacade")
@Interceptors({ JusticiaSpringBeanAutowiringInterceptor.class})
@Local(DocumentServiceEJBLocal.class)
public class DocumentServiceEJBBean implements IDocumentService, IDocumentDataProvider{
	
	/**
	 * BC del service
	 */
	@Autowired
	private DocumentBC documentBC;
	// Used only by altaDocumentCMT, to load the case DTO for the medical report.
	@Autowired
	private AssumpteBC assumpteBC;
	// Used only by altaDocumentCMT, to find the destination whose guard unit and jurisdiction code
	// are copied onto the user.
	@Autowired
	private DestiBC destiBC;
	// BC para generar el informe del comunicado médico
	@Autowired
	private ComunicatMedicBC comunicatMedicBC;
	
	// One static logger shared by every bean instance, used for both the document-store and the
	// Jasper errors.
	private static final Log LOGGER = LogFactory.getLog(DocumentServiceEJBBean.class);
	
	public AssumpteDTO obtenirDescripcioAmbitTipusUnitat(String ambit,String tipusUnitat,String idioma){
		return this.documentBC.obtenirDescripcioAmbitTipusUnitat(ambit,tipusUnitat,idioma);
	}
	
	// Edit, add and delete all build one Regtbdocuments entity from the document plus its case, so
	// the case DTO must carry the context the transformer reads.
	public void editarDocument (DocumentDTO documentDTO, AssumpteDTO assumpteDTO){
		Regtbdocuments document = TransformerHelper.documentDTOToDocuments (documentDTO,assumpteDTO);
		this.documentBC.editarDocument(document);
	}
	
	public void altaDocument (DocumentDTO documentDTO, AssumpteDTO assumpteDTO){
		Regtbdocuments document = TransformerHelper.documentDTOToDocuments (documentDTO,assumpteDTO);
		this.documentBC.altaDocument(document);
	}	
	
	public void borrarDocument (DocumentDTO documentDTO, AssumpteDTO assumpteDTO){
		Regtbdocuments document = TransformerHelper.documentDTOToDocuments (documentDTO,assumpteDTO);
		this.documentBC.borrarDocument(document);
	}	
	
	public List<DocumentDTO> obtenirDocuments (String idAssumpte, String ambit, String idioma) {
		return this.documentBC.obtenirDocuments(idAssumpte,ambit,idioma);
	}
	
	public List<String> obtenirExtensionsAcceptades(String idioma) {
		 return this.documentBC.obtenirExtensionsAcceptades(idioma);
	}
	
	public String obtenirValorPropietatTaulaMestre(String idPropietat) {
		return this.documentBC.obtenirValorPropietatTaulaMestre(idPropietat);
	}
	
	// Gives true only when the store reply, its error data and a return code of 0 are all present;
	// a null at any level gives false rather than an exception.
	public boolean creaCarpeta(AssumpteDTO assumpteDTO, boolean isPestanyaDoc){
		boolean result = false;
		Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
		RetornNovaCarpetaProcediment retorn = documentBC.altaCarpeta(assumpte,isPestanyaDoc); 
		if(retorn!=null && retorn.getDadesError()!=null && 0==retorn.getDadesError().getCodiRetorn())
			result = true;	
		return result;
	}
	
	// Same success rule as creaCarpeta, but through the Temis2 recovery variant of folder
	// creation.
	public boolean creaCarpetaRecuperaTemis2(AssumpteDTO assumpteDTO){
		boolean result = false;
		Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
		RetornNovaCarpetaProcediment retorn = documentBC.altaCarpetaRecuperaTemis2(assumpte); 
		if(retorn!=null && retorn.getDadesError()!=null && 0==retorn.getDadesError().getCodiRetorn())
			result = true;	
		return result;
	}

	// The BC's boolean is returned unchanged; altaDocumentCMT relies on it to decide whether a
	// folder must be created.
	public boolean validarCarpeta(AssumpteDTO assumpteDTO, boolean isPestanyaDoc){
		Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
		return documentBC.validarCarpeta(assumpte,isPestanyaDoc);
	}

	public boolean validarCarpetaRecuperaTemis2(AssumpteDTO assumpteDTO){
		Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
		return documentBC.validarCarpetaRecuperaTemis2(assumpte);
	}
	
	// The BC takes the converted case first and the daily document second, the reverse of this
	// method's parameters.
	@Override
	public RegtbrgudocsDiaris validarCarpetaNovaTrans(RegtbrgudocsDiaris document,AssumpteDTO assumpteDTO){
		return this.documentBC.validarCarpetaNovaTrans(TransformerHelper.assumpteDTOToAssumpte(assumpteDTO),document);
	}


	// The unit of work and user code both come from the case's user, which must be set; the reply
	// and its error data are read without null checks, and code 0 means deleted.
	public boolean esborratDocumentum(AssumpteDTO assumpteDTO, String idDocumentum) {
		RetornVoid retornVoid = documentBC.borrarDocumentum(assumpteDTO.getUsuari().getUnitatTreball(),idDocumentum,assumpteDTO.getUsuari().getCodiUsuari());
		return retornVoid.getDadesError().getCodiRetorn() == 0;
	}

	// On a failed store call or an unreadable file this gives an empty DocumentDTO with no
	// content, and a read failure is only logged. On success the bytes are read from the local
	// file found from the relative location in the store's reply.
	public DocumentDTO baixarDocSF(AssumpteDTO assumpteDTO, String idDocumentum) {
		DocumentDTO result = new DocumentDTO();
		RetornDocSF retornDoc = documentBC.obtenirDocSF(assumpteDTO.getUsuari().getUnitatTreball(),idDocumentum,assumpteDTO.getUsuari().getCodiUsuari());
		if(retornDoc!=null && retornDoc.getDadesError()!=null && retornDoc.getDadesError().getCodiRetorn()==0){
			try {
				byte[] data = FileUtils.readFileToByteArray(UtilsGDO.getFileByRelativePath(retornDoc.getDocSF().getUbicacio()));
				result.setContentFile(data);
			} catch (IOException e){
				LOGGER.error("Error llegint el document " + idDocumentum, e);
			}
		}
		return result;
	}

	// Gives an empty string when the BC returns no reply; otherwise the store's new document id.
	// The case's area and unit-type descriptions and the document type name go to the store with
	// the file bytes.
	public String nouDocProcedimentSF(DocumentDTO documentDTO,AssumpteDTO assumpteDTO,boolean isPestanyaDoc ){
		String result="";
		Regtbdocuments document = TransformerHelper.documentDTOToDocuments (documentDTO,assumpteDTO);
		RetornIdNouDoc retornidNouDoc = documentBC.altaDocProcedimentSF(document,documentDTO.getContentFile(),assumpteDTO.getDescripcioAmbit(),assumpteDTO.getDescripcioTipusUnitat(), documentDTO.getNomTipusDocument(),isPestanyaDoc);
		if (retornidNouDoc != null)	result = retornidNouDoc.getIdDoc();
		return result;
	}
	
	public String obtenirVersio(){
		return this.documentBC.obtenirVersio();
	}
	
	public List<ComboDTO> obtenirTipusDocuments(String ambit,String idioma) {
		return this.documentBC.obtenirTipusDocuments(ambit,idioma);
	}
	
	public void borrarCarpeta(AssumpteDTO assumpteDTO){
		Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
		this.documentBC.borrarCarpeta(assumpte);
	}

	// The count and the page both go through prepareFilesAmbFiltre, so a page and its total are
	// computed from the same criteria.
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		return this.documentBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}
	
	// first and pageSize are passed on unchanged to the BC.
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize,DataCriteria<BaseSearchModelBean> filter) {
		return this.documentBC.obtenirFilesAmbFiltre(first, pageSize, prepareFilesAmbFiltre(filter));
	}
	
	// The conditions must really be a DocumentModelBean, or the cast throws ClassCastException.
	// The orderings object is shared with the incoming filter, not copied.
	private DataCriteria<DocumentModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		DataCriteria<DocumentModelBean> especificFilter = new DataCriteria<DocumentModelBean>();
		especificFilter.setConditions((DocumentModelBean) filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());
		
		return especificFilter;
	}

	public String obtenirDocumentTelematic(long idAssumpte){
		return this.documentBC.obtenirDocumentTelematic(idAssumpte);
	}
	
	public String obtenirCodiTipusOrigen(long idAssumpte){
		return this.documentBC.obtenirCodiTipusOrigen(idAssumpte);
	}

	// Generar document comunicat mèdic forense
	@Override
	public void altaDocumentCMT(int idSafata) throws JusticiaBusinessException{
		// The tray id is first turned into its case id, which keys every later lookup.
		long idAssumpte = comunicatMedicBC.obtenirIdAssumpteByIdSafata(idSafata);
		DocumentDTO documentDTO = this.documentBC.obtenirDocumentDTO(idAssumpte);
		AssumpteDTO assumpteDTO = this.assumpteBC.obtenirAssumpteDTOByIdAssumpte(idAssumpte);
		// These fixed area and unit-type descriptions are what nouDocProcedimentSF later sends to
		// the store with the file.
		assumpteDTO.setDescripcioAmbit("Penal");
		assumpteDTO.setDescripcioTipusUnitat("Instrucció (Guàrdia)");
		// Obtenim el destí del comunicat mèdic
		DestiDTO destiDTO = this.destiBC.obtenirDestiByIdAssumpte(idAssumpte);
		// Ajustem l'assumpte perque contingui dades del destí, l'únic que ens interessa del destí és el codi d'ambit jurisdiccional i el codi d'unitat de registre de guàrdia corresponent
		UsuariRGUDTO usuariDTO = assumpteDTO.getUsuari();
		// The destination must be set before the next two lines, which read it back through
		// assumpteDTO. usuariDTO is the case's own user object, so the new unit of work and
		// jurisdiction code apply to the case passed to the folder calls.
		assumpteDTO.setDestiDTO(destiDTO);
		usuariDTO.setUnitatTreball(String.valueOf(assumpteDTO.getDestiDTO().getIdUnitatRegGuardia()));
		usuariDTO.setCodiAmbitJuris(assumpteDTO.getDestiDTO().getCodiAmbitJurisGuardia());
		// Modificar el tipo de unidad funcional introducido dentro de la creación del comunicado médico
		usuariDTO.setCodiTipusUnitatFun("RG");
		// The document gets that same user object, so the user code read at the end is the case
		// user's code.
		documentDTO.setUsuariDTO(usuariDTO);
		// Jasper
		try{
			// A PDF generation failure is logged and stops the method before anything is filed.
			ByteArrayOutputStream outputStream = generateJasperPDF(idSafata);
			// If generateJasperPDF returns null, toByteArray throws a NullPointerException, which
			// the catch below logs and turns into a JusticiaBusinessException.
			documentDTO.setContentFile(outputStream.toByteArray());
		} catch(Exception e){
			LOGGER.error("Error cause: "+e.getCause()+"\n" + " error stackTrace: "+Arrays.toString(e.getStackTrace()));
			throw new JusticiaBusinessException();
		}

		// The folder is checked and created with the document-tab flag set to true; a failed
		// creation aborts before any upload.
		boolean existeCarpeta = this.validarCarpeta(assumpteDTO, true);
		if(!existeCarpeta){
			boolean carpetaCreada = this.creaCarpeta(assumpteDTO, true);
			if(!carpetaCreada)throw new JusticiaBusinessException();
		}
		// An id that RguUtils.isBuit reports as empty aborts the method, so updateDocument runs
		// only after a successful upload.
		String idDocumentum = this.nouDocProcedimentSF (documentDTO,assumpteDTO,true);
		if(RguUtils.isBuit(idDocumentum)) throw new JusticiaBusinessException();
		documentDTO.setIdDocumentum(idDocumentum);
		// Last step: the tray's case is linked to the new store id under the user who filed it.
		comunicatMedicBC.updateDocument(idAssumpte,documentDTO.getIdDocumentum(),documentDTO.getUsuariDTO().getCodiUsuari());
	}
	
	/**
	 * Obtenim l'array de bytes que contenen el fitxer PDF generat per Jasper.
	 * 
	 * @param idSafata
	 *            identificador de la safata de la qual es generen les dades del fitxer
	 * @return objecte de tipus outputStream que conté les dades del PDF generat, o null si hi ha hagut un error
	 * @throws JRException
	 *             si hi ha un error en el procés de generació del PDF
	 */
	private ByteArrayOutputStream generateJasperPDF(int idSafata) throws JRException, IOException {
		// The outer catch takes every exception, including those the inner catches log and
		// rethrow, and returns null, so callers see a failure as a null result.
		try{
			LOGGER.debug("--> init generateJasperPDF");
			// Each bean in this list becomes one row of the report data source.
			List<Object> dataSource = comunicatMedicBC.generaFitxa(idSafata);
			LOGGER.info("dataSource amb les dades pel report generades!");
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// This map ends up as the whole parameter map for fillReport. It holds the compiled
			// reports under their names, REAL_PATH, the locale, the resource bundle and one stream
			// per image.
			Map<String,Object> mapJaspersCompilats = new HashMap<String,Object>();
	
			try {
				// Movem el report a un InputStream i l'obtenim amb una ruta relativa
				compilaReports(mapJaspersCompilats, RguConstants.RUTAS_REPORTS_COMUNICAT_MEDIC);
	
				// Movem la data font a un JRBeanCollectionDataSource
				JRBeanCollectionDataSource llistaFitxesDS = new JRBeanCollectionDataSource(dataSource);
				LOGGER.debug("llistaFitxesDS: " + llistaFitxesDS.toString());
				
				// Construim el report, es passa el JasperReport,
				// paràmetres i la data.
				JasperPrint jp = JasperFillManager.fillReport((JasperReport) mapJaspersCompilats.get("SUBREPORT_COMUNICAT_MEDIC"), mapJaspersCompilats, llistaFitxesDS);
	
				// Enviament del contingut a un OutputStream (no confondre amb l'OutputStream de Jasper)
				// Podríem enviar-ho a un ByteArrayOutputStream per tractar-lo en memòria o a un FileOutputStream
				JasperExportManager.exportReportToPdfStream(jp, outputStream);
				// Fi JASPER
				// Forcem el flush
				outputStream.flush();
				// Tanquem el stream
				outputStream.close();
			} catch (JRException jre) {
				// Each inner catch logs and rethrows the same exception type, which the outer
				// catch then handles.
				LOGGER.error("JRException: "+Arrays.toString(jre.getStackTrace()));
				LOGGER.error("jre.getMessage(): "+ jre.getMessage());
				throw jre;
			} catch (IOException ioe) {

				LOGGER.error("IOException: "+Arrays.toString(ioe.getStackTrace()));
				LOGGER.error("ioe.getMessage(): " + ioe.getMessage());
				throw ioe;
			}
			catch(Exception e){
				// Any other exception type is logged field by field and rethrown to the outer
				// catch.
				LOGGER.error("Cause(): "+e.getCause());
				LOGGER.error("\n LocalizedMessage(): "+e.getLocalizedMessage());
				LOGGER.error("\n StackTrace(): "+e.getStackTrace());
				LOGGER.error("\n message to string: "+e.getMessage());
				LOGGER.error("\n"+e.getStackTrace().toString());
				throw e;
			}
			LOGGER.debug("<-- fi generateJasperPDF");
			// Closing a ByteArrayOutputStream has no effect on its buffer, so the returned stream
			// still gives the PDF bytes.
			return outputStream;
		}
		catch(Exception e){
			// A null return here is what altaDocumentCMT and generarPDF pass on to their callers.
			LOGGER.error("Error cause: "+e.getCause()+"\n" + " error stackTrace: "+e.getStackTrace().toString());
			return null;
		}
	}

	/**
	 * Compilem els reports necessaris per posteriorment generar el report final.
	 * 
	 * @param mapJaspersCompilats
	 *            Mapa amb els subreports compilats
	 * @param rutasReports
	 *            Els reports a compilar
	 * @throws JRException
	 *             Excepció
	 */
	private void compilaReports(final Map<String, Object> mapJaspersCompilats, final String[][] rutasReports)
			throws JRException {

		// Compiles each jrxml listed, then adds the shared parameters: the reports path, the
		// locale, the bundle and the image streams.
		LOGGER.debug("--> init compilaReports");
		// JasperReport a utilizar
		String nomReport = "";
		// Reused on every pass; each compiled report is put into the map before the next pass
		// overwrites it.
		JasperReport jasper = null;

		// for a cada codi
		// Each row is { parameter name, classpath location of the jrxml }. The compiled report is
		// stored under that name.
		for (int i = 0; i < rutasReports.length; i++) {
			LOGGER.debug("inici bucle for del compilaReports de CMServiceEJB");
			
			// code
			nomReport = rutasReports[i][0];
			// Nom plantilla jrxml
			String jrxml = rutasReports[i][1];
			// try-with-resources closes the template stream once compiled, and an IOException from
			// that close is rethrown as JRException.
			try (InputStream jrxmlStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(jrxml)) {
				// Compilem els subreport
				jasper = JasperCompileManager.compileReport(jrxmlStream);
			} catch (IOException e) {
				throw new JRException(e);
			}
			
			// Movem el resultat a un Map
			mapJaspersCompilats.put(nomReport, jasper);
		}

		// Posa el path absolut i l'envia com a parametre.
		String realPath = new File(Thread.currentThread().getContextClassLoader().getResource("reports").getFile()).getAbsolutePath(); 
		// REAL_PATH holds the absolute filesystem path of the reports classpath resource, given to
		// the report as a parameter.
		LOGGER.debug("REAL_PATH enviat al report de CMT: " + realPath);
		mapJaspersCompilats.put("REAL_PATH", realPath);
		
		// Locale i recursos d'idioma del report
		Locale locale = new Locale("ca", "ES");			
		// Catalan for Spain is fixed here; set under these JRParameter keys, the locale and bundle
		// are what Jasper uses for formatting and for $R{} message keys.
		ResourceBundle bundle = ResourceBundle.getBundle("config.i18n.applicationResources", locale);
		mapJaspersCompilats.put(JRParameter.REPORT_LOCALE, locale);
		mapJaspersCompilats.put(JRParameter.REPORT_RESOURCE_BUNDLE, bundle);
		
		// Les rutes a les imatges
		// Definim l'array amb les rutes
		String[][] rutasImatges = RguConstants.RUTAS_REPORTS_IMATGES;
		String rutaImatge= "";
		
		// for a cada codi
		for (int i = 0; i < rutasImatges.length; i++) {
			// Each row is { parameter name, classpath location }; every image is sent as a fresh
			// in-memory stream under that name.
			String nomImatge = rutasImatges[i][0];
			rutaImatge = rutasImatges[i][1];
			LOGGER.debug("nomImatge enviat al report: " + nomImatge);
			LOGGER.debug("rutaImatge enviada al report: " + rutaImatge);
			InputStream imatgeStream = loadImage(rutaImatge);
			mapJaspersCompilats.put(nomImatge, imatgeStream);
		}

		LOGGER.debug("<-- fi compilaReports");
	}
	
    /**
     * Obtenir i carregar la imatge.
     * @param rutaImatge
     *            ruta de la imatge
     * @return imatge
     * @throws JRException
     *             error de JR
     */
	protected InputStream loadImage(final String rutaImatge) throws JRException {
		// The whole resource is read into memory and the classpath stream is closed in finally, so
		// only the ByteArrayInputStream stays in use while the report fills.
		final InputStream imgIs = Thread.currentThread().getContextClassLoader().getResourceAsStream(rutaImatge); 
		
		byte[] img;
		try {
			img = imgIs.readAllBytes();
		} catch (final IOException e) {
			throw new JRException(e);
		} finally {
			try {
				if (imgIs != null) {
					imgIs.close();
				}
			} catch (final IOException e) {
				throw new JRException(e);
			}
		}

		// A new stream over the copied bytes, starting at position 0.
		return new ByteArrayInputStream(img);
	}

    // Delegates to DocumentBC; no conversion is done here.
    public String obtenirIdDocExd(long idAssumpte) {
		return this.documentBC.obtenirIdDocExd(idAssumpte);
    }

	// Delegates to DocumentBC and returns its Integer as given.
	public Integer obtenirIdSafata(long idAssumpte) {
		return this.documentBC.obtenirIdSafata(idAssumpte);
	}

	// Public entry to the same generation; it gives null when generation fails instead of
	// throwing.
	public ByteArrayOutputStream generarPDF(int idSafata) throws JRException, IOException {
		return generateJasperPDF(idSafata);
	}
}
