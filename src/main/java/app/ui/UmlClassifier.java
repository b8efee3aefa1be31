package app.ui;

/**
 * A classifier of the UML model (a class, interface, data type).
 */
public interface UmlClassifier {
    String getName();
}
