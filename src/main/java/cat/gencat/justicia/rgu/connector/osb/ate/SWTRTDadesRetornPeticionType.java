/*
 * Carries the request data of the SWTRTDadesRetornPeticion XML root element. With field access,
 * JAXB maps each private field, not the accessors, to a child element named after it. The getters
 * and setters only let callers fill the object before marshalling or read it after unmarshalling.
 */
package cat.gencat.justicia.rgu.connector.osb.ate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Petició del servei de retorn de dades d'atestats del bus de serveis.
 */
@XmlRootElement(name = "SWTRTDadesRetornPeticion")
@XmlAccessorType(XmlAccessType.FIELD)
public class SWTRTDadesRetornPeticionType {

	/**
	 * Every field is a reference type, so under default JAXB rules a value left null produces no
	 * element at all. For example, a request with only nig set yields just a nig child.
	 */
	private String tipusOperacio;
	private Long idSafata;
	private String nig;
	private Long numRegistre;
	private Integer numRegistreGeneral;
	private Integer numProcedimentDesti;
	private String nigAntecedent;
	private String observacions;

	public String getTipusOperacio() {
		return tipusOperacio;
	}

	public void setTipusOperacio(String tipusOperacio) {
		this.tipusOperacio = tipusOperacio;
	}

	public Long getIdSafata() {
		return idSafata;
	}

	public void setIdSafata(Long idSafata) {
		this.idSafata = idSafata;
	}

	public String getNig() {
		return nig;
	}

	public void setNig(String nig) {
		this.nig = nig;
	}

	public Long getNumRegistre() {
		return numRegistre;
	}

	public void setNumRegistre(Long numRegistre) {
		this.numRegistre = numRegistre;
	}

	public Integer getNumRegistreGeneral() {
		return numRegistreGeneral;
	}

	public void setNumRegistreGeneral(Integer numRegistreGeneral) {
		this.numRegistreGeneral = numRegistreGeneral;
	}

	public Integer getNumProcedimentDesti() {
		return numProcedimentDesti;
	}

	public void setNumProcedimentDesti(Integer numProcedimentDesti) {
		this.numProcedimentDesti = numProcedimentDesti;
	}

	public String getNigAntecedent() {
		return nigAntecedent;
	}

	public void setNigAntecedent(String nigAntecedent) {
		this.nigAntecedent = nigAntecedent;
	}

	public String getObservacions() {
		return observacions;
	}

	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}
}
