package app.ui;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The list side of the sub-diagrams panel: the owner's sub-diagrams by name. A right-click offers
 * Add Existing Diagrams... and one item per diagram type the owner may own; a double-click shows
 * the diagram in the view.
 */
public class DiagramTree extends JPanel {
    /**
     * The element whose sub-diagrams are listed; added diagrams are attached to it.
     */
    private final SubDiagramOwner diagram;

    private final SelectionView view;

    private final PropertyHandler workspace;

    private final SubDiagramList list;

    /**
     * Kept only so added can call onAdded; selection changes reach listeners through the list
     * itself.
     */
    private final List listeners = new ArrayList();

    public DiagramTree(SubDiagramOwner diagram, SelectionView view, PropertyHandler workspace,
            ChangeHandler preferences) {
        super(new BorderLayout());
        this.diagram = diagram;
        this.view = view;
        this.workspace = workspace;
        list = new SubDiagramList(diagram);
        add(new JScrollPane(list), BorderLayout.CENTER);
        list.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // Checks button 3 as well, because isPopupTrigger is true on press only on some
                // platforms.
                if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
                    // With model editing off, a right-click does nothing and never falls through
                    // to the double-click branch.
                    if (AppConfig.modelEditingEnabled)
                        new ContextMenuBuilder(DiagramTree.this.diagram, DiagramTree.this).createPopupMenu()
                                .show(list, e.getX(), e.getY());
                } else if (e.getClickCount() == 2 && getSelectedDiagram() != null && DiagramTree.this.view != null) {
                    // Needs both a selection and a view; a tree made without a view never opens
                    // diagrams.
                    DiagramTree.this.view.showDiagram(getSelectedDiagram());
                }
            }
        });
    }

    public void addSelectionRefreshListener(final SelectionListener listener) {
        listeners.add(listener);
        // Each listener gets its own list selection listener, so adding one listener twice reports
        // each change twice.
        list.addListSelectionListener(e -> listener.selectionChanged(e));
    }

    public ContentNode getSelectedDiagram() {
        return list.getSelectedDiagram();
    }

    public SubDiagramList getList() {
        return list;
    }

    public void reload() {
        list.refresh();
    }

    private void added(ContentNode added) {
        // Reload first, so the new diagram is in the list before it is selected and listeners are
        // told.
        reload();
        list.select(added);
        for (int i = 0; i < listeners.size(); i++) {
            ((SelectionListener) listeners.get(i)).onAdded(new ModelChangeEvent(added));
        }
    }

    /**
     * Add Existing Diagrams...: the project's diagrams that no element owns; the chosen ones become
     * the owner's.
     */
    public void addExistingDiagrams() {
        List free = new ArrayList();
        ContentNode[] all = workspace.getProject().getDiagrams();
        for (int i = 0; i < all.length; i++) {
            // A diagram with no owner element is free to be added.
            if (all[i].getOwnerElement() == null) {
                free.add(all[i]);
            }
        }
        JList choice = new JList(free.toArray());
        if (DialogUtil.showConfirmDialog(this, new JScrollPane(choice),
                Localizer.getInstance().translate("Add Existing Diagrams"), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            // Choosing none changes nothing; each chosen diagram is added, marked modified and
            // selected in turn.
            Object[] chosen = choice.getSelectedValues();
            for (int i = 0; i < chosen.length; i++) {
                diagram.addSubDiagram((ContentNode) chosen[i]);
                workspace.getProject().setModified(true);
                added((ContentNode) chosen[i]);
            }
        }
    }

    /**
     * A new diagram of the type, named after it, owned by the owner. A grid diagram first asks for
     * the model type of its rows (the types the project offers); Cancel makes none.
     */
    public void addSubDiagram(String type) {
        // Built for every type, but only a grid diagram asks for it.
        JComboBox rows = new JComboBox(ElementDescriptorRegistry.getInstance().getModelTypes());
        if ("GridDiagram".equals(type) && DialogUtil.showConfirmDialog(this, rows,
                Localizer.getInstance().translate("Model Type"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        ContentNode created = workspace.getProject().getSession().createDiagram(type);
        // Every diagram of one type gets the same name, since the name comes only from the type.
        created.setName(ElementRegistry.instance().getDisplayName(type));
        if (created instanceof GridDiagram) {
            ((GridDiagram) created).setEntryType((String) rows.getSelectedItem());
        }
        diagram.addSubDiagram(created);
        workspace.getProject().setModified(true);
        added(created);
    }
}
