package app.ui;

import javax.swing.text.JTextComponent;

/**
 * What a text component of a pane offers to selections in it: a label, its text and the step a
 * selection lies in.
 */
public abstract class TextHandlerBase {
    protected final StepContext context;

    protected TextHandlerBase(StepContext context) {
        this.context = context;
    }

    public abstract String getLabel();

    public abstract String getText(JTextComponent component);

    public abstract StepLocation findStepAt(JTextComponent component, TextSelectionHighlight highlight);

    /** The selected text of the component, or all its text when nothing is selected. */
    protected String extractText(JTextComponent component) {
        String selected = component.getSelectedText();
        // getSelectedText gives null when nothing is selected, and then the whole text is returned
        // instead.
        return selected != null ? selected : component.getText();
    }
}
