package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The elements an element was transited from ("transitFrom") and to ("transitTo"): their ids,
 * separated by commas.
 */
public class ShapeRefs {
    private ShapeRefs() {
    }

    public static ShapeRef[] getIncoming(ModelElement element) {
        return read(element, "transitFrom");
    }

    public static ShapeRef[] getOutgoing(ModelElement element) {
        return read(element, "transitTo");
    }

    private static ShapeRef[] read(ModelElement element, String propertyName) {
        List refs = new ArrayList();
        // A missing property gives no refs, and so does an element outside a session.
        String ids = element.getModelPropertyByName(propertyName) == null ? null : element.getModelPropertyAsString(propertyName);
        ModelSession session = element.getModelRepository();
        if (ids != null && session != null) {
            // StringTokenizer skips empty tokens, so "a, b,,c" gives a, b and c. Ids that match no
            // element are dropped.
            for (StringTokenizer st = new StringTokenizer(ids, ","); st.hasMoreTokens();) {
                ModelElement other = session.findElement(st.nextToken().trim());
                if (other != null) {
                    refs.add(new ShapeRef(other, ShapeLookup.findShape(other)));
                }
            }
        }
        return (ShapeRef[]) refs.toArray(new ShapeRef[refs.size()]);
    }
}
