package app.ui;

/**
 * The diagrams a publishing run exports and the publisher that keeps what each gave.
 */
public class DiagramSource {
    private final DiagramSelection selection;

    private final ProjectExporter publisher;

    public DiagramSource(DiagramSelection selection, ProjectExporter publisher) {
        this.selection = selection;
        this.publisher = publisher;
    }

    public DiagramSelection getSelection() {
        return selection;
    }

    public ProjectExporter getPublisher() {
        return publisher;
    }
}
