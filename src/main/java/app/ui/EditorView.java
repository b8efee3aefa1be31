package app.ui;

import java.awt.Component;
import java.awt.geom.Rectangle2D;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.JScrollPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The diagram area of the main window: it shows the diagram chosen in the model tree, drawn by
 * its renderer at its zoom. A click selects a shape; a right-click on the empty area opens the
 * diagram's menu (the Diagram menu's items). It is the model tree's diagram manager: the active
 * diagram is the one shown.
 */
public class EditorView extends DiagramCanvas implements DiagramContext, SelectionView {
    private ContentNode diagram;

    private DecisionTableEditor tableEditor;

    private MatrixView matrixView;

    private UseCaseEditor useCaseEditor;

    private Document2 selected;

    private boolean readOnly;

    private DiagramPane pane;

    /** The end views (from, to) of each association connector shown, by connector. */
    private final Map endViews = new HashMap();

    public EditorView() {
        setBackground(java.awt.Color.WHITE);
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (diagram == null) {
                    return;
                }
                Document2 shape = shapeAt(e.getPoint());
                setSelectedShape(shape);
                if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
                    showPopup(shape, e.getX(), e.getY());
                }
            }
        };
        addMouseListener(mouse);
    }

    // ---------------------------------------------------------------- the shown diagram

    public void showDiagram(ContentNode diagram) {
        ContentNode old = this.diagram;
        if (old != null && old.getCanvas() == this) {
            old.setCanvas(null);
        }
        if (tableEditor != null) {
            tableEditor.uninstall();
            tableEditor.removeModelListener();
            remove(tableEditor);
            tableEditor = null;
        }
        if (useCaseEditor != null) {
            useCaseEditor.close();
            remove(useCaseEditor);
            useCaseEditor = null;
        }
        if (matrixView != null) {
            remove(matrixView);
            matrixView = null;
        }
        this.diagram = diagram;
        if (diagram != null) {
            diagram.setCanvas(this);
        }
        // A decision table diagram shows its editor in the area.
        if (diagram instanceof DiagramNode && "DTBDecisionTableEditorDiagram".equals(diagram.getDiagramType())) {
            setLayout(new BorderLayout());
            add(tableEditor = new DecisionTableEditor((DiagramNode) diagram), BorderLayout.CENTER);
            tableEditor.showTables();
        }
        // A use case's description diagram shows the use-case editor.
        if (diagram instanceof DiagramNode && UseCaseEditor.DIAGRAM_TYPE.equals(diagram.getDiagramType())
                && diagram.getParentModel() instanceof FeatureType) {
            setLayout(new BorderLayout());
            add(useCaseEditor = new UseCaseEditor(this, (DiagramNode) diagram), BorderLayout.CENTER);
        }
        // A matrix diagram shows its table of related pairs.
        if (diagram instanceof ChartDiagramElement) {
            setLayout(new BorderLayout());
            add(matrixView = new MatrixView(diagram), BorderLayout.CENTER);
        }
        selected = null;
        removeEndViews(true);
        if (tableEditor == null && useCaseEditor == null && matrixView == null) {
            setLayout(null);
        }
        showPane(diagram instanceof GridDiagram ? (GridDiagram) diagram : null);
        revalidate();
        repaint();
        firePropertyChange("diagram", old, diagram);
    }

    /**
     * A grid diagram shows as its own pane (a table of its elements) that GridDiagramPaneBuilder
     * builds; other diagrams are drawn.
     */
    private void showPane(GridDiagram grid) {
        if (pane != null) {
            pane.onClose();
            remove(pane);
            pane = null;
        }
        if (grid != null) {
            pane = new DiagramPane(grid.getSession(), new PaneContext(grid, isActiveDiagramEditable()));
            new GridDiagramPaneBuilder().buildGridPanel(pane);
            setLayout(new java.awt.BorderLayout());
            add(pane, java.awt.BorderLayout.CENTER);
        }
    }

    /** The use-case editor of the shown description diagram, or null. */
    public UseCaseEditor getUseCaseEditor() {
        return useCaseEditor;
    }

    /** The table of the shown matrix diagram, or null. */
    public MatrixView getMatrixView() {
        return matrixView;
    }

    /** The pane of the shown grid diagram, or null. */
    public DiagramPane getPane() {
        return pane;
    }

    public ContentNode getDiagram() {
        return diagram;
    }

    public ContentNode getContentNode() {
        return diagram;
    }

    public boolean hasActiveDiagram() {
        return diagram != null;
    }

    /**
     * The shown diagram can be edited unless the view was set read-only or the model may not be
     * edited.
     */
    public boolean isActiveDiagramEditable() {
        ProjectContext project = diagram == null ? null : diagram.getProject();
        return diagram != null && !readOnly && AppConfig.modelEditingEnabled
                && (project == null || project.isModelEditable());
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Document2 getSelectedShape() {
        return selected;
    }

    public void setSelectedShape(Document2 shape) {
        Document2 old = selected;
        selected = shape;
        repaint();
        firePropertyChange("selectedShape", old, shape);
    }

    private double scale() {
        return diagram == null ? 1 : diagram.getZoom() / 100.0;
    }

    /**
     * The shape at a point of this view, or null.
     */
    public Document2 shapeAt(Point point) {
        double scale = scale();
        return diagram.getRenderer().shapeAt(diagram, new Point((int) (point.x / scale), (int) (point.y / scale)));
    }

    public Dimension getPreferredSize() {
        if (tableEditor != null) {
            return tableEditor.getPreferredSize();
        }
        if (pane != null) {
            return super.getPreferredSize();
        }
        if (diagram == null) {
            return new Dimension(200, 200);
        }
        Dimension size = diagram.getRenderer().getSize(diagram);
        return new Dimension((int) (size.width * scale()), (int) (size.height * scale()));
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        placeEndViews();
        if (diagram != null && pane == null) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setColor(diagram.getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
            g2.scale(scale(), scale());
            diagram.getRenderer().paint(g2, diagram, selected);
            g2.dispose();
        }
    }

    // ---------------------------------------------------------------- association ends

    /**
     * Shows an end view (EndpointView: the end's role and caption, as the ends now have them) by
     * each end of the shown association connectors, at the place kept in the connector's
     * RelationLayout or, the first time, just outside the end's shape; a right-click on one opens
     * its menu.
     */
    private void placeEndViews() {
        removeEndViews(false);
        if (diagram == null || pane != null || tableEditor != null) {
            return;
        }
        Document2[] shapes = diagram.getShapes();
        for (int i = 0; i < shapes.length; i++) {
            if (!(shapes[i] instanceof RelationLayout) || !(shapes[i].getModelElement() instanceof Association)) {
                continue;
            }
            RelationLayout layout = (RelationLayout) shapes[i];
            EndpointView[] views = (EndpointView[]) endViews.get(layout);
            if (views == null) {
                AssociationEndModel model = new AssociationEndModel((Relation) layout.getModelElement(), layout);
                views = new EndpointView[] {newEndView(model, true), newEndView(model, false)};
                endViews.put(layout, views);
            }
            for (int j = 0; j < 2; j++) {
                views[j].refreshLabelModels((AssociationEndModel) views[j].getConnectorModel());
                views[j].setRoleText(views[j].getName().length() == 0 ? null : views[j].getName());
                placeEndView(views[j], j == 0 ? layout.getFromShape() : layout.getToShape(),
                        j == 0 ? layout.getToShape() : layout.getFromShape());
            }
        }
    }

    private EndpointView newEndView(AssociationEndModel model, boolean fromEnd) {
        final EndpointView view = new EndpointView(null, new EndpointShapeModel(fromEnd));
        model.addView(view);
        view.refreshLabelModels(model);
        view.getDiagramPanel().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
                    view.showContextMenu(e.getX(), e.getY());
                }
            }
        });
        view.restoreLayout(false);
        add(view);
        return view;
    }

    /**
     * Puts the view at its kept place, or first just outside the end's shape on the line toward
     * the other end (a place then kept in the layout).
     */
    private void placeEndView(EndpointView view, Document2 end, Document2 other) {
        Rectangle r = end == null ? null : end.getLayout();
        Rectangle o = other == null ? null : other.getLayout();
        if (r == null || o == null) {
            view.setVisible(false);
            return;
        }
        DiagramPanel panel = view.getDiagramPanel();
        if (panel.getLabelX() == 0 && panel.getLabelY() == 0) {
            double dx = o.getCenterX() - r.getCenterX();
            double dy = o.getCenterY() - r.getCenterY();
            double t = Math.min(dx == 0 ? Double.MAX_VALUE : r.width / 2.0 / Math.abs(dx),
                    dy == 0 ? Double.MAX_VALUE : r.height / 2.0 / Math.abs(dy));
            if (t == Double.MAX_VALUE) {
                t = 0;
            }
            panel.setLabelX((int) (r.getCenterX() + t * dx) + 4);
            panel.setLabelY((int) (r.getCenterY() + t * dy) + 4);
            view.updateLayout();
        }
        Dimension size = view.getPreferredSize();
        Rectangle bounds = new Rectangle((int) (panel.getLabelX() * scale()), (int) (panel.getLabelY() * scale()),
                size.width, size.height);
        view.setVisible(true);
        if (!bounds.equals(view.getBounds())) {
            view.setBounds(bounds);
        }
        view.validate();
    }

    /**
     * Takes off the end views of connectors no longer shown (all of them when asked).
     */
    private void removeEndViews(boolean all) {
        for (Iterator i = endViews.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Connector layout = (Connector) entry.getKey();
            if (all || layout.getDiagram() != diagram || !(layout.getModelElement() instanceof Association)) {
                EndpointView[] views = (EndpointView[]) entry.getValue();
                remove(views[0]);
                remove(views[1]);
                i.remove();
            }
        }
    }

    /**
     * The end views of an association connector shown, from end first, or null.
     */
    public EndpointView[] getEndViews(Connector layout) {
        return (EndpointView[]) endViews.get(layout);
    }

    // ---------------------------------------------------------------- menus

    /**
     * Fills a menu with the shown diagram's items: its Group by submenu, the base items and the
     * diagram popup's items (the ArchiMate layers, Properties...); empty while no diagram is shown.
     */
    public void populateDiagramMenu(JMenu menu) {
        menu.removeAll();
        if (diagram != null) {
            new GroupByMenu(diagram, new MenuContext(this)).populate(menu);
            DiagramPopupMenu.create(diagram, this).addMenuItems(menu, Localization.getInstance());
        }
    }

    /**
     * The diagram's menu on the empty area; a shape's quick-create popup on a shape.
     */
    private void showPopup(Document2 shape, int x, int y) {
        if (shape == null) {
            JMenu menu = new JMenu();
            populateDiagramMenu(menu);
            JPopupMenu popup = menu.getPopupMenu();
            popup.show(this, x, y);
        } else {
            new PopupController().show(this, shape, x, y);
        }
    }

    // ---------------------------------------------------------------- quick create

    /**
     * The shown diagram as a document of views.
     */
    public ModelDocument getModel() {
        return ModelDocument.of(diagram);
    }

    /**
     * Where a view's origin lies on this canvas, in diagram coordinates.
     */
    public int originX(ModelElement2 element) {
        return element.getX();
    }

    public int originY(ModelElement2 element) {
        return element.getY();
    }

    /**
     * The stand-in renderer draws each connector straight from shape to shape, so the area keeps
     * no bend points of its own: connectors are laid out in simple mode.
     */
    public boolean isSimpleMode() {
        return true;
    }

    public void showNewElementDialog() {
        ActionController.getInstance().showNotIncluded("New Model Element in a diagram");
    }

    // ---------------------------------------------------------------- views of elements

    /**
     * The shape of the element on the shown diagram, or null.
     */
    public Document2 findView(ModelElement element) {
        return diagram == null || element == null ? null : diagram.findElement(element.getId());
    }

    /**
     * Create View in Active Diagram: a shape of the element on the shown diagram, below the
     * shapes there, and selected.
     */
    public Document2 createView(ModelElement element) {
        Document2 shape = addShape(diagram, element);
        ProjectContext project = diagram.getProject();
        if (project != null) {
            project.setModified(true);
        }
        setSelectedShape(shape);
        revalidate();
        return shape;
    }

    /**
     * A shape of the element on the diagram, below the shapes there.
     */
    static Document2 addShape(ContentNode diagram, ModelElement element) {
        Document2 shape = diagram.createShape(element.getModelType());
        shape.setModelElement(element);
        shape.setCaption(element.getName());
        Dimension size = diagram.getRenderer().getSize(diagram);
        int y = diagram.getShapes().length == 1 ? 20 : size.height;
        shape.setLayout(new Rectangle(20, y, 120, 60));
        if (shape instanceof ClassItem) {
            ContainmentRelations.getInstance(diagram).refreshClassRelations((ClassItem) shape, diagram);
        } else if (shape instanceof PackageItem) {
            ContainmentRelations.getInstance(diagram).refreshPackageRelations((PackageItem) shape, diagram);
        }
        return shape;
    }

    public void removeView(ModelElement element) {
        Document2 shape = findView(element);
        if (shape != null) {
            diagram.removeShape(shape);
            if (selected == shape) {
                selected = null;
            }
            repaint();
        }
    }

    /**
     * Opens an element in the diagram area: its first sub-diagram, such as a use case's
     * description diagram.
     */
    public void selectItem(MatrixItem item) {
        ContentNode[] diagrams = item instanceof SubDiagramOwner ? ((SubDiagramOwner) item).toSubDiagramArray()
                : new ContentNode[0];
        if (diagrams.length > 0) {
            showDiagram(diagrams[0]);
        }
    }

    /**
     * Show View...: the diagrams that show the element; the chosen one (the only one, without
     * asking) is shown with the element's shape selected.
     */
    public void showView(ModelElement element) {
        List found = new ArrayList();
        ContentNode[] diagrams = ProjectContext.getInstance().getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            if (diagrams[i].findElement(element.getId()) != null) {
                found.add(diagrams[i]);
            }
        }
        if (found.isEmpty()) {
            DialogUtil.showMessageDialog(this, Localizer.getInstance().localize("{0} is shown in no diagram.",
                    NameUtils.nameOf(element)), Localizer.getInstance().translate("Show View"),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Object chosen = found.size() == 1 ? found.get(0)
                : JOptionPane.showInputDialog(this, Localizer.getInstance().translate("Diagram"),
                        Localizer.getInstance().translate("Show View"), JOptionPane.PLAIN_MESSAGE, null,
                        found.toArray(), found.get(0));
        if (chosen != null) {
            showDiagram((ContentNode) chosen);
            setSelectedShape(((ContentNode) chosen).findElement(element.getId()));
        }
    }

    /**
     * Commit... of a teamwork project's element: saves the project and commits its file.
     */
    public void commit(Component parent, Object comment, Object options, ModelElement[] elements) {
        AppContext.getContext().commitProject(parent, comment);
    }

    /**
     * Select in Code: code engineering is not part of this program.
     */
    public void selectInCode(ModelElement[] elements, Component invoker) {
        ActionController.getInstance().showNotIncluded("Select in Code");
    }

    // ---------------------------------------------------------------- the canvas of the shown diagram

    public ProjectContext getProject() {
        return diagram == null ? null : diagram.getProject();
    }

    public void selectElements(Document2[] shapes, boolean scroll, boolean focus) {
        setSelectedShape(shapes.length == 0 ? null : shapes[0]);
        if (scroll && selected != null && selected.getLayout() != null) {
            Rectangle r = selected.getLayout();
            double scale = scale();
            scrollRectToVisible(new Rectangle((int) (r.x * scale), (int) (r.y * scale), (int) (r.width * scale),
                    (int) (r.height * scale)));
        }
        if (focus) {
            requestFocusInWindow();
        }
    }

    public Rectangle2D getDiagramBounds() {
        Dimension size = diagram.getRenderer().getSize(diagram);
        return new Rectangle(0, 0, size.width, size.height);
    }

    public JScrollPane getScrollPane() {
        return (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
    }
}
