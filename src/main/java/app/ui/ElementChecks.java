package app.ui;

/**
 * Questions asked before a sync changes an element.
 */
public class ElementChecks {

    private ElementChecks() {
    }

    /**
     * True when the element may not be changed or deleted: it is locked, or its project's model
     * is read-only.
     */
    public static boolean isProtected(ModelElement element) {
        // Just the negation of canModify, so the two always agree.
        return !element.canModify();
    }
}
