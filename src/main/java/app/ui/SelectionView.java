package app.ui;

/**
 * Where a chosen diagram is shown: the diagram area.
 */
public interface SelectionView {
    void showDiagram(ContentNode diagram);
}
