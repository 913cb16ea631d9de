/*
 * Local stateless session bean that exposes IDocumentEscanejatService to EJB clients and forwards
 * each call to a DocumentEscanejatBC. The interceptor injects that Spring component into the
 * @Autowired field, which must happen before altaDocumentsEscanejats runs. The bean keeps no state
 * of its own between calls.
 */
package cat.gencat.justicia.rgu.service.impl;

import cat.gencat.justicia.architecture.JusticiaSpringBeanAutowiringInterceptor;
import cat.gencat.justicia.rgu.bc.DocumentEscanejatBC;
import cat.gencat.justicia.rgu.model.entity.RegtbdocumentsEscanejats;
import cat.gencat.justicia.rgu.service.DocumentEscanejatServiceEJBLocal;
import cat.gencat.justicia.rgu.service.IDocumentEscanejatService;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Façana local dels documents escanejats. SUPPORTS s'uneix a la transacció del cridant si n'hi ha.
 */
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@TransactionManagement(TransactionManagementType.CONTAINER)
@Stateless(name="DocumentEscanejatServiceFacade")
@Interceptors({JusticiaSpringBeanAutowiringInterceptor.class})
@Local(value={DocumentEscanejatServiceEJBLocal.class})
public class DocumentEscanejatServiceEJBBean implements IDocumentEscanejatService {

	/** DocumentEscanejatBC. */
	@Autowired
	private DocumentEscanejatBC documentEscanejatBC;

	/** Dona d'alta el document escanejat rebut de TRACOM. */
	@Override
	public void altaDocumentsEscanejats(RegtbdocumentsEscanejats documentEscanejat) {
		// The document goes straight to the business component unchanged, with no checks.
		// Validation, a null argument and persistence are all left to DocumentEscanejatBC.
		documentEscanejatBC.altaDocumentsEscanejats(documentEscanejat);
	}
}
