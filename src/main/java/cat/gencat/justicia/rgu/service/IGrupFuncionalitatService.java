package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IGrupFuncionalitatDataProvider;
import cat.gencat.justicia.rgu.model.domain.GrupFuncionalitatDTO;

import java.util.List;
import java.util.Map;

/**
 * Servei de gestió de les funcionalitats dels grups.
 */
public interface IGrupFuncionalitatService extends IGrupFuncionalitatDataProvider {

	/** Obté el menú de l'usuari de la intranet. */
	Map<String, Object> obtenirMenuUsuariIntranet(List<Integer> idGrupsGUS, String unitatTreball);

	/** Obté les funcionalitats existents. */
	List<GrupFuncionalitatDTO> obtenirFuncionalitats();

	/** Obté les funcionalitats del grup. */
	List<GrupFuncionalitatDTO> obtenirFuncionalitatsDeGrup(Long idGrup);

	/** Dona d'alta les funcionalitats d'un grup. */
	void altaFuncionalitat(List<GrupFuncionalitatDTO> grupsGUS, String idFuncionalitat, String usuari);

	/** Esborra les funcionalitats d'un grup. */
	void borrarFuncionalitats(String idGrup);
}
