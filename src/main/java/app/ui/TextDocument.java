package app.ui;

import javax.swing.text.DefaultStyledDocument;

/**
 * The styled text an editor session edits.
 */
public class TextDocument extends DefaultStyledDocument {
}
