package app.ui;

/**
 * An attribute of a UML classifier.
 */
public interface UmlAttribute {
    String getName();
}
