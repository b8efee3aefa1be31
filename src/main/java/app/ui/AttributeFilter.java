package app.ui;

/**
 * Chooses attributes for ModelUtils2.getAttributes.
 */
public interface AttributeFilter {

    /**
     * True keeps the attribute in the result.
     */
    boolean accept(AttributeElement attribute);
}
