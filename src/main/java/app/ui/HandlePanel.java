/*
 * Square endpoint handle for LinkPanel: 40 by 40, translucent blue fill, raised bevel border.
 */
package app.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class HandlePanel extends JPanel {

    public HandlePanel() {
        // Set explicitly because LinkPanel uses a null layout; LinkPanel takes the line end as
        // location plus half this size.
        setSize(40, 40);
        setBackground(new Color(102, 102, 255, 50));
        setOpaque(true);
        setBorder(BorderFactory.createRaisedBevelBorder());
    }


}
