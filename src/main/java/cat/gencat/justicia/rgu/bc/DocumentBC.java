package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;
import cat.gencat.justicia.doc.model.xmlbeans.RetornIdNouDoc;
import cat.gencat.justicia.doc.model.xmlbeans.RetornNovaCarpetaProcediment;
import cat.gencat.justicia.doc.model.xmlbeans.RetornVoid;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.Regtbdocuments;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.form.DocumentModelBean;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels documents.
 */
@Component
@Transactional
public class DocumentBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté les descripcions de l'àmbit i el tipus d'unitat. */
	public AssumpteDTO obtenirDescripcioAmbitTipusUnitat(String ambit, String tipusUnitat, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica un document. */
	public void editarDocument(Regtbdocuments document) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta un document. */
	public void altaDocument(Regtbdocuments document) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un document. */
	public void borrarDocument(Regtbdocuments document) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els documents de l'assumpte. */
	public List<DocumentDTO> obtenirDocuments(String idAssumpte, String ambit, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les extensions de fitxer acceptades. */
	public List<String> obtenirExtensionsAcceptades(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el valor d'una propietat de la taula mestra. */
	public String obtenirValorPropietatTaulaMestre(String idPropietat) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Crea la carpeta del procediment al gestor documental. */
	public RetornNovaCarpetaProcediment altaCarpeta(Regtbassumptes assumpte, boolean isPestanyaDoc) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Crea la carpeta del procediment recuperat de Temis2. */
	public RetornNovaCarpetaProcediment altaCarpetaRecuperaTemis2(Regtbassumptes assumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida si existeix la carpeta del procediment. */
	public boolean validarCarpeta(Regtbassumptes assumpte, boolean isPestanyaDoc) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida si existeix la carpeta del procediment recuperat de Temis2. */
	public boolean validarCarpetaRecuperaTemis2(Regtbassumptes assumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Valida la carpeta en una transacció nova. */
	public RegtbrgudocsDiaris validarCarpetaNovaTrans(Regtbassumptes assumpte, RegtbrgudocsDiaris document) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra un document del gestor documental. */
	public RetornVoid borrarDocumentum(String unitatTreball, String idDocumentum, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté un document del gestor documental. */
	public RetornDocSF obtenirDocSF(String unitatTreball, String idDocumentum, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta un document del procediment al gestor documental. */
	public RetornIdNouDoc altaDocProcedimentSF(Regtbdocuments document, byte[] contingut, String descripcioAmbit, String descripcioTipusUnitat, String nomTipusDocument, boolean isPestanyaDoc) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la versió del gestor documental. */
	public String obtenirVersio() {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté els tipus de document de l'àmbit. */
	public List<ComboDTO> obtenirTipusDocuments(String ambit, String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Esborra la carpeta del procediment. */
	public void borrarCarpeta(Regtbassumptes assumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el document telemàtic de l'assumpte. */
	public String obtenirDocumentTelematic(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el codi del tipus d'origen de l'assumpte. */
	public String obtenirCodiTipusOrigen(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el document de l'assumpte. */
	public DocumentDTO obtenirDocumentDTO(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'identificador del document EXD de l'assumpte. */
	public String obtenirIdDocExd(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté la safata de l'assumpte. */
	public Integer obtenirIdSafata(long idAssumpte) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<DocumentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<DocumentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
