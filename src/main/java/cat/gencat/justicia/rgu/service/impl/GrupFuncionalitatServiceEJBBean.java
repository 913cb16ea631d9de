package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.GrupFuncionalitatBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IGrupFuncionalitatDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.GrupFuncionalitatDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitats;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitatsGrup;
import cat.gencat.justicia.rgu.model.form.GrupFuncionalitatModelBean;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicConsultaBC;
import cat.gencat.justicia.rgu.service.GrupFuncionalitatServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IGrupFuncionalitatService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
* Bean Implementació de serveis que ofereix els mètodes per gestionar les funcionalitats dels grups
*/
@Stateless(name = "GrupFuncionalitatServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@Local(GrupFuncionalitatServiceEJBLocal.class)
public class GrupFuncionalitatServiceEJBBean implements IGrupFuncionalitatService, IGrupFuncionalitatDataProvider {
	
	/**
	 * Autowired GrupFuncionalitatBC bean.
	 */
	@Autowired
	private GrupFuncionalitatBC grupFuncionalitatBC;
	
	/**
	 * Autowired RegistreTelematicConsultaBC bean.
	 */
	@Autowired
	private RegistreTelematicConsultaBC registreTelematicConsultaBC;
	
	/*------- IGrupFuncionalitatDataProvider methods - START --------*/	
	
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Count and page queries share the same criteria conversion, so paging stays consistent
		// with the count.
		return grupFuncionalitatBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}
	
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize,	DataCriteria<BaseSearchModelBean> filter) {
		return grupFuncionalitatBC.obtenirFilesAmbFiltre(first, pageSize, prepareFilesAmbFiltre(filter));
	}
	
	/**
	 * Copies only conditions and orderings into a typed criteria. Conditions of any other model
	 * bean type throw ClassCastException.
	 */
	private DataCriteria<GrupFuncionalitatModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		DataCriteria<GrupFuncionalitatModelBean> especificFilter = new DataCriteria<GrupFuncionalitatModelBean>();
		especificFilter.setConditions((GrupFuncionalitatModelBean) filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());
		return especificFilter;
	}

	/**
	 * Obtenir menu usuari intranet
	 * @param idGrupsGUS Llista amb tots els id de grup que té un usuari
	 * @param unitatTreball unitat de treball de l'usuari
	 * @return Retorna un mapa amb les funcionalitats
	 * @see cat.gencat.justicia.rgu.service.IGrupFuncionalitatService#obtenirMenuUsuariIntranet(List, String)
	 */
	public Map<String, Object> obtenirMenuUsuariIntranet(List<Integer> idGrupsGUS, String unitatTreball) {
		
		// Declarem mapa ordenat.
		Map<Object, Object> mapBlocs = new LinkedHashMap<Object, Object>();
		// Declarem conjunt ordenat de grups de funcionalitat.
		Set<RegtbrguFuncionalitats> grupsFuncionalitatNoRepetits = new LinkedHashSet<RegtbrguFuncionalitats>();
		// Passing the result through a LinkedHashSet drops repeated functionalities and keeps
		// first-seen order. Repetition is decided by the entity's equals and hashCode.
		grupsFuncionalitatNoRepetits.addAll(grupFuncionalitatBC.obtenirFuncionalitatsPerfilGUS(idGrupsGUS));
		
		// Declarem llista de recurs a crear.
		List<RegtbrguFuncionalitats> grupFuncionalitats = new ArrayList<RegtbrguFuncionalitats>();
		// Passem el conjunt ordenat a una llista.
		grupFuncionalitats.addAll(grupsFuncionalitatNoRepetits);
		
		// Llista temporal.
		List<RegtbrguFuncionalitats> listaTemporal = new ArrayList<RegtbrguFuncionalitats>();
		
		// Ompliem el mapa de la estructura de menu.
		for (RegtbrguFuncionalitats grupFuncionalitat : grupFuncionalitats) 
		{
			// Si es pare es bloc.
			if (grupFuncionalitat.getIdFuncionalitatPare() == null)
			{								
				// Each parent opens a new block list, and the children that follow are added to
				// it. The input must therefore list every parent before its children. A repeated
				// menu description replaces the earlier block but keeps that block's original
				// position in the map.
				listaTemporal = RegtbrguFuncionalitats.instanceNewArrayList();
				mapBlocs.put(grupFuncionalitat.getDescMenu(),listaTemporal);
			}
			// Si es fill:
			else 
			{
				// Acciona si es la url de la pàgina de consulta de registre.
				if(grupFuncionalitat.getIdFuncionalitatPare().longValue() == 5 && grupFuncionalitat.getIdFuncionalitat() == 25)
				{
					// Comprovem si el centre esta definit.
					if(registreTelematicConsultaBC.obtenirUnitatActiva(unitatTreball))
					{
						// Pot consultar el registre telemàtic.
						listaTemporal.add(grupFuncionalitat);
					}
				}
				else
				{
					// Every other child is added with no further check. Only the one specific
					// child above depends on whether the unit is active.
					listaTemporal.add(grupFuncionalitat);
				}						
			}
		}
		
		// Transformem i retornem el mapa amb un format especific.
		return TransformerHelper.tranformaFormatMenu(mapBlocs);
	}
	
	/**
	 * Obtenir grups funcionalitat existents
	 * @return Retorna la llista de grups de funcionalitat
	 * @see cat.gencat.justicia.rgu.service.IGrupFuncionalitatService#obtenirFuncionalitats()
	 */
	public List<GrupFuncionalitatDTO> obtenirFuncionalitats(){
		return grupFuncionalitatBC.obtenirFuncionalitats();
	}
	
	public List<GrupFuncionalitatDTO> obtenirFuncionalitatsDeGrup(Long idGrup) {
		return grupFuncionalitatBC.obtenirFuncionalitatsByIdGrup(idGrup);
	}
	
	/**
	 * Donar d'alta una funcionalitat a un grup
	 */
	public void altaFuncionalitat(List<GrupFuncionalitatDTO> grupsGUS, String idFuncionalitat, String usuari) {
		// The entities are built from the DTOs, the functionality id and the user. The business
		// layer then receives both the entities and those same two values.
		List<RegtbrguFuncionalitatsGrup> grupsGUSEntitat = TransformerHelper.grupFuncionalitatDTOTogrupFuncionalitat(grupsGUS, idFuncionalitat, usuari);
		grupFuncionalitatBC.altaFuncionalitat(grupsGUSEntitat, idFuncionalitat, usuari);
	}
	
	/**
	 * Esborrar les funcionalitats d'un grup
	 */
	public void borrarFuncionalitats(String idGrup) {
		// Here the group id is a String, while obtenirFuncionalitatsDeGrup takes a Long.
		grupFuncionalitatBC.borrarFuncionalitats(idGrup);
	}

}
