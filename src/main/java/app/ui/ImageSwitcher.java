package app.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The flow-of-events editor's header while a picture in a text is selected: the picture and its
 * path. Locked, it keeps showing what it shows.
 */
public class ImageSwitcher {
    private final boolean editable;

    /**
     * Six pixels between the picture and its path.
     */
    private final JPanel panel = new JPanel(new BorderLayout(6, 0));

    private final JLabel image = new JLabel();

    private final JLabel path = new JLabel();

    private boolean locked;

    public ImageSwitcher(boolean editable) {
        this.editable = editable;
        panel.add(image, BorderLayout.WEST);
        panel.add(path, BorderLayout.CENTER);
    }

    public JComponent getComponent() {
        return panel;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void showImage(FlowView view, JTextArea area, StyledRange range) {
        // The range's ref serves both as the icon's path and as the shown text.
        image.setIcon(IconLoader.getIcon(range.ref));
        path.setText(range.ref);
    }
}
