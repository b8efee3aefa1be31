package app.ui;

/**
 * Export handler for notes.
 */

class NoteHandler extends ElementHandler {
}
