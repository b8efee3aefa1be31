package app.ui;

/**
 * A classifier of the UML model (a class, interface, data type).
 */
public interface UmlClassifier extends UmlElement {
    String getName();

    /**
     * The name of its class in the code.
     */
    String getClassName();

    UmlAttribute[] getAttributes();

    /**
     * Operations come as EjbTypeInfo items, which TypeRegistry.lookup makes as "Operation".
     */
    EjbTypeInfo[] getOperations();

    UmlClassifier[] getInnerClasses();

    UmlParameter[] getParameters();

    /**
     * All children, the deleted ones too.
     */
    UmlElement[] getChildElements();

    /**
     * The source file the classifier was read from.
     */
    EjbSourceFile getClassInfo();

    ModelElement getModelElement();

    void markUpdated();
}
