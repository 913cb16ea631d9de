/*
 * Stateless local EJB that answers lookup queries about an assumpte and runs its paged searches,
 * handing each call straight to the autowired ConsultaAssumpteBC. Transactions are container
 * managed with SUPPORTS, so a call joins the caller's transaction when there is one and otherwise
 * runs without one. The class serves both the service interface and the data-table provider
 * interface. For the two paged methods it first narrows the generic filter to the
 * ConsultaAssumpteModelBean form through prepareFilesAmbFiltre, so the page and the total count
 * are computed from the same conditions and orderings.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.ConsultaAssumpteBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IConsultaAssumpteDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ConsultaAssumpteDTO;
import cat.gencat.justicia.rgu.model.form.ConsultaAssumpteModelBean;
import cat.gencat.justicia.rgu.service.ConsultaAssumpteServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IConsultaAssumpteService;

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
 * EJB encargado de exponer los servicios relacionados con el asunto.
 *
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "ConsultaAssumpteServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(ConsultaAssumpteServiceEJBLocal.class)
public class ConsultaAssumpteServiceEJBBean implements IConsultaAssumpteService, IConsultaAssumpteDataProvider {

    /**
     * Filled by the Spring autowiring interceptor declared on the class, not by the EJB container;
     * every public method dereferences it, so it must be set before any call.
     */
    @Autowired
    private ConsultaAssumpteBC consultaAssumpteBC;

    @Override
    public ConsultaAssumpteDTO obtenirDetallAssumpte(long codiAssumpte, String codiIdioma) {
        return consultaAssumpteBC.obtenirDetallAssumpte(codiAssumpte, codiIdioma);
    }

    @Override
    public List<ComboDTO> obtenirPoblacions(String codiIdioma, String codiProvincia) {
        return consultaAssumpteBC.obtenirPoblacions(codiIdioma, codiProvincia);
    }

    @Override
    public List<ComboDTO> obtenirEntitats(String codiIdioma, String codiTipusEntitat, String codiIne, String codiLlogaret) {
        return consultaAssumpteBC.obtenirEntitats(codiIdioma, codiTipusEntitat, codiIne, codiLlogaret);
    }

    @Override
    public List<ComboDTO> obtenirTipusOrigen(String codiIdioma, String codiTipusEntitat) {
        return consultaAssumpteBC.obtenirTipusOrigen(codiIdioma, codiTipusEntitat);
    }

    @Override
    public List<ComboDTO> obtenirDelictesPobles(String codiIdioma) {
        return consultaAssumpteBC.obtenirDelictesPobles(codiIdioma);
    }

    @Override
    public List<ComboDTO> obtenirActuacionsPobles(String codiIdioma) {
        return consultaAssumpteBC.obtenirActuacionsPobles(codiIdioma);
    }

    @Override
    public List<ComboDTO> obtenirDelAct(String codiIdioma, String tipusDelAct) {
        return consultaAssumpteBC.obtenirDelAct(codiIdioma, tipusDelAct);
    }

    @Override
    public List<ComboDTO> obtenirOrgan(String codiIne, String codiIdioma) {
        return consultaAssumpteBC.obtenirOrgan(codiIne, codiIdioma);
    }
    
    @Override
    public List<ComboDTO> obtenirProcediment(String codiIdioma, Integer idUnitat) {
        return consultaAssumpteBC.obtenirProcediment(codiIdioma, idUnitat);
    }

    /**
     * firstRow and pageSize pass through unchanged; only the filter is rebuilt, with the same
     * conversion obtenirNumFilesAmbFiltre uses, so the rows and the total agree.
     */
    @Override
    public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(final int firstRow, final int pageSize, final DataCriteria<BaseSearchModelBean> filter) {
        return consultaAssumpteBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
    }

    /**
     * Gives the total number of rows matching the filter, which the data table needs to size its
     * paging; the conversion is the same as for the page itself.
     */
    @Override
    public int obtenirNumFilesAmbFiltre(final DataCriteria<BaseSearchModelBean> filter) {
        return consultaAssumpteBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
    }

    /**
     * Builds a new typed DataCriteria because DataCriteria<BaseSearchModelBean> cannot be assigned
     * to DataCriteria<ConsultaAssumpteModelBean> even when its conditions are of that subtype.
     */
    private DataCriteria<ConsultaAssumpteModelBean> prepareFilesAmbFiltre(final DataCriteria<BaseSearchModelBean> filter) {
        DataCriteria<ConsultaAssumpteModelBean> especificFilter = new DataCriteria<ConsultaAssumpteModelBean>();
        // Precondition: the conditions must be a ConsultaAssumpteModelBean, because any other
        // BaseSearchModelBean subtype makes this cast throw ClassCastException; null conditions
        // pass the cast and stay null.
        especificFilter.setConditions(((ConsultaAssumpteModelBean) filter.getConditions()));
        especificFilter.setOrderings(filter.getOrderings());
        return especificFilter;

    }
}
