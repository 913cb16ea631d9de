package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IIntervinentDataProvider;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.IntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.ParamsVialerDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;

import java.util.HashMap;
import java.util.List;

/**
 * Servei de gestió dels intervinents de l'assumpte.
 */
public interface IIntervinentService extends IIntervinentDataProvider {

	/** Incorpora un intervinent a l'assumpte. */
	void incorporarIntervinent(IntervinentDTO intervinentDTO, boolean soloRiR);

	/** Edita un intervinent. */
	void editarIntervinent(IntervinentDTO intervinentDTO, boolean soloRiR);

	/** Esborra un intervinent. */
	void borrarIntervinent(IntervinentDTO intervinentDTO, boolean soloRiR);

	/** Obté el nombre d'intervinents de l'assumpte. */
	int obtenirNumIntervinentsByIdAssumpte(long idAssumpte);

	/** Obté el nombre de detencions de l'intervinent. */
	int obtenirNumDetenIntervinent(long idAssumpte, long idIntervinent);

	/** Obté un intervinent de l'assumpte. */
	IntervinentDTO obtenirIntervinent(long idAssumpte, long idIntervinent, String idioma);

	/** Cerca l'intervinent a GPP. */
	@SuppressWarnings("rawtypes")
	List obtenirIntervinentGPP(IntervinentDTO intervinentDTO, boolean isATE);

	/** Obté les poblacions de la província. */
	List<ComboDTO> obtenirPoblacions(String idioma, String provincia);

	/** Obté el nombre d'intervinents amb la mateixa implicació. */
	int obtenirNumIntervByImplicacio(IntervinentDTO intervDTO);

	/** Indica si el tipus de document d'identificació es contrasta amb GPP. */
	boolean cercaIdentificadorGPP(String idioma, String tipusDocIdentif);

	/** Obté el nombre d'intervinents de l'assumpte amb la identificació indicada. */
	int obtenirNumIntervinentsByIdentif(long idAssumpte, String tipusDocIdentif, String numIdentif);

	/** Obté els intervinents de l'assumpte. */
	List<Regtbintervinents> obtenirIntervinents(long idAssumpte);

	/** Esborra els intervinents indicats. */
	void borrarIntervinents(List<Regtbintervinents> intervinentsList);

	/** Obté el mòdul de gestió d'adreces. */
	String obtenirModulGestioAdreca(String tipusGestio);

	/** Crea els paràmetres de destí per al vialer. */
	HashMap<String, String> createParamsDesti(ParamsVialerDTO paramsVialerDTO);

	/** Recupera els paràmetres de destí retornats pel vialer. */
	ParamsVialerDTO recuperaParamsDesti(HashMap<String, String> paramsDestiFromCC);
}
