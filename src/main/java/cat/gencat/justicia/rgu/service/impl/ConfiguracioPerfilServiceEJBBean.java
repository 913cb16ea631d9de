package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.ConfiguracioPerfilBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IConfiguracioPerfilDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ConfiguracioPerfilDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrguGrupsRguGus;
import cat.gencat.justicia.rgu.model.form.ConfiguracioPerfilModelBean;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicConsultaBC;
import cat.gencat.justicia.rgu.service.ConfiguracioPerfilServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IConfiguracioPerfilService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Servei de Configuració de perfils.
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "ConfiguracioPerfilServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local({ ConfiguracioPerfilServiceEJBLocal.class })
public class ConfiguracioPerfilServiceEJBBean implements IConfiguracioPerfilService, IConfiguracioPerfilDataProvider {

	/** Component de gestió Configuracio Perfil */
	@Autowired
	private ConfiguracioPerfilBC configuracioPerfilBC;
	// A separate BC used only by obtenirUnitatActiva and origenTelematic. The profile methods
	// never touch it.
	@Autowired
	private RegistreTelematicConsultaBC registreTelematicConsultaBC;

	/**
	 * Obté el total de files segons el critería de cerca.
	 * 
	 * @param filter
	 *            Critería de cerca i ordenació
	 * @return Número total de files.
	 */
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Preparar filtre específic
		return configuracioPerfilBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}

	/**
	 * Obté els resultats segons el critering de cerca.
	 * 
	 * @param first
	 *            Primer registre
	 * @param pageSize
	 *            Registres per pàgina
	 * @param filter
	 *            Critería de cerca i ordenació
	 * @return Llista de resultats de cerca.
	 */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<BaseSearchModelBean> filter) {
		// Preparar filtre específic
		return configuracioPerfilBC.obtenirFilesAmbFiltre(first, pageSize, prepareFilesAmbFiltre(filter));
	}

	// The count query and the page query share this conversion, so both run with the same
	// conditions and orderings.
	private DataCriteria<ConfiguracioPerfilModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {

		DataCriteria<ConfiguracioPerfilModelBean> especificFilter = new DataCriteria<ConfiguracioPerfilModelBean>();

		// The cast throws ClassCastException unless the incoming filter holds a
		// ConfiguracioPerfilModelBean.
		especificFilter.setConditions((ConfiguracioPerfilModelBean) filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());

		return especificFilter;
	}

	/**
	 * Crear un nou grup GUS.
	 * 
	 * @param grupsGUS
	 *            Grups GUS
	 * @param idGrupGUS
	 *            Identificador del grup GUS
	 * @param usuari
	 *            Usuari
	 */
	public void altaGrupGUS(List<ConfiguracioPerfilDTO> grupsGUS, String idGrupGUS, String usuari) {

		// idGrupGUS and usuari go into the entity transform and are also passed to the BC again.
		// Under the class-level SUPPORTS attribute, this bean starts no transaction of its own for
		// the write.
		List<RegtbrguGrupsRguGus> grupsGUSEntitat = TransformerHelper.configPerfilDTOToconfigPerfil(grupsGUS, idGrupGUS, usuari);

		configuracioPerfilBC.altaGrupGUS(grupsGUSEntitat, idGrupGUS, usuari);
	}

	/**
	 * Esborrar el grup GUS.
	 * @param idGrupGUS Identificador del grup GUS
	 */
	public void borrarGrupGUS(String idGrupGUS) {
		// Deletes by group id alone, and nothing here checks that the group exists.
		configuracioPerfilBC.borrarGrupGUS(idGrupGUS);
	}

	/**
	 * Retornar tots els grups donat el codi de grup GUS.
	 * @param idGrupGUS Identificador del grup GUS
	 * @return List<ConfiguracioPerfilDTO>
	 */
	public List<ConfiguracioPerfilDTO> obtenirGrupsByIdGrup(String idGrupGUS) {
		return configuracioPerfilBC.obtenirGrupsByIdGrup(idGrupGUS);
	}

	/**
	 * Obtenir si la unitat de treball està activa al registre telemàtic.
	 * 
	 * @param unitatTreball
	 *            Identificador de l'unitat de treball
	 * @return booleà true/false
	 */
	public boolean obtenirUnitatActiva(String unitatTreball) {
		// The work unit is passed as a String, unlike the long ids used elsewhere in this class.
		return registreTelematicConsultaBC.obtenirUnitatActiva(unitatTreball);
	}

	/**
	 * Obtenir si l'assumpte té origen telemàtic.
	 * 
	 * @param idAssumpte
	 *            Identificador de l'assumpte
	 * @return booleà true/false.
	 */
	public boolean origenTelematic(long idAssumpte) {
		return registreTelematicConsultaBC.origenTelematic(idAssumpte);
	}

}
