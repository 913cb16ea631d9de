package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.rgu.component.datatable.provider.IAssumpteDataProvider;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.CercaAntecedentsProcedimentsDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDuplicitatDTO;
import cat.gencat.justicia.rgu.model.domain.DadesAntecedentDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.model.entity.RegvwunitatsAdscrites;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Servei de gestió dels assumptes.
 */
public interface IAssumpteService extends IAssumpteDataProvider {

	/** Obté les poblacions que coincideixen amb el text cercat. */
	List<ComboDTO> obtenirPoblacions(String cercadorPoblacio, String idioma);

	/** Obté les descripcions de les poblacions de l'antecedent que coincideixen amb el text cercat. */
	List<String> obtenirPoblacionsAnte(String cercadorPoblacio, String idioma);

	/** Obté els tipus d'origen de l'entitat. */
	List<ComboDTO> obtenirTipusOrigen(String idioma, String entitat);

	/** Obté els procediments de la unitat indicada. */
	List<ComboDTO> obtenirProcediments(int idUnitatProcedimentsParent, String codiIdioma);

	/** Obté les unitats de procedència que coincideixen amb el text cercat. */
	List<ComboDTO> obtenirUnitatsProce(String cercadorUnitat, String idioma);

	/** Obté les unitats de guàrdia del jutjat. */
	Map<String, ComboDTO> obtenirUnitatsGuardia(String poblUnitatJutjat, int tipusJutjat, String codiJutjat, String idioma);

	/** Obté l'assumpte a partir del seu origen d'atestat. */
	AssumpteDTO obtenirAssumpte(long origenAtestat, long idOrigenAtestat, String idioma);

	/** Indica si el jutjat és de guàrdia en la data indicada. */
	boolean obtenirDiaGuardiaByIdJutjatIDataGuardia(String idJutjat, Date dataGuardia);

	/** Valida el calendari de guàrdia per a la data de registre. */
	boolean validarCalendariGuardiaByRegGuardia(String poblUnitatJutjat, int idJutjat, Date dataRegistre, String idioma);

	/** Dona d'alta l'assumpte. */
	AssumpteDTO altaAssumpte(AssumpteDTO assumpteDTO, boolean isATE);

	/** Esborra l'antecedent de l'assumpte. */
	String borrarAntecedent(AssumpteDTO assumpteDTO, boolean isCanviAntecedent, boolean borrarDadesDG);

	/** Obté les dades de l'antecedent de l'assumpte. */
	Map<String, Object> obtenirDadesAntecedent(AssumpteDTO assumpteDTO, boolean isTestimoni);

	/** Gestiona l'alta o la baixa de l'assumpte. */
	String gestioAssumpte(AssumpteDTO assumpteDTO, boolean esBaixa);

	/** Recupera una diligència de Temis2. */
	void recuperaDiligenciaTemis2(String connection, long idUnitat, long tasca, String nig, String tipusDG);

	/** Obté l'estat de l'assumpte. */
	String obtenirEstatAssumpte(long idAssumpte);

	/** Cerca els antecedents de l'atestat i dels procediments. */
	DadesAntecedentDTO cercaAntecedents(CercaAntecedentsAtestatDTO atestatDTO, CercaAntecedentsProcedimentsDTO proceDTO, String codiIdioma);

	/** Dona d'alta un nou valor del numerador per a l'assumpte. */
	String altaNouValorNumerador(AssumpteDTO assumpteDTO);

	/** Processa el canvi d'atestat de les peces indicades. */
	void processarCanviAtestatWS(Map<String, String> tipusDG, List<PecaDTO> peces);

	/** Obté l'origen d'atestat de l'assumpte. */
	OrigenAtestatDTO obtenirOrigenAtestatByIdAssumpte(long idAssumpte);

	/** Valida les dades de diligència a partir de les del procediment. */
	boolean validarDadesDiligenciaByDadesProcediment(long idAssumpte);

	/** Consulta si l'assumpte té alguna peça rebutjada. */
	String consultaExisteixPecaRebutjada(AssumpteDTO assumpteDTO);

	/** Obté la peça rebutjada de l'assumpte. */
	String obtenirPecaRebutjada(AssumpteDTO assumpteDTO);

	/** Obté l'assumpte pel seu identificador. */
	AssumpteDTO obtenirAssumpteDTOByIdAssumpte(long idAssumpte);

	/** Obté les unitats adscrites a la unitat indicada. */
	List<RegvwunitatsAdscrites> obtenirRevwunitatsAdscriteFiltre(String codiUnitat, String idioma, int tipusAdscripcio);

	/** Obté les unitats de delictes lleus per al dia d'assenyalament. */
	List<ComboDTO> obtenirUnitatsDelictesLleusByDiaAssenyalament(String poblUnitatJutjat, int idJutjat, Date dataAssenyalament, String idioma);

	/** Desa l'origen relacionat de l'assumpte. */
	long saveOrigenRelacionat(AssumpteDTO assumpteDTO);

	/** Obté l'origen relacionat. */
	OrigenAtestatDTO obtenirOrigenRelacionat(OrigenAtestatDTO origenAtestatDTO);

	/** Esborra l'origen relacionat. */
	void deleteOrigenRelacionat(long idOrigenRelacionat);

	/** Actualitza l'origen relacionat de l'assumpte. */
	void updateOrigenRelacionat(AssumpteDTO assumpteDTO);

	/** Obté l'identificador de l'origen relacionat de l'assumpte. */
	long getIdOrigenRelacionat(long idAssumpte);

	/** Obté el tipus de validació de duplicitat per a l'entitat i l'origen. */
	String comprovarTipusValidacioDuplicitat(String tipusUnus, String tipusOrigen);

	/** Obté les diligències ja existents amb les mateixes dades. */
	List<ComboDuplicitatDTO> validarDGExistents(String tipusUnus, String tipusValidar, String codiOrgan, String quotaUnitat, String anyRegistre, String idioma);

	/** Obté els orígens ja existents amb les mateixes dades. */
	List<ComboDuplicitatDTO> validarOTExistents(String tipusUnus, String tipusValidar, String codiOrgan, String numeroRegistre, String anyRegistre, String idioma, String delicte);

	/** Obté la data de tall per al cap de dany. */
	String obtenirDataCapDany();
}
