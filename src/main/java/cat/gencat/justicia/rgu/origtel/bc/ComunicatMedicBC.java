package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.connector.osb.cmt.jaxb.ACK;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.ComunicatMedicDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelComunicacio;
import cat.gencat.justicia.rgu.origtel.model.form.ComunicatMedicModelBean;

import hl7OrgV2Xml.ACKDocument;
import hl7OrgV2Xml.MSHCONTENT;
import hl7OrgV2Xml.ORUR01Document;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels comunicats mèdics.
 */
@Component
@Transactional
public class ComunicatMedicBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Compta els comunicats mèdics que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ComunicatMedicModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina de comunicats mèdics que compleixen el filtre. */
	public List<ComunicatMedicDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<ComunicatMedicModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de motius. */
	public List<ComboDTO> obtenirComboMotius(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de gestió. */
	public List<ComboDTO> obtenirComboGestion(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de pronòstics. */
	public List<ComboDTO> obtenirComboPronostic(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de destins. */
	public List<ComboDTO> obtenirComboDesti(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de diagnòstics de la malaltia. */
	public List<ComboDTO> obtenirComboDiagnostic(String idioma, String codiMalaltia) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Aplica els paral·lelismes CEE al comunicat IS3. */
	public ORUR01Document obtenerParalelismosCEE(ORUR01Document cmtIS3) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta un comunicat IS3 i en retorna l'ACK. */
	public ACKDocument altaComunicatIS3(ORUR01Document cmtEJCAT) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Registra la comunicació IS3 amb el codi d'error indicat. */
	public RegtbrguorigtelComunicacio processComunicacioIS3(MSHCONTENT msh, String codiError, String descError, boolean isMaxIntents, String idFlux) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Envia un correu d'error del comunicat. */
	public void generarCorreu(String cos, String titol, Exception e) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de gèneres de l'agressor. */
	public List<ComboDTO> obtenirComboGenereAgressor(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de parentius de l'agressor. */
	public List<ComboDTO> obtenirComboParentiuAgressor(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté el combo de destinacions posteriors. */
	public List<ComboDTO> obtenirComboDestinacioPosterior(String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Passa la safata a pendent de qualificar. */
	public void pendentQualificar(long idSafata, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta la qualificació del comunicat. */
	public void altaQualifica(ComunicatMedicDTO comunicatMedicDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Recupera la safata per duplicitat amb l'assumpte indicat. */
	public void processRecuperarPerDuplicitat(int idSafata, Long idAssumpte, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Genera les dades de la fitxa del comunicat. */
	public List<Object> generaFitxa(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'assumpte de la safata. */
	public Long obtenirIdAssumpteByIdSafata(long idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Associa el document de Documentum a l'assumpte. */
	public void updateDocument(long idAssumpte, String idDocumentum, String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté les dades de validació de duplicitat de la safata. */
	public ComboDTO obtenirDadesValidacioCMT(int idSafata) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté l'ACK de la comunicació IS3. */
	public ACK obtenirComunicacioIS3(RegtbrguorigtelComunicacio comunicacio, MSHCONTENT msh) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Converteix l'ACK al document de retorn. */
	public ACKDocument conversioRetornACK(ACK ack, String codiError, String idFlux) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Envia el comunicat IS3 a la cua JMS d'alta. */
	public void cuaJMSAltaOSB(String cmtIS3String) {
		throw new UnsupportedOperationException("pendent");
	}
}
