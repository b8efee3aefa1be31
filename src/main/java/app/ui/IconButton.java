package app.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * An icon that acts as a button: a click tells the listeners in actionListeners().
 */
public class IconButton extends JLabel {
    /**
     * Copy-on-write, so a listener may add or remove listeners during doClick without breaking the
     * loop.
     */
    private final List<ActionListener> listeners = new CopyOnWriteArrayList<ActionListener>();

    public IconButton() {
        this(null);
    }

    public IconButton(Icon icon) {
        super(icon);
        // The hand cursor marks the label as clickable.
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A disabled button ignores mouse clicks, but calling doClick directly still
                // notifies the listeners.
                if (isEnabled()) {
                    doClick();
                }
            }
        });
    }

    public List<ActionListener> actionListeners() {
        return listeners;
    }

    /**
     * Tells the listeners, as a click does.
     */
    public void doClick() {
        // The command string is the label's text, which is null for an icon-only button.
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getText());
        for (ActionListener listener : listeners) {
            listener.actionPerformed(event);
        }
    }
}
