package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.ComboBC;
import cat.gencat.justicia.rgu.bc.ComboConfigBC;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.service.ComboServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IComboConfigService;
import cat.gencat.justicia.rgu.service.IComboService;

import java.util.Date;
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
 * Provider de dades per al combo <code>ComboDTO</code>.
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "ComboServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local({ ComboServiceEJBLocal.class })
public class ComboServiceEJBBean implements IComboService, IComboConfigService {

	// Lookups are split between comboBC and comboConfigBC, and each method delegates to exactly
	// one of them, so moving a method means changing its BC as well. The class-level SUPPORTS
	// attribute makes every call join a caller's transaction if one is present and never start one
	// here.
	@Autowired
	private ComboBC comboBC;
	@Autowired
	private ComboConfigBC comboConfigBC;

	/**
	 * Obtenir el tipus de grup de GUS.
	 */
	public List<ComboDTO> obtenirTipusGrupGus() {
		// The only list in this class that takes no language code.
		return comboConfigBC.obtenirTipusGrupGus();
	}

	/**
	 * Obtenir paisos
	 */
	public List<ComboDTO> obtenirPais(String codiIdioma) {
		return comboConfigBC.obtenirPais(codiIdioma);
	}

	/**
	 * Obtenir provincies.
	 */
	public List<ComboDTO> obtenirProvincies(String codiIdioma) {
		return comboConfigBC.obtenirProvincies(codiIdioma);
	}

	/**
	 * Obtenir poblacions.
	 */
	public List<ComboDTO> obtenirPoblacions(String codiIdioma, List<ComboDTO> comboProvincies) {
		// Unlike the other lists, towns also depend on a province list supplied by the caller.
		// That list goes to the BC unchanged.
		return comboConfigBC.obtenirPoblacions(codiIdioma, comboProvincies);
	}

	/**
	 * Obtenir les nacionalitats.
	 */
	public List<ComboDTO> obtenirNacionalitat(String codiIdioma) {
		return comboConfigBC.obtenirNacionalitat(codiIdioma);
	}

	/**
	 * Obtenir el sexe
	 * @param codiIdioma codi de l'idioma
	 * @return List<ComboDTO> Llista de Sexe
	 */
	public List<ComboDTO> obtenirSexe(String codiIdioma) {
		return comboConfigBC.obtenirSexe(codiIdioma);

	}

	/**
	 * Obtenir tipus entitat.
	 * @param codiIdioma codi de l'idioma
	 */
	public List<ComboDTO> obtenirTipusEntitat(String codiIdioma) {
		// Entity types come from comboBC, not comboConfigBC.
		return comboBC.obtenirTipusEntitat(codiIdioma);
	}

	/**
	 * Obtenir tipus entitat policial
	 * @return List<ComboDTO> Llistat de tipus d'entitats policial
	 */
	public List<ComboDTO> obtenirTipusEntitatPolicial(String codiIdioma) {
		return comboBC.obtenirTipusEntitatPolicial(codiIdioma);
	}

	/**
	 * Obtenir tipus entitat juridica.
	 * @return List<ComboDTO> Llistat de tipus de forma juridica
	 */
	public List<ComboDTO> obtenirTipusEntitatJuridic(String codiIdioma) {
		return comboBC.obtenirTipusEntitatJuridic(codiIdioma);
	}

	/**
	 * Obtenir l'idioma.
	 */
	public List<ComboDTO> obtenirIdioma(String codiIdioma) {
		return comboConfigBC.obtenirIdioma(codiIdioma);
	}

	/**
	 * Obtenir els objectes segons el codi d'idioma
	 * @param codiIdioma Codi d'idioma
	 * @return List<ComboDTO> llistat d'objectes
	 */
	public List<ComboDTO> obtenirObjecte(String codiIdioma) {
		return comboConfigBC.obtenirObjecte(codiIdioma);
	}

	/**
	 * Obtenir tipus de persona.
	 */
	public List<ComboDTO> obtenirTipusPersona(String codiIdioma) {
		return comboConfigBC.obtenirTipusPersona(codiIdioma);
	}

	/**
	 * Obtenir les implicacions donat l'àmbit jurisdiccional i el tipus d'unitat funcional.
	 */
	public List<ComboDTO> obtenirImplicacions(String codiAmbitJuris, String codiTipusUnitatFun, String codiIdioma) {

		// Implications depend on both the jurisdictional scope and the unit type, with the
		// language code last.
		return comboBC.obtenirImplicacions(codiAmbitJuris, codiTipusUnitatFun, codiIdioma);
	}

	/**
	 * Obtenir els tipus d'identificació segons el tipus de persona.
	 */
	public List<ComboDTO> obtenirIdentificacio(String codiTipusPersona, String codiIdioma) {

		return comboBC.obtenirIdentificacio(codiTipusPersona, codiIdioma);
	}

	/**
	 * Obtenir la descripció de la unitat.
	 */
	public ComboDTO obtenirDescUnitat(int idUnitat, String codiIdioma) {
		// Returns a single ComboDTO for one unit rather than a list. The unit id is an int here.
		return comboBC.obtenirDescUnitat(idUnitat, codiIdioma);
	}

	/**
	 * Obtenir el nom del procediment.
	 */
	public String obtenirNomProcediment(int idUnitat, String codiIdioma) {

		return comboBC.obtenirNomProcediment(idUnitat, codiIdioma);
	}

	/**
	 * Obtenir el tipu d'estadística
	 * @return List<ComboDTO> llistat de tipus d'estadística
	 */
	public List<ComboDTO> obtenirTipusEstadistica(String codiIdioma) {
		return comboConfigBC.obtenirTipusEstadistica(codiIdioma);
	}

	/**
	 * Obtenir el tipus de procediment.
	 * @return List<ComboDTO> llistat de tipus de procediment
	 */
	public List<ComboDTO> obtenirTipusProcediment(String codiAmbitJuris, String codiIdioma) {
		return comboBC.obtenirTipusProcediment(codiAmbitJuris, codiIdioma);
	}

	/**
	 * Obtenir la disposició de Jutjat
	 * @return List<ComboDTO> llistat de disposicions de Jutjat donat un codi d'àmbit jurisdiccional
	 */
	public List<ComboDTO> obtenirDisposicioJutjat(String codiAmbitJuris, String codiIdioma) {
		return comboBC.obtenirDisposicioJutjat(codiAmbitJuris, codiIdioma);
	}

	/**
	 * Retorna la data de l'última modificació de les disposicions de Jutjat.
	 * @return Date Data
	 */
	public Date obtenirDataUltimaModifQueryAdisposicio() {
		return comboBC.obtenirDataUltimaModifQueryAdisposicio();
	}

	/**
	 * Obtenir tots els destins de detenció.
	 */
	public List<ComboDTO> obtenirDestiDetencions(String codiIdioma) {

		return comboBC.obtenirDestiDetencions(codiIdioma);
	}

	/**
	 * Obtenir tots els centres penitenciaris.
	 */
	public List<ComboDTO> obtenirCentrePenitenciari(String codiIdioma) {

		return comboBC.obtenirCentrePenitenciari(codiIdioma);
	}

	/**
	 * Obtenir tots els tipus d'entitat d'origen.
	 * @return List<ComboDTO> Llistat de tipus d'entitats d'origen
	 */
	public List<ComboDTO> obtenirTipusEntitatOrigen(String codiIdioma) {

		return comboBC.obtenirTipusEntitatOrigen(codiIdioma);
	}

	/**
	 * Obtenir totes les entitats d'origen segons el tipus d'entitat d'origen.
	 * @param codiTipusEntitat TipusEntitat
	 * @return List<ComboDTO> Llistat d'entitats d'origen
	 */
	public List<ComboDTO> obtenirEntitatOrigen(String codiTipusEntitat, String codiIdioma) {
		// Origin entities are narrowed by an origin entity type code, with the language code last.
		return comboBC.obtenirEntitatOrigen(codiTipusEntitat, codiIdioma);
	}

	/**
	 * Obtenir les entitats de parts i facultatius.
	 */
	public List<ComboDTO> obtenirEntitatsPartsFacultatius(String codiIdioma) {
		return comboBC.obtenirEntitatsPartsFacultatius(codiIdioma);
	}

	/**
	 * Obtenir tots els tipus de la via.
	 * @param codiIdioma Codi d'idioma
	 */
	public List<ComboDTO> obtenirVia(String codiIdioma) {
		return comboConfigBC.obtenirVia(codiIdioma);
	}

	/**
	 * Obtenir les situacions de l'intervinent.
	 * @param codiIdioma Codi d'idioma
	 */
	public List<ComboDTO> obtenirSituacioIntervinent(String codiIdioma) {
		return comboBC.obtenirSituacioIntervinent(codiIdioma);
	}

	/**
	 * Obtenir el tipus d'adreça.
	 * @param codiIdioma Codi d'idioma
	 */
	public List<ComboDTO> obtenirTipusAdresa(String codiIdioma) {
		return comboConfigBC.obtenirTipusAdresa(codiIdioma);
	}

	/**
	 * Obtenir els tipus de col.laborador, físics o jurídics segons colaboraFisic.
	 * @param codiIdioma Codi d'idioma
	 * @param colaboraFisic Col.laborador físic
	 * @return List<ComboDTO> Llistat de tipus de col.laborador
	 */
	public List<ComboDTO> obtenirTipusColaborador(String codiIdioma, boolean colaboraFisic, String codiAmbitJuris, String codiTipusUnitatFun) {
		// The physical branch uses only codiIdioma. codiAmbitJuris and codiTipusUnitatFun matter
		// only for juridical collaborator types.
		if (colaboraFisic) {
			return comboBC.obtenirTipusColaboradorFisic(codiIdioma);
		} else {
			// The BC takes the language code last, after the scope and the unit type, while this
			// method takes it first. Keep that order when editing the call.
			return comboBC.obtenirTipusColaboradorJuridic(codiAmbitJuris, codiTipusUnitatFun, codiIdioma);
		}
	}

	/**
	 * Obtenir Identificador del colaborador.
	 * @param codiTipusColaborador tipus del col.laborador
	 * @param codiIdioma Codi d'idioma
	 * @return List<ComboDTO> Llistat identificadors del colaborador
	 */
	public List<ComboDTO> obtenirIdentificadorColaborador(String codiTipusColaborador, String codiIdioma) {
		// codiTipusColaborador selects the identifier, college and organisme lists alike, each
		// through a separate BC call.
		return comboBC.obtenirIdentificadorColaborador(codiTipusColaborador, codiIdioma);
	}

	/**
	 * Obtenir el Col.legi del col.laborador segons tipus del col.laborador.
	 * @param codiTipusColaborador el tipus del col.laborador
	 * @param codiIdioma Codi d'idioma
	 * @return List<ComboDTO> Llistat Col.legis donat el tipus del col.laborador
	 */
	public List<ComboDTO> obtenirColegiColaborador(String codiTipusColaborador, String codiIdioma) {
		return comboBC.obtenirColegiColaborador(codiTipusColaborador, codiIdioma);
	}

	/**
	 * Obtenir el Organisme del col.laborador segons el tipus del col.laborador.
	 * @return List<ComboDTO> Llistat d'Organismes donat el tipus del col.laborador
	 */
	public List<ComboDTO> obtenirOrganismeColaborador(String codiTipusColaborador, String codiIdioma) {
		return comboBC.obtenirOrganismeColaborador(codiTipusColaborador, codiIdioma);
	}
}
