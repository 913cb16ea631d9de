package cat.gencat.justicia.constants;

/**
 * Constants de l'aplicació.
 */
public final class RguConstants {

	/** Estat de la petició de signatura: document signat. */
	public static final Long ESTAT_PET_SIG_SIG = 1L;
	/** Estat de la petició de signatura: document validat. */
	public static final Long ESTAT_PET_SIG_VAL = 2L;
	/** Estat de la petició de signatura: document rebutjat. */
	public static final Long ESTAT_PET_SIG_REBUIG = 3L;
	/** Estat de la petició de signatura: estat retornat no reconegut. */
	public static final Long ESTAT_PET_SIG_ERROR = 4L;

	/** Plantilles del report del comunicat mèdic: { nom del paràmetre, ruta al classpath }. */
	public static final String[][] RUTAS_REPORTS_COMUNICAT_MEDIC = {
		{ "SUBREPORT_COMUNICAT_MEDIC", "reports/comunicatMedic.jrxml" } };

	/** Imatges dels reports: { nom del paràmetre, ruta al classpath }. */
	public static final String[][] RUTAS_REPORTS_IMATGES = {
		{ "LOGO", "reports/images/logo.png" } };
}
