package app.ui;

/**
 * A property value in an element's stored data: plain text or a number, or the elements it holds
 * (as elements, stored data or references).
 */
public interface PropertyValue {
    boolean isSet();

    boolean hasValue();

    String getString();

    String getText();

    /**
     * The element held, or null.
     */
    ModelElement getValue();

    /**
     * The stored data held first, or null.
     */
    ElementInfo getElement();

    /**
     * The value as a number, 0 when it is none.
     */
    int getType();

    Object[] getValues();

    ElementRef getReference();

    ElementRef[] getReferences();
}
