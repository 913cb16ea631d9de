package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IColaboradorIntervinentDataProvider;
import cat.gencat.justicia.rgu.model.domain.ColaboradorIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;

import java.util.List;

/**
 * Servei de gestió dels col·laboradors dels intervinents.
 */
public interface IColaboradorIntervinentService extends IColaboradorIntervinentDataProvider {

	/** Obté el nombre de col·laboradors d'un intervinent de l'assumpte. */
	int obtenirNumColaboradorsByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent);

	/** Obté el tipus de participació de l'intervinent. */
	String obtenirTipusParticipacioIntervinent(long idAssumpte, long idIntervinent);

	/** Obté el nombre d'intervinents associats al col·laborador. */
	int intervinentsAssociatsColaborador(long idAssumpte, long idIntervinent, int idColabora);

	/** Incorpora un col·laborador a l'intervinent. */
	void incorporarColaborador(ColaboradorIntervinentDTO colaboradorIntervinentDTO);

	/** Edita el col·laborador de l'intervinent. */
	void editarColaboradorIntervinent(ColaboradorIntervinentDTO colaboradorIntervinentDTO);

	/** Esborra el col·laborador de l'intervinent. */
	void borrarColaboradorIntervinent(ColaboradorIntervinentDTO colaboradorIntervinentDTO);

	/** Obté un col·laborador pel seu identificador. */
	ColaboradorIntervinentDTO obtenirColaborador(long idColabora);

	/** Obté el col·laborador de l'assumpte pel seu identificador de repositori. */
	int obtenirColaboradorRepo(long idAssumpte, long idColaboraRepo);

	/** Obté el col·laborador de l'assumpte pel seu número d'identificació. */
	int obtenirColaboradorNumIdentif(long idAssumpte, String numIdentif);

	/** Cerca el col·laborador a GPP. */
	List<ColaboradorIntervinentDTO> cercaColaboraGPP(ColaboradorIntervinentDTO colaboradorIntervinentDTO);

	/** Obté la població de l'entitat externa. */
	String obtenirPoblaciodeEntitatExterna(String idColegi, String idioma);

	/** Obté els intervinents associats al col·laborador. */
	List<Long> comprovaInterColab(long idAssumpte, long idColabora);

	/** Obté les implicacions de l'intervinent. */
	List<String> comprovaImplicacioInter(long idAssumpte, long idIntervinent);

	/** Valida si el tipus de col·laborador és col·lectiu. */
	ComboDTO validarColaboradorColectiu(String codiTipusColaborador, String codiIdioma);

	/** Comprova la vigència dels col·laboradors de segon nivell d'una diligència recuperada. */
	List<ColaboradorIntervinentDTO> comprovarSegonNivellVigenciaColaboradorDGRecuperada(long idAssumpte, int idIntervinent, String codiIdioma);

	/** Valida si l'organisme ja està assignat a l'intervinent. */
	boolean validarOrganismeDuplicat(long idAssumpte, long idIntervinent, long idColaborador, String organisme);
}
