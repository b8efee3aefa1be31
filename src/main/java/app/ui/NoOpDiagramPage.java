/*
 * Edit handler whose diagram-event hook has an empty body, so it does nothing with any event it
 * receives.
 */
package app.ui;

public class NoOpDiagramPage extends AbstractEditHandler {

    @Override
    protected void handleDiagramEvent(Diagram diagram, DiagramEvent event, BorderStyle borderStyle) {
    }
}
