package cat.gencat.justicia.rgu.dao;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO dels assumptes.
 */
@Component
@Transactional
public class AssumpteDAO {

	@PersistenceContext
	private EntityManager entityManager;
}
