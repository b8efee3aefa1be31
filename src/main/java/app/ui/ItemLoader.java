/*
 * Renders each registry location not yet in the caller's loaded collection, sharing one
 * RenderState across them, and records each one there. Repeated calls therefore render only new
 * locations, and any failure is rethrown as a ReportException.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;

public class ItemLoader {

	public static void load(ReportContext context, Collection loaded) throws ReportException {
		try {
			Registry registry = context.getRegistry();
			Collection locations = registry.getLocations();
			if (locations != null) {
				locations.removeAll(loaded);
				if (!locations.isEmpty()) {
					RenderState state = new RenderState();
					Iterator i = locations.iterator();
					while (i.hasNext()) {
						NodeLocation location = (NodeLocation) i.next();
						NodeRenderer.render(context, location.getNode(), location, state);
						loaded.add(location);
					}
				}
			}
		} catch (Exception ex) {
			throw new ReportException(ex);
		}
	}
}
