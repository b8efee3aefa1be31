package app.ui;

/**
 * Told of the text the user typed into a label panel it watches; it gives the panel the text.
 */
public interface ViewObserver {

    public void textEdited(DiagramPanel panel, String text);
}
