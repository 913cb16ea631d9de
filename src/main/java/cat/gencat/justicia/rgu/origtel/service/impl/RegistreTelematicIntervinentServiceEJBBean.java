/*
 * Stateless EJB facade that forwards every call to a single Spring-injected business component and
 * adds no logic or state of its own. The alta methods create a participant and its phone, alias,
 * sex and address records. The update methods change one such record per call. It also serves a
 * paged data table through typed criteria. With SUPPORTS, each call runs in the caller's
 * transaction if there is one, otherwise without.
 */
package cat.gencat.justicia.rgu.origtel.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.form.IntervinentModelBean;
import cat.gencat.justicia.rgu.origtel.bc.RegistreTelematicIntervinentBC;
import cat.gencat.justicia.rgu.origtel.component.datatable.provider.IRegistreTelematicIntervinentDataProvider;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelAliesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDomInterv;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSexesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTelInterv;
import cat.gencat.justicia.rgu.origtel.service.IRegistreTelematicIntervinentService;
import cat.gencat.justicia.rgu.origtel.service.RegistreTelematicIntervinentServiceEJBLocal;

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
 * Facade class de acceso a RegistreTelematicIntervinentBC.
 *
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "RegistreTelematicIntervinentServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(RegistreTelematicIntervinentServiceEJBLocal.class)
public class RegistreTelematicIntervinentServiceEJBBean implements IRegistreTelematicIntervinentService,
                                                                   IRegistreTelematicIntervinentDataProvider {
 
    /**
     * The one collaborator, filled by Spring autowiring through the declared interceptor.
     */
    @Autowired
    private RegistreTelematicIntervinentBC registreTelematicIntervinentBC;

    public void altaIntervinentGPP(RegtbrguorigtelIntervinent intervinent) {
        registreTelematicIntervinentBC.altaIntervinentGPP(intervinent);
    }
    
    /**
     * Child records take the participant's repository person id as a separate argument rather than
     * reading it from the records.
     */
    public void altaTelefonIntervinentGPP(List<RegtbrguorigtelTelInterv> telIntervinentList, Integer idPersonaRepositori){
        registreTelematicIntervinentBC.altaTelefonIntervinentGPP(telIntervinentList, idPersonaRepositori);
    }
    
    public void altaAliesIntervinentGPP(List<RegtbrguorigtelAliesInter> aliesIntervinentList, Integer idPersonaRepositori){
        registreTelematicIntervinentBC.altaAliesIntervinentGPP(aliesIntervinentList, idPersonaRepositori);
    }
    
    public void altaSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent, Integer idPersonaRepositori){
        registreTelematicIntervinentBC.altaSexeIntervinentGPP(sexeIntervinent, idPersonaRepositori);
    }
    
    public void altaDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent, Integer idPersonaRepositori){
        registreTelematicIntervinentBC.altaDomIntervinentGPP(domIntervinent, idPersonaRepositori);
    }
    
    /**
     * Creates the participant's name data, distinct from altaIntervinentGPP, which registers the
     * participant itself.
     */
    public void altaNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent){
        registreTelematicIntervinentBC.altaNomsIntervinentGPP(intervinent);
    }
    
    public void updateNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent){
        registreTelematicIntervinentBC.updateNomsIntervinentGPP(intervinent);
    }
    
    /**
     * Forwards to the BC's updateTelefonIntervinentGPP, whose name differs from this method's.
     */
    public void updateTelIntervinentGPP(RegtbrguorigtelTelInterv telIntervinent){
        registreTelematicIntervinentBC.updateTelefonIntervinentGPP(telIntervinent);
    }
    
    public void updateAliesIntervinentGPP(RegtbrguorigtelAliesInter aliesIntervinent){
        registreTelematicIntervinentBC.updateAliesIntervinentGPP(aliesIntervinent);
    }
    
    public void updateSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent){
        registreTelematicIntervinentBC.updateSexeIntervinentGPP(sexeIntervinent);
    }
    
    public void updateDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent){
        registreTelematicIntervinentBC.updateDomIntervinentGPP(domIntervinent);
    }
    
    /**
     * The count uses the same typed criteria as the page query, so totals and pages agree.
     */
    @Override
    public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
        return registreTelematicIntervinentBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
    }

    @Override
    public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize,
                                                           DataCriteria<BaseSearchModelBean> filter) {
        // Unlike the medical-communication facade, the orderings pass through unchanged and the
        // rows are returned without enrichment.
        return registreTelematicIntervinentBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
    }

    /**
     * Casts the conditions to IntervinentModelBean, which throws ClassCastException for any other
     * type, and hands over the caller's orderings list as is.
     */
    private DataCriteria<IntervinentModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
        DataCriteria<IntervinentModelBean> especificFilter = new DataCriteria<IntervinentModelBean>();
        especificFilter.setConditions((IntervinentModelBean) filter.getConditions());
        especificFilter.setOrderings(filter.getOrderings());
        return especificFilter;
    }
}
