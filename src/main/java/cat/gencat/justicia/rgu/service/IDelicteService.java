package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IDelicteDataProvider;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.DelicteDTO;

import java.util.List;

/**
 * Servei de gestió dels delictes de l'assumpte.
 */
public interface IDelicteService extends IDelicteDataProvider {

	/** Obté els delictes del tipus indicat. */
	List<ComboDTO> obtenirDelictes(String tipusDelicte, String idioma);

	/** Obté el delicte o l'actuació principal de l'assumpte. */
	DelicteDTO obtenirDadesDelicteActuacioPrincipal(long idAssumpte, String codiIdioma);

	/** Obté el nombre de delictes i actuacions principals de l'assumpte. */
	int obtenirNumDelictesActuacionsPrincipals(long idAssumpte, String idioma, boolean altaEdicio);

	/** Dona d'alta un delicte. */
	void altaDelicte(DelicteDTO delicteDTO);

	/** Edita un delicte. */
	void editarDelicte(DelicteDTO delicteDTO, DelicteDTO delicteDTOSelected);

	/** Valida la correspondència del fet amb el delicte principal. */
	boolean validarCorrespondenciaDelictePrinc(String codiFet, long idAssumpte, String idioma);

	/** Esborra un delicte. */
	void borrarDelicte(DelicteDTO delicteDTO);

	/** Obté els dies per defecte del fet per a la unitat de treball. */
	short obtenirDiesDefecteFet(String unitatTreball);

	/** Valida el delicte abans de desar-lo. */
	boolean validarRegistre(DelicteDTO delicteDTO, boolean isEdition);
}
