package cat.gencat.justicia.rgu.util;

import java.text.Normalizer;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Utilitats de format de textos.
 */
public final class RguFormatUtils {

	/**
	 * Deixa només les lletres i els dígits del text i els passa a majúscules (per exemple
	 * "1234-abc" dona "1234ABC"). Retorna null si el text és null.
	 */
	public static String alphanumericToUpperCase(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder resultat = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			if (Character.isLetterOrDigit(c)) {
				resultat.append(c);
			}
		}
		return resultat.toString().toUpperCase(Locale.ROOT);
	}

	/** Converteix el booleà a l'indicador "S" (cert) o "N" (fals). */
	public static String booleanToString(boolean valor) {
		return valor ? "S" : "N";
	}

	/**
	 * Normalitza el text per comparar-lo: sense accents, en majúscules, sense espais als extrems i
	 * amb un sol espai entre paraules. Un text null dona "".
	 */
	public static String formatarString(String text) {
		if (text == null) {
			return "";
		}
		String senseAccents = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		return senseAccents.trim().replaceAll("\\s+", " ").toUpperCase(Locale.ROOT);
	}

	/**
	 * Construeix el text d'ajuda de la qualificació amb la descripció del delicte i la del
	 * procediment, una per línia; una descripció buida s'omet.
	 */
	public static String formatarTooltipQualificat(String delicte, String procediment) {
		StringBuilder tooltip = new StringBuilder();
		if (StringUtils.isNotBlank(delicte)) {
			tooltip.append("Delicte: ").append(delicte.trim());
		}
		if (StringUtils.isNotBlank(procediment)) {
			if (tooltip.length() > 0) {
				tooltip.append('\n');
			}
			tooltip.append("Procediment: ").append(procediment.trim());
		}
		return tooltip.toString();
	}
}
