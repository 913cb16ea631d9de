/*
 * Takes pending scanned documents and finds the assumpte whose NIG begins each file name.
 * processarNousEscanejos runs the loop and records the result on each scan row. incorporar uploads
 * the file to that assumpte's folder through DocumentBC and returns 0 or an error code.
 */
package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.doc.model.xmlbeans.RetornIdNouDoc;
import cat.gencat.justicia.doc.util.UtilsGDO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.Regtbdocuments;
import cat.gencat.justicia.rgu.model.entity.RegtbdocumentsEscanejats;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Lògica de negoci dels documents escanejats. Un escaneig és de l'assumpte amb el NIG que encapçala el nom.
 */
@Component
@Transactional
public class DocumentEscanejatBC {

	@PersistenceContext
	private EntityManager entityManager;
	@Autowired
	private DocumentBC documentBC;

	/** Incorpora els escanejos pendents a la carpeta del seu assumpte i retorna quants se n'han incorporat. */
	public int processarNousEscanejos() {
		int incorporats = 0;
		// Only scans with no incorporation date and a last error of null, 0 or -100 are picked.
		// Scans that failed with another code, such as -11 or -3, are not retried.
		for (RegtbdocumentsEscanejats escaneig : entityManager.createQuery("select e from RegtbdocumentsEscanejats e where e.dataIncorporacio is null"
				+ " and (e.errorInc is null or e.errorInc in (0, -100))", RegtbdocumentsEscanejats.class).getResultList()) {
			// locate(a.nig, :nom) = 1 holds when the NIG sits at the first position of the name,
			// e.g. NIG "X1" with name "X1_escrit.pdf".
			Regtbassumptes assumpte = RguUtils.primer(entityManager.createQuery("select a from Regtbassumptes a where locate(a.nig, :nom) = 1")
					.setParameter("nom", escaneig.getNomDocument()));
			File fitxer = UtilsGDO.getFileByRelativePath(String.valueOf(escaneig.getUbicacio()));
			// -11 when no assumpte matches and -3 when the location is not a file; otherwise the
			// code comes from incorporar.
			int codi = assumpte == null ? -11 : fitxer.isFile() ? incorporar(assumpte, escaneig.getNomDocument(), fitxer) : -3;
			escaneig.setErrorInc(codi);
			// Every code other than 0 and -11, including the local -3 and -5, gets the text "Error
			// <codi> del gestor documental".
			escaneig.setDescErrorInc(codi == 0 ? null : codi == -11 ? "Assumpte no trobat" : "Error " + codi + " del gestor documental");
			if (codi == 0) {
				escaneig.setDataIncorporacio(new Date());
				incorporats++;
			}
		}
		return incorporats;
	}

	/** Dona d'alta un document escanejat. */
	public void altaDocumentsEscanejats(RegtbdocumentsEscanejats documentEscanejat) {
		entityManager.persist(documentEscanejat);
	}

	private int incorporar(Regtbassumptes assumpte, String nom, File fitxer) {
		// The folder is created first if it is missing, because the upload goes into the
		// assumpte's folder.
		if (!documentBC.validarCarpeta(assumpte, false)) {
			documentBC.altaCarpeta(assumpte, false);
		}
		Regtbdocuments document = new Regtbdocuments();
		document.setRegtbassumptes(assumpte);
		document.setTipusDocument(nom);
		try {
			RetornIdNouDoc retorn = documentBC.altaDocProcedimentSF(document, FileUtils.readFileToByteArray(fitxer), null, null, nom, false);
			document.setIdDocumentum(retorn.getIdDoc());
			// The document row is persisted only when the manager returns 0.
			if (retorn.getDadesError().getCodiRetorn() == 0) {
				documentBC.altaDocument(document);
			}
			return retorn.getDadesError().getCodiRetorn();
		} catch (IOException e) {
			// -5 marks a file that could not be read.
			return -5;
		}
	}
}
