package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMT;
import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTDocument;
import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTResposta;
import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTRespostaDocument;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.DadesAtestat;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.DadesAtestatDocument;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.RetornInfo;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.RetornInfoDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.AtestatMossosDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.Intervinent;
import cat.gencat.justicia.osb2Rgu.xmlbeans.RetornEJBDocument;
import cat.gencat.justicia.rgu.bc.DestiBC;
import cat.gencat.justicia.rgu.bc.DocumentEscanejatBC;
import cat.gencat.justicia.rgu.bc.IntervinentBC;
import cat.gencat.justicia.rgu.bc.MatriculaBC;
import cat.gencat.justicia.rgu.connector.osb.ate.SWTRTDadesRetornPeticionType;
import cat.gencat.justicia.rgu.connector.osb.ate.SWTRTDadesRetornRespuestaType;
import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacio;
import cat.gencat.justicia.rgu.connector.osb.cmt.AplicacioConfirmacioResponse;
import cat.gencat.justicia.rgu.connector.osb.cmt.jaxb.ACK;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.MatriculaDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.model.form.MatriculaModelBean;
import cat.gencat.justicia.rgu.model.osb.OSBDatosComunicacioUtils;
import cat.gencat.justicia.rgu.model.osb.OSBXMLBeanUtils;
import cat.gencat.justicia.rgu.model.tracom.TRACOMXMLBeanUtils;
import cat.gencat.justicia.rgu.origtel.bc.ComunicatMedicBC;
import cat.gencat.justicia.rgu.origtel.bc.ComunicatMedicWSBC;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicBC;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicWSBC;
import cat.gencat.justicia.rgu.origtel.model.domain.ComunicatMedicDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelComunicacio;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RetornEJBRemote;
import cat.gencat.justicia.rgu.origtel.model.form.ComunicatMedicModelBean;
import cat.gencat.justicia.rgu.service.RGUServiceEJBRemote;
import cat.gencat.justicia.rgu.util.RguUtils;
import cat.gencat.justicia.tracom.xmlbeans.TraIncorporacioDocumentsRGUDocument;

import hl7OrgV2Xml.ACKDocument;
import hl7OrgV2Xml.MSHCONTENT;
import hl7OrgV2Xml.ORUR01Document;
import hl7OrgV2Xml.ORUR01ORDEROBSERVATION;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Remote view for callers outside this application. SUPPORTS means no transaction is started here,
 * so each BC call runs in the caller's transaction, if any.
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name="RGUServiceEJBBean")
@Remote(value=RGUServiceEJBRemote.class)
@Interceptors({JusticiaSpringBeanAutowiringInterceptor.class})
public class RGUServiceEJBBean implements RGUServiceEJBRemote {

	/** RegistreTelematicBC BC. */
	@Autowired
	private RegistreTelematicBC registreTelematicBC;
	/** RegistreTelematicWSBC BC. */
	@Autowired
	private RegistreTelematicWSBC registreTelematicWSBC;
	/** DocumentEscanejatBC BC. */
	@Autowired
	private DocumentEscanejatBC documentEscanejatBC;
	/** DestiBC BC. */
	@Autowired
	private DestiBC destiBC;
	/** ORIGTEL - Comunicados Medicos BC. */
	@Autowired
	private ComunicatMedicBC comunicatMedicBC;
	/** ORIGTEL - Comunicados Medicos BC. */
	@Autowired
	private ComunicatMedicWSBC comunicatMedicWSBC;
	/** IntervinentBC BC. */
	@Autowired
	private IntervinentBC intervinentBC;
	/** MatriculaBC BC. */
	@Autowired
	private MatriculaBC matriculaBC;

	private static final Log LOGGER = LogFactory.getLog(RGUServiceEJBBean.class);
	
	/**
	 * Procés de documents escanejats.
	 */
	@Override
	public int processarNousEscanejos() {
		return documentEscanejatBC.processarNousEscanejos();
	}
	
	/**
	 * Alta de peticions de registre telematic.
	 */
	@Override
	public RetornEJBDocument altaAtestatMossosOSB(AtestatMossosDocument atestat) {		
		// The XML is converted to an entity, registered, and the BC result is converted back into
		// the remote return document.
		RegtbrguorigtelSafata registre = OSBXMLBeanUtils.convertirXMLtoEntity(atestat);
		RetornEJBRemote retorn = registreTelematicBC.altaRegistreTelematic(registre);
		return OSBXMLBeanUtils.retornEJBRemote(retorn);
	}

	/**
	 * Proceso de las comunicaciones de WS de Mossos.
	 */
	@Override
	public void processComunicacioMossosOSB() {
		
		// Each pending communication is handled on its own. A JusticiaSystemException from the web
		// service call is stored on that communication and the loop goes on. Any other exception
		// leaves the method and ends the run.
		List<RegtbrguorigtelComunicacio> comunicacioList = registreTelematicWSBC.processAtestatsPendentEnviar();

		if (!RguUtils.isBuit(comunicacioList)) { 
			SWTRTDadesRetornPeticionType peticioCME = null;
			AplicacioConfirmacio peticioCMT = null;

			for (RegtbrguorigtelComunicacio comunicacio : comunicacioList) {
				String tipusComunicacio = comunicacio.getRegtbrguorigtelTipusComun().getCodiTipusComunicacio();
	
				// The type prefix picks the target. "ME_SC" types go through registreTelematicWSBC
				// and "IS3" types through comunicatMedicWSBC. Every other type is skipped.
				if (tipusComunicacio.startsWith("ME_SC")) {
					// Procesamos las Comunicaciones de tipo CME (Comunicaciones propias)

					// 1. Llamada al BC para recuperar los datos de la Comunicacion
					peticioCME = null;
					
					//Obtenemos el Id del Asunto de las comunicaciones
					Long idAssumpteATE = comunicacio.getRegtbrguorigtelSafata().getIdAssumpte();
	
					// Obtenemos el context global para recuperar todos los datos del asunto, destino diligencias y atestado medico
					RegtbrguorigtelSafata safata = comunicacio.getRegtbrguorigtelSafata();
					Regtbassumptes assumpte = registreTelematicWSBC.getAssumpteATE(idAssumpteATE);					
					RegtbrguDestiDiligencies desti = registreTelematicWSBC.getDestiATE(idAssumpteATE);
	
					// "ME_SC_ALTA_DG" builds the request without diligence data.
					// "ME_SC_ENVIAMENT_DEST" builds one only when the matter id is set and some
					// communication returned for that id is of type "ME_SC_ALTA_DG". In every
					// other case peticioCME stays null.
					if ("ME_SC_ALTA_DG".equals(tipusComunicacio)) { // Alta comunicacion de TIPO I
	
						peticioCME = OSBDatosComunicacioUtils.createComunicacio(safata, assumpte, desti, null, null,"ALTA");
					} else if ("ME_SC_ENVIAMENT_DEST".equals(tipusComunicacio)
							&& !RguUtils.isBuit(comunicacio.getRegtbrguorigtelSafata().getIdAssumpte())) { // Alta comunicacion de TIPO II
	
						// The diligence data is loaded before the "ME_SC_ALTA_DG" check, so it is
						// read even when no request ends up being built.
						RegtbrguDadesDiligencies dades = destiBC.obtenirDadesDadesDili(idAssumpteATE);
	
						// Obtenemos el Atestado médico si lo tiene
						List<RegtbrguorigtelComunicacio> listComIdAssumpte = registreTelematicWSBC.obtenirAtestatsByIdCodiDesti(idAssumpteATE);
	
						// Si el Atestado medico esta registrado, procesamos toda la informacion
						if(!RguUtils.isBuit(listComIdAssumpte)){
							for (RegtbrguorigtelComunicacio regtbrguorigtelComunicacio : listComIdAssumpte) {
								if ("ME_SC_ALTA_DG".equals(regtbrguorigtelComunicacio.getRegtbrguorigtelTipusComun().getCodiTipusComunicacio())){
									peticioCME = OSBDatosComunicacioUtils.createComunicacio(safata, assumpte, desti, dades, null,"ENVIAMENT");
								}
							}
						}
					}
	
					// With no request built, this communication is neither sent nor updated in
					// this run.
					if (null != peticioCME) {
						try {
							// Llamada al WS de MOSSOS
							SWTRTDadesRetornRespuestaType retorn = registreTelematicWSBC.processComunicacioMossosOSB(peticioCME);
	
							// Update de la comunicación
							registreTelematicWSBC.updateComunicacio(retorn, comunicacio, null);
						} catch (JusticiaSystemException e) {
							// On failure the response is null and the exception message is stored
							// on the communication.
							registreTelematicWSBC.updateComunicacio(null, comunicacio, e.getMessage());
						}
					}
					
				}else if (tipusComunicacio.startsWith("IS3")){
					peticioCMT = null;
					
					// Comunicaciones Médicas TIPO I (IS3_ALTA_COMUNICAT)
					if ("IS3_ALTA_COMUNICAT".equals(tipusComunicacio)) { 
						
						// Obtenemos el parseo a ACK || EJCAT
						ACK retornACK = comunicatMedicBC.obtenirComunicacioIS3(comunicacio, null);
						
						// Parseamos el contenido "de nuevo" para montar el WS
						peticioCMT = instanceNewEntityAplicacioConfirmacio();
						
						// The parsed ACK becomes the request body through setAny. The request
						// object itself comes from instanceNewEntityAplicacioConfirmacio.
						peticioCMT.setAny(retornACK);
					}
					
					if (null != peticioCMT) {
						try {
							// Llamada al WS de EJCAT
							AplicacioConfirmacioResponse retorn = comunicatMedicWSBC.processComunicacioSalutOSB(peticioCMT);
	
							// Update de la comunicación
							comunicatMedicWSBC.updateComunicacio(retorn, comunicacio, null);
						} catch (JusticiaSystemException e) {
							comunicatMedicWSBC.updateComunicacio(null, comunicacio, e.getMessage());
						}
					}
				}
				
			}/*END FOR COMUNICACIONS*/
		}/*END IF COMUNICACIONS*/
	}//END proces 
	
	// Returns a new, empty request each time it is called.
	public AplicacioConfirmacio instanceNewEntityAplicacioConfirmacio(){
		return new AplicacioConfirmacio();
	}

	/**
	 * Proceso del wake-up que se debe enviar a la OSB para indicarles que estamos vivos!
	 */
	@Override
	public void processSondaWakeUpOSB() {
		registreTelematicWSBC.processSondaWakeUpOSB();
	}
	
	/**************************************************/
	/********   ORIGTEL - Comunicados Medico	 ********/
	/**************************************************/
	
	/**
	 * Alta de peticions de comunicados medicos IS3.
	 */
	@Override
	public ACKDocument altaComunicatIS3(String cmtIS3String) {
		
		// Parses the IS3 text, takes idFlux from ORC-4/EI1, applies the CEE parallelism treatment
		// and builds the ACK. Failures are not rethrown. A communication is recorded with code 743
		// for JusticiaSystemException and 700 for anything else, and an ACK is built from that
		// record.
		LOGGER.error("[AltaComunicatIS3]: Detectado comunicado medico por EJB!! ");
		ACKDocument retornACK = null;
		String idFlux = null;
		ORUR01Document cmtIS3 =  null;
		
		try {
		
			// Para obtener el idFlux
			LOGGER.error("[AltaComunicatIS3]: String entrada -->> "+cmtIS3String);
			// idFlux is set only after parsing and the path walk succeed, so an earlier failure
			// reaches the handlers with idFlux still null.
			cmtIS3 = ORUR01Document.Factory.parse(cmtIS3String);
			ORUR01ORDEROBSERVATION observ = cmtIS3.getORUR01().getORUR01PATIENTRESULT().getORUR01ORDEROBSERVATION();
			idFlux = observ.getORUR01COMMONORDER().getORC().getORC4().getEI1();
			
			LOGGER.error("[AltaComunicatIS3]: ORUR01Document.Factory.parse -->> "+cmtIS3);
			
			// Tratamos el comunicado para Paralelismos CEE, si provoca error se responde con el codigo 743
			ORUR01Document cmtEJCAT = comunicatMedicBC.obtenerParalelismosCEE(cmtIS3);
			LOGGER.error("[AltaComunicatIS3]: ORUR01DocumentEJCAT -->> "+cmtEJCAT);
			
			// Generar el ACK con los datos
			retornACK = comunicatMedicBC.altaComunicatIS3(cmtEJCAT);
			
		} catch(JusticiaSystemException jse){
			
			LOGGER.error("[AltaComunicatIS3]: Error Paralelismos CEE -->> "+jse.getMessage());
			// Code 743 marks a JusticiaSystemException, which the CEE parallelism step is expected
			// to raise on error.
			RegtbrguorigtelComunicacio comunicacioIS3 = comunicatMedicBC.processComunicacioIS3(cmtIS3.getORUR01().getMSH(), "743", null, false, idFlux);
			LOGGER.error("[AltaComunicatIS3]: Generando retorno EJBRemoto...");
			retornACK = comunicatMedicBC.conversioRetornACK(comunicatMedicBC.obtenirComunicacioIS3(comunicacioIS3,cmtIS3.getORUR01().getMSH()), null, idFlux);
			
		} catch(Exception e) {
			
			LOGGER.error("[AltaComunicatIS3]: Error General -->> "+e.getMessage());
			// Code 700 covers every other exception raised in the try block. A text that cannot be
			// parsed gives an empty header.
			MSHCONTENT msh = cmtIS3 == null ? MSHCONTENT.Factory.newInstance() : cmtIS3.getORUR01().getMSH();
			RegtbrguorigtelComunicacio comunicacioIS3 = comunicatMedicBC.processComunicacioIS3(msh, "700", null, false, idFlux);
			LOGGER.error("[AltaComunicatIS3]: Generando retorno EJBRemoto...");
			retornACK = comunicatMedicBC.conversioRetornACK(comunicatMedicBC.obtenirComunicacioIS3(comunicacioIS3,msh), null, idFlux);
		}
		
		return retornACK;
	}

	@Override
	public void altaComunicatCuaJMS(String cmtIS3String) {
		// Only hands the text to the BC's queue method and returns nothing, so the result of the
		// later processing is not seen here.
		comunicatMedicBC.cuaJMSAltaOSB(cmtIS3String);
		
	}

	/**
	 * Processa una cerca CMT i en retorna la resposta.
	 */
	@Override
	public GrpCercaCMTRespostaDocument cercaCMTgrp2rgu(GrpCercaCMTDocument cerca) {
		// Criteria left out match every pending medical communication.
		GrpCercaCMT criteris = cerca.getGrpCercaCMT();
		GrpCercaCMTRespostaDocument resposta = GrpCercaCMTRespostaDocument.Factory.newInstance();
		GrpCercaCMTResposta trobats = resposta.addNewGrpCercaCMTResposta();
		trobats.setCodiRetorn("0");
		for (ComunicatMedicDTO comunicat : comunicatMedicBC.obtenirFilesAmbFiltre(0, Integer.MAX_VALUE, new DataCriteria<ComunicatMedicModelBean>())) {
			if ((!criteris.isSetNumOrigCentre() || criteris.getNumOrigCentre().equals(comunicat.getNumOrigCentre()))
					&& (!criteris.isSetAnyOrigCentre() || criteris.getAnyOrigCentre().equals(comunicat.getAnyOrigCentre()))) {
				trobats.addIdSafata(comunicat.getIdSafata());
			}
		}
		return resposta;
	}

	/**
	 * Processa un formulari.
	 */
	@Override
	public void gestioFormulari(String formulari) {
		// The form is a scanned document's XML: it is stored for processarNousEscanejos.
		try {
			documentEscanejatBC.altaDocumentsEscanejats(TRACOMXMLBeanUtils.convertirXMLBeanToDTOTracom(
					TraIncorporacioDocumentsRGUDocument.Factory.parse(formulari).getTraIncorporacioDocumentsRGU().getTraIncorporacioDocumentRGU()));
		} catch (XmlException e) {
			throw new JusticiaSystemException(e);
		}
	}

	/**
	 * Cerca els intervinents d'un atestat de Mossos.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public RetornEJBDocument cercarIntervinentOSB(AtestatMossosDocument atestat) {
		// Each participant is searched in the person repository; every match goes into the answer.
		RetornEJBRemote retorn = new RetornEJBRemote();
		retorn.setCodiRetorn("0");
		RetornEJBDocument document = OSBXMLBeanUtils.retornEJBRemote(retorn);
		for (Intervinent intervinent : atestat.getAtestatMossos().getIntervinentArray()) {
			OSBXMLBeanUtils.afegirIntervinents(document, intervinentBC.obtenirIntervinentGPP(intervinent.getNumIdentif(), intervinent.getTipusDocIdentif(),
					"CAT", intervinent.getTipusPersona(), intervinent.getCodiPais(), "N", "50", true));
		}
		return document;
	}

	/**
	 * Retorna la informació del vehicle de les dades de l'atestat.
	 */
	@Override
	public RetornInfoDocument cercaDadesVehicle(DadesAtestatDocument dadesAtestat) {
		// The police report's matter comes as "NIG ý id"; code -1 when no matter has it.
		DadesAtestat dades = dadesAtestat.getDadesAtestat();
		String nigAssumpte = registreTelematicBC.recuperaNigTRACOM(dades.getNumAtestat(), dades.getAnyAtestat(), dades.getCodiTipusEntitat(),
				dades.getIdEntitatExterna());
		RetornInfoDocument retorn = RetornInfoDocument.Factory.newInstance();
		RetornInfo info = retorn.addNewRetornInfo();
		info.setCodiRetorn(nigAssumpte == null ? "-1" : "0");
		if (nigAssumpte != null) {
			DataCriteria<MatriculaModelBean> filtre = new DataCriteria<MatriculaModelBean>();
			filtre.setConditions(new MatriculaModelBean());
			filtre.getConditions().setIdAssumpte(Long.parseLong(nigAssumpte.split("ý")[1]));
			for (BaseSearchResultDTO matricula : matriculaBC.obtenirFilesAmbFiltre(0, 0, filtre)) {
				info.addMatricula(((MatriculaDTO) matricula).getMatricula());
			}
		}
		return retorn;
	}
}
