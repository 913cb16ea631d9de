/*
 * Adapts intervener-address DTOs for AdrecaIntervinentBC. Writes convert the DTO with
 * TransformerHelper into a RegtbdomIntervAssumpte, while reads, counts and validation pass plain
 * ids. Under container-managed SUPPORTS, each call joins the caller's transaction if one is
 * active.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.AdrecaIntervinentBC;
import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbdomIntervAssumpte;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.service.AdrecaIntervinentServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IAdrecaIntervinentService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@Stateless(name = "AdrecaIntervinentServiceFacade")
@Interceptors(value = { JusticiaSpringBeanAutowiringInterceptor.class })
@Local(AdrecaIntervinentServiceEJBLocal.class)
public class AdrecaIntervinentServiceEJBBean implements IAdrecaIntervinentService {
	
	// Injected by the Spring autowiring interceptor rather than by the EJB container.
	@Autowired
    private AdrecaIntervinentBC adrecaIntervinentBC;

	@Override
	public AdrecaIntervinentDTO obtenirAdrecaIntervinent(long idIntervinent, String idioma) {
		return adrecaIntervinentBC.obtenirAdrecaIntervinent(idIntervinent, idioma);
	}

	@Override
	public void altaAdrecaIntervinent(AdrecaIntervinentDTO adrecaIntervinentDTO, boolean soloRiR) {
		// A new address goes to the BC exactly as converted, with the soloRiR flag unchanged.
		RegtbdomIntervAssumpte adrec = TransformerHelper.adrecaIntervinentDTOToAdrecaIntervinent(adrecaIntervinentDTO);
		adrecaIntervinentBC.altaAdrecaIntervinent(adrec, soloRiR);
	}

	@Override
	public void editarAdrecaIntervinent(AdrecaIntervinentDTO adrecaIntervinentDTO, boolean soloRiR) {
		// Editing adds the converted address to a fresh intervener's address collection and sends
		// that parent to the BC instead of the address itself.
		Regtbintervinents interv = new Regtbintervinents();
		RegtbdomIntervAssumpte adrec = TransformerHelper.adrecaIntervinentDTOToAdrecaIntervinent(adrecaIntervinentDTO);
		interv.getRegtbdomIntervAssumptes().add(adrec);
		adrecaIntervinentBC.editarAdrecaIntervinent(interv, soloRiR);
	}

	@Override
	public void borrarAdrecaIntervinent(AdrecaIntervinentDTO adrecaIntervinentDTO) {
		// Deletion builds the same entity as alta from the DTO and hands it over on its own.
		RegtbdomIntervAssumpte adrec = TransformerHelper.adrecaIntervinentDTOToAdrecaIntervinent(adrecaIntervinentDTO);
		adrecaIntervinentBC.borrarAdrecaIntervinent(adrec);
	}
	
	@Override
	public int obtenirNumDomicilisByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent) {
		return adrecaIntervinentBC.obtenirNumDomicilisByIdAssumpteIdIntervinent(idAssumpte, idIntervinent);
	}
	
	@Override
	public boolean validarRegistre(AdrecaIntervinentDTO adrecaIntervinentDTO) {
		// Only the subject and intervener ids of the DTO take part in the check; the address
		// fields are not passed.
		return adrecaIntervinentBC.validarRegistre(adrecaIntervinentDTO.getIdAssumpte(), adrecaIntervinentDTO.getIdIntervinent());
	}
	
}
