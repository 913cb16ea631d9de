package cat.gencat.justicia.rgu.service;

import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTDocument;
import cat.gencat.justicia.grp2Rgu.xmlbeans.GrpCercaCMTRespostaDocument;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.DadesAtestatDocument;
import cat.gencat.justicia.grpVhcl2Rgu.xmlbeans.RetornInfoDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.AtestatMossosDocument;
import cat.gencat.justicia.osb2Rgu.xmlbeans.RetornEJBDocument;

import hl7OrgV2Xml.ACKDocument;

/**
 * Plain interface that does not extend EJBObject, so its methods declare no RemoteException. It
 * adds gestioFormulari and cercarIntervinentOSB to the operations shared with
 * RGUServiceEJB21Remote. The shared operations keep matching names and parameter types there, so
 * callers can move between the two interfaces without changing arguments.
 */
@SuppressWarnings("all")
public interface RGUServiceEJBRemote {
	
	
	/**
	 * Mètode que processa els nous escanejos.
	 * @return int: número de formularis processats 
	 */
	public int processarNousEscanejos() ;

	/**
	 * Donat un atestat de Mossos, el dona d'alta i retorna el resultat.
	 * 
	 * @param atestat
	 * @return RetornEJBDocument
	 */

	public RetornEJBDocument altaAtestatMossosOSB(AtestatMossosDocument atestat) ;
	
	/**
	 * Metode que processa els formularis de sonda.
	 */
	public void processSondaWakeUpOSB();
	
	/**
	 * Metode que processa les comunicacions de mossos.
	 */
	public void processComunicacioMossosOSB();
	
	/**
	 * Donat una comunicació de IS3, la processa i retorna un ACK.
	 */
	public ACKDocument altaComunicatIS3(String comunicat);
	
	/**
	 * Donat un entrada per IS3, insereix en cua JMS.
	 */
	public void altaComunicatCuaJMS(String comunicat);
	
	
	/**
	 * Donada una cerca CMT, la processa i retorna la resposta.
	 * @param cerca
	 * @return Retorna un GrpCercaCMTRespostaDocument.
	 */
	public GrpCercaCMTRespostaDocument cercaCMTgrp2rgu(GrpCercaCMTDocument cerca);
	
	/**
	 * Metode que processa un formulari.
	 */
	public void gestioFormulari(String formulari);
	
	
	/**
	 * Donat un atestat de Mossos, cerca els intervinents i retorna el resultat.
	 */
	public RetornEJBDocument cercarIntervinentOSB(AtestatMossosDocument atestat) ;
	
	/**
	 * Donades les dades d'un atestat, retorna la informació del vehicle.
	 */
	public RetornInfoDocument cercaDadesVehicle (DadesAtestatDocument dadesAtestat) ;


}
