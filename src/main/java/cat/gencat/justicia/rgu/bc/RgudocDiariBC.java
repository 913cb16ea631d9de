package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.RguDocDiariDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.form.RgudocDiariModelBean;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels documents diaris.
 */
@Component
@Transactional
public class RgudocDiariBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté la data de guàrdia de la unitat. */
	public Date obtenirDataGuardia(Integer idUnitat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els estats dels documents. */
	public List<ComboDTO> obtenirEstats(String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades per generar documents. */
	public List<RguDocDiariDTO> obtenirDadesGenDoc(Long idEstat, Long idMotiu, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta un document diari. */
	public RegtbrgudocsDiaris altaDocument(RegtbrgudocsDiaris doc) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica un document diari. */
	public void editarDocumentDiari(RegtbrgudocsDiaris doc, boolean esEstat1) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté un document diari per petició. */
	public RegtbrgudocsDiaris obtenirDocument(Long idPeticio, String idPeticioSig) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Resol les marques EDI del document. */
	public RegtbrgudocsDiaris resolucioMarquesEDI(RegtbrgudocsDiaris doc, BigInteger docNouValorNumeradorRetorn) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta l'històric del document diari. */
	public void altaHistoric(long idPeticio, String codiUsuari, boolean isDocSignat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta la petició de signatura. */
	public RegtbrgudocsDiaris altaPeticioSignatura(RegtbrgudocsDiaris doc, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Transforma el document a PDF. */
	public RegtbrgudocsDiaris transformacioPDF(RegtbrgudocsDiaris docActual, String idPeticioSig) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Consulta l'estat d'una petició de signatura. */
	public RguDocDiariDTO consultaClientEstatPeticio(String idPeticioSig, String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de documents diaris de l'assumpte. */
	public RguDocDiariDTO obtenirNumDocsDiarisByIdAssumpte(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra el document diari i el seu històric. */
	public void borrarDocumentDiariIHistoric(long idPeticio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de documents diaris que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<RgudocDiariModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els documents diaris que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<RgudocDiariModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Envia un correu d'error. */
	public void generarCorreu(String codiError, String errorDesc, String titolCorreu, String idPeticio) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Envia un correu d'error amb dades addicionals. */
	public void generarCorreu(String codiError, String errorDesc, String titolCorreu, String idPeticio, String mesDades) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Resol les marques del numerador. */
	public BigInteger resolucioMarquesNUM() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica l'idioma del document de la petició. */
	public RguDocDiariDTO editarIdioma(long idPeticio) {
		throw new UnsupportedOperationException("pendent");
	}
}
