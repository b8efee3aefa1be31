package app.ui;

import java.util.HashSet;
import java.util.Set;

/**
 * The text properties, by element type, whose value names a diagram.
 */
public class ReferenceFilter {
    private final Set pairs = new HashSet();

    public ReferenceFilter() {
        pairs.add("InteractionUse.refersToDiagram");
        pairs.add("ActivityAction.refersToDiagram");
        pairs.add("SubmachineState.submachine");
    }

    public boolean accepts(String modelType, String propertyName) {
        // Exact, case-sensitive match on "type.property", e.g. ("SubmachineState", "submachine").
        return pairs.contains(modelType + "." + propertyName);
    }
}
