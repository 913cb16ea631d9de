/*
 * Static, stateless conversions between the domain DTOs used by the services and the entities of
 * assumptes, intervinents, collaborators, documents, menus, daily documents, safates and vialer
 * parameters. Every public method returns null for a null input. Otherwise each one builds a new
 * object, except the two delicte methods, which fill an entity supplied by the caller when one is
 * given. Ids cross the boundary through the private helpers: 0 in a DTO becomes null in an entity,
 * and null becomes 0 on the way back. Boolean flags become the "S"/"N" indicators, and most
 * related entities are linked through stubs that carry only an id.
 */
package cat.gencat.justicia.rgu.transformer;

import cat.gencat.justicia.rgu.model.domain.AdrecaIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.AliesIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.AssumpteDTO;
import cat.gencat.justicia.rgu.model.domain.ColaboradorIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.ConfiguracioPerfilDTO;
import cat.gencat.justicia.rgu.model.domain.DelicteDTO;
import cat.gencat.justicia.rgu.model.domain.DestiDTO;
import cat.gencat.justicia.rgu.model.domain.DocumentDTO;
import cat.gencat.justicia.rgu.model.domain.GrupFuncionalitatDTO;
import cat.gencat.justicia.rgu.model.domain.IntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.MatriculaDTO;
import cat.gencat.justicia.rgu.model.domain.ObjecteDTO;
import cat.gencat.justicia.rgu.model.domain.OrigenAtestatDTO;
import cat.gencat.justicia.rgu.model.domain.ParamsDTO;
import cat.gencat.justicia.rgu.model.domain.ParamsVialerDTO;
import cat.gencat.justicia.rgu.model.domain.RelColegiColaboraDTO;
import cat.gencat.justicia.rgu.model.domain.RguDocDiariDTO;
import cat.gencat.justicia.rgu.model.domain.TelefColaboraDTO;
import cat.gencat.justicia.rgu.model.domain.TelefIntervinentDTO;
import cat.gencat.justicia.rgu.model.domain.UsuariRGUDTO;
import cat.gencat.justicia.rgu.model.entity.Regtbactuacions;
import cat.gencat.justicia.rgu.model.entity.RegtbaliesIntervinents;
import cat.gencat.justicia.rgu.model.entity.RegtbassumpteIntervinents;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.Regtbcolabora;
import cat.gencat.justicia.rgu.model.entity.RegtbdelictesFaltes;
import cat.gencat.justicia.rgu.model.entity.Regtbdocuments;
import cat.gencat.justicia.rgu.model.entity.RegtbdomColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbdomIntervAssumpte;
import cat.gencat.justicia.rgu.model.entity.Regtbintervinents;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbintervinentsColaboraId;
import cat.gencat.justicia.rgu.model.entity.Regtbmatricules;
import cat.gencat.justicia.rgu.model.entity.RegtborigensAtestats;
import cat.gencat.justicia.rgu.model.entity.RegtborigensAtestatsId;
import cat.gencat.justicia.rgu.model.entity.RegtbrelColegiColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitats;
import cat.gencat.justicia.rgu.model.entity.RegtbrguFuncionalitatsGrup;
import cat.gencat.justicia.rgu.model.entity.RegtbrguGrupsRguGus;
import cat.gencat.justicia.rgu.model.entity.RegtbrguconfigUnitatGuardia;
import cat.gencat.justicia.rgu.model.entity.RegtbrgudocsDiaris;
import cat.gencat.justicia.rgu.model.entity.RegtbtelColabora;
import cat.gencat.justicia.rgu.model.entity.RegtbtelIntervinents;
import cat.gencat.justicia.rgu.model.entity.RegtbtipusObjecte;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataQualificarDTO;
import cat.gencat.justicia.rgu.origtel.model.domain.SafataResultDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelQualifica;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.util.RguFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Conversions entre els DTO i les entitats JPA.
 */
public final class TransformerHelper {

	/**
	 * indicador writes these codes for true and false, and the reverse direction reads a flag back
	 * by comparing with SI.
	 */
	private static final String SI = "S";
	private static final String NO = "N";
	/**
	 * Keys shared by paramsVialerDTOToParamsDesti and paramsDestiToParamsVialerDTO. Using the same
	 * constants in both directions keeps a round trip intact for these four fields.
	 */
	private static final String CODI_POBLACIO = "codiPoblacio";
	private static final String CODI_VIA = "codiVia";
	private static final String NOM_VIA = "nomVia";
	private static final String NUMERO = "numero";

	/**
	 * Only static helpers, so the class is never instantiated.
	 */
	private TransformerHelper() {
	}

	/** Converteix un assumpte DTO a entitat. */
	public static Regtbassumptes assumpteDTOToAssumpte(AssumpteDTO dto) {
		if (dto == null) {
			return null;
		}
		Regtbassumptes assumpte = new Regtbassumptes();
		// id() maps 0 to null, so a DTO for an assumpte that is not yet saved leaves the entity id
		// unset.
		assumpte.setIdAssumpte(id(dto.getIdAssumpte()));
		assumpte.setNig(dto.getNig());
		// isDigits rejects null, empty and any non-digit text. So "0042" becomes 42, while "",
		// "-1" or "12a" leave the register number unset.
		if (NumberUtils.isDigits(dto.getNum())) {
			assumpte.setNumRegistre(Long.valueOf(dto.getNum()));
		}
		if (dto.getUsuari() != null) {
			assumpte.setCodiUsuariAlta(dto.getUsuari().getCodiUsuari());
			// The unit comes from the user's work unit. It is parsed only when that text is all
			// digits, and otherwise it is set explicitly to null.
			assumpte.setIdUnitat(NumberUtils.isDigits(dto.getUsuari().getUnitatTreball()) ? Integer.valueOf(dto.getUsuari().getUnitatTreball()) : null);
		}
		// An absent origin is replaced by an empty DTO, so the entity always gets an origin with a
		// composite id. Its fields then carry whatever an empty DTO holds, and an id of 0 becomes
		// null.
		OrigenAtestatDTO origenDTO = dto.getOrigenAtestatDTO() == null ? new OrigenAtestatDTO() : dto.getOrigenAtestatDTO();
		RegtborigensAtestats origen = new RegtborigensAtestats();
		origen.setId(new RegtborigensAtestatsId());
		origen.getId().setIdOrigenAtestat(id(origenDTO.getIdOrigenAtestat()));
		origen.setCodiTipusOrigen(origenDTO.getCodiTipusOrigen());
		origen.setCodiTipusEntitat(origenDTO.getTipusEntitatPolicial());
		origen.setIdEntitatExterna(origenDTO.getEntitat());
		origen.setNumeroAtestat(origenDTO.getNum());
		origen.setAnyAtestat(origenDTO.getAny());
		origen.setCodiPoblacio(origenDTO.getPoblacio());
		assumpte.setOrigenAtestat(origen);
		// Diligence data is always attached, even when there is no destination, so the incoa
		// indicator can be set below. That indicator is filled only from a destination.
		assumpte.setDadesDiligencies(new RegtbrguDadesDiligencies());
		DestiDTO destiDTO = dto.getDestiDTO();
		if (destiDTO != null) {
			assumpte.getDadesDiligencies().setIndIncoaProcediment(indicador(destiDTO.getIncoaProcediment()));
			RegtbrguDestiDiligencies desti = new RegtbrguDestiDiligencies();
			desti.setIdUnitatDesti(destiDTO.getIdUnitatDesti());
			desti.setIdUnitatRegGuardia(destiDTO.getIdUnitatRegGuardia());
			desti.setCodiAmbitJurisGuardia(destiDTO.getCodiAmbitJurisGuardia());
			// desti stays unset when the DTO has no destination.
			assumpte.setDesti(desti);
		}
		return assumpte;
	}

	/** Converteix l'entitat d'origen (atestat) d'un assumpte a DTO. */
	public static OrigenAtestatDTO regtborigenAtestatToOrigenAtestatDTO(RegtborigensAtestats origen) {
		if (origen == null) {
			return null;
		}
		OrigenAtestatDTO dto = new OrigenAtestatDTO();
		if (origen.getId() != null) {
			// valor turns a null id into 0, so an origin whose id fields are empty gives 0 in both
			// DTO ids.
			dto.setIdAssumpte(valor(origen.getId().getIdAssumpte()));
			dto.setIdOrigenAtestat(valor(origen.getId().getIdOrigenAtestat()));
		}
		dto.setCodiTipusOrigen(origen.getCodiTipusOrigen());
		dto.setTipusEntitatPolicial(origen.getCodiTipusEntitat());
		dto.setEntitat(origen.getIdEntitatExterna());
		dto.setNum(origen.getNumeroAtestat());
		dto.setAny(origen.getAnyAtestat());
		dto.setPoblacio(origen.getCodiPoblacio());
		return dto;
	}

	/** Copia el DTO de delicte sobre l'entitat de delicte o falta donada (o una de nova) i la retorna. */
	public static RegtbdelictesFaltes delictesDTOToDelictes(DelicteDTO dto, RegtbdelictesFaltes delicte) {
		if (dto == null) {
			return null;
		}
		// Reusing the given entity lets an update overwrite only the assumpte link, the offence
		// and the principal flag, and keeps every other field of the loaded row. With null, a new
		// entity is built instead. For example, nouDelictePrincipal true stores "S". A null dto
		// returns null and leaves the given entity untouched.
		RegtbdelictesFaltes desti = delicte != null ? delicte : new RegtbdelictesFaltes();
		desti.setRegtbassumptes(referenciaAssumpte(dto.getIdAssumpte()));
		desti.setDelicte(dto.getDelicte());
		desti.setIndPrincipal(indicador(dto.getNouDelictePrincipal()));
		return desti;
	}

	/** Copia el DTO de delicte sobre l'entitat d'actuació donada (o una de nova) i la retorna. */
	public static Regtbactuacions delictesDTOToActuacions(DelicteDTO dto, Regtbactuacions actuacio) {
		if (dto == null) {
			return null;
		}
		// Same reuse rule as delictesDTOToDelictes, but the offence text goes into the actuació
		// field.
		Regtbactuacions desti = actuacio != null ? actuacio : new Regtbactuacions();
		desti.setRegtbassumptes(referenciaAssumpte(dto.getIdAssumpte()));
		desti.setActuacio(dto.getDelicte());
		desti.setIndPrincipal(indicador(dto.getNouDelictePrincipal()));
		return desti;
	}

	/** Converteix un document DTO a entitat, lligat a l'assumpte donat. */
	public static Regtbdocuments documentDTOToDocuments(DocumentDTO dto, AssumpteDTO assumpteDTO) {
		if (dto == null) {
			return null;
		}
		Regtbdocuments document = new Regtbdocuments();
		document.setIdDocumentum(dto.getIdDocumentum());
		// The assumpte is converted in full by assumpteDTOToAssumpte, origin and diligence data
		// included, rather than as an id stub. A null assumpteDTO leaves the document without an
		// assumpte.
		document.setRegtbassumptes(assumpteDTOToAssumpte(assumpteDTO));
		document.setTipusDocument(dto.getNomTipusDocument());
		return document;
	}

	/** Converteix un àlies d'intervinent DTO a entitat. */
	public static RegtbaliesIntervinents aliesIntervinentDTOToAliesIntervinent(AliesIntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbaliesIntervinents alies = new RegtbaliesIntervinents();
		alies.setAlies(dto.getAlies());
		alies.setIdAlies(id(dto.getIdAlies()));
		// referenciaIntervinent returns null for id 0, so an àlies whose intervinent id is 0 gets
		// no intervinent link.
		alies.setRegtbintervinents(referenciaIntervinent(dto.getIdIntervinent()));
		return alies;
	}

	/** Converteix un intervinent DTO a entitat. */
	public static Regtbintervinents intervinentDTOToIntervinent(IntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		Regtbintervinents intervinent = new Regtbintervinents();
		intervinent.setIdIntervinent(id(dto.getIdIntervinent()));
		intervinent.setNumIdentif(dto.getNumIdentif());
		intervinent.setTipusDocIdentif(dto.getTipusDocIdentif());
		intervinent.setPais(dto.getPais());
		intervinent.setTipusPersona(dto.getTipusPersona());
		intervinent.setNomPers(dto.getNomPers());
		intervinent.setPrimerCogPers(dto.getPrimerCogPers());
		return intervinent;
	}

	/** Construeix la relació entre assumpte i intervinent a partir de l'intervinent DTO. */
	public static RegtbassumpteIntervinents intervinentDTOToAssumpteIntervinent(IntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbassumpteIntervinents relacio = new RegtbassumpteIntervinents();
		// Both sides are id stubs, and an id of 0 on either side leaves that side null.
		relacio.setRegtbassumptes(referenciaAssumpte(dto.getIdAssumpte()));
		relacio.setRegtbintervinents(referenciaIntervinent(dto.getIdIntervinent()));
		relacio.setCodiImplicacio(dto.getImplicacio());
		return relacio;
	}

	/** Converteix una llista d'entitats d'intervinent a DTO. */
	public static List<IntervinentDTO> intervinentToIntervinentDTO(List<Regtbintervinents> intervinents) {
		if (intervinents == null) {
			return null;
		}
		// Sized to the input. The output keeps the input order, with one DTO per entity.
		List<IntervinentDTO> resultat = new ArrayList<IntervinentDTO>(intervinents.size());
		for (Regtbintervinents intervinent : intervinents) {
			IntervinentDTO dto = new IntervinentDTO();
			// A null entity id becomes 0, which the DTOs use for an unset value.
			dto.setIdIntervinent(valor(intervinent.getIdIntervinent()));
			dto.setNumIdentif(intervinent.getNumIdentif());
			dto.setTipusDocIdentif(intervinent.getTipusDocIdentif());
			dto.setPais(intervinent.getPais());
			dto.setTipusPersona(intervinent.getTipusPersona());
			dto.setNomPers(intervinent.getNomPers());
			dto.setPrimerCogPers(intervinent.getPrimerCogPers());
			resultat.add(dto);
		}
		return resultat;
	}

	/** Converteix una matrícula DTO a entitat. */
	public static Regtbmatricules matriculesDTOTomatricules(MatriculaDTO dto) {
		if (dto == null) {
			return null;
		}
		Regtbmatricules matricula = new Regtbmatricules();
		matricula.setMatricula(dto.getMatricula());
		matricula.setRegtbassumptes(referenciaAssumpte(dto.getIdAssumpte()));
		return matricula;
	}

	/** Converteix un objecte DTO a entitat. */
	public static RegtbtipusObjecte objecteDTOToobjecte(ObjecteDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbtipusObjecte objecte = new RegtbtipusObjecte();
		objecte.setCodiTipusObjecte(dto.getCodiTipusObjecte());
		objecte.setDescripcio(dto.getDescripcio());
		objecte.setRegtbassumptes(referenciaAssumpte(dto.getIdAssumpte()));
		return objecte;
	}

	/** Converteix una adreça DTO a l'entitat de domicili de l'intervinent a l'assumpte. */
	public static RegtbdomIntervAssumpte adrecaIntervinentDTOToAdrecaIntervinent(AdrecaIntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbdomIntervAssumpte adreca = new RegtbdomIntervAssumpte();
		adreca.setRegtbintervinents(referenciaIntervinent(dto.getIdIntervinent()));
		adreca.setRegtbassumptes(referenciaAssumpte(dto.getIdAssumpte()));
		adreca.setAdreca(dto.getAdreca());
		return adreca;
	}

	/** Converteix una adreça DTO a l'entitat de domicili del col·laborador. */
	public static RegtbdomColabora adrecaIntervinentDTOToAdrecaColaborador(AdrecaIntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbdomColabora adreca = new RegtbdomColabora();
		// Both collaborator ids are written into the collaborator returned by the new domicile
		// entity, and idEnter maps 0 to null. The assumpte id stays a Long.
		adreca.getRegtbcolabora().setIdColabora(idEnter(dto.getIdColabora()));
		adreca.getRegtbcolabora().setIdProfRepositori(idEnter(dto.getIdProfRepositori()));
		adreca.setIdAssumpte(id(dto.getIdAssumpte()));
		adreca.setAdreca(dto.getAdreca());
		return adreca;
	}

	/** Converteix un telèfon d'intervinent DTO a entitat. */
	public static RegtbtelIntervinents telefIntervinentDTOToTelefIntervinent(TelefIntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbtelIntervinents telefon = new RegtbtelIntervinents();
		telefon.setRegtbintervinents(referenciaIntervinent(dto.getIdIntervinent()));
		telefon.setIdTelefon(id(dto.getIdTelefon()));
		telefon.setTipusTelefon(dto.getTipusTelefon());
		telefon.setTelefon(dto.getTelefon());
		telefon.setObservacions(dto.getObservacions());
		return telefon;
	}

	/** Converteix un telèfon de col·laborador DTO a entitat. */
	public static RegtbtelColabora telefColaboraDTOToTelefColabora(TelefColaboraDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbtelColabora telefon = new RegtbtelColabora();
		// referenciaColabora narrows the id to Integer, so the id must fit in an int, and 0 gives
		// no link.
		telefon.setRegtbcolabora(referenciaColabora(dto.getIdColabora()));
		telefon.setIdTelefon(id(dto.getIdTelefon()));
		telefon.setTipusTelefon(dto.getTipusTelefon());
		telefon.setTelefon(dto.getTelefon());
		telefon.setObservacions(dto.getObservacions());
		return telefon;
	}

	/** Converteix un col·laborador DTO a entitat, amb les seves relacions amb col·legis. */
	public static Regtbcolabora colaboradorIntervinentDTOToColaboradorIntervinent(ColaboradorIntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		Regtbcolabora colabora = new Regtbcolabora();
		// Both ids are narrowed to Integer by idEnter, and 0 becomes null.
		colabora.setIdColabora(idEnter(dto.getIdColabora()));
		colabora.setIdProfRepositori(idEnter(dto.getIdColaboraRepo()));
		colabora.setTipusCol(dto.getTipusCol());
		colabora.setIdentificacio(dto.getIdentificacio());
		colabora.setIdentificador(dto.getIdentificador());
		colabora.setSexe(dto.getSexe());
		// true is stored as "S", false as "N".
		colabora.setIndNotificacio(indicador(dto.getNotificacio()));
		colabora.setUsuariAlta(dto.getUsuariAlta());
		if (dto.getLlistatRelColegi() != null) {
			for (RelColegiColaboraDTO relDTO : dto.getLlistatRelColegi()) {
				RegtbrelColegiColabora relacio = new RegtbrelColegiColabora();
				relacio.getId().setIdColegi(idEnter(relDTO.getIdColegi()));
				// Each college relation takes the collaborator id set above. So when the DTO id is
				// 0, the relation's collaborator id is null as well.
				relacio.getId().setIdColabora(colabora.getIdColabora());
				relacio.setCodiColegiat(relDTO.getCodiColegiat());
				colabora.getRegtbrelColegiColaboras().add(relacio);
			}
		}
		return colabora;
	}

	/** Construeix la relació entre intervinent i col·laborador a partir del col·laborador DTO. */
	public static RegtbintervinentsColabora colaboradorIntervinentDTOToIntervColaborador(ColaboradorIntervinentDTO dto) {
		if (dto == null) {
			return null;
		}
		// Composite key of the three ids. The assumpte id stays a Long, while the collaborator and
		// intervinent ids are narrowed to Integer. Each of them is null when the DTO holds 0.
		RegtbintervinentsColaboraId id = new RegtbintervinentsColaboraId();
		id.setIdAssumpte(id(dto.getIdAssumpte()));
		id.setIdColabora(idEnter(dto.getIdColabora()));
		id.setIdIntervinent(idEnter(dto.getIdIntervinent()));
		RegtbintervinentsColabora relacio = new RegtbintervinentsColabora();
		relacio.setId(id);
		return relacio;
	}

	/** Converteix una llista d'entitats de col·laborador a DTO. */
	public static List<ColaboradorIntervinentDTO> colaboradorIntervinentToColaboradorIntervinentDTO(List<Regtbcolabora> colaboradors) {
		if (colaboradors == null) {
			return null;
		}
		List<ColaboradorIntervinentDTO> resultat = new ArrayList<ColaboradorIntervinentDTO>(colaboradors.size());
		for (Regtbcolabora colabora : colaboradors) {
			ColaboradorIntervinentDTO dto = new ColaboradorIntervinentDTO();
			dto.setIdColabora(valor(colabora.getIdColabora()));
			dto.setIdColaboraRepo(valor(colabora.getIdProfRepositori()));
			dto.setTipusCol(colabora.getTipusCol());
			dto.setIdentificacio(colabora.getIdentificacio());
			dto.setIdentificador(colabora.getIdentificador());
			dto.setSexe(colabora.getSexe());
			// Only the exact indicator "S" maps to true. "N", null or any other code reads as
			// false.
			dto.setNotificacio(SI.equals(colabora.getIndNotificacio()));
			dto.setUsuariAlta(colabora.getUsuariAlta());
			List<RelColegiColaboraDTO> relacions = new ArrayList<RelColegiColaboraDTO>();
			for (RegtbrelColegiColabora relacio : colabora.getRegtbrelColegiColaboras()) {
				RelColegiColaboraDTO relDTO = new RelColegiColaboraDTO();
				// A relation without a composite id reports college 0.
				relDTO.setIdColegi(relacio.getId() != null ? valor(relacio.getId().getIdColegi()) : 0);
				relDTO.setCodiColegiat(relacio.getCodiColegiat());
				relacions.add(relDTO);
			}
			dto.setLlistatRelColegi(relacions);
			resultat.add(dto);
		}
		return resultat;
	}

	/** Converteix els grups RGU DTO en les entitats de relació amb el grup GUS donat. */
	public static List<RegtbrguGrupsRguGus> configPerfilDTOToconfigPerfil(List<ConfiguracioPerfilDTO> grupsGUS, String idGrupGUS, String usuari) {
		if (grupsGUS == null) {
			return null;
		}
		// Parsed once and shared by every row. Blank text gives null and " 12 " gives 12, while
		// non-numeric text throws NumberFormatException before any row is built.
		Long idGus = idText(idGrupGUS);
		List<RegtbrguGrupsRguGus> resultat = new ArrayList<RegtbrguGrupsRguGus>(grupsGUS.size());
		for (ConfiguracioPerfilDTO dto : grupsGUS) {
			RegtbrguGrupsRguGus grup = new RegtbrguGrupsRguGus();
			grup.setIdGrup(id(dto.getIdGrup()));
			grup.setIdGrupGus(idGus);
			grup.setUsuariAlta(usuari);
			resultat.add(grup);
		}
		return resultat;
	}

	/** Converteix els grups DTO en les entitats de relació amb la funcionalitat donada. */
	public static List<RegtbrguFuncionalitatsGrup> grupFuncionalitatDTOTogrupFuncionalitat(List<GrupFuncionalitatDTO> grups, String idFuncionalitat, String usuari) {
		if (grups == null) {
			return null;
		}
		// Same parsing as in configPerfilDTOToconfigPerfil, applied here to the functionality id.
		Long idFunc = idText(idFuncionalitat);
		List<RegtbrguFuncionalitatsGrup> resultat = new ArrayList<RegtbrguFuncionalitatsGrup>(grups.size());
		for (GrupFuncionalitatDTO dto : grups) {
			RegtbrguFuncionalitatsGrup grup = new RegtbrguFuncionalitatsGrup();
			grup.setIdGrup(id(dto.getIdGrup()));
			grup.setIdFuncionalitat(idFunc);
			grup.setUsuariAlta(usuari);
			resultat.add(grup);
		}
		return resultat;
	}

	/** Converteix el mapa de blocs del menú (bloc i funcionalitats filles) en blocs no buits amb l'identificador i la descripció de cada opció, en ordre. */
	public static Map<String, Object> tranformaFormatMenu(Map<Object, Object> mapBlocs) {
		if (mapBlocs == null) {
			return null;
		}
		Map<String, Object> menu = new LinkedHashMap<String, Object>();
		for (Map.Entry<Object, Object> bloc : mapBlocs.entrySet()) {
			// Blocks whose value is not a List, or is an empty list, are left out of the menu.
			if (!(bloc.getValue() instanceof List) || ((List<?>) bloc.getValue()).isEmpty()) {
				continue;
			}
			// LinkedHashMap keeps blocks and options in the order the input yields them. A
			// repeated functionality id keeps its first position but takes the later description.
			Map<Long, String> opcions = new LinkedHashMap<Long, String>();
			for (Object element : (List<?>) bloc.getValue()) {
				// Every element must be a RegtbrguFuncionalitats, or the cast throws
				// ClassCastException.
				RegtbrguFuncionalitats funcionalitat = (RegtbrguFuncionalitats) element;
				opcions.put(funcionalitat.getIdFuncionalitat(), funcionalitat.getDescMenu());
			}
			// String.valueOf turns the key into text, so a null key becomes "null". For example,
			// {1=[f(10,"A"), f(11,"B")], 2=[]} gives {"1"={10="A", 11="B"}}.
			menu.put(String.valueOf(bloc.getKey()), opcions);
		}
		return menu;
	}

	/** Converteix un document diari DTO a entitat. */
	public static RegtbrgudocsDiaris rguDocDiariDTOToRegtbrgudocsDiaris(RguDocDiariDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbrgudocsDiaris doc = new RegtbrgudocsDiaris();
		doc.setIdPeticio(id(dto.getIdPeticio()));
		if (dto.getAssumpteDTO() != null) {
			// The language and unit come from the assumpte's user. They stay unset when there is
			// no assumpte or no user, and a unit text that is not all digits is stored as null.
			doc.setIdAssumpte(id(dto.getAssumpteDTO().getIdAssumpte()));
			UsuariRGUDTO usuari = dto.getAssumpteDTO().getUsuari();
			if (usuari != null) {
				doc.setCodiIdioma(usuari.getIdioma());
				doc.setIdUnitat(NumberUtils.isDigits(usuari.getUnitatTreball()) ? Integer.valueOf(usuari.getUnitatTreball()) : null);
			}
		}
		doc.setNomPlantilla(dto.getNomPlantilla());
		doc.setDescPlantilla(dto.getDescPlantilla());
		doc.setCodiError(dto.getCodiError());
		doc.setDescError(dto.getDescError());
		doc.setUsuariRebutja(dto.getUsuariRebutja());
		doc.setDataRebutja(dto.getDataRebutja());
		doc.setMotiuRebutja(dto.getMotiuRebutja());
		doc.setUsuariSigval(dto.getUsuariSigval());
		doc.setDataSigval(dto.getDataSigval());
		doc.setIndDocModificat(dto.getIndDocModificat());
		doc.setUsuariEdicioDoc(dto.getUsuariEdicioDoc());
		doc.setDataEdicioDoc(dto.getDataEdicioDoc());
		doc.setObservacionsEdicioDoc(dto.getObservacionsEdicioDoc());
		doc.setUsuariMdf(dto.getUsuariMdf());
		return doc;
	}

	/** Converteix l'entitat de document diari a DTO. */
	public static RguDocDiariDTO regtbrgudocsDiarisToRguDocDiariDTO(RegtbrgudocsDiaris doc) {
		if (doc == null) {
			return null;
		}
		RguDocDiariDTO dto = new RguDocDiariDTO();
		dto.setIdPeticio(valor(doc.getIdPeticio()));
		// Only the assumpte id is carried back, wrapped in a new AssumpteDTO. The language and
		// unit held on the entity are not copied here.
		if (doc.getIdAssumpte() != null) {
			AssumpteDTO assumpteDTO = new AssumpteDTO();
			assumpteDTO.setIdAssumpte(doc.getIdAssumpte());
			dto.setAssumpteDTO(assumpteDTO);
		}
		dto.setNomPlantilla(doc.getNomPlantilla());
		dto.setDescPlantilla(doc.getDescPlantilla());
		dto.setCodiError(doc.getCodiError());
		dto.setDescError(doc.getDescError());
		dto.setUsuariRebutja(doc.getUsuariRebutja());
		dto.setDataRebutja(doc.getDataRebutja());
		dto.setMotiuRebutja(doc.getMotiuRebutja());
		dto.setUsuariSigval(doc.getUsuariSigval());
		dto.setDataSigval(doc.getDataSigval());
		dto.setIndDocModificat(doc.getIndDocModificat());
		dto.setUsuariEdicioDoc(doc.getUsuariEdicioDoc());
		dto.setDataEdicioDoc(doc.getDataEdicioDoc());
		dto.setObservacionsEdicioDoc(doc.getObservacionsEdicioDoc());
		dto.setUsuariMdf(doc.getUsuariMdf());
		return dto;
	}

	/** Converteix la qualificació d'una safata al DTO amb el text d'ajuda del delicte i del procediment. */
	public static SafataQualificarDTO qualificaToQualificaDTO(RegtbrguorigtelQualifica qualifica) {
		if (qualifica == null) {
			return null;
		}
		SafataQualificarDTO dto = new SafataQualificarDTO();
		// teQualifica is always true, since a qualification entity exists. The tooltip combines
		// its offence and procedure through RguFormatUtils.
		dto.setTooltip(RguFormatUtils.formatarTooltipQualificat(qualifica.getDelicte(), qualifica.getProcediment()));
		dto.setTeQualifica(true);
		return dto;
	}

	/** Converteix la fila de safata DTO a l'entitat de safata per qualificar-la. */
	public static RegtbrguorigtelSafata qualificaDTOToSafata(SafataResultDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbrguorigtelSafata safata = new RegtbrguorigtelSafata();
		// An idSafata of 0 is stored as null, following the same "unset" rule as the id helpers.
		safata.setIdSafata(dto.getIdSafata() == 0 ? null : dto.getIdSafata());
		safata.setCodiEstatSafata(Integer.valueOf(dto.getCodiEstatSafata()));
		if (dto.getDadesOrigenDTO() != null) {
			safata.setNumAtestat(dto.getDadesOrigenDTO().getNum());
		}
		RegtbrguorigtelQualifica qualifica = new RegtbrguorigtelQualifica();
		// The row's qualification DTO supplies the offence and procedure of the single
		// qualification built here.
		qualifica.setDelicte(dto.getQualificarDTO().getDelicte());
		qualifica.setProcediment(dto.getQualificarDTO().getProcediment());
		// The safata gets exactly one qualification. Collections.singletonList is immutable, so
		// any later attempt to add to this list throws UnsupportedOperationException.
		safata.setRegtbrguorigtelQualificaList(Collections.singletonList(qualifica));
		return safata;
	}

	/** Converteix els paràmetres DTO en l'entitat de configuració de la unitat de guàrdia. */
	public static RegtbrguconfigUnitatGuardia paramsDTOToConfigUnitatGuardia(ParamsDTO dto) {
		if (dto == null) {
			return null;
		}
		RegtbrguconfigUnitatGuardia config = new RegtbrguconfigUnitatGuardia();
		// Only the unit and its SSCC and CIE units are copied.
		config.setIdUnitat(dto.getIdUnitat());
		config.setIdUnitatSSCC(dto.getIdUnitatSSCC());
		config.setIdUnitatCIE(dto.getIdUnitatCIE());
		return config;
	}

	/** Converteix els paràmetres del vialer en el mapa de paràmetres de destí. */
	public static HashMap<String, String> paramsVialerDTOToParamsDesti(ParamsVialerDTO dto) {
		if (dto == null) {
			return null;
		}
		// A field that is null in the DTO is still put in the map, as a null value under its key.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(CODI_POBLACIO, dto.getCodiPoblacio());
		params.put(CODI_VIA, dto.getCodiVia());
		params.put(NOM_VIA, dto.getNomVia());
		params.put(NUMERO, dto.getNumero());
		return params;
	}

	/** Recupera els paràmetres del vialer a partir del mapa de paràmetres de destí. */
	public static ParamsVialerDTO paramsDestiToParamsVialerDTO(HashMap<String, String> params) {
		if (params == null) {
			return null;
		}
		ParamsVialerDTO dto = new ParamsVialerDTO();
		// A key missing from the map reads as null.
		dto.setCodiPoblacio(params.get(CODI_POBLACIO));
		dto.setCodiVia(params.get(CODI_VIA));
		dto.setNomVia(params.get(NOM_VIA));
		dto.setNumero(params.get(NUMERO));
		return dto;
	}

	/**
	 * Builds an entity that holds only the id, so a row can point at an existing assumpte. An id
	 * of 0 means no link and returns null.
	 */
	private static Regtbassumptes referenciaAssumpte(long idAssumpte) {
		if (idAssumpte == 0) {
			return null;
		}
		Regtbassumptes assumpte = new Regtbassumptes();
		assumpte.setIdAssumpte(idAssumpte);
		return assumpte;
	}

	/**
	 * Same rule for intervinents: an id-only stub, or null for 0.
	 */
	private static Regtbintervinents referenciaIntervinent(long idIntervinent) {
		if (idIntervinent == 0) {
			return null;
		}
		Regtbintervinents intervinent = new Regtbintervinents();
		intervinent.setIdIntervinent(idIntervinent);
		return intervinent;
	}

	/**
	 * Same rule for collaborators, with the id narrowed to Integer.
	 */
	private static Regtbcolabora referenciaColabora(long idColabora) {
		if (idColabora == 0) {
			return null;
		}
		Regtbcolabora colabora = new Regtbcolabora();
		colabora.setIdColabora(idEnter(idColabora));
		return colabora;
	}

	// Un identificador 0 del DTO vol dir "sense informar".
	private static Long id(long valor) {
		// For example, 7 gives 7L and 0 gives null.
		return valor == 0 ? null : Long.valueOf(valor);
	}

	private static Integer idEnter(long valor) {
		// The cast keeps only the low 32 bits, so ids must fit in an int. 0 gives null.
		return valor == 0 ? null : Integer.valueOf((int) valor);
	}

	private static Long idText(String valor) {
		// Trims before parsing. Null or blank text gives null.
		return StringUtils.isBlank(valor) ? null : Long.valueOf(valor.trim());
	}

	private static long valor(Number numero) {
		// Inverse of id: null becomes 0, so id(valor(null)) is null again.
		return numero == null ? 0 : numero.longValue();
	}

	private static String indicador(boolean valor) {
		return valor ? SI : NO;
	}
}
