package app.ui;

/**
 * The diagram commands of the menus.
 */
public class DiagramActionHandler {

    DiagramActionHandler() {
    }

    /**
     * Stand-in: importing a sequence diagram from text is not part of this program.
     */
    public void importTextSequenceDiagram() {
        ActionController.getInstance().showNotIncluded("Text based sequence diagram import");
    }
}
