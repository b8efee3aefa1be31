package app.ui;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * A panel holding one toolbar of a window, built when the panel is made; a customizable toolbar
 * can be dragged off (floated).
 */
public class ToolBarPanelBase extends JPanel {
    private final StartForm startForm;

    private final JToolBar toolBar = new JToolBar();

    public ToolBarPanelBase(StartForm startForm) {
        super(new BorderLayout());
        this.startForm = startForm;
        add(toolBar, BorderLayout.CENTER);
        // Set up as a fixed toolbar. This call runs from the super constructor, so a subclass
        // override runs before that subclass's own fields are set.
        buildToolBar(false);
    }

    protected void buildToolBar(boolean customizable) {
        toolBar.setFloatable(customizable);
        toolBar.setRollover(true);
    }

    protected JButton createToolButton(Icon icon) {
        JButton button = new JButton(icon);
        // Clicking the button leaves the focus where it was.
        button.setFocusable(false);
        return button;
    }

    public JToolBar getToolBar() {
        return toolBar;
    }

    public StartForm getStartForm() {
        return startForm;
    }
}
