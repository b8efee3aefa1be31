package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The views selected on a canvas. A selected view is marked.
 */
public class SelectionManager {
    private final DiagramCanvas canvas;

    private final List selected = new ArrayList();

    public SelectionManager(DiagramCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Selects the views (null: none; null entries are skipped); extend keeps the ones selected
     * before, mark marks the selected views and unmarks the dropped ones, repaint redraws the canvas.
     */
    public void select(ModelObject[] objects, boolean extend, boolean repaint, boolean mark) {
        // Without extend the old selection is dropped. Its views are unmarked only when mark is
        // set; otherwise they stay marked.
        if (!extend) {
            for (int i = 0; i < selected.size(); i++) {
                if (mark) {
                    ((ModelObject) selected.get(i)).setMarked(false);
                }
            }
            selected.clear();
        }
        for (int i = 0; objects != null && i < objects.length; i++) {
            // A view already selected, or listed twice, is added and marked only once, so the
            // selection order is kept.
            if (objects[i] != null && !selected.contains(objects[i])) {
                selected.add(objects[i]);
                if (mark) {
                    objects[i].setMarked(true);
                }
            }
        }
        if (repaint) {
            canvas.repaint();
        }
    }

    public ModelObject[] getSelection() {
        // A new array in selection order; changing it leaves the selection as it is.
        return (ModelObject[]) selected.toArray(new ModelObject[selected.size()]);
    }
}
