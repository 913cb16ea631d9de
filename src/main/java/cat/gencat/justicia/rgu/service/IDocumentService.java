package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IDocumentDataProvider;
import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentDTO;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import net.sf.jasperreports.engine.JRException;

/**
 * Servei de gestió dels documents de l'assumpte.
 */
public interface IDocumentService extends IDocumentDataProvider {

	/** Obté les descripcions de l'àmbit i del tipus d'unitat. */
	AssumpteDTO obtenirDescripcioAmbitTipusUnitat(String ambit, String tipusUnitat, String idioma);

	/** Edita un document de l'assumpte. */
	void editarDocument(DocumentDTO documentDTO, AssumpteDTO assumpteDTO);

	/** Dona d'alta un document de l'assumpte. */
	void altaDocument(DocumentDTO documentDTO, AssumpteDTO assumpteDTO);

	/** Esborra un document de l'assumpte. */
	void borrarDocument(DocumentDTO documentDTO, AssumpteDTO assumpteDTO);

	/** Obté els documents de l'assumpte. */
	List<DocumentDTO> obtenirDocuments(String idAssumpte, String ambit, String idioma);

	/** Obté les extensions de fitxer acceptades. */
	List<String> obtenirExtensionsAcceptades(String idioma);

	/** Obté el valor d'una propietat de la taula mestra. */
	String obtenirValorPropietatTaulaMestre(String idPropietat);

	/** Crea la carpeta documental de l'assumpte. */
	boolean creaCarpeta(AssumpteDTO assumpteDTO, boolean isPestanyaDoc);

	/** Crea la carpeta documental d'un assumpte recuperat de Temis2. */
	boolean creaCarpetaRecuperaTemis2(AssumpteDTO assumpteDTO);

	/** Indica si existeix la carpeta documental de l'assumpte. */
	boolean validarCarpeta(AssumpteDTO assumpteDTO, boolean isPestanyaDoc);

	/** Indica si existeix la carpeta documental d'un assumpte recuperat de Temis2. */
	boolean validarCarpetaRecuperaTemis2(AssumpteDTO assumpteDTO);

	/** Valida la carpeta documental del document diari. */
	RegtbrgudocsDiaris validarCarpetaNovaTrans(RegtbrgudocsDiaris document, AssumpteDTO assumpteDTO);

	/** Esborra un document del gestor documental. */
	boolean esborratDocumentum(AssumpteDTO assumpteDTO, String idDocumentum);

	/** Baixa un document del gestor documental. */
	DocumentDTO baixarDocSF(AssumpteDTO assumpteDTO, String idDocumentum);

	/** Desa un nou document al gestor documental i en retorna l'identificador. */
	String nouDocProcedimentSF(DocumentDTO documentDTO, AssumpteDTO assumpteDTO, boolean isPestanyaDoc);

	/** Obté la versió de l'aplicació. */
	String obtenirVersio();

	/** Obté els tipus de document de l'àmbit. */
	List<ComboDTO> obtenirTipusDocuments(String ambit, String idioma);

	/** Esborra la carpeta documental de l'assumpte. */
	void borrarCarpeta(AssumpteDTO assumpteDTO);

	/** Obté el document telemàtic de l'assumpte. */
	String obtenirDocumentTelematic(long idAssumpte);

	/** Obté el codi del tipus d'origen de l'assumpte. */
	String obtenirCodiTipusOrigen(long idAssumpte);

	/** Dona d'alta el document del comunicat mèdic de la safata. */
	void altaDocumentCMT(int idSafata) throws JusticiaBusinessException;

	/** Obté l'identificador del document a l'expedient digital. */
	String obtenirIdDocExd(long idAssumpte);

	/** Obté la safata de l'assumpte. */
	Integer obtenirIdSafata(long idAssumpte);

	/** Genera el PDF del comunicat mèdic de la safata. */
	ByteArrayOutputStream generarPDF(int idSafata) throws JRException, IOException;
}
