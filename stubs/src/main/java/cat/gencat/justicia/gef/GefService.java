// Stand-in for the GEF web service (exhibits of a case): the pieces of a NIG are rows of the table
// GEFTBPECES in the module's own database.
package cat.gencat.justicia.gef;

import cat.gencat.justicia.rgu.model.domain.PecaDTO;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/** Consulta de peces al GEF. */
@Component
public class GefService {

	@Autowired
	private DataSource dataSource;

	/** Peces registrades per al NIG. */
	public List<PecaDTO> consultarPeces(String nig) {
		return new JdbcTemplate(dataSource).query("SELECT * FROM GEFTBPECES WHERE NIG = ?", new BeanPropertyRowMapper<>(PecaDTO.class), nig);
	}
}
