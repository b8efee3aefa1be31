package app.ui;

/**
 * An operation's return type: its name and modifier (such as "[]").
 */
public interface TypedOperation {
    String getReturnTypeName();

    String getTypeModifier();
}
