package cat.gencat.justicia.rgu.origtel.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.DataCriteria;
import cat.gencat.justicia.rgu.model.domain.BaseSearchResultDTO;
import cat.gencat.justicia.rgu.model.form.IntervinentModelBean;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelAliesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDomInterv;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSexesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTelInterv;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * BC dels intervinents del registre telemàtic.
 */
@Component
@Transactional
public class RegistreTelematicIntervinentBC {

	@PersistenceContext
	private EntityManager entityManager;

	/** Dona d'alta l'intervinent del GPP. */
	public void altaIntervinentGPP(RegtbrguorigtelIntervinent intervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta els telèfons de l'intervinent del GPP. */
	public void altaTelefonIntervinentGPP(List<RegtbrguorigtelTelInterv> telIntervinentList, Integer idPersonaRepositori) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta els àlies de l'intervinent del GPP. */
	public void altaAliesIntervinentGPP(List<RegtbrguorigtelAliesInter> aliesIntervinentList, Integer idPersonaRepositori) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta el sexe de l'intervinent del GPP. */
	public void altaSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent, Integer idPersonaRepositori) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta el domicili de l'intervinent del GPP. */
	public void altaDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent, Integer idPersonaRepositori) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Dona d'alta els noms de l'intervinent del GPP. */
	public void altaNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica els noms de l'intervinent del GPP. */
	public void updateNomsIntervinentGPP(RegtbrguorigtelIntervinent intervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica el telèfon de l'intervinent del GPP. */
	public void updateTelefonIntervinentGPP(RegtbrguorigtelTelInterv telIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica l'àlies de l'intervinent del GPP. */
	public void updateAliesIntervinentGPP(RegtbrguorigtelAliesInter aliesIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica el sexe de l'intervinent del GPP. */
	public void updateSexeIntervinentGPP(RegtbrguorigtelSexesInter sexeIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Modifica el domicili de l'intervinent del GPP. */
	public void updateDomIntervinentGPP(RegtbrguorigtelDomInterv domIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Compta els intervinents que compleixen el filtre. */
	public int obtenirNumFilesAmbFiltre(DataCriteria<IntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}

	/** Obté una pàgina d'intervinents que compleixen el filtre. */
	public List<BaseSearchResultDTO> obtenirFilesAmbFiltre(int firstRow, int pageSize, DataCriteria<IntervinentModelBean> filter) {
		throw new UnsupportedOperationException("pendent");
	}
}
