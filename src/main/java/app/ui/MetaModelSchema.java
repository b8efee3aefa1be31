package app.ui;

import java.util.Arrays;
import java.util.List;

/**
 * What the model allows of a relationship type: whether it may join an element to itself.
 */
public class MetaModelSchema {
    /** Relationship types that never lead from an element to itself. */
    private static final List NO_SELF_CONNECTION = Arrays.asList(new String[] {
        "Generalization", "Realization", "Include", "Extend" });

    /**
     * Matched exactly, case included, against NO_SELF_CONNECTION.
     */
    private final String modelType;

    public MetaModelSchema(String modelType) {
        this.modelType = modelType;
    }

    /** Whether a relationship of this type may join an element of the given type to itself. */
    public boolean allowsSelfConnection(String endType) {
        return !NO_SELF_CONNECTION.contains(modelType);
    }

    /**
     * The pairings of end types the relationship allows: any element to any element.
     */
    public SchemaRule[] getRules() {
        // One rule, "*" to "*": any end type to any end type; a new array each call.
        return new SchemaRule[] { new SchemaRule("*", "*", true) };
    }
}
