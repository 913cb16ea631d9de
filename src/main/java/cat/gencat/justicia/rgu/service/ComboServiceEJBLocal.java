package cat.gencat.justicia.rgu.service;

/**
 * ComboServiceFacade EJB Interface for Local Access
 * 
 */
public interface ComboServiceEJBLocal extends IComboService, IComboConfigService {

}
