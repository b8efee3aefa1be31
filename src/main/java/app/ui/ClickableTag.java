package app.ui;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A text that acts as a link: a click tells the listeners in actionListeners(). Link style
 * underlines it; unwrapped text stays on one line, wrapped text breaks at the label's width.
 */
public class ClickableTag extends ClickableLabel {
    /**
     * A copy-on-write list lets a listener add or remove listeners during a click without a
     * ConcurrentModificationException.
     */
    private final List<ActionListener> listeners = new CopyOnWriteArrayList<ActionListener>();

    private final String plainText;

    private boolean linkStyle;

    public ClickableTag(String text) {
        super(text);
        // The unescaped text is kept so wrapping can be turned on and off, and so it serves as the
        // action command.
        this.plainText = text;
    }

    public List<ActionListener> actionListeners() {
        return listeners;
    }

    public void setLinkStyle(boolean linkStyle) {
        this.linkStyle = linkStyle;
        repaint();
    }

    public void setWrapped(boolean wrapped) {
        // JLabel reads "<html>" text as markup, so & is escaped first, then <. For example, "a<b"
        // becomes "<html>a&lt;b</html>". Escaping in the other order would double-escape.
        setText(wrapped ? "<html>" + plainText.replace("&", "&amp;").replace("<", "&lt;") + "</html>" : plainText);
    }

    @Override
    protected void onClicked(MouseEvent e) {
        // Listeners get the plain text as the command, even when the label is wrapped.
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, plainText);
        for (ActionListener listener : listeners) {
            listener.actionPerformed(event);
        }
    }

    /**
     * Without link style the text is drawn with no underline.
     */
    @Override
    protected void paintComponent(Graphics g) {
        if (linkStyle) {
            super.paintComponent(g);
        } else {
            // The look and feel paints the background and text directly, skipping ClickableLabel's
            // own painting.
            ui.update(g, this);
        }
    }
}
