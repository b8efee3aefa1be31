package app.ui;

/**
 * The edit an AbstractEditHandler takes part in. Nothing in the program reads a member of it.
 */
public class EditContext {
}
