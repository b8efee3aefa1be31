package app.ui;

import javax.swing.JComponent;

/**
 * Grows a component from its height to the height its content prefers.
 */
public class GrowAnimation extends SlideAnimation {
    GrowAnimation(JComponent component, Runnable done, Runnable step) {
        // The target is the preferred height read once here; later content changes do not move it.
        super(component, component.getPreferredSize().height, done, step);
    }

    public static GrowAnimation create(JComponent component, Runnable done, Runnable step) {
        return new GrowAnimation(component, done, step);
    }
}
