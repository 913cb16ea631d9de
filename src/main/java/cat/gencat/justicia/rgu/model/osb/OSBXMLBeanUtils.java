/*
 * Maps the XMLBeans documents exchanged over the service bus to and from RGU tray entities.
 * convertirXMLtoEntity builds an unsaved RegtbrguorigtelSafata graph from an incoming atestat;
 * diligences and interveners receive the tray they belong to, and phones receive their intervener.
 * retornEJBRemote builds the reply document, and afegirIntervinents appends persons to that same
 * reply, so it needs a document that already holds a RetornEJB element. The class keeps no state,
 * and its private constructor prevents instances.
 */
package cat.gencat.justicia.rgu.model.osb;

import cat.gencat.justicia.osb2Rgu.xmlbeans.Antecedent;
import cat.gencat.justicia.osb2Rgu.xmlbeans.AtestatMossos;
import cat.gencat.justicia.osb2Rgu.xmlbeans.AtestatMossosDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.Delicte;
import cat.gencat.justicia.osb2Rgu.xmlbeans.Intervinent;
import cat.gencat.justicia.osb2Rgu.xmlbeans.Peca;
import cat.gencat.justicia.osb2Rgu.xmlbeans.RetornEJB;
import cat.gencat.justicia.osb2Rgu.xmlbeans.RetornEJBDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.Telefon;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDadDilige;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelPeces;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTelInterv;
import cat.gencat.justicia.rgu.origtel.model.entity.RetornEJBRemote;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversió entre els documents XML del bus de serveis (atestats dels Mossos) i les entitats del RGU.
 */
public final class OSBXMLBeanUtils {

	private OSBXMLBeanUtils() {
	}

	/**
	 * Converteix un atestat dels Mossos en una safata telemàtica amb els seus intervinents, la diligència de l'atestat (principal)
	 * i la dels atestats antecedents, els delictes i les peces.
	 */
	public static RegtbrguorigtelSafata convertirXMLtoEntity(AtestatMossosDocument document) {
		AtestatMossos atestat = document.getAtestatMossos();
		RegtbrguorigtelSafata safata = new RegtbrguorigtelSafata();
		safata.setNumAtestat(atestat.getNumAtestat());
		safata.setCodiUnitat(atestat.getCodiUnitat());
		safata.setPoblacioFet(atestat.getPoblacioFet());
		// The year stays null when the atestat has no date; otherwise it is the calendar year of
		// that date, so a date in 2019 gives (short) 2019.
		Short any = null;
		if (atestat.isSetDataAtestat()) {
			safata.setDataAtestat(atestat.getDataAtestat().getTime());
			any = (short) atestat.getDataAtestat().get(Calendar.YEAR);
		}
		List<RegtbrguorigtelDadDilige> diligencies = new ArrayList<RegtbrguorigtelDadDilige>();
		// The atestat's own diligence goes first, marked "S", and each antecedent adds one more
		// marked "N". An atestat with two antecedents therefore yields three diligences, with the
		// atestat's own at index 0.
		diligencies.add(new RegtbrguorigtelDadDilige(safata, Long.valueOf(atestat.getNumAtestat()), any, "ME", "S"));
		for (Antecedent antecedent : atestat.getAntecedentArray()) {
			diligencies.add(new RegtbrguorigtelDadDilige(safata, antecedent.getNumAtestat(), antecedent.getAnyAtestat(), "ME", "N"));
			safata.setIndExisteixAntecedent("N");
		}
		safata.setRegtbrguorigtelDadDiligeList(diligencies);
		// Offences are keyed by code in a HashMap, so a code listed twice keeps only its last
		// indicator, and iteration does not follow the XML order.
		Map<String, String> delictes = new HashMap<String, String>();
		for (Delicte delicte : atestat.getDelicteArray()) {
			delictes.put(delicte.getCodiDelicte(), delicte.getIndPrincipal());
		}
		safata.setDelictes(delictes);
		// Pieces are kept in XML order and are built from the code and the description only.
		List<RegtbrguorigtelPeces> peces = new ArrayList<RegtbrguorigtelPeces>();
		for (Peca peca : atestat.getPecaArray()) {
			peces.add(new RegtbrguorigtelPeces(peca.getCodiPeca(), peca.getDescripcio()));
		}
		safata.setPeces(peces);
		List<RegtbrguorigtelIntervinent> intervinents = new ArrayList<RegtbrguorigtelIntervinent>();
		for (Intervinent xml : atestat.getIntervinentArray()) {
			// Each intervener is linked to the tray, and each phone to its intervener, before the
			// lists are attached, so both sides of each relation are filled in before anything is
			// persisted.
			RegtbrguorigtelIntervinent intervinent = new RegtbrguorigtelIntervinent();
			intervinent.setRegtbrguorigtelSafata(safata);
			intervinent.setTipusPersona(xml.getTipusPersona());
			intervinent.setNomPers(xml.getNomPers());
			intervinent.setPrimerCogPers(xml.getPrimerCogPers());
			intervinent.setNomEntitat(xml.getNomEntitat());
			intervinent.setTipusDocIdentif(xml.getTipusDocIdentif());
			intervinent.setNumIdentif(xml.getNumIdentif());
			intervinent.setCodiPais(xml.getCodiPais());
			intervinent.setIndNumIdentifContrastat(xml.getIndNumIdentifContrastat());
			intervinent.setIndDetingut(xml.getIndDetingut());
			List<RegtbrguorigtelTelInterv> telefons = new ArrayList<RegtbrguorigtelTelInterv>();
			for (Telefon telXml : xml.getTelefonArray()) {
				RegtbrguorigtelTelInterv telefon = new RegtbrguorigtelTelInterv();
				telefon.setRegtbrguorigtelIntervinent(intervinent);
				telefon.setTelefon(telXml.getTelefon());
				// These two flags are fixed here rather than read from the XML, so every imported
				// number is stored as a telephone and as not duplicated.
				telefon.setIdFaxTelefon("T");
				telefon.setTelefDuplicat("N");
				telefons.add(telefon);
			}
			intervinent.setRegtbrguorigtelTelIntervList(telefons);
			intervinents.add(intervinent);
		}
		safata.setRegtbrguorigtelIntervinentList(intervinents);
		return safata;
	}

	/**
	 * Converteix el resultat de l'alta en el document de retorn del servei remot.
	 */
	public static RetornEJBDocument retornEJBRemote(RetornEJBRemote retorn) {
		RetornEJBDocument document = RetornEJBDocument.Factory.newInstance();
		RetornEJB xml = document.addNewRetornEJB();
		// The return code is always copied, while the description and the tray id are set only
		// when they are non-null, so an absent value leaves its element out of the document.
		xml.setCodiRetorn(retorn.getCodiRetorn());
		if (retorn.getDescRetorn() != null) {
			xml.setDescRetorn(retorn.getDescRetorn());
		}
		if (retorn.getIdSafata() != null) {
			xml.setIdSafata(retorn.getIdSafata());
		}
		return document;
	}

	/** Afegeix al document de retorn les persones trobades al repositori. */
	public static void afegirIntervinents(RetornEJBDocument document, List<RegtbrguorigtelIntervinent> persones) {
		// getRetornEJB() must already return an element, as it does for a document built by
		// retornEJBRemote. One Intervinent element is appended per person, carrying only the
		// document type, the number and the repository id. An empty list leaves the document
		// unchanged.
		for (RegtbrguorigtelIntervinent persona : persones) {
			Intervinent xml = document.getRetornEJB().addNewIntervinent();
			xml.setTipusDocIdentif(persona.getTipusDocIdentif());
			xml.setNumIdentif(persona.getNumIdentif());
			xml.setIdPersonaRepositori(persona.getIdPersonaRepositori());
		}
	}
}
