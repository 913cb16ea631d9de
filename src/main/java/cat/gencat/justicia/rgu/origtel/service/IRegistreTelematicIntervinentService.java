package cat.gencat.justicia.rgu.origtel.service;

import cat.gencat.justicia.rgu.origtel.component.datatable.provider.IRegistreTelematicIntervinentDataProvider;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelAliesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDomInterv;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSexesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTelInterv;

import java.util.List;

/**
 * Servei d'alta i actualització a GPP dels intervinents del registre telemàtic.
 */
public interface IRegistreTelematicIntervinentService extends IRegistreTelematicIntervinentDataProvider {

	/** Dona d'alta l'intervinent a GPP. */
	void altaIntervinentGPP(RegtbrguorigtelIntervinent intervinent);

	/** Dona d'alta els telèfons de l'intervinent a GPP. */
	void altaTelefonIntervinentGPP(List<RegtbrguorigtelTelInterv> telIntervinentList, Integer idPersonaRepositori);

	/** Dona d'alta els àlies de l'intervinent a GPP. */
	void altaAliesIntervinentGPP(List<RegtbrguorigtelAliesInter> aliesIntervinentList, Integer idPersonaRepositori);

	/** Dona d'alta el sexe de l'intervinent a GPP. */
	void altaSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent, Integer idPersonaRepositori);

	/** Dona d'alta el domicili de l'intervinent a GPP. */
	void altaDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent, Integer idPersonaRepositori);

	/** Dona d'alta els noms de l'intervinent a GPP. */
	void altaNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent);

	/** Actualitza els noms de l'intervinent a GPP. */
	void updateNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent);

	/** Actualitza un telèfon de l'intervinent a GPP. */
	void updateTelIntervinentGPP(RegtbrguorigtelTelInterv telIntervinent);

	/** Actualitza un àlies de l'intervinent a GPP. */
	void updateAliesIntervinentGPP(RegtbrguorigtelAliesInter aliesIntervinent);

	/** Actualitza el sexe de l'intervinent a GPP. */
	void updateSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent);

	/** Actualitza el domicili de l'intervinent a GPP. */
	void updateDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent);
}
