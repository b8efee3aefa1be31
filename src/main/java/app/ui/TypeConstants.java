package app.ui;

/**
 * Model type names of class elements.
 */
public class TypeConstants {
    public static final String CLASS = "Class";
}
