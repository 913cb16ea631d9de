/*
 * Handles medical communications held as CMT trays. It pages through the trays not yet tied to a
 * case and fills drop-downs from the REGVWLLISTESREF reference view. It also translates the
 * observation codes of an HL7 ORU^R01 message, stores the message as a new tray and answers with
 * an HL7 ACK, and moves trays between states with bulk JPQL updates. All database work goes
 * through the injected EntityManager within the class-level transaction, and mail goes through
 * RgudocDiariBC. The ACK is built with XMLBeans, turned into a JAXB ACK by obtenirComunicacioIS3
 * and back into XMLBeans by conversioRetornACK.
 */
package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.architecture.jms.JmsService;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.rgu.bc.RgudocDiariBC;
import cat.gencat.justicia.rgu.connector.osb.cmt.jaxb.ACK;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.Regtbdocuments;
import cat.gencat.justicia.rgu.origtel.model.domain.ComunicatMedicDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelComunicacio;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTipusComun;
import cat.gencat.justicia.rgu.origtel.model.form.ComunicatMedicModelBean;
import cat.gencat.justicia.rgu.util.RguUtils;

import hl7OrgV2Xml.ACKDocument;
import hl7OrgV2Xml.MSACONTENT;
import hl7OrgV2Xml.MSHCONTENT;
import hl7OrgV2Xml.OBXCONTENT;
import hl7OrgV2Xml.ORUR01Document;
import hl7OrgV2Xml.ORUR01OBSERVATION;
import hl7OrgV2Xml.ORUR01ORDEROBSERVATION;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.xml.bind.JAXB;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels comunicats mèdics: safates d'origen CMT, en estat 101 (pendent), 102 (pendent de qualificar),
 * 103 (qualificada) o 104 (recuperada).
 */
@Component
@Transactional
public class ComunicatMedicBC {

	/**
	 * This is the shared from/where clause, which starts with a space so it can be appended
	 * straight after a select. A tray drops out of it once idAssumpte is set, as
	 * processRecuperarPerDuplicitat does.
	 */
	private static final String LLISTAT = " from RegtbrguorigtelSafata s where s.codiOrigen = 'CMT' and s.idAssumpte is null";

	/**
	 * This is a regex alternation of the sortable properties. String.matches needs the whole text
	 * to match, so "idSafata" passes but "s.idSafata" or "idSafata desc" do not.
	 */
	private static final String COLUMNES = "idSafata|tipusDocIdentif|motiuLesions|numOrigCentre|anyOrigCentre";

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private RgudocDiariBC rgudocDiariBC;

	/** Compta els comunicats mèdics pendents d'assignar a un assumpte. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ComunicatMedicModelBean> filter) {
		// It uses the same LLISTAT clause as the page query, so the total agrees with the rows
		// that paging can return. The Long count is narrowed with intValue.
		return entityManager.createQuery("select count(s)" + LLISTAT, Long.class).getSingleResult().intValue();
	}

	/** Obté una pàgina dels comunicats mèdics pendents d'assignar. */
	public List<ComunicatMedicDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ComunicatMedicModelBean> filter) {
		// With no ordering, a ColumnOrder(null, null) is used. String.valueOf(null) gives "null",
		// which fails COLUMNES, so sorting falls back to idSafata.
		ColumnOrder ordre = filter.getOrderings().isEmpty() ? new ColumnOrder(null, null) : filter.getOrderings().get(0);
		String columna = String.valueOf(ordre.getColumna()).matches(COLUMNES) ? ordre.getColumna() : "idSafata";
		// The constructor expression needs a ComunicatMedicDTO constructor taking these five
		// values in this order. Only "DESC", in any case, sorts descending; a null direction sorts
		// ascending. setFirstResult is a zero-based offset, so firstRow 20 with pageSize 10
		// returns rows 21 to 30.
		return entityManager.createQuery("select new " + ComunicatMedicDTO.class.getName() + "(s.idSafata, s.tipusDocIdentif, s.motiuLesions, s.numOrigCentre, s.anyOrigCentre)"
				+ LLISTAT + " order by s." + columna + ("DESC".equalsIgnoreCase(ordre.getDireccio()) ? " desc" : ""), ComunicatMedicDTO.class)
				.setFirstResult(firstRow).setMaxResults(pageSize).getResultList();
	}

	/** Obté el combo de motius de les lesions. */
	public List<ComboDTO> obtenirComboMotius(String idioma) {
		return llista("CMT_MOTIU", idioma);
	}

	/** Obté el combo de gestió. */
	public List<ComboDTO> obtenirComboGestion(String idioma) {
		return llista("CMT_GESTIO", idioma);
	}

	/** Obté el combo de pronòstics. */
	public List<ComboDTO> obtenirComboPronostic(String idioma) {
		return llista("CMT_PRONOSTIC", idioma);
	}

	/** Obté el combo de destins. */
	public List<ComboDTO> obtenirComboDesti(String idioma) {
		return llista("CMT_DESTI", idioma);
	}

	/** Obté el combo de diagnòstics de la malaltia. */
	public List<ComboDTO> obtenirComboDiagnostic(String idioma, String codiMalaltia) {
		// This is the only combo that also filters on CODI_PARE1, using the disease code as the
		// third query parameter.
		return llista("CMT_DIAGNOSTIC", idioma, codiMalaltia);
	}

	/** Tradueix els codis IS3 de les observacions als d'EJCAT; un codi sense paral·lelisme és l'error 743. */
	public ORUR01Document obtenerParalelismosCEE(ORUR01Document cmtIS3) {
		// The work is done on a copy, so the caller's document is never changed, even when the
		// loop throws halfway through.
		ORUR01Document cmtEJCAT = (ORUR01Document) cmtIS3.copy();
		for (ORUR01OBSERVATION observacio : ordre(cmtEJCAT).getORUR01OBSERVATIONArray()) {
			OBXCONTENT obx = observacio.getOBX();
			// One query returns both values. The first is the EJCAT code for this field (OBX3) and
			// IS3 value (OBX5), which is null when no row matches. The second is the number of
			// mapping rows for the field.
			Object[] fila = (Object[]) entityManager.createNativeQuery("select max(case when CODI_IS3 = ?2 then CODI_EJCAT end), count(*) from REGTBRGUPARALCEE where CAMP = ?1")
					.setParameter(1, obx.getOBX3()).setParameter(2, obx.getOBX5()).getSingleResult();
			// A field with mappings but none for this value fails with 743; for example, a count
			// of 3 with a null code throws. A field with a count of 0 keeps its value unchanged.
			if (fila[0] != null) {
				obx.setOBX5((String) fila[0]);
			} else if (((Number) fila[1]).intValue() > 0) {
				throw new JusticiaSystemException(null, "743", "Sense paral·lelisme CEE: " + obx.getOBX3() + " = " + obx.getOBX5(), null);
			}
		}
		return cmtEJCAT;
	}

	/** Dona d'alta el comunicat com a safata CMT i en retorna l'ACK. */
	public ACKDocument altaComunicatIS3(ORUR01Document cmtEJCAT) {
		MSHCONTENT msh = cmtEJCAT.getORUR01().getMSH();
		// The flow id comes from ORC-4 EI1. It is used as the tray's atestat number, the
		// communication's flow id and the ACK's MSH10.
		String idFlux = ordre(cmtEJCAT).getORUR01COMMONORDER().getORC().getORC4().getEI1();
		// The observations are keyed by OBX3, so any key the message lacks leaves the matching
		// tray field null.
		Map<String, String> dades = observacions(cmtEJCAT);
		RegtbrguorigtelSafata safata = new RegtbrguorigtelSafata();
		safata.setCodiOrigen("CMT");
		safata.setCodiEstatSafata(101);
		safata.setNumAtestat(idFlux);
		safata.setCodiUnitat(msh.getMSH4());
		// The atestat date is the moment of registration, not a time read from the message.
		safata.setDataAtestat(new Date());
		safata.setTipusDocIdentif(dades.get("TIPUS_DOC"));
		safata.setMotiuLesions(dades.get("MOTIU"));
		safata.setNumOrigCentre(dades.get("NUM_CENTRE"));
		safata.setAnyOrigCentre(dades.get("ANY_CENTRE"));
		safata.setCentreSanitari(dades.get("CENTRE_SANITARI"));
		safata.setNomMetge(dades.get("NOM_METGE"));
		safata.setDiagnostic(dades.get("DIAGNOSTIC"));
		// The full XML is kept so that generaFitxa can rebuild the sheet rows from it later.
		safata.setXmlComunicat(cmtEJCAT.xmlText());
		entityManager.persist(safata);
		// With no error and isMaxIntents set to true, the communication is stored as pending
		// ("S"). The tray link is set afterwards on the managed entity, so JPA writes it at flush.
		RegtbrguorigtelComunicacio comunicacio = processComunicacioIS3(msh, null, null, true, idFlux);
		comunicacio.setRegtbrguorigtelSafata(safata);
		// The communication has no error, so the ACK says AA; passing a null error keeps it that
		// way, and the flow id is written into MSH10.
		return conversioRetornACK(obtenirComunicacioIS3(comunicacio, msh), null, idFlux);
	}

	/** Registra la comunicació IS3, pendent d'enviar si no té error o és l'últim intent. */
	public RegtbrguorigtelComunicacio processComunicacioIS3(MSHCONTENT msh, String codiError, String descError, boolean isMaxIntents, String idFlux) {
		RegtbrguorigtelComunicacio comunicacio = new RegtbrguorigtelComunicacio();
		// getSingleResult throws unless exactly one type row has the code IS3_ALTA_COMUNICAT.
		comunicacio.setRegtbrguorigtelTipusComun(entityManager.createQuery("select t from RegtbrguorigtelTipusComun t where t.codiTipusComunicacio = :codi", RegtbrguorigtelTipusComun.class)
				.setParameter("codi", "IS3_ALTA_COMUNICAT").getSingleResult());
		comunicacio.setMsh(msh.xmlText());
		comunicacio.setCodiError(codiError);
		comunicacio.setDescError(descError);
		comunicacio.setIdFlux(idFlux);
		// The whole condition sits before the ?:, so the result is "S" with no error, "S" with an
		// error on the last attempt, and "N" otherwise.
		comunicacio.setIndPendent(codiError == null || isMaxIntents ? "S" : "N");
		entityManager.persist(comunicacio);
		return comunicacio;
	}

	/** Envia el correu d'error del comunicat. */
	public void generarCorreu(String cos, String titol, Exception e) {
		// The exception is turned into text with String.valueOf, so a null exception gives "null"
		// instead of failing.
		rgudocDiariBC.generarCorreu(titol, String.valueOf(e), "RGU - Comunicats mèdics - Error ", titol, cos);
	}

	/** Obté el combo de gèneres de l'agressor. */
	public List<ComboDTO> obtenirComboGenereAgressor(String idioma) {
		return llista("CMT_GENERE_AGRESSOR", idioma);
	}

	/** Obté el combo de parentius de l'agressor. */
	public List<ComboDTO> obtenirComboParentiuAgressor(String idioma) {
		return llista("CMT_PARENTIU_AGRESSOR", idioma);
	}

	/** Obté el combo de destinacions posteriors. */
	public List<ComboDTO> obtenirComboDestinacioPosterior(String idioma) {
		return llista("CMT_DESTINACIO_POSTERIOR", idioma);
	}

	/** Passa la safata a pendent de qualificar (102). */
	public void pendentQualificar(long idSafata, String codiUsuari) {
		// This is a bulk update, so tray instances already loaded in the persistence context are
		// not refreshed by it.
		editarSafata("", idSafata, 102, codiUsuari).executeUpdate();
	}

	/** Dona d'alta la qualificació del comunicat i el passa a qualificat (103). */
	public void altaQualifica(ComunicatMedicDTO comunicatMedicDTO) {
		// The insert and the move to state 103 share the class-level transaction, so a failing
		// update also rolls back the inserted row. The modifying user is written as null.
		entityManager.createNativeQuery("insert into REGTBRGUORIGTELQUALIFICA (ID_SAFATA, CODI_DELICTE, CODI_PROCEDIMENT) values (?1, ?2, ?3)")
				.setParameter(1, comunicatMedicDTO.getIdSafata()).setParameter(2, comunicatMedicDTO.getDelicte())
				.setParameter(3, comunicatMedicDTO.getProcediment()).executeUpdate();
		editarSafata("", comunicatMedicDTO.getIdSafata(), 103, null).executeUpdate();
	}

	/** Recupera la safata per duplicitat: l'assigna a l'assumpte i la marca com a duplicada (104). */
	public void processRecuperarPerDuplicitat(int idSafata, Long idAssumpte, String codiUsuari) {
		// The extra clause starts with a comma to extend the set list, and its :idAssumpte
		// parameter must be bound before executeUpdate. Once idAssumpte is non-null, the tray
		// leaves the LLISTAT list.
		editarSafata(", s.idAssumpte = :idAssumpte, s.indRecuDupli = 'S'", idSafata, 104, codiUsuari).setParameter("idAssumpte", idAssumpte).executeUpdate();
	}

	/** Genera les files de la fitxa del comunicat: clau de l'etiqueta i valor. */
	public List<Object> generaFitxa(long idSafata) {
		// The tray must exist, because the next line reads from it without a null check.
		RegtbrguorigtelSafata safata = entityManager.find(RegtbrguorigtelSafata.class, idSafata);
		List<Object> files = new ArrayList<Object>();
		files.add(combo("cmt.FLUX", safata.getNumAtestat()));
		files.add(fila("CENTRE", "PARTS_FACULTATIUS", safata.getCodiUnitat()));
		// There is one row per observation, in message order. An OBX3 of MOTIU looks up the list
		// CMT_MOTIU and yields the key cmt.MOTIU, or the raw code when no description is found.
		for (Map.Entry<String, String> dada : observacions((ORUR01Document) xml(safata.getXmlComunicat(), ORUR01Document.type)).entrySet()) {
			files.add(fila(dada.getKey(), "CMT_" + dada.getKey(), dada.getValue()));
		}
		return files;
	}

	/** Obté l'assumpte de la safata. */
	public Long obtenirIdAssumpteByIdSafata(long idSafata) {
		// The result is null for a tray that has no case yet, and getSingleResult throws when the
		// id matches no tray.
		return entityManager.createQuery("select s.idAssumpte from RegtbrguorigtelSafata s where s.idSafata = :id", Long.class)
				.setParameter("id", idSafata).getSingleResult();
	}

	/** Associa el document del gestor documental a l'assumpte. */
	public void updateDocument(long idAssumpte, String idDocumentum, String codiUsuari) {
		Regtbdocuments document = new Regtbdocuments();
		document.setIdDocumentum(idDocumentum);
		// getReference does not load the case, so a missing case id only shows up when the row is
		// flushed. Each call inserts a new document row.
		document.setRegtbassumptes(entityManager.getReference(Regtbassumptes.class, idAssumpte));
		document.setTipusDocument("CMT");
		entityManager.persist(document);
	}

	/** Obté les dades de validació de duplicitat: tipus d'entitat, tipus d'origen i centre. */
	public ComboDTO obtenirDadesValidacioCMT(int idSafata) {
		// The left join keeps trays whose origin is absent from TIPUS_ORIGEN, and in that case
		// fila[0] is null. The result packs the parent code as codi, the origin as valor and the
		// unit as ind.
		Object[] fila = (Object[]) entityManager.createNativeQuery("select l.CODI_PARE1, s.CODI_ORIGEN, s.CODI_UNITAT from REGTBRGUORIGTELSAFATA s"
				+ " left join REGVWLLISTESREF l on l.LLISTA = 'TIPUS_ORIGEN' and l.CODI = s.CODI_ORIGEN and l.CODI_IDIOMA = 'CAT' where s.ID_SAFATA = ?1")
				.setParameter(1, idSafata).getSingleResult();
		ComboDTO dades = combo((String) fila[0], (String) fila[1]);
		dades.setInd((String) fila[2]);
		return dades;
	}

	/** Obté l'ACK de la comunicació IS3: AA, o AE amb l'error. */
	public ACK obtenirComunicacioIS3(RegtbrguorigtelComunicacio comunicacio, MSHCONTENT msh) {
		// A passed MSH takes precedence; otherwise the header stored with the communication is
		// parsed again.
		MSHCONTENT origen = msh != null ? msh : (MSHCONTENT) xml(comunicacio.getMsh(), MSHCONTENT.type);
		ACKDocument document = ACKDocument.Factory.newInstance();
		MSHCONTENT capcalera = document.addNewACK().addNewMSH();
		capcalera.setMSH3("RGU");
		// By HL7 v2 field meaning, the reply is addressed back to the sender: its receiving
		// application and facility are the original's sending application (MSH3) and facility
		// (MSH4).
		capcalera.setMSH5(origen.getMSH3());
		capcalera.setMSH6(origen.getMSH4());
		// The timestamp is 14 digits, from the year down to the second.
		capcalera.setMSH7(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		capcalera.setMSH9("ACK");
		if (comunicacio.getIdFlux() != null) {
			capcalera.setMSH10(comunicacio.getIdFlux());
		}
		MSACONTENT msa = document.getACK().addNewMSA();
		// MSA1 is AA with no error and AE otherwise, and MSA2 echoes the original control id. Code
		// 743 with description X gives an MSA3 of "743 X".
		msa.setMSA1(comunicacio.getCodiError() == null ? "AA" : "AE");
		msa.setMSA2(origen.getMSH10());
		if (comunicacio.getCodiError() != null) {
			msa.setMSA3(comunicacio.getCodiError() + (comunicacio.getDescError() == null ? "" : " " + comunicacio.getDescError()));
		}
		// The XMLBeans document is converted to the JAXB ACK through its XML text.
		return JAXB.unmarshal(new StringReader(document.xmlText()), ACK.class);
	}

	/** Converteix l'ACK al document de retorn, amb l'error i el flux indicats. */
	public ACKDocument conversioRetornACK(ACK ack, String codiError, String idFlux) {
		// The JAXB ACK is marshalled to text and parsed back as XMLBeans. A non-null error forces
		// AE and replaces MSA3 with the bare code, dropping any description, and a non-null flow
		// id replaces MSH10.
		StringWriter text = new StringWriter();
		JAXB.marshal(ack, text);
		ACKDocument document = (ACKDocument) xml(text.toString(), ACKDocument.type);
		if (codiError != null) {
			document.getACK().getMSA().setMSA1("AE");
			document.getACK().getMSA().setMSA3(codiError);
		}
		if (idFlux != null) {
			document.getACK().getMSH().setMSH10(idFlux);
		}
		return document;
	}

	/** Envia el comunicat IS3 a la cua JMS d'alta. */
	public void cuaJMSAltaOSB(String cmtIS3String) {
		JmsService.sendMessage("RGU", "RGU_ALTA_COMUNICAT_MEDIC", cmtIS3String, null);
	}

	/**
	 * canvis is spliced into the set list, so it must be empty or start with ", ", and any named
	 * parameter it adds must be bound by the caller. The state, the user and the current time are
	 * always written.
	 */
	private Query editarSafata(String canvis, long idSafata, int estat, String codiUsuari) {
		return entityManager.createQuery("update RegtbrguorigtelSafata s set s.codiEstatSafata = :estat, s.usuariMdf = :usuari, s.dataMdf = :data" + canvis + " where s.idSafata = :id")
				.setParameter("estat", estat).setParameter("usuari", codiUsuari).setParameter("data", new Date()).setParameter("id", idSafata);
	}

	/**
	 * Only the first varargs value is used; it adds a CODI_PARE1 filter as parameter ?3. The rows
	 * come back as two-column Object[] arrays, ordered by description.
	 */
	private List<ComboDTO> llista(String llista, String idioma, String... pare) {
		Query consulta = entityManager.createNativeQuery("select CODI, DESCRIPCIO from REGVWLLISTESREF where LLISTA = ?1 and CODI_IDIOMA = ?2"
				+ (pare.length > 0 ? " and CODI_PARE1 = ?3" : "") + " order by DESCRIPCIO").setParameter(1, llista).setParameter(2, idioma);
		if (pare.length > 0) {
			consulta.setParameter(3, pare[0]);
		}
		List<ComboDTO> combos = new ArrayList<ComboDTO>();
		for (Object fila : consulta.getResultList()) {
			combos.add(combo((String) ((Object[]) fila)[0], (String) ((Object[]) fila)[1]));
		}
		return combos;
	}

	private ComboDTO fila(String camp, String llista, String codi) {
		String descripcio = RguUtils.primer(entityManager.createNativeQuery("select DESCRIPCIO from REGVWLLISTESREF where LLISTA = ?1 and CODI = ?2 and CODI_IDIOMA = 'CAT'")
				.setParameter(1, llista).setParameter(2, codi));
		// When the Catalan lookup yields null, the raw code is shown in its place. The key is
		// always prefixed with "cmt.".
		return combo("cmt." + camp, descripcio == null ? codi : descripcio);
	}

	private static ComboDTO combo(String codi, String valor) {
		ComboDTO combo = new ComboDTO();
		combo.setCodi(codi);
		combo.setValor(valor);
		return combo;
	}

	/**
	 * This is the navigation path to the order observation, shared by the translation,
	 * registration and observation-reading steps.
	 */
	private static ORUR01ORDEROBSERVATION ordre(ORUR01Document comunicat) {
		return comunicat.getORUR01().getORUR01PATIENTRESULT().getORUR01ORDEROBSERVATION();
	}

	/**
	 * A LinkedHashMap keeps message order. A repeated OBX3 keeps its first position but takes the
	 * last value.
	 */
	private static Map<String, String> observacions(ORUR01Document comunicat) {
		Map<String, String> dades = new LinkedHashMap<String, String>();
		for (ORUR01OBSERVATION observacio : ordre(comunicat).getORUR01OBSERVATIONArray()) {
			dades.put(observacio.getOBX().getOBX3(), observacio.getOBX().getOBX5());
		}
		return dades;
	}

	/**
	 * The text is parsed as the given schema type, and the caller casts the result. An
	 * XmlException is wrapped in the unchecked JusticiaSystemException.
	 */
	private static XmlObject xml(String text, SchemaType tipus) {
		try {
			return XmlObject.Factory.parse(text, new XmlOptions().setDocumentType(tipus));
		} catch (XmlException e) {
			throw new JusticiaSystemException(e);
		}
	}
}
