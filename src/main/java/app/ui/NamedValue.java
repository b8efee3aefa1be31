package app.ui;

/**
 * Named value with a settable name and a read-only description.
 */
interface NamedValue {

    /**
     * Returns the name of this {@code NamedValue}.
     */
    String getName();

    /**
     * Sets the name of this {@code NamedValue} to the
     * specified name.
     *
     * @param name The name of this NamedValue.
     */
    void setName( final String name );

    /**
     * Returns the description of this {@code NamedValue}.
     */
    String getDescription();
}
