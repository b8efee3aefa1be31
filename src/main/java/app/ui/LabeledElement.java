package app.ui;

/**
 * A view whose label is placed apart from its panel and follows it.
 */
public interface LabeledElement {
    /**
     * Called so the label moves with its panel.
     */
    void updateLabel();
}
