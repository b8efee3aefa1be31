package app.ui;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The ids of a report's headings in its FO output, so that the contents can link to and cite the
 * page of each heading: one id per heading, the same whichever handler asks first.
 */
public class Bookmark {

	/**
	 * The map is keyed by identity, so two equal headings still get separate ids.
	 */
	private final Map ids = new IdentityHashMap();

	public String idFor(LeafNode heading) {
		String id = (String) ids.get(heading);
		if(id == null) {
			// Ids count up in the order headings are first asked for: the first is heading1, the
			// third heading3.
			id = "heading" + (ids.size() + 1);
			ids.put(heading, id);
		}
		return id;
	}
}
