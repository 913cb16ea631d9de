package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.gef.GefService;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.ObjecteDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.PecaDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtborigensAtestats;
import cat.gencat.justicia.rgu.model.entity.RegtbtipusObjecte;
import cat.gencat.justicia.rgu.model.form.ObjecteModelBean;
import cat.gencat.justicia.rgu.transformer.TransformerHelper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels objectes de l'assumpte.
 */
@Component
@Transactional
public class ObjecteBC extends ConsultaBC {

	private static final String OBJECTES = " from REGTBTIPUSOBJECTE where ID_ASSUMPTE = ?1";

	@Autowired
	private GefService gefService;

	/** Dona d'alta un objecte. */
	public void altaObjecte(RegtbtipusObjecte objecte) {
		entityManager.persist(objecte);
	}

	/** Substitueix un objecte per un altre. */
	public void editarObjecte(RegtbtipusObjecte objecte, RegtbtipusObjecte objecteAEliminar) {
		borrarObjecte(objecteAEliminar);
		entityManager.persist(objecte);
	}

	/** Indica si la unitat té el GEF activat. */
	public boolean obtenirUnitatGefIsActivada(String unitatTreball) {
		return nombre("select count(*) from REGTBRGUCONFIGUNITAT where UNITAT_TREBALL = ?1 and IND_GEF = 'S'", unitatTreball) > 0;
	}

	/** Esborra un objecte. */
	public void borrarObjecte(RegtbtipusObjecte objecte) {
		consulta("delete" + OBJECTES + " and CODI_TIPUS_OBJECTE = ?2 and DESCRIPCIO = ?3", objecte.getRegtbassumptes().getIdAssumpte(),
				objecte.getCodiTipusObjecte(), objecte.getDescripcio()).executeUpdate();
	}

	/** Compta els objectes que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<ObjecteModelBean> filter) {
		return nombre("select count(*)" + OBJECTES, filter.getConditions().getIdAssumpte());
	}

	/** Obté una pàgina d'objectes que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int first, int pageSize, DataCriteria<ObjecteModelBean> filter) {
		return pagina(ObjecteDTO.class, "select CODI_TIPUS_OBJECTE \"codiTipusObjecte\", DESCRIPCIO \"descripcio\", cast(ID_ASSUMPTE as int) \"idAssumpte\"" + OBJECTES,
				filter.getConditions().getIdAssumpte(), filter, first, pageSize);
	}

	/** Obté l'origen de l'assumpte si és d'un cos policial. */
	public OrigenAtestatDTO validarCosPolicial(long idAssumpte, String codiIdioma) {
		RegtborigensAtestats origen = entityManager.find(Regtbassumptes.class, idAssumpte).getOrigenAtestat();
		return origen != null && entitatEsCosPolicial(origen.getCodiTipusEntitat(), codiIdioma) ? TransformerHelper.regtborigenAtestatToOrigenAtestatDTO(origen) : null;
	}

	/** Obté els tipus d'actuació. */
	public List<ComboDTO> obtenirTipusActuacio(String tipusActuacio, String codiIdioma) {
		return cataleg(tipusActuacio, codiIdioma);
	}

	/** Valida que l'objecte no estigui repetit a l'assumpte. */
	public boolean validarRegistre(long idAssumpte, String codiTipusObjecte, String descripcio) {
		return nombre("select count(*)" + OBJECTES + " and CODI_TIPUS_OBJECTE = ?2 and DESCRIPCIO = ?3", idAssumpte, codiTipusObjecte,
				descripcio) == 0;
	}

	/** Consulta al GEF les peces del NIG (clau "nig"). */
	public List<PecaDTO> consultaPecaGEF(Map<String, String> destiMap) {
		return gefService.consultarPeces(destiMap.get("nig"));
	}

	/** Indica si el tipus d'entitat és un cos policial. */
	public boolean entitatEsCosPolicial(String tipusEntitat, String codiIdioma) {
		return cataleg("COS", codiIdioma).stream().anyMatch(cos -> cos.getCodi().equals(tipusEntitat));
	}

	/** Valida el destí de l'antecedent d'una DG ampliatòria. */
	public boolean validarDGAmpliatoriaAntecedentDesti(long idAssumpte) {
		return nombre("select count(*) from REGTBRGUDADESDILIGENCIES d join REGTBASSUMPTES a on a.ID_ASSUMPTE = d.ID_ASSUMPTE_ANTECEDENT"
				+ " where d.ID_ASSUMPTE = ?1 and a.ULTIM_DESTI is not null", idAssumpte) > 0;
	}
}
