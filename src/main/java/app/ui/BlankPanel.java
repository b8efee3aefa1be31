/*
 * Declares an empty public JPanel subclass that adds nothing to JPanel.
 */
package app.ui;

import javax.swing.JPanel;

public class BlankPanel extends JPanel {
}
