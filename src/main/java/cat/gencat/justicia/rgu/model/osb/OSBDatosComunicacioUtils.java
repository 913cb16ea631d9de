package cat.gencat.justicia.rgu.model.osb;

import cat.gencat.justicia.rgu.connector.osb.ate.SWTRTDadesRetornPeticionType;
import cat.gencat.justicia.rgu.model.entity.Regtbassumptes;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDadesDiligencies;
import cat.gencat.justicia.rgu.model.entity.RegtbrguDestiDiligencies;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;

/**
 * Construeix les peticions de comunicació cap al servei d'atestats dels Mossos.
 */
public final class OSBDatosComunicacioUtils {

	private OSBDatosComunicacioUtils() {
	}

	/**
	 * Crea la petició de comunicació d'una safata amb les dades de l'assumpte, el destí i, si n'hi
	 * ha, les diligències.
	 */
	public static SWTRTDadesRetornPeticionType createComunicacio(RegtbrguorigtelSafata safata, Regtbassumptes assumpte,
			RegtbrguDestiDiligencies desti, RegtbrguDadesDiligencies dades, String observacions, String tipusOperacio) {
		SWTRTDadesRetornPeticionType peticio = new SWTRTDadesRetornPeticionType();
		peticio.setTipusOperacio(tipusOperacio);
		peticio.setIdSafata(safata.getIdSafata());
		peticio.setObservacions(observacions);
		if (assumpte != null) {
			peticio.setNig(assumpte.getNig());
			peticio.setNumRegistre(assumpte.getNumRegistre());
		}
		if (desti != null) {
			peticio.setNumRegistreGeneral(desti.getNumRegistreGeneral());
			peticio.setNumProcedimentDesti(desti.getNumProcedimentDesti());
		}
		if (dades != null) {
			peticio.setNigAntecedent(dades.getNigAntecedent());
		}
		return peticio;
	}
}
