package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IObjecteDataProvider;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ObjecteDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;

import java.util.List;
import java.util.Map;

/**
 * Servei de gestió dels objectes de l'assumpte.
 */
public interface IObjecteService extends IObjecteDataProvider {

	/** Dona d'alta un objecte. */
	void altaObjecte(ObjecteDTO objecteDTO);

	/** Edita un objecte. */
	void editarObjecte(ObjecteDTO objecteDTO, ObjecteDTO objecteDTOAEliminar);

	/** Indica si la unitat té GEF activat. */
	boolean obtenirUnitatGefIsActivada(String unitatTreball);

	/** Esborra un objecte. */
	void borrarObjecte(ObjecteDTO objecteDTO);

	/** Obté l'origen d'atestat si és d'un cos policial. */
	OrigenAtestatDTO validarCosPolicial(long idAssumpte, String codiIdioma);

	/** Obté els tipus d'actuació. */
	List<ComboDTO> obtenirTipusActuacio(String tipusActuacio, String codiIdioma);

	/** Valida l'objecte abans de desar-lo. */
	boolean validarRegistre(ObjecteDTO objecteDTO, boolean isEdition);

	/** Consulta les peces a GEF. */
	List<PecaDTO> consultaPecaGEF(Map<String, String> destiMap);

	/** Indica si el tipus d'entitat és un cos policial. */
	boolean entitatEsCosPolicial(String tipusEntitat, String codiIdioma);

	/** Valida la diligència ampliatòria de l'antecedent de destí. */
	boolean validarDGAmpliatoriaAntecedentDesti(long idAssumpte);
}
