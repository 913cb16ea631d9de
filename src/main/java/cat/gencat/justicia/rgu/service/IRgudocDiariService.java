package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IRgudocDiariDataProvider;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.RguDocDiariDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Servei de gestió dels documents diaris.
 */
public interface IRgudocDiariService extends IRgudocDiariDataProvider {

	/** Obté la data de guàrdia de la unitat. */
	Date obtenirDataGuardia(Integer idUnitat);

	/** Obté els estats dels documents diaris. */
	List<ComboDTO> obtenirEstats(String codiIdioma);

	/** Obté les dades per generar els documents diaris. */
	List<RguDocDiariDTO> obtenirDadesGenDoc(Long idEstat, Long idMotiu, String codiIdioma);

	/** Dona d'alta un document diari. */
	RguDocDiariDTO altaDocument(RguDocDiariDTO rguDocDiariDTO);

	/** Edita un document diari. */
	void editarDocumentDiari(RguDocDiariDTO rguDocDiariDTO, boolean esEstat1);

	/** Obté el document diari de la petició. */
	RegtbrgudocsDiaris obtenirDocument(Long idPeticio, String idPeticioSig);

	/** Desa el document diari. */
	void editarDocumentDiari(RegtbrgudocsDiaris regtbrgudocsDiari);

	/** Resol les marques EDI del document amb el nou valor del numerador. */
	RegtbrgudocsDiaris resolucioMarquesEDI(RegtbrgudocsDiaris regtbrgudocsDiaris, BigInteger docNouValorNumeradorRetorn);

	/** Dona d'alta l'històric del document diari. */
	void altaHistoric(long idPeticio, String codiUsuari, boolean isDocSignat);

	/** Dona d'alta la petició de signatura del document diari. */
	RegtbrgudocsDiaris altaPeticioSignatura(RegtbrgudocsDiaris regtbrgudocsDiaris, String codiIdioma);

	/** Transforma el document a PDF. */
	RegtbrgudocsDiaris transformacioPDF(RegtbrgudocsDiaris docActual, String idPeticioSig);

	/** Consulta l'estat de la petició al servei de signatura. */
	RguDocDiariDTO consultaClientEstatPeticio(String idPeticioSig, String codiIdioma);

	/** Obté el nombre de documents diaris de l'assumpte. */
	RguDocDiariDTO obtenirNumDocsDiarisByIdAssumpte(long idAssumpte);

	/** Esborra el document diari i el seu històric. */
	void borrarDocumentDiariIHistoric(long idPeticio);

	/** Envia un correu d'error. */
	void generarCorreu(String codiError, String errorDesc, String titolCorreu, String idPeticio);

	/** Envia un correu d'error amb dades addicionals. */
	void generarCorreu(String codiError, String errorDesc, String titolCorreu, String idPeticio, String mesDades);

	/** Resol les marques del numerador. */
	BigInteger resolucioMarquesNUM();

	/** Edita l'idioma del document de la petició. */
	RguDocDiariDTO editarIdioma(long idPeticio);
}
