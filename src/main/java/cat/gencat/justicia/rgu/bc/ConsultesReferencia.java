package cat.gencat.justicia.rgu.bc;

import cat.gencat.justicia.architecture.component.datatable.provider.ColumnOrder;
import cat.gencat.justicia.rgu.model.domain.ComboDTO;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Consultes compartides pels BC de les llistes de referència, les unitats i les taules paginades.
 */
final class ConsultesReferencia {

	/** Codi i descripció de la llista ?1 en l'idioma ?2. */
	static final String LLISTA = "select CODI, DESCRIPCIO from REGVWLLISTESREF where LLISTA = ?1 and CODI_IDIOMA = ?2";

	/** Codi i descripció de les unitats en l'idioma ?1. */
	static final String UNITATS = "select ID_UNITAT, DESCRIPCIO from REGVWUNITATSORG u where CODI_IDIOMA = ?1";

	/** Descripció de la unitat ?1 en l'idioma ?2. */
	static final String DESC_UNITAT = "select DESCRIPCIO from REGVWUNITATSORG where ID_UNITAT = ?1 and CODI_IDIOMA = ?2";

	/** Condició de les unitats adscrites a la unitat de treball ?2. */
	static final String ADSCRITES = " and ID_UNITAT in (select a.ID_UNITAT from REGVWUNITATSADSCRITES a where a.ID_UNITAT_TREBALL = ?2)";

	static final String ORDRE = " order by DESCRIPCIO";

	private ConsultesReferencia() {
	}

	/** Obté la llista de referència en l'idioma, restringida pels codis pare (CODI_PARE1, CODI_PARE2). */
	static List<ComboDTO> llista(EntityManager em, String llista, String idioma, String... pares) {
		StringBuilder sql = new StringBuilder(LLISTA);
		Object[] valors = new Object[pares.length + 2];
		valors[0] = llista;
		valors[1] = idioma;
		for (int i = 0; i < pares.length; i++) {
			sql.append(" and CODI_PARE").append(i + 1).append(" = ?").append(i + 3);
			valors[i + 2] = pares[i];
		}
		return combos(em, sql.append(ORDRE).toString(), valors);
	}

	/** Executa la consulta nativa de codi i descripció. */
	static List<ComboDTO> combos(EntityManager em, String sql, Object... valors) {
		List<ComboDTO> combos = new ArrayList<ComboDTO>();
		for (Object fila : consulta(em, sql, valors).getResultList()) {
			ComboDTO combo = new ComboDTO();
			combo.setCodi(String.valueOf(((Object[]) fila)[0]));
			combo.setValor((String) ((Object[]) fila)[1]);
			combos.add(combo);
		}
		return combos;
	}

	/** Primer valor de la consulta nativa, o null si no té files. */
	static Object valor(EntityManager em, String sql, Object... valors) {
		return RguUtils.primer(consulta(em, sql, valors));
	}

	/** Clàusula d'ordenació per les columnes permeses (àlies.propietat) que demanen les ordenacions; si no n'hi ha, la primera. */
	static String ordenacio(List<ColumnOrder> ordenacions, String... columnes) {
		StringBuilder sql = new StringBuilder();
		for (ColumnOrder ordre : ordenacions) {
			for (String columna : columnes) {
				if (columna.endsWith("." + ordre.getColumna())) {
					sql.append(sql.length() == 0 ? " order by " : ", ").append(columna)
							.append("DESC".equalsIgnoreCase(ordre.getDireccio()) ? " desc" : " asc");
				}
			}
		}
		return sql.length() == 0 ? " order by " + columnes[0] : sql.toString();
	}

	private static Query consulta(EntityManager em, String sql, Object... valors) {
		return RguUtils.parametres(em.createNativeQuery(sql), valors);
	}
}
