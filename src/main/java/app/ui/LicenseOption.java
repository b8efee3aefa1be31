/*
 * Clickable tile showing an icon and a title, with an optional description. While highlighted it
 * paints a translucent rounded background, darker while also pressed. The chooser page drives the
 * highlight through setHighlighted, and the tile's own LicenseOptionMouseListener drives the press
 * through setPressed. Both setters repaint only on a real change. Title and description labels are
 * registered with ComponentUtils.forwardMouseEvents, with the tile as the target.
 */
package app.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

class LicenseOption extends JComponent {

    /**
     * Alpha 179 of 255, so the page background stays partly visible under both the hover and the
     * pressed colors.
     */
    private static final Color hoverBackground = new Color(128, 128, 128, 179);
    private static final Color pressedBackground = new Color(64, 64, 64, 179);
    private static final Color textColor = Color.BLACK;
    private static final Color selectedTextColor = Color.WHITE;
    /**
     * Only highlighted decides whether a background is painted at all. pressed only chooses which
     * color, so pressing a tile that is not highlighted draws nothing.
     */
    private boolean highlighted = false;
    private boolean pressed = false;
    private JLabel iconLabel;
    private StyledLabel titleLabel;
    private StyledLabel descriptionLabel;

    public LicenseOption(String text, Icon icon, float fontSize) {
        // A null description selects the single-row layout, and the 0f description size is then
        // never used.
        this(text, null, icon, fontSize, 0f);
    }

    public LicenseOption(String titleText, String descriptionText, Icon icon, float titleSize, float descriptionSize) {
        buildLayout(titleText, descriptionText, icon, titleSize, descriptionSize);
    }

    protected void buildLayout(String titleText, String descriptionText, Icon icon, float titleSize, float descriptionSize) {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setLayout(new GridBagLayout());
        iconLabel = new JLabel(icon);
        titleLabel = new StyledLabel(titleText, textColor, titleSize);
        ComponentUtils.forwardMouseEvents(titleLabel, this);
        // With a description, the icon spans two rows at the top left, the title heads column 1,
        // and the description fills the rest. Without one, the icon and title share one row, and
        // the title is padded 20 pixels above and below.
        if (descriptionText != null) {
            descriptionLabel = new StyledLabel(descriptionText, textColor, descriptionSize);
            ComponentUtils.forwardMouseEvents(descriptionLabel, this);
            add(iconLabel, new GridBagConstraints(0, 0, 1, 2, 0.0, 1.0,
                    GridBagConstraints.PAGE_START, GridBagConstraints.NONE, new Insets(20, 20, 0, 16), 0, 0));
            add(titleLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.PAGE_START, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 20), 0, 0));
            add(descriptionLabel, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(9, 0, 0, 20), 0, 0));
        } else {
            add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
                    GridBagConstraints.PAGE_START, GridBagConstraints.BOTH, new Insets(0, 20, 0, 10), 0, 0));
            add(titleLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 20, 20), 0, 0));
        }
        // A fixed 360x102 preferred and minimum size gives all three chooser tiles the same
        // footprint.
        setPreferredSize(new Dimension(360, 102));
        setMinimumSize(new Dimension(360, 102));
        addMouseListener(new LicenseOptionMouseListener(this));
    }

    public void setPressed(boolean pressed) {
        if (this.pressed != pressed) {
            this.pressed = pressed;
            repaint();
        }
    }

    public void setHighlighted(boolean highlighted) {
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            // Text switches to white against the grey highlight and back to black otherwise. The
            // description follows only if it exists.
            titleLabel.setForeground(this.highlighted ? selectedTextColor : textColor);
            if (descriptionLabel != null) {
                descriptionLabel.setForeground(this.highlighted ? selectedTextColor : textColor);
            }
            repaint();
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Color background = null;
        if (highlighted) {
            // Example: highlighted and pressed gives grey 64; highlighted only gives grey 128; not
            // highlighted gives no fill.
            background = pressed ? pressedBackground : hoverBackground;
        }
        if (background != null) {
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(background);
            g.fillRoundRect(0, 0, getWidth(), getHeight(), 8, 8);
        }
    }
}
