// Stand-in for the maker's framework class UtilsGDO: accés als fitxers del gestor documental
// a partir de la seva ubicació relativa.
package cat.gencat.justicia.doc.util;

import java.io.File;
import java.nio.file.Paths;

/**
 * Utilitats del gestor documental: la carpeta base és la propietat de sistema rgu.gdo.dir.
 */
public class UtilsGDO {

	/**
	 * Retorna el fitxer de la ubicació relativa a la carpeta base.
	 */
	public static File getFileByRelativePath(String ubicacio) {
		return Paths.get(System.getProperty("rgu.gdo.dir", "target/gdo"), ubicacio.replaceFirst("^[/\\\\]+", "")).toFile();
	}
}
