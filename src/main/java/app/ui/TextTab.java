package app.ui;

import java.awt.Container;

import javax.swing.JTextArea;

/**
 * A text tab of the model validator: its text area and the panel the tab shows.
 */
public class TextTab {
    final JTextArea textArea;
    final Container container;

    TextTab(JTextArea textArea, Container container) {
        this.textArea = textArea;
        this.container = container;
    }

    public void appendText(String text) {
        // JTextArea.append adds at the end and keeps the earlier text.
        textArea.append(text);
    }
}
