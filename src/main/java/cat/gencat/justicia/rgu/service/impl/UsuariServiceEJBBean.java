package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.UsuariBC;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.service.IUsuariService;
import cat.gencat.justicia.rgu.service.UsuariServiceEJBLocal;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * La classe <code>UsuariServiceEJBBean</code> és la classe que implementa la interfície {@link IUsuariService}
 * i l'interfície local {@link UsuariServiceEJBLocal}.
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "UsuariServiceFacade")
@Interceptors({ JusticiaSpringBeanAutowiringInterceptor.class })
@Local(UsuariServiceEJBLocal.class)
public class UsuariServiceEJBBean implements IUsuariService{

	/** Referències als diferents bean. */
	@Autowired	
	private UsuariBC usuariBC;
	
	// All methods delegate straight to the BC and run under SUPPORTS, so none of them starts a
	// transaction of its own.
	public ComboDTO obtenirPerfilUsuari (final int unitatTreball, final String idioma){
		return usuariBC.obtenirPerfilUsuari(unitatTreball, idioma);
	}

	// unitatTreball is a String here, whereas obtenirPerfilUsuari and obtenirUnitatAdscrites take
	// it as int.
	public ComboDTO obtenirPerfilEspecialitzacio (final String unitatTreball, final String idioma){
		return usuariBC.obtenirPerfilEspecialitzacio(unitatTreball, idioma);
	}
	
	public String obtenirUnitatAdscrites (final int unitatTreball, final String idioma){
		return usuariBC.obtenirUnitatAdscrites(unitatTreball, idioma);
	}

	public ComboDTO obtenirDadesPoblacioUnitat(final int idUnitat, final String idioma){
		return usuariBC.obtenirDadesPoblacioUnitat(idUnitat, idioma);
	}

	// idUnitat is a long here but an int in obtenirDadesPoblacioUnitat. Callers holding a long id
	// can only use this method without narrowing it.
	public String obtenirCodiTipusServei(final long idUnitat){
		return usuariBC.obtenirCodiTipusServei(idUnitat);
	}
	
	/**
	 * Es fa una consulta per tal d'obtenir la descripció de la unitat judicial.
	 *
	 * @param unitatJutjat Unitat judicial
	 * @param idioma idioma.
	 * @return {@link String} - descripció unitat judicial.
	 */
	public String obtenirDescUnitatJutjat(final int unitatJutjat, final String idioma) {
		return usuariBC.obtenirDescUnitatJutjat(unitatJutjat, idioma);
	}
}
