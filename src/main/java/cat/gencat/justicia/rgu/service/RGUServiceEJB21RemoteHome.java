/*
 * EJB 2.1 remote home; clients call create to get an RGUServiceEJB21Remote before using its
 * business methods.
 */
package cat.gencat.justicia.rgu.service;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

@SuppressWarnings("all")
public interface RGUServiceEJB21RemoteHome extends EJBHome {
	/**
	 * The container signals failure to make the bean with CreateException, and transport failure
	 * with RemoteException.
	 */
	public RGUServiceEJB21Remote create() throws CreateException, RemoteException;
}
