package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IConfiguracioPerfilDataProvider;
import cat.gencat.justicia.rgu.model.domain.ConfiguracioPerfilDTO;

import java.util.List;

/**
 * Servei de configuració dels perfils de grups GUS.
 */
public interface IConfiguracioPerfilService extends IConfiguracioPerfilDataProvider {

	/** Dona d'alta la configuració dels grups GUS. */
	void altaGrupGUS(List<ConfiguracioPerfilDTO> grupsGUS, String idGrupGUS, String usuari);

	/** Esborra la configuració d'un grup GUS. */
	void borrarGrupGUS(String idGrupGUS);

	/** Obté la configuració d'un grup GUS. */
	List<ConfiguracioPerfilDTO> obtenirGrupsByIdGrup(String idGrupGUS);

	/** Indica si la unitat de treball està activa. */
	boolean obtenirUnitatActiva(String unitatTreball);

	/** Indica si l'assumpte té origen telemàtic. */
	boolean origenTelematic(long idAssumpte);
}
