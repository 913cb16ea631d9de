/*
 * Turns collaborator-address DTOs into persistence entities and hands them to the injected
 * AdrecaColaboraBC, which does the reading and writing. Read and count calls pass their ids
 * straight through. Alta, editar and borrar first convert the DTO with TransformerHelper, then
 * copy collaborator, subject and college identifiers from the DTO onto the resulting entities.
 * Under container-managed SUPPORTS, each call joins the caller's transaction when one is active
 * and otherwise runs without one.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.AdrecaColaboraBC;
import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbdomColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColaboraId;
import cat.gencat.justicia.rgu.model.entity.RegtbrelColegiColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbrelColegiColaboraId;
import cat.gencat.justicia.rgu.service.AdrecaColaboraServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IAdrecaColaboraService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * AdrecaColaboraServiceFacade - Session Stateless EJB 3.0
 * 
 */
@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@Stateless(name = "AdrecaColaboraServiceFacade")
@Interceptors(value = { JusticiaSpringBeanAutowiringInterceptor.class })
@Local(AdrecaColaboraServiceEJBLocal.class)
public class AdrecaColaboraServiceEJBBean implements IAdrecaColaboraService {
	
	// Filled by the Spring autowiring interceptor named in @Interceptors, since the EJB container
	// does not process @Autowired itself; every method here depends on it being set.
	@Autowired
    private AdrecaColaboraBC adrecaColaboraBC;

	@Override
	public AdrecaIntervinentDTO obtenirAdrecaColabora(long idAssumpte, long idColabora, String idioma) {
		return adrecaColaboraBC.obtenirAdrecaColabora(idAssumpte, idColabora, idioma);
	}

	@Override
	public void altaAdrecaColabora(AdrecaIntervinentDTO adrecaColaboraDTO, String tipusCol, long idIntervinent) {
		// The converted address must already hold a Regtbcolabora, because the next lines write
		// the collaborator and repository ids onto it.
		RegtbdomColabora adrec = TransformerHelper.adrecaIntervinentDTOToAdrecaColaborador(adrecaColaboraDTO);
		//Informacio del domicili
		adrec.getRegtbcolabora().setIdColabora((int) adrecaColaboraDTO.getIdColabora());
		adrec.getRegtbcolabora().setIdProfRepositori((int) adrecaColaboraDTO.getIdProfRepositori());
		//Informacio de la relacio entre els intervinents i els colaboradors
		RegtbintervinentsColaboraId intervinentsColaboraId = new RegtbintervinentsColaboraId();
		// Key of the link between the intervener and the collaborator within this subject; the
		// subject id is set without a cast.
		intervinentsColaboraId.setIdAssumpte(adrecaColaboraDTO.getIdAssumpte());
		// The (int) casts keep only the low 32 bits of each long id, so an id of 2147483648 would
		// be stored as -2147483648.
		intervinentsColaboraId.setIdColabora((int) adrecaColaboraDTO.getIdColabora());
		intervinentsColaboraId.setIdIntervinent((int) idIntervinent);
		//Relacio entre els colegis i els colaboradors
		RegtbrelColegiColabora relColegiColabora = null;
		// Representatives (tipusCol "REP") get no college link, so null reaches the BC; any other
		// value, null included, builds the link, because "REP".equals(null) is false.
		if (!"REP".equals(tipusCol)) {
			relColegiColabora = new RegtbrelColegiColabora();
			RegtbrelColegiColaboraId id = new RegtbrelColegiColaboraId();
			id.setIdColegi((int) adrecaColaboraDTO.getIdColegi());
			id.setIdColabora((int) adrecaColaboraDTO.getIdColabora());
			relColegiColabora.setId(id);
			// The link's own collaborator reference gets the same collaborator and repository ids
			// as the address above.
			relColegiColabora.getRegtbcolabora().setIdColabora((int) adrecaColaboraDTO.getIdColabora());
			relColegiColabora.getRegtbcolabora().setIdProfRepositori((int) adrecaColaboraDTO.getIdProfRepositori());
		}
		// The BC receives the address, the intervener link key and the college link, which is null
		// for representatives.
		adrecaColaboraBC.altaAdrecaColabora(adrec, intervinentsColaboraId, relColegiColabora);
	}

	@Override
	public void editarAdrecaColabora(AdrecaIntervinentDTO adrecaColaboraDTO, boolean soloRiR) {
		// Editing wraps the change in a new collaborator holder that carries only the repository
		// id; the collaborator id travels on the address and the college link instead.
		Regtbcolabora colabora = new Regtbcolabora();
		colabora.setIdProfRepositori((int) adrecaColaboraDTO.getIdProfRepositori());
		RegtbdomColabora adrec = TransformerHelper.adrecaIntervinentDTOToAdrecaColaborador(adrecaColaboraDTO);
		adrec.getRegtbcolabora().setIdColabora((int) adrecaColaboraDTO.getIdColabora());
		adrec.getRegtbcolabora().setIdProfRepositori((int) adrecaColaboraDTO.getIdProfRepositori());
		// Unlike alta, the college link is attached here whatever the collaborator type; its key
		// is filled through getId(), so the new link must already hold a key object.
		RegtbrelColegiColabora cole = new RegtbrelColegiColabora();
		cole.getId().setIdColabora((int) adrecaColaboraDTO.getIdColabora());
		cole.getId().setIdColegi((int) adrecaColaboraDTO.getIdColegi());
		colabora.getRegtbdomColaboras().add(adrec);
		colabora.getRegtbrelColegiColaboras().add(cole);
		// The holder carries one address and one college link; soloRiR is passed through
		// unchanged.
		adrecaColaboraBC.editarAdrecaColabora(colabora, soloRiR);
	}

	@Override
	public void borrarAdrecaColabora(AdrecaIntervinentDTO adrecaColaboraDTO) {
		// Deletion sends only the converted address; no link entities are built.
		RegtbdomColabora adrec = TransformerHelper.adrecaIntervinentDTOToAdrecaColaborador(adrecaColaboraDTO);
		adrecaColaboraBC.borrarAdrecaColabora(adrec);	
	}
	
	@Override
	public int obtenirNumDomicilisByIdAssumpteIdColabora(long idAssumpte, long idColabora) {
		return adrecaColaboraBC.obtenirNumDomicilisByIdAssumpteIdColabora(idAssumpte, idColabora);
		
	}
        
}
