package app.ui;

/**
 * A property's value as callers read it: an element (its text is its id), a collection of
 * elements, or the property's own text.
 */
public interface ModelValue {
    String getText();
}
