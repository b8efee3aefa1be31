package app.ui;

/**
 * A type entry of an element: the type name and modifier it has until a sheet gives others.
 */
public interface TypeElement {
    String getDefaultName();

    /**
     * Used together with the default name until a sheet gives another.
     */
    String getDefaultModifier();
}
