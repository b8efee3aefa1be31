package app.ui;

/**
 * Told which edition the user wants licensed in the edition dialog.
 */
public interface EditionCallback {

    public void editionChosen(Edition edition);
}
