/*
 * Moves daily documents through their life: creation in state 2, numbering, a signature request
 * and storage of the signed PDF in the matter's folder. Failures are not thrown. Each step records
 * a state and an error code and text on the document through desar. The caller passes the document
 * from step to step, and may record history with altaHistoric or mail an error with generarCorreu.
 * Paged searches and counts share the JPQL built by cerca.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.doc.model.xmlbeans.RetornIdNouDoc;
import cat.gencat.justicia.numerador.NumeradorService;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.RguDocDiariDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.Regtbdocuments;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.entity.Regtbrguestat;
import cat.gencat.justicia.rgu.model.form.RgudocDiariModelBean;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;
import cat.gencat.justicia.rgu.util.RguUtils;
import cat.gencat.justicia.sse.service.SignaturaService;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TemporalType;
import javax.persistence.TypedQuery;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels documents diaris. Estats: 1 pendent, 2/3 desar (error), 4/5 marques, 6/7 signatura,
 * 8 en signatura, 9 rebutjat, 10 error de signatura, 11 signat en PDF.
 */
@Component
@Transactional
public class RgudocDiariBC {

	/**
	 * Used only when an error mail cannot be sent.
	 */
	private static final Log LOGGER = LogFactory.getLog(RgudocDiariBC.class);

	@PersistenceContext
	private EntityManager entityManager;
	@Autowired
	private DocumentBC documentBC;
	@Autowired
	private NumeradorService numeradorService;
	@Autowired
	private SignaturaService signaturaService;

	/** Obté la data de guàrdia de la unitat: la més recent dels seus documents. */
	public Date obtenirDataGuardia(Integer idUnitat) {
		// JPQL max over no rows gives null, so a unit with no documents yields null.
		return entityManager.createQuery("select max(d.dataGuardia) from RegtbrgudocsDiaris d where d.idUnitat = :unitat", Date.class)
				.setParameter("unitat", idUnitat).getSingleResult();
	}

	/** Obté els estats dels documents. */
	public List<ComboDTO> obtenirEstats(String codiIdioma) {
		return documentBC.obtenirLlista("ESTAT", codiIdioma);
	}

	/** Obté les dades per generar documents. */
	public List<RguDocDiariDTO> obtenirDadesGenDoc(Long idEstat, Long idMotiu, String codiIdioma) {
		// The ":motiu is null" test makes the motive optional. A null idMotiu returns every motive
		// for that state and language, ordered by petition id.
		return dtos(entityManager.createQuery("select d from RegtbrgudocsDiaris d where d.regtbrguestat.codiEstat = :estat and d.codiIdioma = :idioma"
				+ " and (:motiu is null or d.idMotiu = :motiu) order by d.idPeticio", RegtbrgudocsDiaris.class).setParameter("estat", idEstat)
				.setParameter("idioma", codiIdioma).setParameter("motiu", idMotiu).getResultList());
	}

	/** Dona d'alta un document diari, pendent de desar. */
	public RegtbrgudocsDiaris altaDocument(RegtbrgudocsDiaris doc) {
		// Starts in state 2. dataGuardia is the creation time, which obtenirDataGuardia later
		// reads as the unit's latest guard date.
		doc.setRegtbrguestat(new Regtbrguestat(2L));
		doc.setDataGuardia(new Date());
		doc.setDataMdf(new Date());
		entityManager.persist(doc);
		return doc;
	}

	/** Modifica un document diari; sense estat (del formulari) només la plantilla i l'usuari. */
	public void editarDocumentDiari(RegtbrgudocsDiaris doc, boolean esEstat1) {
		// A document without a state comes from the form with partial data. The managed row is
		// loaded and only the template fields and user are copied, so its other columns keep their
		// values. An unknown id makes find return null, and the copy then fails.
		RegtbrgudocsDiaris actual = doc;
		if (doc.getRegtbrguestat() == null) {
			actual = entityManager.find(RegtbrgudocsDiaris.class, doc.getIdPeticio());
			actual.setNomPlantilla(doc.getNomPlantilla());
			actual.setDescPlantilla(doc.getDescPlantilla());
			actual.setUsuariMdf(doc.getUsuariMdf());
		}
		if (esEstat1) {
			actual.setRegtbrguestat(new Regtbrguestat(1L));
		}
		actual.setDataMdf(new Date());
		entityManager.merge(actual);
	}

	/** Obté un document diari per petició o, si no se'n dona, per petició de signatura. */
	public RegtbrgudocsDiaris obtenirDocument(Long idPeticio, String idPeticioSig) {
		if (idPeticio != null) {
			return entityManager.find(RegtbrgudocsDiaris.class, idPeticio);
		}
		// With no petition id, the lookup is by signature request id.
		return RguUtils.primer(entityManager.createQuery("select d from RegtbrgudocsDiaris d where d.idPeticioSig = :sig").setParameter("sig", idPeticioSig));
	}

	/** Resol les marques EDI del document amb el número: estat 6, o 5 amb l'error. */
	public RegtbrgudocsDiaris resolucioMarquesEDI(RegtbrgudocsDiaris doc, BigInteger docNouValorNumeradorRetorn) {
		if (docNouValorNumeradorRetorn == null) {
			return desar(doc, 5L, "-1", "Sense número del numerador");
		}
		// Marks are the number, a slash and the current year from the server clock, for example 42
		// followed by "/" and the year.
		doc.setMarques(docNouValorNumeradorRetorn + "/" + Calendar.getInstance().get(Calendar.YEAR));
		return desar(doc, 6L, null, null);
	}

	/** Dona d'alta l'històric del document diari amb el seu estat actual. */
	public void altaHistoric(long idPeticio, String codiUsuari, boolean isDocSignat) {
		// Copies the row's current state, signature id and document id through INSERT ... SELECT.
		// An unknown petition id inserts nothing.
		entityManager.createNativeQuery("INSERT INTO REGTBRGUHISTDOCSDIARIS (ID_PETICIO, CODI_ESTAT, ID_PETICIO_SIG, ID_DOCUMENTUM, IND_DOC_SIGNAT, USUARI_ALTA, DATA_ALTA)"
				+ " SELECT ID_PETICIO, CODI_ESTAT, ID_PETICIO_SIG, ID_DOCUMENTUM, ?2, ?3, CURRENT_TIMESTAMP FROM REGTBRGUDOCSDIARIS WHERE ID_PETICIO = ?1")
				.setParameter(1, idPeticio).setParameter(2, isDocSignat ? "S" : "N").setParameter(3, codiUsuari).executeUpdate();
	}

	/** Dona d'alta la petició de signatura: estat 8, o 7 amb l'error. */
	public RegtbrgudocsDiaris altaPeticioSignatura(RegtbrgudocsDiaris doc, String codiIdioma) {
		// The request title is the template description plus the marks, or null when the document
		// has no marks yet.
		String idPeticioSig = signaturaService.altaPeticio(doc.getMarques() == null ? null : doc.getDescPlantilla() + " " + doc.getMarques(), codiIdioma);
		if (idPeticioSig == null) {
			return desar(doc, 7L, "-2", "Petició de signatura no acceptada");
		}
		doc.setIdPeticioSig(idPeticioSig);
		return desar(doc, 8L, null, null);
	}

	/** Desa el document signat en PDF a la carpeta de l'assumpte: estat 11, o l'error. */
	public RegtbrgudocsDiaris transformacioPDF(RegtbrgudocsDiaris docActual, String idPeticioSig) {
		Object[] peticio = signaturaService.consulta(idPeticioSig);
		// Only SIGNAT or VALIDA counts as signed. On error, the null state keeps the current state
		// and only the error is recorded.
		if (peticio == null || !"SIGNAT".equals(peticio[0]) && !"VALIDA".equals(peticio[0])) {
			return desar(docActual, null, "-3", "Petició no signada: " + idPeticioSig);
		}
		// The PDF is built in memory: element 4 of the request as text, then a line with the
		// signer (element 1) and the date (element 2).
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		try {
			PdfWriter.getInstance(document, pdf);
			document.open();
			document.add(new Paragraph(String.valueOf(peticio[4])));
			document.add(new Paragraph("Signat per " + peticio[1] + " el " + peticio[2]));
			document.close();
		} catch (DocumentException e) {
			return desar(docActual, null, "-5", e.getMessage());
		}
		// The new file is linked to the matter only through a fresh Regtbassumptes carrying its
		// id.
		Regtbdocuments fitxer = new Regtbdocuments();
		fitxer.setRegtbassumptes(new Regtbassumptes());
		fitxer.getRegtbassumptes().setIdAssumpte(docActual.getIdAssumpte());
		RetornIdNouDoc retorn = documentBC.altaDocProcedimentSF(fitxer, pdf.toByteArray(), null, null, "diari" + docActual.getIdPeticio() + ".pdf", false);
		// A non-zero return code from the document service becomes the error code, and the state
		// stays unchanged.
		if (retorn.getDadesError().getCodiRetorn() != 0) {
			return desar(docActual, null, String.valueOf(retorn.getDadesError().getCodiRetorn()), retorn.getDadesError().getDescRetorn());
		}
		docActual.setIdDocumentum(retorn.getIdDoc());
		return desar(docActual, 11L, null, null);
	}

	/** Consulta l'estat d'una petició de signatura. */
	public RguDocDiariDTO consultaClientEstatPeticio(String idPeticioSig, String codiIdioma) {
		RguDocDiariDTO dto = new RguDocDiariDTO();
		Object[] peticio = signaturaService.consulta(idPeticioSig);
		// No request gives -3. REBUIG fills the rejection fields from elements 1 to 3, and any
		// other status fills the signer fields.
		if (peticio == null) {
			dto.setCodiError("-3");
			dto.setDescError("Petició no trobada: " + idPeticioSig);
		} else if ("REBUIG".equals(peticio[0])) {
			dto.setUsuariRebutja((String) peticio[1]);
			dto.setDataRebutja((Date) peticio[2]);
			dto.setMotiuRebutja((String) peticio[3]);
		} else {
			dto.setUsuariSigval((String) peticio[1]);
			dto.setDataSigval((Date) peticio[2]);
		}
		return dto;
	}

	/** Obté el nombre de documents diaris de l'assumpte. */
	public RguDocDiariDTO obtenirNumDocsDiarisByIdAssumpte(long idAssumpte) {
		RguDocDiariDTO dto = new RguDocDiariDTO();
		dto.setNumDocs(entityManager.createQuery("select count(d) from RegtbrgudocsDiaris d where d.idAssumpte = :id", Long.class).setParameter("id", idAssumpte).getSingleResult());
		return dto;
	}

	/** Esborra el document diari i el seu històric. */
	public void borrarDocumentDiariIHistoric(long idPeticio) {
		// History rows for the petition are removed before the document row itself.
		entityManager.createNativeQuery("DELETE FROM REGTBRGUHISTDOCSDIARIS WHERE ID_PETICIO = ?1").setParameter(1, idPeticio).executeUpdate();
		entityManager.createQuery("delete from RegtbrgudocsDiaris d where d.idPeticio = :id").setParameter("id", idPeticio).executeUpdate();
	}

	/** Obté una pàgina de documents diaris que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<RgudocDiariModelBean> filter) {
		// Passing the entity class makes cerca select whole rows with ordering, and signats is
		// false, so the state filter uses the document state.
		return new ArrayList<BaseSearchResultDTO>(dtos(cerca(false, filter, RegtbrgudocsDiaris.class).setFirstResult(firstRow).setMaxResults(pageSize).getResultList()));
	}

	/** Compta els documents diaris que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<RgudocDiariModelBean> filter) {
		// Passing Long.class makes cerca build a count without ordering.
		return cerca(false, filter, Long.class).getSingleResult().intValue();
	}

	/** Envia un correu d'error. */
	public void generarCorreu(String codiError, String errorDesc, String titolCorreu, String idPeticio) {
		generarCorreu(codiError, errorDesc, titolCorreu, idPeticio, null);
	}

	/** Envia un correu d'error amb dades addicionals (settings mail.smtp.host, mail.smtp.port, mail.from, rgu.mail.to). */
	public void generarCorreu(String codiError, String errorDesc, String titolCorreu, String idPeticio, String mesDades) {
		try {
			// The mail session reads the JVM system properties, so mail.smtp.host and
			// mail.smtp.port come from there. setFrom() with no argument uses mail.from.
			MimeMessage correu = new MimeMessage(Session.getInstance(System.getProperties()));
			correu.setFrom();
			correu.setRecipients(Message.RecipientType.TO, System.getProperty("rgu.mail.to"));
			correu.setSubject(titolCorreu + idPeticio, "UTF-8");
			correu.setText("Codi d'error: " + codiError + "\nDescripció: " + errorDesc + (mesDades == null ? "" : "\n" + mesDades), "UTF-8");
			Transport.send(correu);
		} catch (MessagingException e) {
			// A failed send is only logged, and the caller is not told.
			LOGGER.error("No s'ha pogut enviar el correu " + titolCorreu + idPeticio, e);
		}
	}

	/** Resol les marques del numerador. */
	public BigInteger resolucioMarquesNUM() {
		// Each call takes the next value of the RGU_DOCS_DIARIS counter.
		return BigInteger.valueOf(numeradorService.seguent("RGU_DOCS_DIARIS"));
	}

	/** Canvia l'idioma del document de la petició entre català i castellà. */
	public RguDocDiariDTO editarIdioma(long idPeticio) {
		RegtbrgudocsDiaris doc = entityManager.find(RegtbrgudocsDiaris.class, idPeticio);
		// Any language other than CAS becomes CAS. The entity is managed, so the change is written
		// at commit without a merge.
		doc.setCodiIdioma("CAS".equals(doc.getCodiIdioma()) ? "CAT" : "CAS");
		return TransformerHelper.regtbrgudocsDiarisToRguDocDiariDTO(doc);
	}

	/** Prepara la cerca dels documents diaris (o dels signats) del filtre. */
	public <T> TypedQuery<T> cerca(boolean signats, DataCriteria<? extends RgudocDiariModelBean> filter, Class<T> tipus) {
		RgudocDiariModelBean filtre = filter.getConditions();
		// The result type chooses between a row select with ordering and a count without it.
		// signats requires a signature id and filters on the signature state instead of the
		// document state. A null date or state disables its filter, and TemporalType.DATE compares
		// the date only.
		return entityManager.createQuery((tipus == Long.class ? "select count(d)" : "select d") + " from RegtbrgudocsDiaris d where d.idUnitat = :unitat"
				+ " and (:data is null or d.dataGuardia = :data) and " + (signats ? "d.idPeticioSig is not null and (:estat is null or d.idEstatPeticioSig"
				: "(:estat is null or d.regtbrguestat.codiEstat") + " = :estat)" + (tipus == Long.class ? "" : ConsultesReferencia.ordenacio(filter.getOrderings(), "d.idPeticio", "d.dataGuardia", "d.regtbrguestat.codiEstat", "d.idEstatPeticioSig")), tipus).setParameter("unitat", filtre.getIdUnitat())
				.setParameter("data", filtre.getDataGuardia(), TemporalType.DATE).setParameter("estat", filtre.getCodiEstat());
	}

	private RegtbrgudocsDiaris desar(RegtbrgudocsDiaris doc, Long codiEstat, String codiError, String descError) {
		// A null state keeps the current one. The error code and text are always overwritten, so a
		// successful step clears an earlier error.
		if (codiEstat != null) {
			doc.setRegtbrguestat(new Regtbrguestat(codiEstat));
		}
		doc.setCodiError(codiError);
		doc.setDescError(descError);
		doc.setDataMdf(new Date());
		// The method returns the object it was given, not the managed copy that merge returns.
		entityManager.merge(doc);
		return doc;
	}

	/**
	 * Maps each entity to a DTO through TransformerHelper, keeping the query's order.
	 */
	private static List<RguDocDiariDTO> dtos(List<RegtbrgudocsDiaris> docs) {
		return docs.stream().map(TransformerHelper::regtbrgudocsDiarisToRguDocDiariDTO).collect(Collectors.toList());
	}
}
