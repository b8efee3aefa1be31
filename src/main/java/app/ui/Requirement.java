package app.ui;

/**
 * A requirement ("Requirement") that a use case holds in its "requirements" list.
 */
public class Requirement extends ModelElement {
}
