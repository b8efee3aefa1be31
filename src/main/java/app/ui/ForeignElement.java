package app.ui;

/**
 * A model object of another project shown on this project's diagrams (such as a referenced
 * project's element).
 */
public interface ForeignElement extends ModelObject {
}
