package app.ui;

/**
 * An element that stands for something outside the project.
 */
public interface ExternalReference {
}
