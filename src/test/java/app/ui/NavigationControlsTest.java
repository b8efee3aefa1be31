package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/** The previous/next controls step through the project's use cases by name. */
class NavigationControlsTest {

    private MatrixItem selected;

    private NavigationControls controls(ProjectContext project, ModelElement current) {
        // The view only records the item it is told to select; the other calls are ignored.
        return new NavigationControls(project, (SubDiagramOwner) current, new SelectionView() {
            public void showDiagram(ContentNode diagram) {
            }

            public void selectItem(MatrixItem item) {
                selected = item;
            }

            public void setEnabled(boolean enabled) {
            }
        });
    }

    @Test
    void stepsThroughUseCases() {
        ProjectContext project = new ProjectContext();
        ModelSession session = project.getSession();
        // Created out of name order (C, A, B), so stepping by name from B gives A before and C
        // after, not creation order.
        ModelElement c = session.createElement("UseCase", "C", true);
        ModelElement a = session.createElement("UseCase", "A", true);
        ModelElement b = session.createElement("UseCase", "B", true);
        NavigationControls onB = controls(project, b);
        JButton next = onB.getNextButton();
        onB.getPreviousButton().doClick();
        assertSame(a, selected);
        next.doClick();
        assertSame(c, selected);
        // The tooltip names the target: "Next - " followed by the next use case's name.
        assertEquals("Next - C", next.getToolTipText(new MouseEvent(next, MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false)));
        NavigationControls onC = controls(project, c);
        onC.getPreviousButton();
        onC.getNextButton();
        onC.updateButtons();
        // C is last by name, so after updateButtons there is nothing to step to.
        assertFalse(onC.getNextButton().isEnabled());
    }
}
