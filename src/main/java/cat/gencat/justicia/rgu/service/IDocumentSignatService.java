package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IDocumentSignatDataProvider;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentSignatDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Servei de consulta dels documents signats.
 */
public interface IDocumentSignatService extends IDocumentSignatDataProvider {

	/** Obté la data de guàrdia de la unitat. */
	Date obtenirDataGuardia(Integer idUnitat);

	/** Obté els estats dels documents signats. */
	List<ComboDTO> obtenirEstats(String codiIdioma);

	/** Baixa massivament els documents signats seleccionats. */
	List<String> baixarDocsMassiuSF(String unitatTreball, List<String> seleccioDocuments, String usuari);

	/** Obté l'interval d'assumptes de la data de guàrdia. */
	List<String> obtenirIntervalAssumptes(String unitatTreball, Date dataGuardia, String anyRegistre);

	/** Baixa un document signat. */
	DocumentSignatDTO baixarDocSF(DocumentSignatDTO documentSignatDTO, String usuari);

	/** Obté les propietats de paginació. */
	Map<String, String> obtenirDataPropietats(String rowsPerPage, String pageLinks);

	/** Marca com a impresos els documents de les peticions. */
	void updatePrintedDocs(List<Long> listIdPeticio);

	/** Anul·la la signatura de la petició. */
	void anularSignatura(long idPeticio, String codiUsuari, boolean isDocSignat);

	/** Obté la tramitació iniciada del procediment. */
	String obtenirTramIniciadaProc(String codiProce, int numeroProcediment, short anyProcediment, String idUnitat, String codiAmbitJuris, String codiTipusUnitatFun);

	/** Obté la tramitació iniciada d'un procediment sense incoació. */
	String obtenirTramIniciadaProcSenseInco(long idAssumpteTemis);

	/** Indica si l'usuari pot anul·lar la signatura del document. */
	boolean mostrarAnulacio(String codiUsuari, DocumentSignatDTO doc);
}
