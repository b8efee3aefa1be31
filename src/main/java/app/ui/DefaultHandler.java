package app.ui;

import java.awt.Component;

import javax.swing.JCheckBox;

/**
 * The chain's last link: shows a yes/no value as a check box.
 */
public class DefaultHandler extends ValueHandler {
    private static final DefaultHandler instance = new DefaultHandler();

    public static DefaultHandler getInstance() {
        return instance;
    }

    public boolean canHandle(ProjectContext model, String property, PropertySource element, Object value) {
        return value instanceof Boolean;
    }

    protected Component create(ProjectContext model, String property, PropertySource element, Object value) {
        JCheckBox box = new JCheckBox((String) null, ((Boolean) value).booleanValue());
        box.setEnabled(false);
        return box;
    }
}
