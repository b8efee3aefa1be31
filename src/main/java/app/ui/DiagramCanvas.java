package app.ui;

import java.awt.geom.Rectangle2D;

import javax.swing.JScrollPane;

/**
 * The diagram area while it shows a diagram: the project of the diagram, the selection of its
 * shapes, the bounds of what is drawn and the scroll pane it is drawn in.
 */
public interface DiagramCanvas {
    ProjectContext getProject();

    /**
     * Selects the shapes; scroll brings the first into view, focus gives the area the focus.
     */
    void selectElements(Document2[] shapes, boolean scroll, boolean focus);

    /**
     * The diagram's drawn area, in diagram coordinates.
     */
    Rectangle2D getDiagramBounds();

    JScrollPane getScrollPane();
}
