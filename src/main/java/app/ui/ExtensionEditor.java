package app.ui;

import java.awt.FontMetrics;
import java.util.HashMap;
import java.util.Map;

import javax.swing.plaf.basic.BasicTextAreaUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.View;

/**
 * The view of an extension in the flow-of-events editor: its text area draws through a
 * WrappedTextView, which asks this editor for the text, its styled ranges and their widths.
 */
public class ExtensionEditor extends ExtensionView {
    final Map renderHints = new HashMap();

    final Object theme = null;

    /** The marked part of the text (none: both -1). */
    int markStart = -1;

    int markEnd = -1;

    public ExtensionEditor(StyledTextArea editor) {
        super(editor);
        // This must come after super(editor) sets the editor field, because the views this UI
        // makes call back into this editor.
        editor.setUI(new ExtensionTextUI(this));
    }

    public FontMetrics fontMetrics() {
        return editor.getFontMetrics(editor.getFont());
    }

    public FontSettings fontSettings() {
        return editor.settings();
    }

    /** The text as drawn: the marks that stand for styled ranges show as spaces. */
    public String getDisplayText(String text) {
        // Each mark is swapped for exactly one space, so the drawn text is as long as the document
        // and its positions match the document's.
        return text.replace((char) 0, ' ');
    }

    public int getTextWidth(FontMetrics metrics, String text) {
        // Widths are measured on the drawn text, so each mark measures as one space.
        return metrics.stringWidth(getDisplayText(text));
    }

    public StyledRange rangeAt(int pos) {
        return editor.getStyledTextDocument().getRangeAt(pos);
    }

    public StyledRange[] rangesBetween(int p0, int p3) {
        return editor.getStyledTextDocument().getRanges(p0, p3);
    }

    public int selectionStart() {
        return editor.getSelectionStart();
    }

    public int selectionEnd() {
        return editor.getSelectionEnd();
    }

    public String text() {
        try {
            // If the document cannot hand out its whole range, this gives empty text.
            return editor.getDocument().getText(0, editor.getDocument().getLength());
        } catch (BadLocationException e) {
            return "";
        }
    }

    /** The text area's look, with a WrappedTextView as the view of its text. */
    static class ExtensionTextUI extends BasicTextAreaUI {
        private final ExtensionEditor owner;

        ExtensionTextUI(ExtensionEditor owner) {
            this.owner = owner;
        }

        public View create(Element element) {
            return new WrappedTextView(owner, element);
        }
    }
}
