package app.ui;

import java.util.Arrays;
import java.util.List;

/**
 * The shapes of a diagram a page shows, read again on reload.
 */
public class PageSource {
    private final ContentNode diagram;

    private List shapes;

    public PageSource(ContentNode diagram) {
        this.diagram = diagram;
        reload();
    }

    public void reload() {
        // Makes a new list each time; a list already returned by getShapes keeps the old shapes.
        shapes = Arrays.asList(diagram.getShapes());
    }

    public List getShapes() {
        return shapes;
    }
}
