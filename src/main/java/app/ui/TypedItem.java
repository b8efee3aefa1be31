package app.ui;

/**
 * An element with a type: its name and modifier (such as "[]").
 */
public interface TypedItem {
    String getTypeName();

    String getTypeModifier();
}
