package app.ui;

/**
 * What holds model properties.
 */
public interface PropertyOwner {
}
