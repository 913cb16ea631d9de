package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IConsultaAssumpteDataProvider;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ConsultaAssumpteDTO;

import java.util.List;

/**
 * Servei de consulta d'assumptes.
 */
public interface IConsultaAssumpteService extends IConsultaAssumpteDataProvider {

	/** Obté el detall de l'assumpte. */
	ConsultaAssumpteDTO obtenirDetallAssumpte(long codiAssumpte, String codiIdioma);

	/** Obté les poblacions de la província. */
	List<ComboDTO> obtenirPoblacions(String codiIdioma, String codiProvincia);

	/** Obté les entitats del tipus i la població indicats. */
	List<ComboDTO> obtenirEntitats(String codiIdioma, String codiTipusEntitat, String codiIne, String codiLlogaret);

	/** Obté els tipus d'origen del tipus d'entitat. */
	List<ComboDTO> obtenirTipusOrigen(String codiIdioma, String codiTipusEntitat);

	/** Obté els delictes. */
	List<ComboDTO> obtenirDelictesPobles(String codiIdioma);

	/** Obté les actuacions. */
	List<ComboDTO> obtenirActuacionsPobles(String codiIdioma);

	/** Obté els delictes o les actuacions segons el tipus. */
	List<ComboDTO> obtenirDelAct(String codiIdioma, String tipusDelAct);

	/** Obté els òrgans de la població. */
	List<ComboDTO> obtenirOrgan(String codiIne, String codiIdioma);

	/** Obté els procediments de la unitat. */
	List<ComboDTO> obtenirProcediment(String codiIdioma, Integer idUnitat);
}
