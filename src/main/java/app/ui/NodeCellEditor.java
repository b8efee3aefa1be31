/*
 * Tree cell editor that repeats NodeRenderer's layout: a NodeLabel to the west and a container
 * holding either a NodeCombo or its display component. The tree first calls isCellEditable, which
 * lays out the shared renderer for the clicked row to test whether the click falls on a live
 * combo. Then getTreeCellEditorComponent loads the EditorCellStyle, refreshes the label and combo,
 * fills the container, and schedules the combo popup through RefreshPopupTask. stopCellEditing
 * writes the combo's selected index into the edited NodeItem2 before it notifies listeners.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.TreeCellEditor;

public class NodeCellEditor extends JComponent implements TreeCellEditor
{  
    /**
     * The label and the combo both read tree, node and row state from this one style, which is
     * reloaded each time editing starts.
     */
    private CellStyle cellStyle;
    /**
     * Created on the first add and reset to null when the last listener is removed, so null means
     * there are no listeners.
     */
    private Vector listeners;
    private NodeLabel label;
    /**
     * Holds whatever updateEditorContent placed last; it is emptied and refilled each time editing
     * starts.
     */
    private Container container;
    private NodeCombo combo;


    public NodeCellEditor(ListCellRenderer cellRenderer)
    {
        initComponents(cellRenderer);
    }



    private void initComponents(ListCellRenderer cellRenderer)
    {
        // Built first because the label and the combo both take the style in their constructors.
        CellStyle cellStyle = new EditorCellStyle(this, cellRenderer);
        setCellStyle(cellStyle);

        // Container
        Container container = new EditorContainer(this);
        container.setLayout(new BorderLayout());
        setContainer(container);

        // Label
        NodeLabel label = new NodeLabel(cellStyle);
        setLabel(label);

        // Combo
        NodeCombo combo = new NodeCombo(cellStyle, cellRenderer);
        setCombo(combo);

        // Editor
        setLayout(new BorderLayout());
        add(label,     BorderLayout.WEST);
        add(container, BorderLayout.CENTER);
    }



    private void setCellStyle(CellStyle cellStyle)
    {
        this.cellStyle = cellStyle;
    }



    public CellStyle getCellStyle()
    {
        return cellStyle;
    }



    private void setListeners(Vector listeners)
    {
        this.listeners = listeners;
    }



    private Vector getListeners(boolean create)
    {
        if(listeners == null && create) {
            setListeners(new Vector());
        }

        return listeners;
    }



    public void addCellEditorListener(CellEditorListener l)
    {
        getListeners(true).add(l);
    }



    public void removeCellEditorListener(CellEditorListener l)
    {
        Vector listeners = getListeners(false);

        if(listeners != null) {
            // Vector.remove returns false for a listener that was never added, so an unknown
            // listener changes nothing.
            if(listeners.remove(l) && listeners.isEmpty()) {
                setListeners(null);
            }
        }
    }



    private CellEditorListener[] getCellEditorListeners()
    {
        CellEditorListener[] array;
        Vector listeners = getListeners(false);

        if(listeners != null) {
            array = new CellEditorListener[listeners.size()];
            // Copies into an array of exactly the list's size, giving the fire methods a snapshot.
            listeners.toArray(array);
        } else {
            array = new CellEditorListener[0];
        }

        return array;
    }



    private void fireEditingStopped()
    {
        ChangeEvent event = new ChangeEvent(this);
        CellEditorListener[] listeners = getCellEditorListeners();

        // Iterates the snapshot, so a listener that removes itself during dispatch does not
        // disturb the loop.
        for(int i = 0; i < listeners.length; i++) {
            listeners[i].editingStopped(event);
        }
    }



    private void fireEditingCanceled()
    {
        ChangeEvent event = new ChangeEvent(this);
        CellEditorListener[] listeners = getCellEditorListeners();

        for(int i = 0; i < listeners.length; i++) {
            listeners[i].editingCanceled(event);
        }
    }



    private void setLabel(NodeLabel label)
    {
        this.label = label;
    }



    public NodeLabel getLabel()
    {
        return label;
    }



    private void setContainer(Container container)
    {
        this.container = container;
    }



    public Container getContainer()
    {
        return container;
    }



    private void setCombo(NodeCombo combo)
    {
        this.combo = combo;
    }



    public NodeCombo getCombo()
    {
        return combo;
    }



    public boolean isCellEditable(EventObject e)
    {
        // Initialize some variables
        boolean editable = false;
        MouseEvent me;
        NodeTree tree;
        int row;
        NodeItem2 node;
        NodeRenderer renderer;
        Component rendererComponent;
        Rectangle rowBounds;
        Container container;
        NodeCombo combo;
        int x;
        int y;
        Rectangle bounds;

        // Check the type of event
        if(e instanceof MouseEvent) {
            // Get the node from the MouseEvent location
            me = (MouseEvent)e;
            // Reached only for mouse events; any other event, including null, leaves editable
            // false. The casts require a NodeTree with a NodeRenderer as its renderer.
            tree = (NodeTree)me.getComponent();
            row = tree.getRowForLocation(me.getX(), me.getY());
            node = (NodeItem2)tree.getPathForRow(row).getLastPathComponent();

            // Get the NodeRenderer, it encloses the NodeCombo
            renderer = (NodeRenderer)tree.getCellRenderer();

            // Get the configured cell renderer component
            rendererComponent =
                renderer.getTreeCellRendererComponent(tree,
                                                      node,
                                                      false,
                                                      false,
                                                      false,
                                                      row,
                                                      false);

            // The combo is contained in the NodeRenderer
            container = renderer.getContainer();
            // The renderer is configured for this row just above, so its container now holds the
            // combo only if that row qualifies for one.
            combo = renderer.getCombo();

            // Readjust component coordinates relative to the row
            rowBounds = tree.getRowBounds(row);
            // The shared renderer component keeps the size of the last row it painted. It is
            // resized to this row and laid out again; without that, the container bounds would
            // belong to some other row.
            rendererComponent.setSize(rowBounds.getSize());
            rendererComponent.doLayout();

            // Get mouse event coordinates
            x = (int)(me.getX() - rowBounds.getX());
            // Translates the click into row coordinates. Example: row bounds at (20, 32) and a
            // click at (85, 40) give (65, 8), which is then tested against the container bounds.
            y = (int)(me.getY() - rowBounds.getY());

            // Find the container bounds
            bounds = container.getBounds();

            // The combo should not be editable when combo item in unique, so
            // only check if container is the current NodeCombo parent
            if(container == combo.getParent()) {
                // True only when the combo is inside the container, meaning the renderer chose a
                // live combo, and the click lands within the container.
                editable = bounds.contains(x, y);
            }
        }

        // Return result
        return editable;
    }



    public boolean shouldSelectCell(EventObject anEvent)
    {
        // Editing never prevents the tree from selecting the clicked row.
        return true;
    }



    public Component getTreeCellEditorComponent(JTree tree,
                                                Object value,
                                                boolean isSelected,
                                                boolean expanded,
                                                boolean leaf,
                                                int row)
    {
        // Set the CellStyle properties (NodeCombo and NodeLabel use them)
        CellStyle style = getCellStyle();
        // The style must be filled before updateContent and refresh run, because both read from
        // it.
        style.setTree(tree);
        style.setValue(value);
        // Always false, so the label paints with the unselected colors while editing.
        style.setSelected(false);
        style.setExpanded(expanded);
        style.setLeaf(leaf);
        style.setRow(row);

        // Configure the NodeLabel and NodeCombo
        NodeLabel label = getLabel();
        NodeCombo combo = getCombo();
        label.updateContent();
        combo.refresh();

        // Place the renderer components depending on how many
        // UserObjects we have
        updateEditorContent();

        // Pop up the NodeCombo
        scheduleShowPopup(5);

        // Return the configured component
        return this;
    }



    // Re-posts itself on the event queue until the countdown reaches zero,
    // then shows the combo popup if it is visible on screen
    void scheduleShowPopup(int delay)
    {
        // Example: a delay of 5 posts tasks carrying 5, 4, 3, 2 and 1. The task carrying 1 calls
        // back with 0, so the popup check runs five event-queue turns after the editor is
        // returned, by which time the tree has had a chance to add and lay out the editor. If the
        // combo is still not showing at zero, nothing is retried.
        if(delay > 0) {
            SwingUtilities.invokeLater(new RefreshPopupTask(this, delay));
        } else {
            NodeCombo combo = getCombo();

            // The isPopupVisible check keeps an open popup from being shown again.
            if(combo.isShowing() && !combo.isPopupVisible()) {
                combo.showPopup();
            }
        }
    }




    private void updateEditorContent()
    {
        CellStyle style = getCellStyle();
        Container container = getContainer();
        NodeCombo combo = getCombo();
        // The style's value must be a NodeItem2, or this cast fails.
        NodeItem2 node = (NodeItem2)style.getNode();

        // A component can have only one parent, so the container is emptied before the combo or
        // the display component is added.
        container.removeAll();

        // Any node with two or more user objects gets the live combo here, with no showsCombo
        // check as in the renderer.
        if(node.userObjectCount() > 1) {
            container.add(combo, BorderLayout.CENTER);
        } else {
            container.add(combo.getDisplayComponent(), BorderLayout.CENTER);
        }
    }



    public Object getCellEditorValue()
    {
        CellStyle style = getCellStyle();
        // Returns the node itself; stopCellEditing has already stored the chosen index in it.
        return (NodeItem2)style.getNode();
    }



    public boolean stopCellEditing()
    {
        CellStyle style = getCellStyle();
        NodeCombo combo = getCombo();
        NodeItem2 node = (NodeItem2)style.getNode();
        // The index is written before the fire, so listeners already see the updated node.
        node.setIndexValue(combo.getSelectedIndex());

        fireEditingStopped();

        // Editing can always be stopped; this never refuses.
        return true;
    }



    public void cancelCellEditing()
    {
        // Nothing is written back, so the node keeps its previous index value.
        fireEditingCanceled();
    }
}
