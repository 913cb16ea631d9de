package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.FitxaBC;
import cat.gencat.justicia.rgu.model.fitxes.FitxaAltresProcediments;
import cat.gencat.justicia.rgu.model.fitxes.FitxaAmpliatories;
import cat.gencat.justicia.rgu.model.fitxes.FitxaCapcalera;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesAssumpte;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesCentreSanitari;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesMetge;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDadesPacient;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDelictes;
import cat.gencat.justicia.rgu.model.fitxes.FitxaDesti;
import cat.gencat.justicia.rgu.model.fitxes.FitxaInformeMedic;
import cat.gencat.justicia.rgu.model.fitxes.FitxaIntervinents;
import cat.gencat.justicia.rgu.model.fitxes.FitxaMatricules;
import cat.gencat.justicia.rgu.model.fitxes.FitxaObjecte;
import cat.gencat.justicia.rgu.model.fitxes.FitxaProcuradors;
import cat.gencat.justicia.rgu.service.FitxaServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IFitxaService;

import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
* Bean Implementació de serveis que ofereix els mètodes per obtenir les dades de les fitxes
*/
@Stateless(name = "FitxaServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@Local(FitxaServiceEJBLocal.class)
public class FitxaServiceEJBBean implements IFitxaService {
	
	 /**
     * Autowired FitxaBC bean.
     */
	@Autowired
    private FitxaBC fitxaBC;
	
	/**
	 * Obtenir la capçalera d'una fitxa de llibre d'assumptes concret
	 * @param idAssumpte per buscar l'assumpte
	 * @param idioma idioma
	 * @param idUnitat id unitat de treball de l'usuari
	 * @return capçalera
	 * @see cat.gencat.justicia.rgu.service.IFitxaService#obtenirCapcaleraFitxa(long, String, Integer)
	 */
	public FitxaCapcalera obtenirCapcaleraFitxa(long idAssumpte, String idioma, Integer idUnitat) {
		// Pure delegation: no argument is checked here, so a null idUnitat or idioma reaches
		// FitxaBC unchanged.
		return fitxaBC.obtenirCapcaleraFitxa(idAssumpte, idioma, idUnitat);
	}
	
	/**
	 * Obtenir les dades de l'assumpte
	 * @param codiAssumpte codi de l'assumpte
	 * @param idOrigenAtestat id origen atestat
	 * @param idioma language
	 * @return dades assumpte
	 * @see cat.gencat.justicia.rgu.service.IFitxaService#obtenirDadesFitxa(long, long, String)
	 */
	public FitxaDadesAssumpte obtenirDadesFitxa(long codiAssumpte, long idOrigenAtestat, String idioma){
		// Both ids are long and passed by position, so swapping them still compiles. Keep the
		// order codiAssumpte, then idOrigenAtestat.
		return fitxaBC.obtenirDadesFitxa(codiAssumpte, idOrigenAtestat, idioma);
	}
	
	/**
	 * Obtenir les dades de matrícula, quan la font de matrícula es usuari de l'aplicació.
	 * 	
	 * @param idAssumpte id de l'assumpte
	 * @return dades de matrícula
	 */
	public List<FitxaMatricules> obtenirDadesMatricula(long idAssumpte){
		return fitxaBC.obtenirDadesMatricula(idAssumpte);
	}
	
	/**
	 * These lookups take the assumpte id first and the language code second. They return whatever
	 * FitxaBC returns, without copying or filtering.
	 */
	public List<FitxaObjecte> obtenirDadesObjecte(long idAssumpte, String idioma){
		return fitxaBC.obtenirDadesObjecte(idAssumpte, idioma);
	}
	
	public List<FitxaDelictes> obtenirDadesDelicte(long idAssumpte, String idioma){
		return fitxaBC.obtenirDadesDelicte(idAssumpte, idioma);
	}
	
	public FitxaDesti obtenirDadesDesti(long idAssumpte, String idioma){
		return fitxaBC.obtenirDadesDesti(idAssumpte, idioma);
	}
	
	public FitxaAltresProcediments obtenirAltresProcediments(long idAssumpte, String idioma){
		return fitxaBC.obtenirAltresProcediments(idAssumpte, idioma);
	}
	
	public List<FitxaIntervinents> obtenirIntervinents(long idAssumpte,String codiIdioma){
		return fitxaBC.obtenirIntervinents(idAssumpte, codiIdioma);
	}
	
	/**
	 * idAssumpte is a long but idIntervinent is an int. The three arguments are forwarded in
	 * declaration order.
	 */
	public List<FitxaProcuradors> obtenirProcuradors(long idAssumpte,String codiIdioma, int idIntervinent){
		return fitxaBC.obtenirProcuradors(idAssumpte, codiIdioma, idIntervinent);
	}
	
	public FitxaAmpliatories obtenirAmpliatories(long idAssumpte,String idioma){
		return fitxaBC.obtenirAmpliatories(idAssumpte, idioma);
	}
	
	/**
	 * Obtenir les dades relacionades a un centre sanitari de la fitxa del document per interconsulta CMT
	 * @param idSafata id document de la taula de documents
	 * @return dades centre sanitari
	 * @see cat.gencat.justicia.rgu.service.IFitxaService#obtenirDadesCentreSanitari(int)
	 */
	public FitxaDadesCentreSanitari obtenirDadesCentreSanitari(int idSafata) {
		// The CMT methods from here on key on the int idSafata, not on the long assumpte id used
		// above. The two kinds of id are not interchangeable.
		return fitxaBC.obtenirDadesCentreSanitari(idSafata);
	}
	
	/**
	 * Obtenir les dades relacionades a un metge de la fitxa del document per interconsulta CMT
	 * @param idSafata id document de la taula de documents
	 * @return dades metge
	 * @see cat.gencat.justicia.rgu.service.IFitxaService#obtenirDadesMetge(int)
	 */
	public FitxaDadesMetge obtenirDadesMetge(int idSafata) {
		return fitxaBC.obtenirDadesMetge(idSafata);
	}
	
	/**
	 * Obtenir les dades relacionades a un pacient de la fitxa del document per interconsulta CMT
	 * @param idSafata id document de la taula de documents
	 * @return dades pacient
	 * @see cat.gencat.justicia.rgu.service.IFitxaService#obtenirDadesPacient(int)
	 */
	public FitxaDadesPacient obtenirDadesPacient(int idSafata) {
		return fitxaBC.obtenirDadesPacient(idSafata);
	}
	
	/**
	 * Obtenir les dades relacionades a la despositció del document per interconsulta CMT
	 * @param idSafata id document de la taula de documents
	 * @return dades de Informe Metge
	 * @see cat.gencat.justicia.rgu.service.IFitxaService#obtenirDadesInformeMedic(int)
	 */
	public FitxaInformeMedic obtenirDadesInformeMedic(int idSafata) {
		return fitxaBC.obtenirDadesInformeMedic(idSafata);
	}
	
	/**
	 * Obtenir les dades de capçalera del document per interconsulta CMT
	 * @param idSafata id document de la taula de documents
	 * @return mapa amb les dades de capçalera
	 * @see cat.gencat.justicia.rgu.service.IFitxaService#obtenirDadesCapcaleraCMT(int)
	 */
	public Map<String,Object> obtenirDadesCapcaleraCMT(int idSafata) {
		// The map is returned exactly as FitxaBC builds it, so its keys and value types are
		// defined there.
		return fitxaBC.obtenirDadesCapcaleraCMT(idSafata);
	}

}
