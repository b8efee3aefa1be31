package app.ui;

import javax.swing.JPanel;

/**
 * The grid's options (name, model element, scope, referenced projects, font size), shown by the
 * Configure Grid button.
 */
public class GridOptionsPanel extends JPanel {
}
