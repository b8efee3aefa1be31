package app.ui;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The compare step of an Excel import: each row is handed to its type's {@link ModelComparer}
 * ({@link HandlerRegistry}). A first pass binds the rows whose ids find their elements, so that the
 * second pass, which also finds elements by name and marks the rest new, cannot take them.
 */
public class ElementCollectionProcessor {

    public NodeList processElements(NodeList rows, ModelSession session, ImportSettings settings) {
        Collection elements = new ArrayList();
        DiagramNode2[] nodes = rows.toNodeArray();
        // Every row goes through pass 0, then pass 1; the flag is true only on the second, and the
        // shared list carries what the first bound.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < nodes.length; i++) {
                HandlerRegistry.getInstance().createHandler(nodes[i].getKey())
                        .applyElements(nodes[i], session, elements, pass == 1, settings);
            }
        }
        // The rows come back as given; results reach the session through the handlers.
        return rows;
    }
}
