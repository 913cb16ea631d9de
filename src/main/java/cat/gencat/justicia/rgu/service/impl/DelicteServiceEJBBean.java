/*
 * Stateless local EJB that registers, edits, deletes and validates the delictes and actuacions of
 * an assumpte and feeds their data table, leaving storage and queries to the autowired DelicteBC.
 * Each DelicteDTO is routed by its tipusDelicte: "D" goes to a RegtbdelictesFaltes entity, and any
 * other value, null included, goes to a Regtbactuacions entity, both built through
 * TransformerHelper. Transactions default to SUPPORTS. Only editarDelicte is REQUIRED, so its
 * write of the new record and its deletion of the old one commit or roll back together. Before
 * altaDelicte or editarDelicte store a record marked as the new principal, they count the
 * principal records that already exist and pass the result to the BC as a flag.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.DelicteBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IDelicteDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DelicteDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbactuacions;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbdelictesFaltes;
import cat.gencat.justicia.rgu.model.form.DelicteModelBean;
import cat.gencat.justicia.rgu.service.DelicteServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IDelicteService;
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
 * EJB encargado de exponer los servicios relacionados con el delicte.
 *
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "DelicteServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local(DelicteServiceEJBLocal.class)
public class DelicteServiceEJBBean implements IDelicteService, IDelicteDataProvider {

    /**
     * Injected by the Spring interceptor declared on the class; every method depends on it.
     */
    @Autowired
    private DelicteBC delicteBC;

    /**
     * Método que obtiene los delitos en función del idioma.
     *
     * @param tipusDelicte
     * @param idioma
     * @return List<ComboDTO> delitos
     */
    @Override
    public List<ComboDTO> obtenirDelictes(String tipusDelicte, String idioma) {
        return delicteBC.obtenirDelictes(tipusDelicte, idioma);
    }

    /**
     * Método que obtiene los datos del delito de la actuación principal
     * 
     * @param idAssumpte
     * @param codiIdioma
     * @return DelicteDTO delito
     */
    @Override
    public DelicteDTO obtenirDadesDelicteActuacioPrincipal(long idAssumpte, String codiIdioma) {
        return delicteBC.obtenirDadesDelicteActuacioPrincipal(idAssumpte, codiIdioma);
    }

    /**
     * Método que obtiene el número de actuaciones o delitos principales
     * 
     * @param idAssumpte
     * @param idioma
     * @param altaEdicio
     * @return int numeroDelitosObtenidos
     */
    @Override
    public int obtenirNumDelictesActuacionsPrincipals(long idAssumpte, String idioma, boolean altaEdicio) {
        // The leading null and the trailing false fill the two arguments that altaDelicte and
        // editarDelicte set to the delicte code and to true; this public count always uses these
        // fixed values.
        return delicteBC.obtenirNumDelictesActuacionsPrincipals(null, idAssumpte, idioma, altaEdicio, false);
    }

    /**
     * Método que da de alta una actuación o delito.
     *
     * @param delicteDTO
     */
    @Override
    public void altaDelicte(DelicteDTO delicteDTO) {
        // needUpdate becomes true only when the DTO asks to be the new principal and the BC
        // already counts a principal record for the assumpte. For example, a count of 1 gives true
        // and a count of 0 leaves it false.
        boolean needUpdate = false;
        
        if (delicteDTO.getNouDelictePrincipal()) {
            int retorn = delicteBC.obtenirNumDelictesActuacionsPrincipals(delicteDTO.getDelicte(), delicteDTO.getIdAssumpte(), delicteDTO.getUsuari().getIdioma(), true, true);
            if (retorn > 0) {
                needUpdate = true;
            }
        }
       
        // Putting the constant first keeps a null tipusDelicte from throwing; a DTO with a null
        // type falls through to the actuacio branch.
        if ("D".equals(delicteDTO.getTipusDelicte())) {
            RegtbdelictesFaltes delicte = new RegtbdelictesFaltes();
            TransformerHelper.delictesDTOToDelictes(delicteDTO, delicte);
            // The last argument is true here, as in editarDelicte whenever it writes a freshly
            // built entity; editarDelicte passes false only for an entity it has fetched from the
            // BC.
            delicteBC.registreDelicte(delicte, needUpdate, true);
        } else {
            Regtbactuacions actuacio = new Regtbactuacions();
            actuacio = TransformerHelper.delictesDTOToActuacions(delicteDTO, actuacio);
            delicteBC.registreActuacio(actuacio, needUpdate, true);

        }
        
    }

    /**
     * REQUIRED makes the new record and the removal of the previous one in actualizaRegistres a
     * single unit: if either step fails, both roll back.
     */
    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public void editarDelicte(DelicteDTO delicteDTO, DelicteDTO delicteDTOSelected) {
        // validaciones
        boolean needUpdate = false;
        Regtbassumptes assumpte = null;
 
        if (delicteDTO.getNouDelictePrincipal()) {
            int retorn = delicteBC.obtenirNumDelictesActuacionsPrincipals(delicteDTO.getDelicte(), delicteDTO.getIdAssumpte(), delicteDTO.getUsuari().getIdioma(), true, true);
            if (retorn > 0) {
                needUpdate = true;
            }
        }
        // update
        if ("D".equals(delicteDTO.getTipusDelicte())) {
            RegtbdelictesFaltes delicte = new RegtbdelictesFaltes();
            // A new Regtbassumptes holding only the id is enough to set the entity's link to its
            // assumpte.
            assumpte = new Regtbassumptes();
            assumpte.setIdAssumpte(delicteDTO.getIdAssumpte());

            // Same code as the selected record: the stored row is fetched, overwritten from the
            // DTO and saved as an update (false). A different code saves a new row (true) and then
            // deletes the selected one, so the edit becomes insert then delete.
            // delicteDTO.getDelicte() must not be null here.
            if (delicteDTO.getDelicte().equals(delicteDTOSelected.getDelicte())) {
                // get(0) requires the lookup to return at least one row for this assumpte and
                // code, since an empty list throws IndexOutOfBoundsException; any rows after the
                // first are ignored.
                delicte = delicteBC.obtenirDelicteByIdAssumpte(delicteDTO.getIdAssumpte(), delicteDTO.getDelicte()).get(0);
                delicte = TransformerHelper.delictesDTOToDelictes(delicteDTO, delicte);
                delicte.setRegtbassumptes(assumpte);
                delicteBC.registreDelicte(delicte, needUpdate, false);
            } else {
                delicte = TransformerHelper.delictesDTOToDelictes(delicteDTO, delicte);
                delicte.setRegtbassumptes(assumpte);
                delicteBC.registreDelicte(delicte, needUpdate, true);
                // Passes the assumpte reference just set on the new entity, so the old record is
                // relinked to the same id before it is deleted.
                actualizaRegistres(delicteDTOSelected, delicte.getRegtbassumptes());
            }
        } else {
            Regtbactuacions actuacio = new Regtbactuacions();
            assumpte = new Regtbassumptes();
            assumpte.setIdAssumpte(delicteDTO.getIdAssumpte());

            // Same update-or-replace rule as the delicte branch, applied to actuacions.
            if (delicteDTO.getDelicte().equals(delicteDTOSelected.getDelicte())) {
                actuacio = delicteBC.obtenirActuacioByIdAssumpte(delicteDTO.getIdAssumpte(), delicteDTO.getDelicte()).get(0);
                actuacio = TransformerHelper.delictesDTOToActuacions(delicteDTO, actuacio);
                actuacio.setRegtbassumptes(assumpte);
                delicteBC.registreActuacio(actuacio, needUpdate, false);
            } else {
                actuacio = TransformerHelper.delictesDTOToActuacions(delicteDTO, actuacio);
                actuacio.setRegtbassumptes(assumpte);
                delicteBC.registreActuacio(actuacio, needUpdate, true);
                actualizaRegistres(delicteDTOSelected, actuacio.getRegtbassumptes());
            }
        }
    }
    
    /**
     * Deletes the record that was selected before the edit, found by the selected DTO's assumpte
     * id and code through get(0), so that lookup must find a row. The kind of record it deletes
     * depends on two values: cambioTipusDelicte and the selected tipusDelicte.
     */
    private void actualizaRegistres(DelicteDTO delicteDTOSelected, Regtbassumptes assumpte) {
        // With no type change the old record is of the selected kind; for example, a selected "D"
        // fetches and deletes a RegtbdelictesFaltes.
        if (!delicteDTOSelected.getCambioTipusDelicte()) { // delicte-delicte o actuacion-actuacion
            if ("D".equals(delicteDTOSelected.getTipusDelicte())) { //borrar viejo
                RegtbdelictesFaltes oldDelicte = delicteBC.obtenirDelicteByIdAssumpte(delicteDTOSelected.getIdAssumpte(), delicteDTOSelected.getDelicte()).get(0);
                oldDelicte.setRegtbassumptes(assumpte);
                delicteBC.borrarDelicte(oldDelicte);
            } else {
                Regtbactuacions oldActuacio = delicteBC.obtenirActuacioByIdAssumpte(delicteDTOSelected.getIdAssumpte(), delicteDTOSelected.getDelicte()).get(0);
                oldActuacio.setRegtbassumptes(assumpte);
                delicteBC.borrarActuacio(oldActuacio);
            }
        } else { // cambio tipo delicte
            // With a type change the mapping is inverted: a selected "D" deletes an actuacio, and
            // any other value deletes a delicte.
            if ("D".equals(delicteDTOSelected.getTipusDelicte())) {
                Regtbactuacions oldActuacio = delicteBC.obtenirActuacioByIdAssumpte(delicteDTOSelected.getIdAssumpte(), delicteDTOSelected.getDelicte()).get(0);
                oldActuacio.setRegtbassumptes(assumpte);
                
                delicteBC.borrarActuacio(oldActuacio);
            } else {
                RegtbdelictesFaltes oldDelicte = delicteBC.obtenirDelicteByIdAssumpte(delicteDTOSelected.getIdAssumpte(), delicteDTOSelected.getDelicte()).get(0);
                oldDelicte.setRegtbassumptes(assumpte);
                delicteBC.borrarDelicte(oldDelicte);
            }
        }

    }


    @Override
    public boolean validarCorrespondenciaDelictePrinc(String codiFet, long idAssumpte, String idioma) {
        return delicteBC.validarCorrespondenciaDelictePrinc(codiFet, idAssumpte, idioma);
    }

    /**
     * The entity passed to the BC is built fresh from the DTO rather than fetched, so only what
     * the transformer copies from the DTO reaches the deletion.
     */
    @Override
    public void borrarDelicte(DelicteDTO delicteDTO) {
        if ("D".equals(delicteDTO.getTipusDelicte())) {
            RegtbdelictesFaltes delicte = new RegtbdelictesFaltes();
            TransformerHelper.delictesDTOToDelictes(delicteDTO, delicte);
            delicteBC.borrarDelicte(delicte);
        } else {
            Regtbactuacions actuacio = new Regtbactuacions();
            actuacio = TransformerHelper.delictesDTOToActuacions(delicteDTO, actuacio);
            delicteBC.borrarActuacio(actuacio);
        }
    }

    @Override
    public short obtenirDiesDefecteFet(String unitatTreball) {
        
        return delicteBC.obtenirDiesDefecteFet(unitatTreball);
    }

    /**
     * Count and page both pass through prepareFilesAmbFiltre, so they use the same conditions and
     * orderings.
     */
    @Override
    public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
        return delicteBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
    }

    @Override
    public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(final int firstRow, final int pageSize, final DataCriteria<BaseSearchModelBean> filter) {
        return delicteBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
    }

    private DataCriteria<DelicteModelBean> prepareFilesAmbFiltre(final DataCriteria<BaseSearchModelBean> filter) {
        DataCriteria<DelicteModelBean> especificFilter = new DataCriteria<DelicteModelBean>();
        // Precondition: the conditions must be a DelicteModelBean, or this cast throws
        // ClassCastException; null conditions stay null.
        especificFilter.setConditions(((DelicteModelBean) filter.getConditions()));
        especificFilter.setOrderings(filter.getOrderings());
        return especificFilter;
    }

    /**
     * The BC receives one of two argument shapes. An edit sends the whole transformed entity, with
     * the three key arguments and the other entity slot null. A new record sends only the assumpte
     * id, type and code, with both entity slots null.
     */
    @Override
    public boolean validarRegistre(DelicteDTO delicteDTO, boolean isEdition) {
        if (isEdition) {
            if ("D".equals(delicteDTO.getTipusDelicte())) {
                RegtbdelictesFaltes delicte = new RegtbdelictesFaltes();
                // For "D" the delicte fills the fourth argument; any other type puts the actuacio
                // in the fifth.
                return delicteBC.validarRegistre(null, null, null, TransformerHelper.delictesDTOToDelictes(delicteDTO, delicte), null);
            } else {
                Regtbactuacions actuacio = new Regtbactuacions();
                return delicteBC.validarRegistre(null, null, null, null, TransformerHelper.delictesDTOToActuacions(delicteDTO, actuacio));
            }
        } else {
            return delicteBC.validarRegistre(delicteDTO.getIdAssumpte(), delicteDTO.getTipusDelicte(), delicteDTO.getDelicte(), null, null);
        }
    }


}
