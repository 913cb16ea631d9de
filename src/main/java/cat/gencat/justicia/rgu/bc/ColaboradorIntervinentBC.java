package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ColaboradorIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColabora;
import cat.gencat.justicia.rgu.model.form.ColaboradorIntervinentModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels col·laboradors dels intervinents.
 */
@Component
@Transactional
public class ColaboradorIntervinentBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Compta els col·laboradors de l'intervinent. */
	public int obtenirNumColaboradorsByIdAssumpteIdIntervinent(long idAssumpte, long idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el tipus de participació de l'intervinent. */
	public String obtenirTipusParticipacioIntervinent(long idAssumpte, long idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els intervinents associats al col·laborador. */
	public int intervinentsAssociatsColaborador(long idAssumpte, long idIntervinent, int idColabora) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Incorpora un col·laborador a l'intervinent. */
	public void incorporarColaborador(Regtbcolabora colaborador, RegtbintervinentsColabora intervColabora, String altaGPP) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica el col·laborador de l'intervinent. */
	public void editarColaboradorIntervinent(Regtbcolabora colabora, RegtbintervinentsColabora intervinentsColabora) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra el col·laborador de l'intervinent. */
	public void borrarColaboradorIntervinent(Regtbcolabora colabora, RegtbintervinentsColabora intervinentsColabora) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el col·laborador. */
	public ColaboradorIntervinentDTO obtenirColaborador(long idColabora) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta el col·laborador del repositori a l'assumpte. */
	public int obtenirColaboradorRepo(long idAssumpte, long idColaboraRepo) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els col·laboradors de l'assumpte amb el número d'identificació. */
	public int obtenirColaboradorNumIdentif(long idAssumpte, String numIdentif) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Cerca col·laboradors al GPP. */
	public List<Regtbcolabora> cercaColaboraGPP(String numIdentif, String tipusIdentif, String codiIdioma, String baixa, String max, boolean totsDomicilis, String idTipusColaborador, String idColegi) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la població de l'entitat externa. */
	public String obtenirPoblaciodeEntitatExterna(String idColegi, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els intervinents associats al col·laborador. */
	public List<Long> comprovaInterColab(long idAssumpte, long idColabora) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les implicacions de l'intervinent. */
	public List<String> comprovaImplicacioInter(long idAssumpte, long idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida si el tipus de col·laborador és col·lectiu. */
	public ComboDTO validarColaboradorColectiu(String codiTipusColaborador, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Comprova la vigència de segon nivell dels col·laboradors d'una diligència recuperada. */
	public List<ColaboradorIntervinentDTO> comprovarSegonNivellVigenciaColaboradorDGRecuperada(long idAssumpte, int idIntervinent, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida si l'organisme ja està associat. */
	public boolean validarOrganismeDuplicat(long idAssumpte, long idIntervinent, long idColaborador, String organisme) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ColaboradorIntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ColaboradorIntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
