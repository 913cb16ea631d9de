/*
 * Exposes the telematic-registration (safata) operations as a local stateless EJB, and most
 * methods hand their arguments straight to one of the injected business components. Two methods
 * carry logic of their own. obtenirFilesAmbFiltre loads one page of safates and then fills in
 * duplicate, qualification, detainee, evidence and antecedent fields, writing each antecedent
 * result back to its safata. processAltaAssumpte builds the antecedent diligence entity before
 * delegating the creation of the assumpte, then copies the generated identifiers back into the
 * caller's DTO. The only state is the set of injected components; each call works on its own
 * arguments.
 */
package cat.gencat.justicia.rgu.origtel.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.rgu.bc.AssumpteBC;
import cat.gencat.justicia.rgu.bc.DestiBC;
import cat.gencat.justicia.rgu.bc.ExternalBC;
import cat.gencat.justicia.rgu.dao.AssumpteDAO;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsProcedimentsDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicBC;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicConsultaBC;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicWSBC;
import cat.gencat.justicia.rgu.origtel.component.datatable.provider.IRegistreTelematicDataProvider;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataCriterisDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataDetingutDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataIntervinentDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataPecesDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataQualificarDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataRecuperaDGDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataResultDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDadDilige;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.form.RegistreTelematicModelBean;
import cat.gencat.justicia.rgu.origtel.service.IRegistreTelematicService;
import cat.gencat.justicia.rgu.origtel.service.RegistreTelematicServiceEJBLocal;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguFormatUtils;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * SUPPORTS makes each method join the caller's container transaction when there is one and
 * otherwise run without one; only editarSafata overrides this.
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "RegistreTelematicServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(RegistreTelematicServiceEJBLocal.class)
public class RegistreTelematicServiceEJBBean implements
		IRegistreTelematicService, IRegistreTelematicDataProvider {
	/**
	 * Used for the general antecedent search when the ATE lookup gives no antecedent with a last
	 * destination, and by the public cercaAntecedents.
	 */
	@Autowired
	private ExternalBC externalBC;
	/**
	 * Used only for the duplicate-diligence checks in the page enrichment loop.
	 */
	@Autowired
	private AssumpteBC assumpteBC;
	@Autowired
	private AssumpteDAO assumpteDAO;
	
	@Autowired
	private DestiBC destiBC;
	
	/**
	 * Main component for writes, page loading, antecedent lookups and safata updates.
	 */
	@Autowired
	private RegistreTelematicBC registreTelematicBC;
	
	/**
	 * Serves the lookup methods for qualification, delict type, guard units, detainees, pieces,
	 * state and combo lists.
	 */
	@Autowired
	private RegistreTelematicConsultaBC registreTelematicConsultaBC;
	
	/**
	 * Used only to process the rejection of a registration.
	 */
	@Autowired
	private RegistreTelematicWSBC webServiceBC;
	
	/**
	 * Timing figures in the paging method are logged through this logger at error level, so they
	 * appear wherever errors are logged.
	 */
	private static final Log LOGGER = LogFactory
			.getLog(RegistreTelematicServiceEJBBean.class);
	
	
	@Override
	public SafataQualificarDTO obtenirDadesQualificar(long idSafata) {
		// Returns null when the component finds no qualification row for the safata; otherwise the
		// entity is converted to a DTO.
		RegtbrguorigtelQualifica qualifica = registreTelematicConsultaBC.obtenirDadesQualificar(idSafata);
		if (qualifica != null) {
			return TransformerHelper.qualificaToQualificaDTO(qualifica);
		}
		return null;
	}

	@Override
	public Long validarRegistreTelematicExistent(long idSafata, String origenTelematic) {
		// Passes the result of the business component through unchanged, including null.
		return registreTelematicBC.validarRegistreTelematicExistent(idSafata, origenTelematic);
	}


	@Override
	public void editarAPendentQualificar(long idSafata, String codiUsuari) {
		registreTelematicBC.editarAPendentQualificar(idSafata, codiUsuari);
	}
	
	@Override
	public void altaQualifica(SafataResultDTO safataDTO) {
		// The DTO is turned into a safata entity by the transformer before it is persisted, so the
		// component works only with entities.
		RegtbrguorigtelSafata safata = TransformerHelper.qualificaDTOToSafata(safataDTO);
		registreTelematicBC.altaQualifica(safata);
	}
	
	@Override
	public String obtenirTipusDelictePrinByIdSafata(long idSafata) {
		return registreTelematicConsultaBC.obtenirTipusDelictePrinByIdSafata(idSafata);
	}
	
	@Override
	public int obtenirIdUnitatJutjatGuardiaBCN(long idSafata){
		// Pure delegation; the returned unit id comes from the consultation component for the
		// given safata.
		return registreTelematicConsultaBC.obtenirIdUnitatJutjatGuardiaBCN(idSafata);
	}
	
	@Override
	public Date obtenirDataGuardiaByIdUnitat(int idUnitat){
		return registreTelematicConsultaBC.obtenirDataGuardiaByIdUnitat(idUnitat);
	}
	
	@Override
	public int obtenirJutjatByDataGuardia(long idUnitat, Date dataGuardia, int idTipusUnitatGuardia, String codiIdioma){
		return registreTelematicConsultaBC.obtenirJutjatByDataGuardia(idUnitat, dataGuardia, idTipusUnitatGuardia, codiIdioma);
	}
	
	@Override
	public List<SafataDetingutDTO> obtenirDetingutsByIdSafata(long idSafata, String unitatTreball) {
		return registreTelematicConsultaBC.obtenirDetingutsByIdSafata(idSafata, unitatTreball);
	}
	
	@Override
	public List<SafataPecesDTO> obtenirPecesByIdSafata(long idSafata, String codiIdioma) {
		return registreTelematicConsultaBC.obtenirPecesByIdSafata(idSafata, codiIdioma);
	}
	
	@Override
	public int obtenirEstatSafata(long idSafata) {
		return registreTelematicConsultaBC.obtenirEstatSafata(idSafata);
	}
	
	@Override
	public OrigenAtestatDTO obtenirOrigenAtestatByIdSafata(long idSafata) {
		return registreTelematicConsultaBC.obtenirOrigenAtestatByIdSafata(idSafata);
	}
	
	/**
	 * REQUIRES_NEW suspends any caller transaction and commits this edit in its own, so a later
	 * rollback by the caller does not undo it.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public void editarSafata(RegtbrguorigtelSafata safata) {
		registreTelematicBC.editarSafata(safata);
	}

	@Override
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Uses the same narrowed criteria as obtenirFilesAmbFiltre, so the row count the paging
		// uses is computed from the same conditions and orderings.
		return registreTelematicBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}

	/**
	 * Loads one page of safates, then enriches each row with duplicate, qualification, detainee,
	 * evidence and antecedent data. For exports the rows come back as loaded, since the
	 * spreadsheet does not use those fields. The variable tempsCercaATE adds up only the time spent
	 * in cercaAntecedentsAtestatATE.
	 */
	@Override
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<BaseSearchModelBean> filter) {
		long tempsCercaATE=0;
		long inicioMetodo = System.currentTimeMillis();
		// Loads only the requested page, starting at firstRow with pageSize rows, so the
		// enrichment below costs work for that page alone.
		List<SafataResultDTO> result = registreTelematicBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
		
		// Fill data origen Atestat
		RegistreTelematicModelBean condiciones=((RegistreTelematicModelBean) filter.getConditions());
		 // En caso de exportacion, no se han de calcular los los campos de esta consulta, ya que no son necesarios para la exportacion a excel.
		long inicioFor = System.currentTimeMillis();
		// When the page is empty nothing is enriched, and the criteria, the user and the language
		// are never read.
		if (!RguUtils.isBuit(result)&&!condiciones.isExport()) {
			// Shared search criteria object; the fallback branch replaces it with a new instance
			// from instanceNewCercaAntecedentsAtestatDTO before filling it for each row.
			CercaAntecedentsAtestatDTO atestatDTO = new CercaAntecedentsAtestatDTO();
			
			// Supplies the user and the language for every lookup in both loops, so the conditions
			// must carry criteria with a user.
			SafataCriterisDTO criterisDTO = condiciones.getCriterisDTO();
			
			for (SafataResultDTO origenAteResult : result) {
				
				// Rows where duplicate recovery was discarded skip the duplicate check and keep
				// diligenciaRegistrada as loaded.
				if (!origenAteResult.isIndDescartaRecuDupli()) {
					// The validation type depends on the entity type and the origin type, and it
					// is passed on to the count so the duplicate match follows the same rule.
					String tipusValidacio = assumpteBC.comprovarTipusValidacioDuplicitat(origenAteResult.getDadesOrigenDTO().getCodiTipusEntitat(), origenAteResult.getDadesOrigenDTO().getCodiTipusOrigen());
					
					int llistaDGExistentsCount = assumpteBC.validarDGExistentsCount(origenAteResult.getDadesOrigenDTO().getCodiTipusEntitat(), origenAteResult.getDadesOrigenDTO().getCodiTipusOrigen(), origenAteResult.getDadesOrigenDTO().getIdEntitatExterna(), origenAteResult.getDadesOrigenDTO().getNum(), origenAteResult.getDadesOrigenDTO().getAny(), tipusValidacio);
					
					// Any positive count marks the row; zero leaves the flag as loaded, because it
					// is never set to false here.
					if(llistaDGExistentsCount > 0){
						origenAteResult.setDiligenciaRegistrada(true);
					}
				}
				
				// Only rows whose state code is 103 get the tooltip lookup; rows in other states
				// keep their qualificarDTO as loaded.
				if(103==origenAteResult.getCodiEstatSafata()){
					// Informado tooltip para SafataResultDTO.qualificarDTO, con la descripcion del delico y procedimiento, en caso de que existan y tengan traduccion.
					ComboDTO delicteProce = registreTelematicBC.obtenirDelicteProcedimentQualificat(origenAteResult.getIdSafata(), criterisDTO.getUsuari().getIdioma());
					// If there is no delict/procedure pair, both the tooltip and teQualifica stay
					// as loaded.
					if(delicteProce!=null) {
						origenAteResult.getQualificarDTO().setTooltip(RguFormatUtils.formatarTooltipQualificat(delicteProce.getCodi(), delicteProce.getValor()));
						origenAteResult.getQualificarDTO().setTeQualifica(true);
					}
				}
				
				// Informado campo teDetinguts
				if(0!=origenAteResult.getNumDetinguts()) {
					// Any non-zero count sets the flag, a negative one included; zero leaves it as
					// loaded.
					origenAteResult.setTeDetinguts(true);
				}
				
				// Informado campo tePecesConviccio
				if(0!=origenAteResult.getNumPeces()) {
					// Same rule as for detainees, applied to the number of evidence pieces.
					origenAteResult.setTePecesConviccio(true);
				}
			}
			
			long timePrimerFor = System.currentTimeMillis() - inicioFor;
			LOGGER.error(" tiempo del primer for: "+timePrimerFor);
			
			long timeAnte = System.currentTimeMillis();
			if (!condiciones.isExport()){
				for (SafataResultDTO resultDTO : result) {
					// Only rows whose antecedent indicator is exactly "N" are searched; null, "S"
					// or any other value skips the row.
					if (resultDTO.getRecuperaDG().getIndExisteixAntecedent()!=null&&"N".equals(resultDTO.getRecuperaDG().getIndExisteixAntecedent())) {
						DadesAntecedentDTO dadesAnte = null;

						// A row with no ATE diligence data is skipped entirely, so its safata is
						// neither reloaded nor updated.
						RegtbrguorigtelDadDilige dadesDiliAte = registreTelematicBC.obtenirAntecedentATE(resultDTO.getIdSafata());
						if (dadesDiliAte != null) {
							// SE RECUPERAN TODOS LOS DATOS QUE PUEDAN HABER
							// EN ATESTATS
							resultDTO.getRecuperaDG().setNumAtestat(String.valueOf(dadesDiliAte.getNumeroAtestat()));
							resultDTO.getRecuperaDG().setAnyAtestat(String.valueOf(dadesDiliAte.getAnyAtestat()));
							resultDTO.getRecuperaDG().setTipusEntitat(dadesDiliAte.getCodiTipusEntitat());
							if(!RguUtils.isBuit(dadesDiliAte.getIdEntitatExterna())){
								resultDTO.getRecuperaDG().setEntitatExterna(String.valueOf(dadesDiliAte.getIdEntitatExterna()));
							}
							// First attempt is the ATE search; any exception sets the T-RACOM
							// error flag and leaves dadesAnte null, which sends the row to the
							// fallback search below.
							try {
								
								long inicioCercaATE = System.currentTimeMillis();
								
								dadesAnte = registreTelematicBC.cercaAntecedentsAtestatATE(dadesDiliAte.getNumeroAtestat(), dadesDiliAte.getAnyAtestat(), dadesDiliAte.getCodiTipusEntitat(), dadesDiliAte.getIdEntitatExterna(), criterisDTO.getUsuari());
								
								// Only calls that return without an exception add to the
								// accumulated time.
								tempsCercaATE = tempsCercaATE + System.currentTimeMillis() - inicioCercaATE;
								
								
							} catch (Exception e) {
								resultDTO.getRecuperaDG().setErrorAnteTRACOM(true);
								LOGGER.error("[" + this.getClass().getSimpleName() + "] --> " + e.getMessage());
							}
							// This block catches only JusticiaSystemException, so any other
							// exception from the fallback search leaves the method and ends the
							// page load.
							try {
								
								// An ATE result with a non-empty last destination is completed
								// with NIG and assumpte id; a null result or an empty destination
								// falls back to the general search.
								if (dadesAnte != null && !RguUtils.isBuit(dadesAnte.getUltimDesti())) {
									// Recuperamos el NIG del Temis
									// En T-RACOM no se guarda el NIG ni el Id
									// del Asunto del Antecedente.
									try {
										// The returned string holds two fields split on a
										// separator: index 0 becomes the NIG and index 1 is parsed
										// as the assumpte id. A null string, a missing second
										// field or a non-numeric id throws; the NIG may already be
										// set when the parse fails.
										String temisAntecedent=registreTelematicBC.recuperaNigTRACOM(dadesDiliAte.getNumeroAtestat(),dadesDiliAte.getAnyAtestat(), dadesDiliAte.getCodiTipusEntitat(), dadesDiliAte.getIdEntitatExterna());
										String[] dadesTemis = temisAntecedent.split("ý");
										dadesAnte.setNigAntecedent(dadesTemis[0]);
										dadesAnte.setIdAssumpteAnte(Long.parseLong(dadesTemis[1]));
									} catch (Exception e) {
										resultDTO.getRecuperaDG().setErrorAnteTRACOM(true);
										LOGGER.error("[" + this.getClass().getSimpleName() + "] --> " + e.getMessage());
									}
								} else {
									// The criteria are rebuilt from this row's atestat number,
									// year, entity type and entity, the row's place of the facts
									// and the user.
									atestatDTO = atestatDTO.instanceNewCercaAntecedentsAtestatDTO();
									atestatDTO.setAny(String.valueOf(dadesDiliAte.getAnyAtestat()));
									atestatDTO.setTipusEntitatPolicial(dadesDiliAte.getCodiTipusEntitat());
									if (!RguUtils.isBuit(dadesDiliAte.getIdEntitatExterna())) {
										atestatDTO.setEntitat(String.valueOf(dadesDiliAte.getIdEntitatExterna()));
									}
									atestatDTO.setNum(String.valueOf(dadesDiliAte.getNumeroAtestat()));
									atestatDTO.setPoblacio(resultDTO.getPoblacioFet());
									atestatDTO.setUsuari(criterisDTO.getUsuari());

									// Called with null procedure criteria and through the
									// three-argument overload, unlike the public cercaAntecedents,
									// which passes true as a fourth argument.
									dadesAnte = externalBC.cercaAntecedents(atestatDTO, null, criterisDTO.getUsuari().getIdioma());

								}

							} catch (JusticiaSystemException e) {
								resultDTO.getRecuperaDG().setErrorAnteRiR(true);
								LOGGER.error("[" + this.getClass().getSimpleName() + "] --> " + e.getMessage());
							}

							// The safata entity is reloaded by id, with no assumpte, so that only
							// its indicator is changed before it is saved.
							RegtbrguorigtelSafata safata = registreTelematicBC.obtenirRegtbrguorigtelSafata(resultDTO.getIdSafata(), null);

							// Any non-null result clears both error flags, including one set by a
							// failed NIG lookup, so the flags remain only when no antecedent data
							// was obtained.
							if (dadesAnte != null) {
								resultDTO.getRecuperaDG().setErrorAnteRiR(false);
								resultDTO.getRecuperaDG().setErrorAnteTRACOM(false);
								// A non-empty last destination stores "S" on both the entity and
								// the row and attaches the antecedent data; an empty one stores
								// "N" on the entity only.
								if (!RguUtils.isBuit(dadesAnte.getUltimDesti())) {
									safata.setIndExisteixAntecedent("S");
									resultDTO.getRecuperaDG().setUltimDesti(dadesAnte.getUltimDesti());
									resultDTO.getRecuperaDG().setIndExisteixAntecedent("S");
									resultDTO.getRecuperaDG().setDadesAnteDTO(dadesAnte);
								} else {
									safata.setIndExisteixAntecedent("N");
								}
							}
							// The update runs whenever ATE data existed, even when every search
							// failed; in that case the indicator is saved as reloaded.
							registreTelematicBC.updateSafata(safata);
						}
					}
				}
			}
			// Elapsed time of the antecedent loop, logged next to the accumulated ATE search time.
			long finAnte = System.currentTimeMillis() - timeAnte;
			LOGGER.error(" tiempo bucle Antecedentes: "+finAnte);
			LOGGER.error(" tiempo de las llamadas a TRACOM/TEMIS: "+tempsCercaATE);
		}
		long totalMetodo = System.currentTimeMillis() - inicioMetodo;
		LOGGER.error(" tiempo que tarda en total el metodo de obtenirFilesAmbfiltres: "+totalMetodo);
		// The list of SafataResultDTO is returned through an unchecked raw cast as the
		// BaseSearchResultDTO list that the data-provider interface requires.
		return (List) result;
	}

	/**
	 * Narrows the generic criteria for the business component by carrying over only the conditions
	 * and the orderings; conditions that are not a RegistreTelematicModelBean cause a
	 * ClassCastException.
	 */
	private DataCriteria<RegistreTelematicModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {

		DataCriteria<RegistreTelematicModelBean> especificFilter = new DataCriteria<RegistreTelematicModelBean>();

		especificFilter.setConditions(((RegistreTelematicModelBean) filter.getConditions()));
		especificFilter.setOrderings(filter.getOrderings());

		return especificFilter;
	}


	@Override
	public List<ComboDTO> obtenirMotius(String codiIdioma) {
		return registreTelematicConsultaBC.obtenirMotius(codiIdioma);
	}
	
	@Override
	public List<ComboDTO> obtenirMotiusRebutja(String codiIdioma, String codiOrigen){
		return registreTelematicConsultaBC.obtenirMotiusRebutja(codiIdioma, codiOrigen);
	}
	
	@Override
	public List<ComboDTO> obtenirOrigens(String codiIdioma) {
		return registreTelematicConsultaBC.obtenirOrigens(codiIdioma);
	}

	
	@Override
	public void processRebuigRegistre(SafataResultDTO safataDTO,String codiUsuari) {
		// Rejection goes through the web-service component, not the main business component.
		webServiceBC.processRebuigRegistre(safataDTO,codiUsuari);
	}
	
	@Override
	public void processRecuperarPerDuplicitat(long idSafata, long idAssumpte,
			String codiUsuari) {
		registreTelematicBC.processRecuperarPerDuplicitat(idSafata, idAssumpte, codiUsuari);		
	}	
	
	@Override
	public AssumpteDTO processAltaAssumpte(long idSafata,
			AssumpteDTO assumpteDTO, boolean teAntecedentNIG) {
		
		// The entity is built first so the antecedent block can read the audit users and dates of
		// the assumpte and link the diligence data to it.
		Regtbassumptes assumpte = TransformerHelper.assumpteDTOToAssumpte(assumpteDTO);
		
		// Compribació de si l'assumpte alliberat d'ATESTATS conté antecedents
		if (teAntecedentNIG) {
			LOGGER.info("[" + this.getClass().getSimpleName() + "] --> El asunto tiene Antecedente... preparando datos para RegtbrgudadesDiligencia");
			// When teAntecedentNIG is true the DTO must carry antecedent data and a destination;
			// each is dereferenced without a check.
			DadesAntecedentDTO dadesAnte = assumpteDTO.getDadesAntecedentDTO();
			
			RegtbrguDadesDiligencies dadesDiligencia = new RegtbrguDadesDiligencies();
			dadesDiligencia.setIdAssumpteAntecedent(dadesAnte.getIdAssumpteAnte());
			// The antecedent unit id is narrowed with an int cast to fit the entity field.
			dadesDiligencia.setIdUnitatAntecedent((int)dadesAnte.getIdUnitatAntecedent());
			dadesDiligencia.setCodiProcedimentAntecedent(dadesAnte.getCodiProcedimentAnte());
			dadesDiligencia.setCodiAmbitJurisAntecedent(dadesAnte.getCodiAmbitJurisAnte());
			dadesDiligencia.setCodiTipusUnitatFunAnteced(dadesAnte.getCodiTipusUnitatFunAnte());
			if(assumpteDTO.getDestiDTO().getIncoaProcediment()){
				dadesDiligencia.setIndIncoaProcediment("S");
			}else{
				dadesDiligencia.setIndIncoaProcediment("N");
			}
			
			// Number and year are parsed only when present; non-numeric text throws
			// NumberFormatException, and the year must fit in a short.
			if (!RguUtils.isBuit(dadesAnte.getNumAnte()))
				dadesDiligencia.setNumProcedimentAntecedent(Integer.valueOf(dadesAnte.getNumAnte()));
			if (!RguUtils.isBuit(dadesAnte.getAnyAnte()))
				dadesDiligencia.setAnyProcedimentAntecedent(Short.valueOf(dadesAnte.getAnyAnte()));
			
			dadesDiligencia.setNigAntecedent(dadesAnte.getNigAntecedent());
			
			if (RguUtils.isBuit(dadesAnte.getCodiModulOrigen())) {
				// En el caso de tener REGISTRE los datos de origen del
				// antecedente se obtienen desde T-RACOM, no teniendo el
				// codigo de modulo de origen.
				dadesDiligencia.setCodiModulOrigenAntecedent("RGU");
			} else {
				dadesDiligencia.setCodiModulOrigenAntecedent(dadesAnte.getCodiModulOrigen());
			}
			
			// RiR fields are copied only when the RiR unit id is present; number and year are then
			// parsed without an emptiness check, so both must be numeric.
			if (!RguUtils.isBuit(dadesAnte.getIdUnitatRirAnte())) {
				dadesDiligencia.setIdUnitatRirAnteced(Integer.valueOf(dadesAnte.getIdUnitatRirAnte()));
				dadesDiligencia.setCodiTipusUnitatFunRirAnt(dadesAnte.getCodiTipusUnitatFunRirAnte());
				dadesDiligencia.setCodiAmbitJurisRirAnteced(dadesAnte.getCodiAmbitJurisRirAnte());
				dadesDiligencia.setCodiClasseProcRirAnteced(dadesAnte.getCodiClasseProcRirAnte());
				dadesDiligencia.setNumRegistreRirAnteced(Integer.valueOf(dadesAnte.getNumRirAnte()));
				dadesDiligencia.setAnyRegistreRirAnteced(Short.valueOf(dadesAnte.getAnyRirAnte()));
			}
			
			// REGTBRGUDADESDILIGENCIES.NUMERO_ATESTAT_CON_ANTECED
			dadesDiligencia.setNumeroAtestatConAnteced(Long.valueOf(assumpteDTO.getCercaAnteAtestatDTO().getNum()));
			// REGTBRGUDADESDILIGENCIES.ANY_ATESTAT_CON_ANTECED
			dadesDiligencia.setAnyAtestatConAnteced(Short.valueOf(assumpteDTO.getCercaAnteAtestatDTO().getAny()));
			// REGTBRGUDADESDILIGENCIES.CODI_TIPUS_ENTITAT_CON_ANTECED
			dadesDiligencia.setCodiTipusEntitatConAnteced(assumpteDTO.getCercaAnteAtestatDTO().getTipusEntitatPolicial());

			// REGTBRGUDADESDILIGENCIES.USUARI_ALTA
			dadesDiligencia.setUsuariAlta(assumpte.getCodiUsuariAlta());
			// REGTBRGUDADESDILIGENCIES.DATA_ALTA
			dadesDiligencia.setDataAlta(assumpte.getDataAlta());
			// REGTBRGUDADESDILIGENCIES.USUARI_MDF
			dadesDiligencia.setUsuariMdf(assumpte.getCodiUsuariMdf());
			// REGTBRGUDADESDILIGENCIES.DATA_MDF
			dadesDiligencia.setDataMdf(assumpte.getDataMdf());
			
			// REGTBASSUMPTES.NIG = NUMERO_IDENTIFICACIO_GENERAL ANTECEDENTE
			// solo si el indIncoaProcediment = N para que este relacionado a la diligencia..
			if (!assumpteDTO.getDestiDTO().getIncoaProcediment()) {
				LOGGER.debug("[" + this.getClass().getSimpleName() + "] --> NIG de la diligencia = NIG del Antecedent! [" + dadesAnte.getNigAntecedent() + "]");
				assumpte.setNig(dadesAnte.getNigAntecedent());
			}
			
			//Recuperar ultimo destino
			LOGGER.debug("[" + this.getClass().getSimpleName() + "] --> El Antecedent tiene como ultimo destino -> " + dadesAnte.getUltimDesti());
			// The antecedent's last destination is copied whether or not a procedure is incoated.
			assumpte.setUltimDesti(dadesAnte.getUltimDesti());
			// Información de las diligencia de /Asunto
			assumpte.setDadesDiligencies(dadesDiligencia);		
		}
		

		// The incoa flag is set again after the antecedent block so that it also applies when
		// there is no antecedent; the assumpte must already hold diligence data in that case.
		if (assumpteDTO.getDestiDTO().getIncoaProcediment()) {			
			assumpte.getDadesDiligencies().setIndIncoaProcediment("S");
		} else {
			assumpte.getDadesDiligencies().setIndIncoaProcediment("N");
		}
		
		// "ATE" is passed as the origin code; on return the entity is expected to hold the
		// generated id, registry number and atestat origin read below.
		registreTelematicBC.processAltaAssumpte(idSafata, assumpte,assumpteDTO.getUsuari().getCodiUsuari(),"ATE");
				
		assumpteDTO.setIdAssumpte(assumpte.getIdAssumpte());
		// The registry number is converted with toString, so a null number after creation throws.
		assumpteDTO.setNum(assumpte.getNumRegistre().toString());
		assumpteDTO.setNig(assumpte.getNig());
		//idOrigenAtestat
		assumpteDTO.getOrigenAtestatDTO().setIdOrigenAtestat(assumpte.getOrigenAtestat().getId().getIdOrigenAtestat());
		assumpteDTO.getOrigenAtestatDTO().setIdAssumpte(assumpte.getIdAssumpte());
		
		assumpteDTO.getDestiDTO().setIdAssumpte(assumpte.getIdAssumpte());
		
		return assumpteDTO;
	}

	@Override
	public Integer validarAntecedentRegistreTelematic(long idSafata,SafataRecuperaDGDTO antecedent) {
		return registreTelematicBC.validarAntecedentRegistreTelematic(idSafata, antecedent);
	}

    @Override
    public RegtbrguorigtelSafata obtenirOrigTelSafataById(long idSafata) {
        // Same lookup as obtenirRegtbrguorigtelSafata with no assumpte id.
        return registreTelematicBC.obtenirRegtbrguorigtelSafata(idSafata, null);
    }

	@Override
	public List<RegtbrguorigtelDadDilige> obtenirRegtbrguorigtelDadDilige(long idSafata, boolean indSoloPrincipal) {
		// indSoloPrincipal is passed through to the business component, which decides the
		// filtering.
		return registreTelematicBC.obtenirRegtbrguorigtelDadDilige(idSafata, indSoloPrincipal);
	}

	@Override
	public boolean consultaMostrarDetencions(long idSafata, String unitatTreball) {
		return registreTelematicBC.consultaMostrarDetencions(idSafata, unitatTreball);
	}

	@Override
	public boolean comprovarEstatPendentAssignar(RegtbrguorigtelSafata entity) {
		return registreTelematicBC.comprovarEstatPendentAssignar(entity);
	}

	@Override
	public void editarAPendentRecuperar(long idSafata, String codiUsuari, long idUnitatJutjatGuardia,
						 Date dataGuardia, String idTipusUnitatJutGuardia, long numeroTipusUnitatJutGuardia,
						 String codiAmbitJurisJutGuardia, String codiTipusUnitatFunJutGuardia){
		// All guard-unit values are forwarded unchanged to move the safata to the pending-recovery
		// state.
		registreTelematicBC.editarAPendentRecuperar(idSafata, codiUsuari, idUnitatJutjatGuardia, dataGuardia,
				idTipusUnitatJutGuardia, numeroTipusUnitatJutGuardia, codiAmbitJurisJutGuardia, codiTipusUnitatFunJutGuardia);
	}

	@Override
	public RegtbrguorigtelSafata obtenirDadesUnitatsGuardiaAssignacioPrevia(long idSafata) {
		return registreTelematicBC.obtenirDadesUnitatsGuardiaAssignacioPrevia(idSafata);
	}

	@Override
	public boolean comprovarAssignacioPrevia(long idSafata) {
		return registreTelematicBC.comprovarAssignacioPrevia(idSafata);
	}

	@Override
	public Integer obtenirUnitatJutjatGuardiaAssignacioPrevia(long idSafata) {
		return registreTelematicBC.obtenirUnitatJutjatGuardiaAssignacioPrevia(idSafata);
	}

	@Override
	public List<SafataIntervinentDTO> obtenirListIntervinentsSafata(long idSafata, String codiUnitat, String codiIdioma) {
        return registreTelematicBC.obtenirListIntervinentsSafata(idSafata, codiUnitat, codiIdioma);
		
	}
    @Override
    public RegtbrguorigtelDadDilige obtenirAntecedentATE(long idSafata) {
        return registreTelematicBC.obtenirAntecedentATE(idSafata);
    }

    @Override
    public String recuperaNigTRACOM(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat,
            Integer idEntitatExterna) {
        return registreTelematicBC.recuperaNigTRACOM(numeroAtestat, anyAtestat, codiTipusEntitat, idEntitatExterna);
    }

    @Override
    public RegtbrguorigtelSafata obtenirRegtbrguorigtelSafata(long idSafata, Long idAssumpte) {
        return registreTelematicBC.obtenirRegtbrguorigtelSafata(idSafata, idAssumpte);
    }

    @Override
    public void updateSafata(RegtbrguorigtelSafata safata) {
        registreTelematicBC.updateSafata(safata);
    }

    @Override
    public DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO,
            CercaAntecedentsProcedimentsDTO proceDTO, String idioma) {
        // Passes true as the fourth argument, unlike the call in the page enrichment loop, which
        // uses the three-argument form.
        return externalBC.cercaAntecedents(atestatDTO, proceDTO, idioma, true);
    }

    @Override
    public DadesAntecedentDTO cercaAntecedentsAtestatATE(Long numeroAtestat, Short anyAtestat, String codiTipusEntitat,
            Integer idEntitatExterna, UsuariRGUDTO usuari) {
        return registreTelematicBC.cercaAntecedentsAtestatATE(numeroAtestat, anyAtestat, codiTipusEntitat, idEntitatExterna, usuari);
    }

    @Override
    public ComboDTO obtenirDescUniByNumAtestat(String numAtestat, String idioma, String anyAtestat) {
        return registreTelematicBC.obtenirDescUniByNumAtestat(numAtestat, idioma, anyAtestat);
    }

    @Override
    public String obtenirNomEntitatById(String codiIdioma,Integer idEntitatExterna) {
        return registreTelematicBC.obtenirNomEntitatById(codiIdioma, idEntitatExterna);
    }


	@Override
	public void editarIndDescartaRecuDupli(long idSafata,
			boolean indDescartaRecuDupli, String usuariDescartaRecuDupli,
			Date dataDescartaRecuDupli) {
		// The discard flag, the user and the date are stored together through one component call.
		registreTelematicBC.editarIndDescartaRecuDupli(idSafata, indDescartaRecuDupli, usuariDescartaRecuDupli, dataDescartaRecuDupli);		
	}

	   
}
