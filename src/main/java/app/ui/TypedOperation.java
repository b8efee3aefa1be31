package app.ui;

/**
 * An operation that returns a typed value: its return type's name and modifier.
 */
public interface TypedOperation extends NamedElement {
    String getReturnTypeName();

    /**
     * The modifier of the return type, appended after getReturnTypeName.
     */
    String getTypeModifier();
}
