package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTDocument;
import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTRespostaDocument;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.DadesAtestatDocument;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.RetornInfoDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.AtestatMossosDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.RetornEJBDocument;

import hl7OrgV2Xml.ACKDocument;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * EJB 2.1 remote component interface: because it extends EJBObject, every method must declare
 * RemoteException, and callers must handle it. It offers a subset of RGUServiceEJBRemote:
 * gestioFormulari and cercarIntervinentOSB are not reachable through it. The remaining methods
 * keep the same names and parameter types as in that interface.
 */
@SuppressWarnings("all")
public interface RGUServiceEJB21Remote extends EJBObject {
	
	
	/**
	 * Mètode que processa els nous escanejos.
	 * @return int: número de formularis processats 
	 */
	public int processarNousEscanejos() throws RemoteException ;

	/**
	 * Donat un atestat de Mossos, el dona d'alta i retorna el resultat.
	 * 
	 * @param atestat
	 * @return RetornEJBDocument
	 */

	public RetornEJBDocument altaAtestatMossosOSB(AtestatMossosDocument atestat) throws RemoteException;
	
	/**
	 * Metode que processa els formularis de sonda.
	 */
	public void processSondaWakeUpOSB() throws RemoteException;
	
	/**
	 * Metode que processa les comunicacions de mossos.
	 */
	public void processComunicacioMossosOSB() throws RemoteException;
	
	/**
	 * Donat una comunicació de IS3, la processa i retorna un ACK.
	 */
	public ACKDocument altaComunicatIS3(String comunicat) throws RemoteException;
	
	/**
	 * Donat un entrada per IS3, insereix en cua JMS.
	 */
	public void altaComunicatCuaJMS(String comunicat) throws RemoteException;	
	/**
	 * Donada una cerca CMT, la processa i retorna la resposta.
	 * @param cerca
	 * @return Retorna un GrpCercaCMTRespostaDocument.
	 * @throws RemoteException
	 */
	public GrpCercaCMTRespostaDocument cercaCMTgrp2rgu(GrpCercaCMTDocument cerca) throws RemoteException;
	
	/**
	 * Donades les dades d'un atestat, retorna la informació del vehicle.
	 */
	public RetornInfoDocument cercaDadesVehicle (DadesAtestatDocument dadesAtestat) throws RemoteException;


}
