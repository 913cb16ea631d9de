// Stand-in for the maker's framework class JMSParameters: paràmetres opcionals d'un enviament a
// la cua JMS (reintents, temps de lliurament i propietats addicionals).
package cat.gencat.justicia.jms;

import java.util.Map;

/**
 * Paràmetres opcionals d'un missatge JMS.
 */
public class JMSParameters {

	private Integer reintents;
	private Long tempsLliurament;
	private Map<String, String> extraProperties;

	public Integer getReintents() {
		return reintents;
	}

	public void setReintents(Integer reintents) {
		this.reintents = reintents;
	}

	public Long getTempsLliurament() {
		return tempsLliurament;
	}

	public void setTempsLliurament(Long tempsLliurament) {
		this.tempsLliurament = tempsLliurament;
	}

	public Map<String, String> getExtraProperties() {
		return extraProperties;
	}

	public void setExtraProperties(Map<String, String> extraProperties) {
		this.extraProperties = extraProperties;
	}
}
