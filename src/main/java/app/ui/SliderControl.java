package app.ui;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A size slider: the subclass names its bounds, default, current size and keys, and applies a
 * size; dragging the knob, grow, shrink and reset ask it to, while it is editable.
 */
abstract class SliderControl extends JPanel {
    private final JSlider slider;

    private boolean dragging;

    private boolean updating;

    SliderControl() {
        // The abstract getters run here, before the subclass's fields are set, so they must answer
        // without depending on those fields.
        slider = new JSlider(getMinimum(), getMaximum(), getDefaultSize());
        slider.setFocusable(false);
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // This guard keeps the knob move made in setFontSize from re-entering this
                // listener.
                if (updating) {
                    return;
                }
                // beginDrag runs on the first adjusting event and endDrag when adjusting stops;
                // each runs once per drag.
                if (slider.getValueIsAdjusting() && !dragging) {
                    beginDrag();
                }
                setFontSize(slider.getValue());
                if (!slider.getValueIsAdjusting() && dragging) {
                    endDrag();
                }
            }
        });
        add(slider);
    }

    /**
     * Shows the keys beside the slider once the subclass is ready to name them.
     */
    @Override
    public void addNotify() {
        // The key getters are called here rather than in the constructor, once the subclass is
        // fully built.
        super.addNotify();
        setToolTipText(keyText(getGrowKeyCode(), getGrowModifiers()) + ", " + keyText(getShrinkKeyCode(), getShrinkModifiers())
                + ", " + keyText(getDefaultKeyCode(), getDefaultModifiers()));
        slider.setToolTipText(getToolTipText());
    }

    private static String keyText(int keyCode, int modifiers) {
        return KeyEvent.getKeyModifiersText(modifiers) + "+" + KeyEvent.getKeyText(keyCode);
    }

    /**
     * Applies the size while editable; the knob then shows the size in force.
     */
    void setFontSize(float size) {
        // When the control is not editable, nothing is applied and the knob snaps back to the
        // current size.
        if (isEditable()) {
            applyFontSize(size);
        }
        updating = true;
        try {
            // JSlider keeps its value within its bounds, but the size given to applyFontSize is
            // passed through as is.
            slider.setValue(getCurrentSize());
        } finally {
            updating = false;
        }
    }

    void grow() {
        setFontSize(getCurrentSize() + 1);
    }

    void shrink() {
        setFontSize(getCurrentSize() - 1);
    }

    void resetToDefault() {
        setFontSize(getDefaultSize());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        slider.setEnabled(enabled);
    }

    protected void beginDrag() {
        dragging = true;
    }

    protected void endDrag() {
        dragging = false;
    }

    protected abstract void applyFontSize(float fontSize);

    protected abstract boolean isEditable();

    protected abstract int getMinimum();

    protected abstract int getMaximum();

    protected abstract int getCurrentSize();

    protected abstract int getDefaultSize();

    protected abstract int getGrowKeyCode();

    protected abstract int getGrowModifiers();

    protected abstract int getShrinkKeyCode();

    protected abstract int getShrinkModifiers();

    protected abstract int getDefaultKeyCode();

    protected abstract int getDefaultModifiers();
}
