// Stand-in for the maker's framework class BaseSearchModelBean: base serialitzable dels model
// beans dels formularis de cerca.
package cat.gencat.justicia.architecture.beans;

import java.io.Serializable;

/**
 * Base dels model beans de cerca.
 */
public class BaseSearchModelBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
