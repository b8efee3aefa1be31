package app.ui;

/**
 * Told when the text of a label panel it watches was edited.
 */
public interface ViewObserver {

    public void textChanged(DiagramPanel panel);
}
