package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The read-only view a diagram node's Open Read-Only View shows: its shapes moved to a 5-pixel
 * margin, a drag and the wheel moving the view, zoom firing "zoom" (after a refresh too).
 */
class PageViewerTest {

    @Test
    void showsShapesAtAMarginAndPansByDragging() throws Exception {
        ContentNode diagram = new ModelSession(new ProjectContext()).createDiagram("ClassDiagram");
        diagram.createShape("Class").setLayout(new Rectangle(100, 50, 80, 40));
        diagram.createShape("Class").setLayout(new Rectangle(300, 200, 80, 40));
        Document2 third = diagram.createShape("Class");
        third.setLayout(new Rectangle(150, 400, 80, 40));
        Connector link = new Connector();
        link.setSource(diagram.getShapes()[0]);
        link.setTarget(third);
        diagram.addConnector(link);
        SwingUtilities.invokeAndWait(() -> {
            ModelTreeController controller = new ModelTreeController(new javax.swing.JTree(), new EditorView());
            assertEquals("Open Read-Only View", ((javax.swing.JMenuItem) controller.diagramMenu(diagram).getComponent(0)).getText());
            PageViewer viewer = new PageViewer(diagram);
            ModelElement2 first = (ModelElement2) viewer.canvas.getElements().get(0);
            // The shapes' left-top corner is (100, 50), so every shape shifts by (-95, -45) to sit
            // at the 5-pixel margin.
            assertEquals(new Point(5, 5), new Point(first.getX(), first.getY()));
            // The third shape's x of 150 becomes 55, which is 50 more than the first shape's 5.
            assertEquals(5, ((ModelElement2) viewer.canvas.getElements().get(2)).getX() - 50);
            // The connector's route moved with the shapes (from the first one's centre); the
            // diagram itself is left as it was.
            assertEquals(new Point(45, 25), ((LinkModel) viewer.canvas.getConnectors().get(0)).getRoute()[0]);
            assertEquals(new Rectangle(150, 400, 80, 40), third.getLayout());

            JFrame frame = new JFrame();
            frame.getContentPane().add(viewer);
            // The shifted shapes reach about 285 wide and 395 high, so a 200 x 160 frame leaves
            // room to scroll both ways.
            frame.setSize(200, 160);
            frame.setVisible(true);
            frame.validate();
            try {
                DiagramCanvas canvas = viewer.canvas;
                canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 150, 150, 1, false, MouseEvent.BUTTON1));
                // Pressed at (150, 150) and dragged to (120, 130), the pointer moved by (-30,
                // -20). The view moves the opposite way, to (30, 20).
                canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 120, 130, 0, false, MouseEvent.BUTTON1));
                assertEquals(new Point(30, 20), viewer.getScrollPane().getViewport().getViewPosition());
                // Released 10 and 5 further on (the scrolled canvas saw the drag's end at 150, 150):
                // the view goes on in the drag's direction.
                canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, 140, 145, 1, false, MouseEvent.BUTTON1));
                assertEquals(new Point(40, 25), viewer.getScrollPane().getViewport().getViewPosition());

                // Scroll amount 3, rotation 1: one notch down must move the view below its y of
                // 25.
                canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseEvent.MOUSE_WHEEL, 0, 0, 50, 50, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
                assertTrue(viewer.getScrollPane().getViewport().getViewPosition().y > 25);

                List<Object> zooms = new ArrayList<>();
                // The listener is added before refresh, so the list shows that refresh fires no
                // "zoom" and that setZoom fires exactly once, with 2.
                viewer.addPropertyChangeListener("zoom", e -> zooms.add(e.getNewValue()));
                viewer.refresh();
                viewer.setZoom(2f);
                assertEquals(List.of(2f), zooms);
            } finally {
                // Disposed in finally so a failed assertion leaves no frame showing.
                frame.dispose();
            }
        });
    }
}
