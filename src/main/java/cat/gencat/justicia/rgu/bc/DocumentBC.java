package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.doc.service.GestorDocumentalService;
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
import cat.gencat.justicia.rgu.model.entity.Regtbrguestat;
import cat.gencat.justicia.rgu.model.form.DocumentModelBean;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels documents.
 */
@Component
@Transactional
public class DocumentBC {

	@PersistenceContext
	private EntityManager entityManager;
	@Autowired
	private GestorDocumentalService gestorDocumental;

	/** Obté les descripcions de l'àmbit i el tipus d'unitat. */
	public AssumpteDTO obtenirDescripcioAmbitTipusUnitat(String ambit, String tipusUnitat, String idioma) {
		AssumpteDTO assumpte = new AssumpteDTO();
		assumpte.setDescripcioAmbit(descripcio("AMBIT", ambit, idioma));
		assumpte.setDescripcioTipusUnitat(descripcio("UNITAT", tipusUnitat, idioma));
		return assumpte;
	}

	/** Modifica un document. */
	public void editarDocument(Regtbdocuments document) {
		entityManager.createQuery("update Regtbdocuments d set d.tipusDocument = :tipus where d.idDocumentum = :id")
				.setParameter("tipus", document.getTipusDocument()).setParameter("id", document.getIdDocumentum()).executeUpdate();
	}

	/** Dona d'alta un document. */
	public void altaDocument(Regtbdocuments document) {
		entityManager.persist(document);
	}

	/** Esborra un document. */
	public void borrarDocument(Regtbdocuments document) {
		entityManager.createQuery("delete from Regtbdocuments d where d.idDocumentum = :id").setParameter("id", document.getIdDocumentum()).executeUpdate();
	}

	/** Obté els documents de l'assumpte. */
	public List<DocumentDTO> obtenirDocuments(String idAssumpte, String ambit, String idioma) {
		return documents(Long.valueOf(idAssumpte), "DOC_" + ambit, idioma, 0, Integer.MAX_VALUE);
	}

	/** Obté les extensions de fitxer acceptades. */
	public List<String> obtenirExtensionsAcceptades(String idioma) {
		return obtenirLlista("EXT", idioma).stream().map(ComboDTO::getCodi).collect(Collectors.toList());
	}

	/** Obté el valor d'una propietat de la taula mestra. */
	public String obtenirValorPropietatTaulaMestre(String idPropietat) {
		return RguUtils.primer(entityManager.createNativeQuery("SELECT VALOR FROM REGTBRGUPROPIETATS WHERE ID_PROPIETAT = ?1").setParameter(1, idPropietat));
	}

	/** Crea la carpeta del procediment al gestor documental. */
	public RetornNovaCarpetaProcediment altaCarpeta(Regtbassumptes assumpte, boolean isPestanyaDoc) {
		return gestorDocumental.novaCarpeta(carpeta(assumpte));
	}

	/** Crea la carpeta del procediment recuperat de Temis2. */
	public RetornNovaCarpetaProcediment altaCarpetaRecuperaTemis2(Regtbassumptes assumpte) {
		return gestorDocumental.novaCarpeta(carpetaTemis2(assumpte));
	}

	/** Valida si existeix la carpeta del procediment. */
	public boolean validarCarpeta(Regtbassumptes assumpte, boolean isPestanyaDoc) {
		return gestorDocumental.existeixCarpeta(carpeta(assumpte));
	}

	/** Valida si existeix la carpeta del procediment recuperat de Temis2. */
	public boolean validarCarpetaRecuperaTemis2(Regtbassumptes assumpte) {
		return gestorDocumental.existeixCarpeta(carpetaTemis2(assumpte));
	}

	/** Valida o crea la carpeta en una transacció nova i desa el document: estat 4, o 3 amb l'error. */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public RegtbrgudocsDiaris validarCarpetaNovaTrans(Regtbassumptes assumpte, RegtbrgudocsDiaris document) {
		RetornNovaCarpetaProcediment retorn = validarCarpeta(assumpte, false) ? null : altaCarpeta(assumpte, false);
		boolean correcte = retorn == null || retorn.getDadesError().getCodiRetorn() == 0;
		document.setRegtbrguestat(new Regtbrguestat(correcte ? 4L : 3L));
		document.setCodiError(correcte ? null : String.valueOf(retorn.getDadesError().getCodiRetorn()));
		document.setDescError(correcte ? null : retorn.getDadesError().getDescRetorn());
		entityManager.merge(document);
		return document;
	}

	/** Esborra un document del gestor documental. */
	public RetornVoid borrarDocumentum(String unitatTreball, String idDocumentum, String codiUsuari) {
		return gestorDocumental.esborrarDocument(idDocumentum);
	}

	/** Obté un document del gestor documental. */
	public RetornDocSF obtenirDocSF(String unitatTreball, String idDocumentum, String codiUsuari) {
		return gestorDocumental.obtenirDocument(idDocumentum);
	}

	/** Dona d'alta un document del procediment al gestor documental. */
	public RetornIdNouDoc altaDocProcedimentSF(Regtbdocuments document, byte[] contingut, String descripcioAmbit, String descripcioTipusUnitat, String nomTipusDocument, boolean isPestanyaDoc) {
		return gestorDocumental.nouDocument(carpeta(document.getRegtbassumptes()), nomTipusDocument, contingut);
	}

	/** Obté la versió del gestor documental. */
	public String obtenirVersio() {
		return gestorDocumental.versio();
	}

	/** Obté els tipus de document de l'àmbit. */
	public List<ComboDTO> obtenirTipusDocuments(String ambit, String idioma) {
		return obtenirLlista("DOC_" + ambit, idioma);
	}

	/** Esborra la carpeta del procediment. */
	public void borrarCarpeta(Regtbassumptes assumpte) {
		gestorDocumental.esborrarCarpeta(carpeta(assumpte));
	}

	/** Obté el document telemàtic de l'assumpte: el primer que se n'ha desat. */
	public String obtenirDocumentTelematic(long idAssumpte) {
		return RguUtils.primer(entityManager.createQuery("select d.idDocumentum from Regtbdocuments d where d.regtbassumptes.idAssumpte = :id order by d.idDocument")
				.setParameter("id", idAssumpte));
	}

	/** Obté el codi del tipus d'origen de l'assumpte. */
	public String obtenirCodiTipusOrigen(long idAssumpte) {
		return RguUtils.primer(entityManager.createQuery("select o.codiTipusOrigen from RegtborigensAtestats o where o.id.idAssumpte = :id").setParameter("id", idAssumpte));
	}

	/** Obté el document de l'assumpte. */
	public DocumentDTO obtenirDocumentDTO(long idAssumpte) {
		DocumentDTO document = new DocumentDTO();
		document.setIdDocumentum(obtenirDocumentTelematic(idAssumpte));
		document.setNomTipusDocument(obtenirCodiTipusOrigen(idAssumpte));
		return document;
	}

	/** Obté l'identificador del document EXD de l'assumpte. */
	public String obtenirIdDocExd(long idAssumpte) {
		return RguUtils.primer(entityManager.createQuery("select d.idDocExd from Regtbdocuments d where d.regtbassumptes.idAssumpte = :id and d.idDocExd is not null")
				.setParameter("id", idAssumpte));
	}

	/** Obté la safata de l'assumpte. */
	public Integer obtenirIdSafata(long idAssumpte) {
		Long idSafata = RguUtils.primer(entityManager.createQuery("select s.idSafata from RegtbrguorigtelSafata s where s.idAssumpte = :id").setParameter("id", idAssumpte));
		return idSafata == null ? null : idSafata.intValue();
	}

	/** Obté una pàgina de resultats de la cerca. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<DocumentModelBean> filter) {
		return new ArrayList<BaseSearchResultDTO>(documents(filter.getConditions().getIdAssumpte(), null, null, firstRow, pageSize));
	}

	/** Obté el nombre de resultats de la cerca. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<DocumentModelBean> filter) {
		return entityManager.createQuery("select count(d) from Regtbdocuments d where d.regtbassumptes.idAssumpte = :id", Long.class)
				.setParameter("id", filter.getConditions().getIdAssumpte()).getSingleResult().intValue();
	}

	/** Obté una llista de referència dels documents en l'idioma donat. */
	public List<ComboDTO> obtenirLlista(String tipus, String idioma) {
		List<ComboDTO> llista = new ArrayList<ComboDTO>();
		for (Object fila : entityManager.createNativeQuery("SELECT CODI, DESCRIPCIO FROM REGVWLLISTESREF WHERE LLISTA = ?1 AND CODI_IDIOMA = ?2 ORDER BY LENGTH(CODI), CODI")
				.setParameter(1, tipus).setParameter(2, idioma).getResultList()) {
			ComboDTO combo = new ComboDTO();
			combo.setCodi((String) ((Object[]) fila)[0]);
			combo.setValor((String) ((Object[]) fila)[1]);
			llista.add(combo);
		}
		return llista;
	}

	private String descripcio(String tipus, String codi, String idioma) {
		return obtenirLlista(tipus, idioma).stream().filter(c -> c.getCodi().equals(codi)).map(ComboDTO::getValor).findFirst().orElse(null);
	}

	private List<DocumentDTO> documents(Long idAssumpte, String tipus, String idioma, int primer, int nombre) {
		Query consulta = entityManager.createNativeQuery("SELECT D.ID_DOCUMENTUM, COALESCE(C.DESCRIPCIO, D.TIPUS_DOCUMENT) FROM REGTBDOCUMENTS D"
				+ " LEFT JOIN REGVWLLISTESREF C ON C.LLISTA = ?2 AND C.CODI = D.TIPUS_DOCUMENT AND C.CODI_IDIOMA = ?3 WHERE D.ID_ASSUMPTE = ?1 ORDER BY D.ID_DOCUMENT")
				.setParameter(1, idAssumpte).setParameter(2, tipus).setParameter(3, idioma).setFirstResult(primer).setMaxResults(nombre);
		List<DocumentDTO> documents = new ArrayList<DocumentDTO>();
		for (Object fila : consulta.getResultList()) {
			DocumentDTO document = new DocumentDTO();
			document.setIdDocumentum((String) ((Object[]) fila)[0]);
			document.setNomTipusDocument((String) ((Object[]) fila)[1]);
			documents.add(document);
		}
		return documents;
	}

	private static String carpeta(Regtbassumptes assumpte) {
		return "assumptes/" + assumpte.getIdAssumpte();
	}

	private static String carpetaTemis2(Regtbassumptes assumpte) {
		return "temis2/" + assumpte.getNig();
	}
}
