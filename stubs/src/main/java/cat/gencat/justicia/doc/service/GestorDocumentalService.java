// Stand-in for the document store (GDO), an outside system: procedure folders and documents are
// folders and files under the folder of the setting rgu.gdo.dir.
package cat.gencat.justicia.doc.service;

import cat.gencat.justicia.doc.model.xmlbeans.DadesError;
import cat.gencat.justicia.doc.model.xmlbeans.RetornDocSF;
import cat.gencat.justicia.doc.model.xmlbeans.RetornIdNouDoc;
import cat.gencat.justicia.doc.model.xmlbeans.RetornNovaCarpetaProcediment;
import cat.gencat.justicia.doc.model.xmlbeans.RetornVoid;
import cat.gencat.justicia.doc.util.UtilsGDO;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.springframework.stereotype.Component;

/**
 * Gestor documental. Codis de retorn: 0 correcte, -3 no trobat, -5 no es pot escriure.
 */
@Component
public class GestorDocumentalService {

	/** Crea la carpeta; és un error si ja existeix. */
	public RetornNovaCarpetaProcediment novaCarpeta(String carpeta) {
		RetornNovaCarpetaProcediment retorn = RetornNovaCarpetaProcediment.Factory.newInstance();
		if (correcte(retorn.addNewDadesError(), fitxer(carpeta).mkdirs() ? 0 : -5, carpeta)) {
			retorn.setIdCarpeta(carpeta);
		}
		return retorn;
	}

	/** Indica si existeix la carpeta. */
	public boolean existeixCarpeta(String carpeta) {
		return fitxer(carpeta).isDirectory();
	}

	/** Esborra la carpeta i els seus documents. */
	public RetornVoid esborrarCarpeta(String carpeta) {
		RetornVoid retorn = RetornVoid.Factory.newInstance();
		correcte(retorn.addNewDadesError(), existeixCarpeta(carpeta) && FileUtils.deleteQuietly(fitxer(carpeta)) ? 0 : -3, carpeta);
		return retorn;
	}

	/** Desa un document nou a la carpeta i en retorna l'identificador. */
	public RetornIdNouDoc nouDocument(String carpeta, String nom, byte[] contingut) {
		RetornIdNouDoc retorn = RetornIdNouDoc.Factory.newInstance();
		String idDoc = carpeta + "/" + UUID.randomUUID() + "_" + String.valueOf(nom).replaceAll("[^\\w.-]", "_");
		try {
			if (correcte(retorn.addNewDadesError(), existeixCarpeta(carpeta) ? 0 : -3, carpeta)) {
				FileUtils.writeByteArrayToFile(fitxer(idDoc), contingut == null ? new byte[0] : contingut);
				retorn.setIdDoc(idDoc);
			}
		} catch (IOException e) {
			correcte(retorn.getDadesError(), -5, e.getMessage());
		}
		return retorn;
	}

	/** Retorna la ubicació del document. */
	public RetornDocSF obtenirDocument(String idDoc) {
		RetornDocSF retorn = RetornDocSF.Factory.newInstance();
		if (correcte(retorn.addNewDadesError(), fitxer(idDoc).isFile() ? 0 : -3, idDoc)) {
			retorn.addNewDocSF().setIdDoc(idDoc);
			retorn.getDocSF().setUbicacio(idDoc);
		}
		return retorn;
	}

	/** Esborra el document. */
	public RetornVoid esborrarDocument(String idDoc) {
		RetornVoid retorn = RetornVoid.Factory.newInstance();
		correcte(retorn.addNewDadesError(), fitxer(idDoc).delete() ? 0 : -3, idDoc);
		return retorn;
	}

	/** Versió del gestor documental (setting rgu.gdo.versio). */
	public String versio() {
		return System.getProperty("rgu.gdo.versio");
	}

	private static File fitxer(String ubicacio) {
		return UtilsGDO.getFileByRelativePath(String.valueOf(ubicacio));
	}

	private static boolean correcte(DadesError dades, int codi, String objecte) {
		dades.setCodiRetorn(codi);
		if (codi != 0) {
			dades.setDescRetorn((codi == -3 ? "No trobat: " : "No es pot escriure: ") + objecte);
		}
		return codi == 0;
	}
}
