package app.ui;

/**
 * The editing session of the editor windows; while it closes, the windows' edits are not
 * committed one by one.
 */
public class EditorSession {
    private static boolean closing;

    public static boolean isClosing() {
        return closing;
    }

    public static void setClosing(boolean value) {
        closing = value;
    }

    private final TextDocument document = new TextDocument();

    public EditorSession() {
    }

    /** A session editing the text. */
    public EditorSession(String text) {
        try {
            document.insertString(0, text == null ? "" : text, null);
        } catch (javax.swing.text.BadLocationException e) {
            Logger.logException(e);
        }
    }

    public TextDocument getTextDocument() {
        return document;
    }

    public String getText() {
        try {
            return document.getText(0, document.getLength());
        } catch (javax.swing.text.BadLocationException e) {
            return "";
        }
    }
}
