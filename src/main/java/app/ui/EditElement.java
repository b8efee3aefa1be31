package app.ui;

/**
 * An element being edited, as an AbstractEditHandler processes it. Nothing in the program reads a member of it.
 */
public class EditElement {
}
