package app.ui;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * An ArchiMate access relation: a behaviour or active element reading or writing a passive one.
 * Its kind follows its "undirected" and "readWrite" flags and the end that is passive.
 */
public class ArchimateAccessRelation extends Relation {
    /**
     * Exact model type names of the passive element types; any other type, or null, is not
     * passive.
     */
    private static final Collection PASSIVE_TYPES = new HashSet(Arrays.asList(new String[] {
        "ArchiMateBusinessObject", "ArchiMateContract", "ArchiMateRepresentation", "ArchiMateDataObject",
        "ArchiMateArtifact"}));

    public ArchimateAccessRelation() {
    }

    /**
     * 1 read (from the passive element), 2 write (to the passive element), 3 undirected, 4 read
     * and write; 0 when neither end is passive.
     */
    public static int resolveAccessKind(boolean readWrite, boolean undirected, String fromType, String toType) {
        // Order decides the kind: undirected wins over readWrite, both win over passive ends, and
        // a passive "to" end gives write even when "from" is passive too.
        if (undirected) {
            return 3;
        }
        if (readWrite) {
            return 4;
        }
        if (PASSIVE_TYPES.contains(toType)) {
            return 2;
        }
        if (PASSIVE_TYPES.contains(fromType)) {
            return 1;
        }
        return 0;
    }

    /**
     * The kind of this relation, its unset flags taken from the defaults.
     */
    public int getAccessKind() {
        ModelElement from = getFromModelElement();
        ModelElement to = getToModelElement();
        return resolveAccessKind(flag("readWrite"), flag("undirected"), from == null ? null : from.getModelType(),
                to == null ? null : to.getModelType());
    }

    private boolean flag(String propertyName) {
        ModelProperty property = getModelPropertyByName(propertyName);
        // An absent or unset property takes the "ArchiMateAccess" default, which must be a Boolean
        // for the cast.
        if (property == null || !property.isSet()) {
            return ((Boolean) DefaultsProvider.getDefault("ArchiMateAccess", propertyName)).booleanValue();
        }
        return property.getBoolean();
    }
}
