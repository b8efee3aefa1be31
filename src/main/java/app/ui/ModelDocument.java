package app.ui;

import java.awt.Rectangle;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A diagram as the diagram area edits it: new elements and connectors are made for it as views
 * (ModelElement2, LinkModel) of new model elements of the project and inserted as its shapes; it
 * holds the selection of its views.
 */
public class ModelDocument implements DiagramElement {

    /**
     * One document per diagram; see of.
     */
    private static final Map documents = new WeakHashMap();

    private final ContentNode diagram;

    private final TextConfig config;

    private final SelectionModel<ModelObject> selection = new DefaultSelectionModel();

    private final RepositoryHolder repositoryHolder = new RepositoryHolder();

    private ModelDocument(ContentNode diagram) {
        this.diagram = diagram;
        config = new TextConfig(diagram);
    }

    /**
     * The document of a diagram, made once.
     */
    public static synchronized ModelDocument of(ContentNode diagram) {
        ModelDocument document = (ModelDocument) documents.get(diagram);
        if (document == null) {
            document = new ModelDocument(diagram);
            documents.put(diagram, document);
        }
        return document;
    }

    public ContentNode getDiagram() {
        return diagram;
    }

    public TextConfig config() {
        return config;
    }

    /**
     * Holds the text style of the diagram's labels.
     */
    public RepositoryHolder repositoryHolder() {
        return repositoryHolder;
    }

    /**
     * A diagram is not a shape on a diagram: none.
     */
    public Document2 getShape() {
        return null;
    }

    /**
     * The element the diagram belongs to, or null.
     */
    public ModelElement getModelElement() {
        return diagram.getOwnerElement();
    }

    public ShapeTemplate<ModelElement2> newElement(String modelType, String kind) {
        return new ShapeTemplate<ModelElement2>(modelType, kind, false);
    }

    public ShapeTemplate<ModelConnector> newConnector(String modelType, String kind) {
        return new ShapeTemplate<ModelConnector>(modelType, kind, true);
    }

    /**
     * A new top-level element of the project, named after its type past the names taken, and its
     * view, not yet on the diagram.
     */
    ModelElement2 makeElement(String modelType, String kind) {
        ModelSession session = diagram.getSession();
        // The true flag and newName make the element a top-level one with a free name.
        ModelElement element = session.createElement(modelType,
                CreateElementMenuItem.newName(modelType, null, session), true);
        ModelElement2 view = new ModelElement2(element.getId(), element.getName());
        view.setModelElement(element);
        // A default 120 by 60 box at the origin until the caller places it.
        view.setBounds(0, 0, 120, 60);
        view.setShape(ElementDescriptorRegistry.getInstance().create(modelType));
        // The format is set on the shape just made for the model type.
        view.getShape().setFormat(kind);
        return view;
    }

    /**
     * A new relationship of the project and its connector, not yet on the diagram.
     */
    ModelConnector makeConnector(String modelType, String kind) {
        Connector layout = (Connector) ElementDescriptorRegistry.getInstance().create(modelType);
        layout.setFormat(kind);
        // The relationship element is made before its connector is put on a diagram.
        return new LinkModel(diagram.getSession().createElement(modelType), layout);
    }

    /**
     * Puts a view's shape on the diagram at the view's bounds (with its children's when asked) and,
     * when asked, in the selection.
     */
    public void insertElement(ModelElement2 element, boolean withChildren, boolean select) {
        Document2 shape = element.getShape();
        // Without a shape the diagram makes one, of type "Preview" when no model element is set.
        if (shape == null) {
            shape = diagram.createShape(element.getModelElement() == null ? "Preview" : element.getModelType());
            element.setShape(shape);
        } else {
            // A shape the view already has is added as it is.
            diagram.addDocument(shape);
        }
        shape.setModelElement(element.getModelElement());
        shape.setCaption(element.getName());
        // The shape takes the view's current bounds, which the view keeps.
        shape.setLayout(new Rectangle(element.getX(), element.getY(), element.getWidth(), element.getHeight()));
        if (withChildren) {
            for (int i = 0; i < element.getChildren().size(); i++) {
                // Children go in recursively and are never selected; only the top view may be.
                insertElement((ModelElement2) element.getChildren().get(i), true, false);
            }
        }
        if (select) {
            element.setSelection(selection);
        }
    }

    public void insertConnector(ModelConnector connector, boolean select) {
        diagram.addConnector(connector.getLayout());
        connector.getLayout().setModelElement(connector.getModelElement());
        if (select) {
            setSelection((ModelObject) connector);
        }
    }

    public SelectionModel<ModelObject> getSelectionModel() {
        return selection;
    }

    /**
     * Makes the view the only one selected; null selects none.
     */
    public void setSelection(ModelObject object) {
        Selectable[] items = selection.getItems();
        // getItems may give null when nothing is selected.
        for (int i = 0; items != null && i < items.length; i++) {
            selection.remove(items[i]);
        }
        // null or a view that is not Selectable leaves nothing selected.
        if (object instanceof Selectable) {
            selection.add((Selectable) object);
        }
    }

    /**
     * Selects the connector, also in the diagram area showing the diagram.
     */
    public void attach(ModelConnector connector) {
        setSelection((ModelObject) connector);
        // With no EditorView canvas only the document's selection changes.
        if (diagram.getCanvas() instanceof EditorView) {
            ((EditorView) diagram.getCanvas()).setSelectedShape(connector.getLayout());
        }
    }

    public ModelNotifier events() {
        return ModelNotifier.getInstance();
    }
}
