package cat.gencat.justicia.rgu.dao;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO dels assumptes.
 */
@Component
@Transactional
public class AssumpteDAO {
}
