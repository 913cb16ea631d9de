package cat.gencat.justicia.rgu.origtel.bc;

import static cat.gencat.justicia.rgu.origtel.bc.ConsultesRegistreTelematic.*;
import static cat.gencat.justicia.rgu.util.RguUtils.primer;

import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataDetingutDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataPecesDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC de consultes del registre telemàtic.
 */
@Component
@Transactional
public class RegistreTelematicConsultaBC {

	/** Detinguts de la safata ?1 de la unitat de treball ?2. */
	static final String DETINGUTS = " from REGTBRGUORIGTELINTERVINENT i join REGTBRGUORIGTELSAFATA s on s.ID_SAFATA = i.ID_SAFATA"
			+ " where s.ID_SAFATA = ?1 and s.CODI_UNITAT = ?2 and i.IND_DETINGUT = 'S'";

	@PersistenceContext
	private EntityManager entityManager;

	/** Obté la darrera qualificació de la safata; null si no en té. */
	public RegtbrguorigtelQualifica obtenirDadesQualificar(long idSafata) {
		return primer(jpql(entityManager, "select q from RegtbrguorigtelQualifica q where q.regtbrguorigtelSafata.idSafata = ?1 order by q.idQualifica desc",
				idSafata).setMaxResults(1).getResultList());
	}

	/** Obté el tipus (del catàleg) del delicte principal de la safata. */
	public String obtenirTipusDelictePrinByIdSafata(long idSafata) {
		return (String) valor(entityManager, "select c.LLISTA from REGTBRGUORIGTELDELICTE d join REGVWLLISTESREF c on c.LLISTA in ('D', 'A') and c.CODI = d.CODI_DELICTE"
				+ " where d.ID_SAFATA = ?1 and d.IND_PRINCIPAL = 'S'", idSafata);
	}

	/** Obté el jutjat de guàrdia de la població dels fets de la safata (0 si no n'hi ha). */
	public int obtenirIdUnitatJutjatGuardiaBCN(long idSafata) {
		return enter(valor(entityManager, "select u.ID_UNITAT from REGVWUNITATSORG u join REGTBRGUORIGTELSAFATA s on s.POBLACIO_FET = u.CODI_POBLACIO"
				+ " where s.ID_SAFATA = ?1 and u.TIPUS_GUARDIA is not null", idSafata));
	}

	/** Obté la data de guàrdia en curs de la unitat: la d'avui, o la d'ahir abans de l'hora d'inici de la guàrdia. */
	public Date obtenirDataGuardiaByIdUnitat(int idUnitat) {
		int hora = enter(valor(entityManager, "select HORA_INICI_GUARDIA from REGTBRGUCONFIGUNITATGUARDIA where ID_UNITAT = ?1", idUnitat));
		return java.sql.Date.valueOf(LocalDateTime.now().minusHours(hora).toLocalDate());
	}

	/** Obté el jutjat adscrit a la unitat que és de guàrdia del tipus indicat en la data (0 si no n'hi ha). */
	public int obtenirJutjatByDataGuardia(long idUnitat, Date dataGuardia, int idTipusUnitatGuardia, String codiIdioma) {
		return enter(valor(entityManager, "select c.ID_UNITAT from REGTBRGUCALENDARIGUARDIA c join REGVWUNITATSADSCRITES a on a.ID_UNITAT = c.ID_UNITAT"
				+ " where a.ID_UNITAT_TREBALL = ?1 and c.DATA_GUARDIA = cast(?2 as date) and c.ID_TIPUS_UNITAT_GUARDIA = ?3", idUnitat, dataGuardia, idTipusUnitatGuardia));
	}

	/** Obté els detinguts de la safata de la unitat de treball. */
	public List<SafataDetingutDTO> obtenirDetingutsByIdSafata(long idSafata, String unitatTreball) {
		return files(tuples(entityManager, "select i.ID_INTERVINENT \"idIntervinent\", i.NOM_PERS \"nomPers\", i.PRIMER_COG_PERS \"primerCogPers\"" + DETINGUTS
				+ " order by 1", idSafata, unitatTreball), SafataDetingutDTO::new);
	}

	/** Obté les peces de la safata, amb el tipus de peça en l'idioma. */
	public List<SafataPecesDTO> obtenirPecesByIdSafata(long idSafata, String codiIdioma) {
		return files(tuples(entityManager, "select p.CODI_PECA \"codiPeca\", c.DESCRIPCIO \"descPeca\", p.DESCRIPCIO \"descripcio\" from REGTBRGUORIGTELPECES p"
				+ " left join REGVWLLISTESREF c on c.LLISTA = 'EFECTES' and c.CODI = p.CODI_PECA and c.CODI_IDIOMA = ?2 where p.ID_SAFATA = ?1", idSafata,
				codiIdioma), SafataPecesDTO::new);
	}

	/** Obté l'estat de la safata. */
	public int obtenirEstatSafata(long idSafata) {
		return entityManager.find(RegtbrguorigtelSafata.class, idSafata).getCodiEstatSafata();
	}

	/** Obté l'origen de l'assumpte al qual està assignada la safata. */
	public OrigenAtestatDTO obtenirOrigenAtestatByIdSafata(long idSafata) {
		return primer(files(tuples(entityManager, "select o.ID_ORIGEN_ATESTAT \"idOrigenAtestat\", o.ID_ASSUMPTE \"idAssumpte\" from REGTBORIGENSATESTATS o"
				+ " join REGTBRGUORIGTELSAFATA s on s.ID_ASSUMPTE = o.ID_ASSUMPTE where s.ID_SAFATA = ?1 order by o.IND_ORIGEN_PRINCIPAL desc", idSafata),
				OrigenAtestatDTO::new));
	}

	/** Obté els motius del registre telemàtic. */
	public List<ComboDTO> obtenirMotius(String codiIdioma) {
		return llista("MOTIU_TELEMATIC", codiIdioma, "%");
	}

	/** Obté els motius de rebuig de l'origen. */
	public List<ComboDTO> obtenirMotiusRebutja(String codiIdioma, String codiOrigen) {
		return llista("MOTIU_REBUIG", codiIdioma, codiOrigen);
	}

	/** Obté els orígens telemàtics. */
	public List<ComboDTO> obtenirOrigens(String codiIdioma) {
		return llista("ORIGEN_TELEMATIC", codiIdioma, "%");
	}

	private List<ComboDTO> llista(String llista, String codiIdioma, String pare) {
		return files(tuples(entityManager, "select CODI \"codi\", DESCRIPCIO \"valor\" from REGVWLLISTESREF where LLISTA = ?1 and CODI_IDIOMA = ?2"
				+ " and coalesce(CODI_PARE1, '') like ?3 order by 2", llista, codiIdioma, pare), ComboDTO::new);
	}

	private static int enter(Object valor) {
		return valor == null ? 0 : ((Number) valor).intValue();
	}

	/** Indica si la unitat de treball està activa al registre telemàtic. */
	public boolean obtenirUnitatActiva(String unitatTreball) {
		return ((Number) entityManager.createNativeQuery("select count(*) from REGVWUNITATSORG where ID_UNITAT = ?1 and IND_REG_TELEMATIC = 'S'")
				.setParameter(1, Integer.valueOf(unitatTreball)).getSingleResult()).intValue() > 0;
	}

	/** Indica si l'assumpte té origen telemàtic. */
	public boolean origenTelematic(long idAssumpte) {
		return entityManager.createQuery("select count(s) from RegtbrguorigtelSafata s where s.idAssumpte = :idAssumpte", Long.class)
				.setParameter("idAssumpte", idAssumpte).getSingleResult() > 0;
	}
}
