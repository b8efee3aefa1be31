package app.ui;

/**
 * A record read during an edit, handed to AbstractEditHandler.handleRecord. Nothing in the program reads a member of it.
 */
public class RecordData {
}
