package app.ui;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The quick-create popup of a shape in the diagram area: an item per connector and new element
 * type that quick-create.txt lists for the shape's model type ("Association > Class"). While it
 * shows, a preview of the new element stands beside the shape (below the shapes already there) as
 * a pending edit, taken back when the popup closes; an item (CreateAction) makes the element there
 * and the connector from the shape to it as one undo step.
 */
public class PopupController {

    private static Map pairs;

    boolean actionFired;

    boolean creating;

    ModelDocument selection;

    EditorView canvas;

    /** The preview of the new element. */
    ModelElement2 element;

    ChangeTracker pendingEdit;

    PopupController nameProvider = this;

    StatusUpdater progress;

    private Document2 source;

    private JPopupMenu menu;

    /**
     * The connector and element types of a model type's items, {connector, element} each.
     */
    static synchronized List pairsFor(String modelType) {
        // Loaded once for all popups. After a read error, the lines read so far stay and loading
        // is not tried again.
        if (pairs == null) {
            pairs = new HashMap();
            InputStream in = PopupController.class.getResourceAsStream("quick-create.txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // Lines look like "Class: Association > Class, Generalization > Class"; "#"
                    // lines and lines without a colon are skipped.
                    int colon = line.indexOf(':');
                    if (line.startsWith("#") || colon < 0) {
                        continue;
                    }
                    List items = new ArrayList();
                    String[] entries = line.substring(colon + 1).split(",");
                    for (int i = 0; i < entries.length; i++) {
                        String[] pair = entries[i].split(">");
                        items.add(new String[] {pair[0].trim(), pair[1].trim()});
                    }
                    // A model type listed twice keeps only its last line.
                    pairs.put(line.substring(0, colon).trim(), items);
                }
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        List items = (List) pairs.get(modelType);
        // A known type gets the cached list itself; an unknown one gets a fresh empty list.
        return items == null ? new ArrayList() : items;
    }

    /**
     * Shows the popup of the shape at a point of the view; null (and nothing shown) for a shape
     * whose element has no items or a diagram that may not be edited.
     */
    public JPopupMenu show(EditorView view, Document2 shape, int x, int y) {
        List items = shape.getModelElement() == null ? new ArrayList() : pairsFor(shape.getModelElement().getModelType());
        // Returns before any field is set or preview inserted, so an unusable shape leaves nothing
        // behind.
        if (items.isEmpty() || !view.isActiveDiagramEditable()) {
            return null;
        }
        canvas = view;
        source = shape;
        selection = view.getModel();
        creating = true;
        actionFired = false;
        progress = StatusUpdater.getInstance();
        Rectangle r = shape.getLayout();
        element = new ModelElement2(ModelSession.nextId(), "");
        // Beside the shape, or below the shapes already there, so no new shape covers another.
        Rectangle spot = new Rectangle(r.x + r.width + 80, r.y, 120, 60);
        Document2[] shapes = shape.getDiagram().getShapes();
        for (int i = 0; i < shapes.length; i++) {
            Rectangle taken = shapes[i].getLayout();
            // Connectors are ignored, as are shapes without a layout.
            if (!(shapes[i] instanceof Connector) && taken != null && taken.intersects(spot)) {
                spot.y = taken.y + taken.height + 20;
                // Restarts the scan, so shapes already passed are checked against the moved spot.
                // Each move puts spot.y below a shape it overlapped, so y only grows and the loop
                // ends. A shape at (100, 50) 100 wide gives spot (280, 50); a shape at y 40, 80
                // high in its way moves it to y 140.
                i = -1;
            }
        }
        element.setBounds(spot.x, spot.y, spot.width, spot.height);
        selection.insertElement(element, false, true);
        pendingEdit = new ChangeTracker();
        pendingEdit.record(new SelectionItem(element, true));
        view.repaint();
        menu = new JPopupMenu();
        JMenuItem heading = new JMenuItem(shape.getDisplayName());
        heading.addActionListener(new NoOpActionListener(this));
        menu.add(heading);
        menu.addSeparator();
        for (int i = 0; i < items.size(); i++) {
            String[] pair = (String[]) items.get(i);
            JMenuItem item = new JMenuItem(pair[0] + " > " + pair[1]);
            // The command puts the element type first and the connector second, the reverse of the
            // label.
            item.setActionCommand(pair[1] + "\n" + pair[0]);
            item.addActionListener(new CreateAction(this, view));
            menu.add(item);
        }
        // Run directly, before the menu is shown.
        new PopupSetupTask(this, menu).run();
        menu.show(view, x, y);
        return menu;
    }

    /**
     * The connector type between the popup's shape and the element: the first the table lists
     * for the element's type, or null.
     */
    String resolveName(EditorView canvas, ModelElement2 element, boolean creating) {
        // Only the table decides; canvas and creating are not used.
        List items = pairsFor(source.getModelElement().getModelType());
        for (int i = 0; i < items.size(); i++) {
            String[] pair = (String[]) items.get(i);
            if (pair[1].equals(element.getModelType())) {
                return pair[0];
            }
        }
        return null;
    }

    /**
     * How many steps of the preview are still to be taken back (none once the pending edit is
     * finished); done drops the pending edit.
     */
    int finishUndo(boolean done) {
        // The depth is read before the pending edit is dropped, so done still returns the steps
        // left.
        int steps = pendingEdit == null ? 0 : pendingEdit.depth();
        if (done) {
            pendingEdit = null;
        }
        return steps;
    }

    /**
     * Closes the popup and takes the preview back.
     */
    void hide() {
        // Runs later on the event thread, after the current event has finished, whichever thread
        // calls hide.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (menu != null) {
                    menu.setVisible(false);
                }
                if (pendingEdit != null) {
                    pendingEdit.finish();
                    pendingEdit = null;
                }
                if (source != null && source.getDiagram() != null && source.getDiagram().getCanvas() instanceof EditorView) {
                    ((EditorView) source.getDiagram().getCanvas()).repaint();
                }
            }
        });
    }
}
