package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.architecture.beans.BaseSearchModelBean;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.bc.ColaboradorIntervinentBC;
import cat.gencat.justicia.rgu.component.datatable.provider.IColaboradorIntervinentDataProvider;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ColaboradorIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.RelColegiColaboraDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColabora;
import cat.gencat.justicia.rgu.model.form.ColaboradorIntervinentModelBean;
import cat.gencat.justicia.rgu.service.ColaboradorIntervinentServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IColaboradorIntervinentService;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.util.ArrayList;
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
 * Servei de Gestió de Colaboradors.
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name = "ColaboradorIntervinentServiceFacade")
@Interceptors(JusticiaSpringBeanAutowiringInterceptor.class)
@Local({ ColaboradorIntervinentServiceEJBLocal.class })
public class ColaboradorIntervinentServiceEJBBean implements IColaboradorIntervinentService, IColaboradorIntervinentDataProvider {
	/**
	 * Injecció del component de gestió ColaboradorIntervinentBC
	 */
	@Autowired
	private ColaboradorIntervinentBC colaboradorIntervinentBC;

	/**
	 * Obté el nombre de colaboradors associats a un interivinent
	 * @param idAssumpte Identificador de l'assumpte
	 * @param idIntervinent Identificador de l'intervinent
	 * @return int Nombre de colaboradors
	 */
	public int obtenirNumColaboradorsByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent) {

		return colaboradorIntervinentBC.obtenirNumColaboradorsByIdAssumpteIdIntervinent(idAssumpte, idIntervinent);
	}

	/**
	 * Obté el tipus de participació d'un intervinent.
	 * @param idAssumpte Identificador l'assumpte
	 * @param idIntervinent Identificador de l'intervinent
	 * @return String Tipus de participació
	 */
	public String obtenirTipusParticipacioIntervinent(long idAssumpte, long idIntervinent) {
		return colaboradorIntervinentBC.obtenirTipusParticipacioIntervinent(idAssumpte, idIntervinent);
	}

	/**
	 * Obté el nombre d'intervinents associats a *idColabora i no és l'intervinent *idIntervinent.
	 * @param idAssumpte Identificador de l'assumpte
	 * @param idIntervinent Identificador de l'intervinent
	 * @param idColabora Identificador de colaborador
	 * @return int Nombre d'intervinents
	 */
	public int intervinentsAssociatsColaborador(long idAssumpte, long idIntervinent, int idColabora) {
		return colaboradorIntervinentBC.intervinentsAssociatsColaborador(idAssumpte, idIntervinent, idColabora);
	}

	/**
	 * Incorpora un colaborador a un intervinent.
	 * @param colaboradorIntervinentDTO Colaborador
	 */
	public void incorporarColaborador(ColaboradorIntervinentDTO colaboradorIntervinentDTO) {
		String altaGPP;
		// "REP".equals(...) accepts a null type, which falls to the else branch with altaGPP "N".
		// Only a REP type with idColaboraRepo 0 gets the defaults below, and on that branch
		// getUsuari() must be non-null because its code becomes the registering user.
		if ("REP".equals(colaboradorIntervinentDTO.getTipusCol()) && colaboradorIntervinentDTO.getIdColaboraRepo() == 0) {
			// Representant sense col.laborador al repositori: cal donar-lo d'alta a GPP.
			altaGPP = "S";

			// S'informa l'usuari d'alta, el sexe 'E' i una llista per defecte
			// amb un únic col.legi amb codi de col.legiat "0".
			colaboradorIntervinentDTO.setUsuariAlta(colaboradorIntervinentDTO.getUsuari().getCodiUsuari());
			colaboradorIntervinentDTO.setSexe("E");
			// Any college list already in the DTO is replaced by the single default entry.
			List<RelColegiColaboraDTO> llistatRelColegi = defaultColaboraRelColegi();
			colaboradorIntervinentDTO.setLlistatRelColegi(llistatRelColegi);
			// Notification is switched on only on this branch. In the else case the DTO keeps its
			// own value.
			colaboradorIntervinentDTO.setNotificacio(true);

		} else {
			// altaGPP is a String flag, "S" or "N", not a boolean.
			altaGPP = "N";
		}

		// The DTO is transformed only after the defaults above are set, so moving these two calls
		// earlier would leave the user, sex, college list and notification values out of both
		// entities.
		Regtbcolabora colaborador = TransformerHelper.colaboradorIntervinentDTOToColaboradorIntervinent(colaboradorIntervinentDTO);
		RegtbintervinentsColabora intervColabora = TransformerHelper.colaboradorIntervinentDTOToIntervColaborador(colaboradorIntervinentDTO);

		// The two entities and the flag reach the BC in one call. Because of the class-level
		// SUPPORTS attribute, this bean joins a caller's transaction if one exists and starts none
		// itself.
		colaboradorIntervinentBC.incorporarColaborador(colaborador, intervColabora, altaGPP);
	}

	// Builds a new single-element list on each call, so a caller that changes it does not affect
	// later calls. The element has college id 999999999 and college-member code "0".
	private List<RelColegiColaboraDTO> defaultColaboraRelColegi() {
		RelColegiColaboraDTO colegi = new RelColegiColaboraDTO();
		colegi.setIdColegi(999999999L);
		colegi.setCodiColegiat("0");

		// The double-brace initializer makes an anonymous ArrayList subclass. It still acts as an
		// ordinary mutable list holding one element.
		List<RelColegiColaboraDTO> llistatRelColegi = new ArrayList<RelColegiColaboraDTO>() {

			{
				add(colegi);
			}
		};
		return llistatRelColegi;
	}

	/**
	 * Edita un col.laborador del intervinent.
	 * @param colaboradorIntervinentDTO Col.laborador de l'intervinent
	 */
	public void editarColaboradorIntervinent(ColaboradorIntervinentDTO colaboradorIntervinentDTO) {
		Regtbcolabora colabora = TransformerHelper.colaboradorIntervinentDTOToColaboradorIntervinent(colaboradorIntervinentDTO);
		RegtbintervinentsColabora intervinentsColabora = TransformerHelper.colaboradorIntervinentDTOToIntervColaborador(colaboradorIntervinentDTO);

		colaboradorIntervinentBC.editarColaboradorIntervinent(colabora, intervinentsColabora);
	}

	/**
	 * Esborra un col.laborador del intervinent.
	 * @param colaboradorIntervinentDTO Col.laborador de l'intervinent
	 */
	public void borrarColaboradorIntervinent(ColaboradorIntervinentDTO colaboradorIntervinentDTO) {
		Regtbcolabora colabora = TransformerHelper.colaboradorIntervinentDTOToColaboradorIntervinent(colaboradorIntervinentDTO);
		RegtbintervinentsColabora intervinentsColabora = TransformerHelper.colaboradorIntervinentDTOToIntervColaborador(colaboradorIntervinentDTO);
		colaboradorIntervinentBC.borrarColaboradorIntervinent(colabora, intervinentsColabora);
	}

	/**
	 * Obté el Colaborador
	 * @param idColabora Identificador del colaborador
	 * @return ColaboradorIntervinentDTO Colaborador
	 */
	public ColaboradorIntervinentDTO obtenirColaborador(long idColabora) {
		return colaboradorIntervinentBC.obtenirColaborador(idColabora);
	}

	/**
	 * Obté el colaborador repo.
	 * @param idAssumpte Identificador de l'assumpte
	 * @param idColaboraRepo Identificador del colaborador repo
	 * @return int identificador del colaborador repo
	 */
	public int obtenirColaboradorRepo(long idAssumpte, long idColaboraRepo) {
		return colaboradorIntervinentBC.obtenirColaboradorRepo(idAssumpte, idColaboraRepo);
	}

	/**
	 * Obté el col.laborador per el seu número d'identificació
	 * @param idAssumpte Identificador de l'assumpte
	 * @param numIdentif Número d'identificació del colaborador
	 * @return int Identificador del colaborador
	 */
	public int obtenirColaboradorNumIdentif(long idAssumpte, String numIdentif) {
		return colaboradorIntervinentBC.obtenirColaboradorNumIdentif(idAssumpte, numIdentif);
	}

	/**
	 * Busca els colaboradors del GPP
	 * @param colaboradorIntervinentDTO Criteris de cerca del col.laborador
	 * @return List<ColaboradorIntervinentDTO>
	 */
	public List<ColaboradorIntervinentDTO> cercaColaboraGPP(ColaboradorIntervinentDTO colaboradorIntervinentDTO) {
		// Only the identification, identifier type, language, collaborator type and college come
		// from the DTO, and getUsuari() must be non-null. The other search arguments are fixed
		// here: baixa "N", max as the String "50", and totsDomicilis true.
		String numIdentif = colaboradorIntervinentDTO.getIdentificacio();
		String tipusIdentif = colaboradorIntervinentDTO.getIdentificador();
		String codiIdioma = colaboradorIntervinentDTO.getUsuari().getIdioma();
		String baixa = "N";
		String max = "50";
		boolean totsDomicilis = true;
		String idTipusColaborador = colaboradorIntervinentDTO.getTipusCol();
		String idColegi = colaboradorIntervinentDTO.getColegi();

		List<Regtbcolabora> llistatGPP = colaboradorIntervinentBC.cercaColaboraGPP(numIdentif, tipusIdentif, codiIdioma, baixa, max, totsDomicilis, idTipusColaborador,
				idColegi);
		List<ColaboradorIntervinentDTO> llistatGPPDTO = TransformerHelper.colaboradorIntervinentToColaboradorIntervinentDTO(llistatGPP);
		return llistatGPPDTO;
	}

	/**
	 * Obté el total de files segons el critería de cerca.
	 * @param filter Critería de cerca i ordenació
	 * @return Número total de files.
	 */
	public int obtenirNumFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {
		// Preparar filtre específic
		return colaboradorIntervinentBC.obtenirNumFilesAmbFiltre(prepareFilesAmbFiltre(filter));
	}

	/**
	 * Obté els resultats segons el critering de cerca.
	 * @param firstRow Primer registre
	 * @param pageSize Registres per pàgina
	 * @param filter Critería de cerca i ordenació
	 * @return List<BaseSearchResultDTO> Llista de resultats de cerca
	 */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<BaseSearchModelBean> filter) {
		return colaboradorIntervinentBC.obtenirFilesAmbFiltre(firstRow, pageSize, prepareFilesAmbFiltre(filter));
	}

	// The count query and the page query share this conversion, so both run with the same
	// conditions and orderings.
	private DataCriteria<ColaboradorIntervinentModelBean> prepareFilesAmbFiltre(DataCriteria<BaseSearchModelBean> filter) {

		DataCriteria<ColaboradorIntervinentModelBean> especificFilter = new DataCriteria<ColaboradorIntervinentModelBean>();

		// The cast throws ClassCastException unless the incoming filter holds a
		// ColaboradorIntervinentModelBean.
		especificFilter.setConditions((ColaboradorIntervinentModelBean) filter.getConditions());
		especificFilter.setOrderings(filter.getOrderings());

		return especificFilter;
	}

	/**
	 * Obté la població d'una entitat externa.
	 * @param idColegi Identificador del col.legi
	 * @param idioma Codi d'idioma
	 * @return String Població
	 */
	public String obtenirPoblaciodeEntitatExterna(String idColegi, String idioma) {
		return colaboradorIntervinentBC.obtenirPoblaciodeEntitatExterna(idColegi, idioma);
	}

	/**
	 * Comprova els intervinents associats al col.laborador en l'assumpte.
	 * @param idAssumpte Identificador de l'assumpte
	 * @param idColabora Identificador del colaborador
	 * @return List<Long> Llista d'identificadors
	 */
	public List<Long> comprovaInterColab(long idAssumpte, long idColabora) {
		return colaboradorIntervinentBC.comprovaInterColab(idAssumpte, idColabora);
	}

	/**
	 * Comprova les implicacions de l'intervinent en l'assumpte.
	 * @param idAssumpte Identificador de l'assumpte
	 * @param idIntervinent Identificador de l'intervinent
	 * @return List<String> Llista de situacions d'intervinent
	 */
	public List<String> comprovaImplicacioInter(long idAssumpte, long idIntervinent) {
		return colaboradorIntervinentBC.comprovaImplicacioInter(idAssumpte, idIntervinent);
	}

	/**
	 * Valida el col.lectiu del tipus de col.laborador.
	 * @param codiTipusColaborador Codi del tipus de col.laborador
	 * @param codiIdioma Codi d'idioma
	 * @return ComboDTO Un combo
	 */
	public ComboDTO validarColaboradorColectiu(String codiTipusColaborador, String codiIdioma) {
		return colaboradorIntervinentBC.validarColaboradorColectiu(codiTipusColaborador, codiIdioma);
	}

	/**
	 * Comprova el segon nivell de vigència dels col.laboradors recuperats.
	 * @param idAssumpte Identificador de l'assumpte
	 * @param idIntervinent Identificador d'intervinent
	 * @param codiIdioma Codi de l'idioma
	 * @return List<ColaboradorIntervinentDTO> Llista de colaboradors
	 */
	public List<ColaboradorIntervinentDTO> comprovarSegonNivellVigenciaColaboradorDGRecuperada(long idAssumpte, int idIntervinent, String codiIdioma) {
		return colaboradorIntervinentBC.comprovarSegonNivellVigenciaColaboradorDGRecuperada(idAssumpte, idIntervinent, codiIdioma);
	}

	/**
	 * Comprova si l'organisme està duplicat.
	 * @param idAssumpte Identificador de l'assumpte
	 * @param idIntervinent Identificador de l'intervinent
	 * @param idColaborador Identificador del colaborador
	 * @param organisme Organisme
	 * @return boolean Retorna cert si l'organisme és duplicat
	 */
	public boolean validarOrganismeDuplicat(long idAssumpte, long idIntervinent, long idColaborador, String organisme) {
		return colaboradorIntervinentBC.validarOrganismeDuplicat(idAssumpte, idIntervinent, idColaborador, organisme);
	}
}
