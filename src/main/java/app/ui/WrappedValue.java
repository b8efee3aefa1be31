package app.ui;

/**
 * A resource shape's value as held by a wrapper entry.
 */
public class WrappedValue {
}
