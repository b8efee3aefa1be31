package app.ui;

/**
 * An item a diagram can hold as its current one, such as a shape a viewer starts at.
 */
public interface ProcessItem {
}
