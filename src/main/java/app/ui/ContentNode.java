package app.ui;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A diagram: an id, a diagram type, a name and title, its shapes and connectors in drawing order,
 * its documentation and named properties, the session that holds it and the model element it
 * belongs to.
 */
public class ContentNode implements Diagram, DiagramModel, ViewpointModel, RelationSource, LogicalViewNode {
    /**
     * Null until a session attaches the diagram or load supplies a stored id.
     */
    private String id;

    private String diagramType;

    private String name;

    private String title;

    private ModelSession session;

    private ModelElement parentModel;

    /**
     * Drawing order. addDocument keeps each shape in the list at most once.
     */
    private final List shapes = new ArrayList();

    private final List diagramListeners = new ArrayList();

    /**
     * Insertion-ordered. Values may be Strings, Document2 arrays or elements, and each getter
     * reads only its own kind, so any other value comes back as null or empty.
     */
    private final Map properties = new LinkedHashMap();

    /**
     * Each flag is listed once; setFlag skips repeats.
     */
    private final List flags = new ArrayList();

    private String plainDocumentation;

    private String richDocumentation;

    private int zoom = 100;

    private int groupingMask;

    private DiagramCanvas canvas;

    private Color background = Color.WHITE;

    private boolean proxy;

    private int elementFlags;

    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    /**
     * Set only on the root node of a project's diagram tree.
     */
    private ProjectContext rootOf;

    private CommentContainer comments;

    private ProcessItem currentItem;

    private final VisibilityModel visibilityModel = new VisibilityModel();

    public ContentNode() {
    }

    /**
     * The root node of the given project's diagram tree (see ProjectContext.getRootNode).
     */
    ContentNode(ProjectContext project) {
        rootOf = project;
        // The root node shares the project's id and has the type "Model".
        attach(project.getSession(), project.getId(), "Model");
    }

    /**
     * Called by the session that makes or adds this diagram.
     */
    void attach(ModelSession owner, String diagramId, String type) {
        session = owner;
        id = diagramId;
        diagramType = type;
    }

    public String getId() {
        return id;
    }

    public String getDiagramType() {
        return diagramType;
    }

    public String getType() {
        return diagramType;
    }

    public String getTypeName() {
        return diagramType;
    }

    public String getContentType() {
        return diagramType;
    }

    public String getModelType() {
        return diagramType;
    }

    public String getKind() {
        return diagramType;
    }

    public String getName() {
        return name;
    }

    public void setDiagramName(String name) {
        setName(name);
    }

    /**
     * Renames the diagram; its listeners hear a "name" change.
     */
    public void setName(String name) {
        String old = this.name;
        this.name = name;
        // PropertyChangeSupport sends no event when the old and new names are equal and not null.
        listeners.firePropertyChange("name", old, name);
    }

    /**
     * The title shown above the diagram, its name when none was set.
     */
    public String getTitle() {
        return title != null ? title : name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return getTitle();
    }

    /**
     * The name shown to the user; "Untitled" while the diagram has none.
     */
    public String getDisplayName() {
        String shown = getTitle();
        // An empty title is not replaced by the name: it shows as "Untitled" even when a name is
        // set.
        return shown == null || shown.length() == 0 ? "Untitled" : shown;
    }

    public ModelSession getSession() {
        return session;
    }

    public ProjectContext getProject() {
        return session == null ? null : session.getProject();
    }

    /**
     * The session the node belongs to, which knows its project.
     */
    public ModelSession getProjectContext() {
        return session;
    }

    /**
     * True for the root node of a project's diagram tree.
     */
    public boolean isModelRoot() {
        return rootOf != null;
    }

    /**
     * The nodes under this one: for a project's root node the project's diagrams; a diagram has
     * none.
     */
    public ContentNode[] getChildNodes() {
        // The project answers for the root node; every other node gets an empty array.
        return rootOf == null ? new ContentNode[0] : rootOf.getDiagrams();
    }

    // ---------------------------------------------------------------- the element it belongs to

    public ModelElement getParentModel() {
        return parentModel;
    }

    public ModelElement getOwnerElement() {
        return parentModel;
    }

    public ModelElement getSubject() {
        return parentModel;
    }

    void setParentModel(ModelElement parentModel) {
        this.parentModel = parentModel;
    }

    /**
     * True when the diagram belongs to a model element (it is one of its sub-diagrams).
     */
    public boolean isElementBased() {
        return parentModel != null;
    }

    /**
     * True when the diagram stands for one kept in another project.
     */
    public boolean isProxy() {
        return proxy;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
    }

    // ---------------------------------------------------------------- shapes and connectors

    /**
     * A new shape of the given type on this diagram.
     */
    public Document2 createShape(String shapeType) {
        // Connector types get a RelationLayout, "Class" a ClassItem and "Package" a PackageItem;
        // any other type gets a plain Document2. The shape always gets a fresh id.
        Document2 shape = DiagramClassRegistry.instance.isConnector(shapeType) ? new RelationLayout()
                : "Class".equals(shapeType) ? new ClassItem() : "Package".equals(shapeType) ? new PackageItem() : new Document2();
        shape.attach(this, ModelSession.nextId(), shapeType);
        shapes.add(shape);
        fireDocument(shape, true);
        return shape;
    }

    /**
     * Puts a shape made elsewhere on this diagram; a loaded one keeps its id.
     */
    public void addDocument(Document2 shape) {
        // A shape already on this diagram is left where it is in the drawing order.
        if (shapes.contains(shape)) {
            return;
        }
        // A shape moving from another diagram is taken off it first, so that diagram's listeners
        // hear the removal.
        if (shape.getDiagram() != null && shape.getDiagram() != this) {
            shape.getDiagram().removeShape(shape);
        }
        shape.attach(this, shape.getId() == null ? ModelSession.nextId() : shape.getId(), shape.getShapeType());
        // Appended last in drawing order. Unlike createShape, this does not notify the diagram's
        // listeners.
        shapes.add(shape);
    }

    public void addConnector(Connector connector) {
        addDocument(connector);
    }

    public void addChild(Connector connector) {
        addDocument(connector);
    }

    public void removeConnector(Connector connector) {
        removeShape(connector);
    }

    /**
     * Takes a shape off the diagram; it stops showing its element.
     */
    public void removeShape(Document2 shape) {
        // Only a shape that was on this diagram is detached and reported to listeners.
        if (shapes.remove(shape)) {
            shape.detach();
            fireDocument(shape, false);
        }
    }

    /**
     * Replaces the diagram's shapes by the given ones, in their order.
     */
    public void setDocuments(Document2[] documents) {
        Document2[] old = getDocuments();
        for (int i = 0; i < old.length; i++) {
            // Only dropped shapes are detached and reported; kept ones stay attached.
            if (!Arrays.asList(documents).contains(old[i])) {
                removeShape(old[i]);
            }
        }
        // The list is cleared so that kept shapes pass addDocument's contains check again and take
        // their new position. Listeners hear of no additions, and a shape listed twice is added
        // once.
        shapes.clear();
        for (int i = 0; i < documents.length; i++) {
            addDocument(documents[i]);
        }
    }

    /**
     * The shapes and connectors, in drawing order.
     */
    public Document2[] getDocuments() {
        // A copy, so callers cannot change the drawing order through it.
        return (Document2[]) shapes.toArray(new Document2[shapes.size()]);
    }

    public Document2[] getShapes() {
        return getDocuments();
    }

    public Document2[] getFragments() {
        return getDocuments();
    }

    public Iterator getShapeIterator() {
        return Arrays.asList(getDocuments()).iterator();
    }

    /**
     * The shapes of the given shape type.
     */
    public Document2[] getDocuments(String shapeType) {
        List result = new ArrayList();
        for (Iterator i = shapes.iterator(); i.hasNext();) {
            Document2 shape = (Document2) i.next();
            // A null type matches no shape.
            if (shapeType != null && shapeType.equals(shape.getShapeType())) {
                result.add(shape);
            }
        }
        return (Document2[]) result.toArray(new Document2[result.size()]);
    }

    /**
     * The shape with the given id, or null.
     */
    public Document2 findShape(String shapeId) {
        for (Iterator i = shapes.iterator(); i.hasNext();) {
            Document2 shape = (Document2) i.next();
            if (shapeId != null && shapeId.equals(shape.getId())) {
                return shape;
            }
        }
        return null;
    }

    /**
     * The shape with the given id, or else the first that shows the element with that id.
     */
    public Document2 findElement(String elementId) {
        Document2 found = findShape(elementId);
        // A shape whose own id matches takes precedence. Otherwise the loop stops at the first
        // shape showing the element.
        for (Iterator i = shapes.iterator(); found == null && i.hasNext();) {
            Document2 shape = (Document2) i.next();
            if (shape.getModelElement() != null && elementId != null && elementId.equals(shape.getModelElement().getId())) {
                found = shape;
            }
        }
        return found;
    }

    /**
     * The first shape whose name is the given one.
     */
    public Document2 getShapeByName(String shapeName) {
        for (Iterator i = shapes.iterator(); i.hasNext();) {
            Document2 shape = (Document2) i.next();
            if (shapeName != null && shapeName.equals(shape.getDocName())) {
                return shape;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- documentation and properties

    public String getPlainDocumentation() {
        return plainDocumentation;
    }

    public void setPlainDocumentation(String text) {
        plainDocumentation = text;
    }

    public String getRichDocumentation() {
        return richDocumentation;
    }

    public void setRichDocumentation(String text) {
        richDocumentation = text;
    }

    /**
     * Sets the documentation text, kept as the plain documentation.
     */
    public void setDocumentation(String text) {
        setPlainDocumentation(text);
    }

    Map getPropertyMap() {
        return properties;
    }

    public String getProperty(String propertyName) {
        Object value = properties.get(propertyName);
        return value instanceof String ? (String) value : null;
    }

    public void setProperty(String propertyName, String value) {
        properties.put(propertyName, value);
    }

    /**
     * Sets a property given as one text, "name=value"; a text without "=" sets the name to "".
     */
    public void setProperty(String nameAndValue) {
        // Splits at the first "=". For example, "a=b=c" sets "a" to "b=c", and "=v" sets "" to
        // "v".
        int equals = nameAndValue.indexOf('=');
        if (equals < 0) {
            setProperty(nameAndValue, "");
        } else {
            setProperty(nameAndValue.substring(0, equals), nameAndValue.substring(equals + 1));
        }
    }

    public Document2[] getPropertyArray(String propertyName) {
        Object value = properties.get(propertyName);
        // Copied on the way in and out, so callers never share the stored array. The shapes inside
        // it are not copied.
        return value instanceof Document2[] ? (Document2[]) ((Document2[]) value).clone() : new Document2[0];
    }

    public void setPropertyArray(String propertyName, Document2[] documents) {
        properties.put(propertyName, documents.clone());
    }

    public boolean hasFlag(String flag) {
        return flags.contains(flag);
    }

    public void setFlag(String flag) {
        if (!flags.contains(flag)) {
            flags.add(flag);
        }
    }

    // ---------------------------------------------------------------- display

    /**
     * The zoom in percent, 100 for actual size.
     */
    /**
     * The diagram area showing this diagram, or null while it is not shown.
     */
    /**
     * The diagram as a page a viewer shows.
     */
    public DiagramPage getPage() {
        return new DiagramPage(this);
    }

    public ProcessItem getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(ProcessItem item) {
        currentItem = item;
    }

    public DiagramCanvas getCanvas() {
        return canvas;
    }

    public void setCanvas(DiagramCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * What selects the diagram's shapes and knows its project: the diagram area showing it.
     */
    public DiagramCanvas getController() {
        return canvas;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getGroupingMask() {
        return groupingMask;
    }

    public void setGroupingMask(int mask) {
        int old = groupingMask;
        groupingMask = mask;
        // The Integer values are compared, so setting the same mask fires no event.
        listeners.firePropertyChange("groupingMask", old, mask);
    }

    /**
     * What draws the diagram (see DiagramRenderer).
     */
    public DiagramRenderer getRenderer() {
        return DiagramRenderer.getInstance();
    }

    public Color getBackground() {
        return background;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    // ---------------------------------------------------------------- kind, flags and listeners

    /**
     * True when this kind of diagram is part of the program; kinds behind a feature switch
     * answer that switch.
     */
    public boolean isFeatureEnabled() {
        return true;
    }

    /**
     * The diagram's option bits, stored with it.
     */
    public void setFlags(int flags) {
        elementFlags = flags;
    }

    public void addListener(DiagramListener listener) {
        if (!diagramListeners.contains(listener)) {
            diagramListeners.add(listener);
        }
    }

    public void removeListener(DiagramListener listener) {
        diagramListeners.remove(listener);
    }

    private void fireDocument(Document2 shape, boolean added) {
        // Listeners are called on a copy, so one may add or remove listeners during the
        // notification.
        DiagramListener[] all = (DiagramListener[]) diagramListeners.toArray(new DiagramListener[diagramListeners.size()]);
        for (int i = 0; i < all.length; i++) {
            if (added) {
                all[i].documentAdded(this, shape);
            } else {
                all[i].documentRemoved(this, shape);
            }
        }
    }

    public void addPropertyListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        listeners.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Copies the diagram's name, title, documentation and flags to another diagram.
     */
    public void copyTo(ContentNode node) {
        // Id, type, shapes, properties and the owning element are not copied. The target's name
        // listeners hear the rename.
        node.setName(getName());
        // The raw field is copied, so an unset title stays unset and keeps following the target's
        // own name.
        node.setTitle(title);
        node.setPlainDocumentation(plainDocumentation);
        node.setRichDocumentation(richDocumentation);
        node.setFlags(elementFlags);
    }

    // ---------------------------------------------------------------- stored properties

    /**
     * Lists the diagram's stored properties; each kind adds its own after these.
     */
    protected void addProperties(Collection propertyList) {
        propertyList.add(new PropertyInfo(this, "parentModel", 'g'));
    }

    /**
     * Sets an element-valued property: "parentModel" makes the diagram a sub-diagram of the
     * element; other names are kept with the diagram's properties.
     */
    public void setElementProperty(String propertyName, ModelElement value) {
        // The field is not set here. The old owner is told to drop the diagram and the new one to
        // add it, and a null value only drops it.
        if ("parentModel".equals(propertyName)) {
            if (parentModel != null) {
                parentModel.removeSubDiagram(this);
            }
            if (value != null) {
                value.addSubDiagram(this);
            }
        } else {
            // Stored as an element, so getProperty reads these names as null.
            properties.put(propertyName, value);
        }
    }

    public ModelElement getElementProperty(String propertyName) {
        if ("parentModel".equals(propertyName)) {
            return parentModel;
        }
        Object value = properties.get(propertyName);
        return value instanceof ModelElement ? (ModelElement) value : null;
    }

    /**
     * Writes the diagram's stored data (id, type, name, flags and the element it belongs to)
     * through the writer and returns it, so that a kind can add its own properties.
     */
    protected ElementInfo save(ElementWriter writer) throws IOException {
        ElementInfo info = new ElementInfo(getId(), getDiagramType(), getName(), 1);
        ElementProperty flagsProperty = new ElementProperty("flags");
        // Stored as an Integer object; load reads it back with getInt.
        flagsProperty.setValueFromObject(Integer.valueOf(elementFlags));
        info.putProperty(flagsProperty);
        // Stored as a reference only (not composite). A diagram without an owner stores no
        // "parentModel" property.
        r_saveSetProperty(info, writer, "parentModel", parentModel, false);
        writer.write(info);
        return info;
    }

    /**
     * Reads back what save wrote, except references, which resolve reads once every element is
     * loaded. A diagram not yet in a session takes the stored id and type.
     */
    protected void load(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        // A diagram already attached keeps the id and type its session gave it.
        if (id == null) {
            id = info.getId();
            diagramType = info.getModelType();
        }
        // Listeners hear a "name" change while loading.
        setName(info.getName());
        ElementProperty flagsProperty = info.getProperty("flags");
        // Without a stored "flags" property, the current option bits stay.
        if (flagsProperty != null) {
            setFlags(flagsProperty.getInt());
        }
    }

    /**
     * Makes the diagram a sub-diagram of the stored element it belongs to, found by the reader.
     */
    protected void resolve(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        // Not required, so an owner that cannot be found leaves the diagram without one instead of
        // failing the load.
        ModelLink link = r_loadGetPropertyAsMetaModelElement(info, reader, "parentModel", null, false);
        if (link != null) {
            link.getMetaModelElement().addSubDiagram(this);
        }
    }

    /**
     * Stores a reference to an element by its address; with composite the element's own data is
     * written through the writer too. A null element stores nothing.
     */
    protected void r_saveSetProperty(ElementInfo info, ElementWriter writer, String propertyName, ModelElement value, boolean composite) {
        if (value != null) {
            ElementProperty property = new ElementProperty(propertyName);
            property.setValueFromObject(value.getAddress());
            info.putProperty(property);
            if (composite) {
                writer.write(new ElementInfo(value));
            }
        }
    }

    /**
     * The element a stored reference names, found by the reader; the default when nothing is
     * stored or, unless required, when the element is not found.
     */
    protected ModelLink r_loadGetPropertyAsMetaModelElement(ElementInfo info, ElementReader reader, String propertyName, ModelLink defaultValue, boolean required) throws LoadException {
        ElementProperty property = info.getProperty(propertyName);
        String address = property == null ? null : property.getValueAsString();
        // A missing property and a null value both give the default.
        if (address == null) {
            return defaultValue;
        }
        ModelLink link = reader.resolve(address);
        // Only a required reference fails the load. The message names the address and the
        // property.
        if (link == null && required) {
            throw new LoadException("Element " + address + " of " + propertyName + " not found");
        }
        return link == null ? defaultValue : link;
    }

    /**
     * The diagram's visibility settings.
     */
    public VisibilityModel getVisibilityModel() {
        return visibilityModel;
    }

    // ---------------------------------------------------------------- ArchiMate viewpoint
    // Kept as the diagram's properties under the names the Viewpoint tab records them by.

    public String getViewpointName() {
        return getProperty("viewpointName");
    }

    public void setViewpointName(String name) {
        setProperty("viewpointName", name);
    }

    public String getStakeholders() {
        return getProperty("viewpointStakeholders");
    }

    public void setStakeholders(String stakeholders) {
        setProperty("viewpointStakeholders", stakeholders);
    }

    public String getConcerns() {
        return getProperty("viewpointConcerns");
    }

    public void setConcerns(String concerns) {
        setProperty("viewpointConcerns", concerns);
    }

    public String getPurpose() {
        return getProperty("viewpointPurpose");
    }

    public void setPurpose(String purpose) {
        setProperty("viewpointPurpose", purpose);
    }

    public String getAbstractionLevel() {
        return getProperty("viewpointAbstractionLevel");
    }

    public void setAbstractionLevel(String abstractionLevel) {
        setProperty("viewpointAbstractionLevel", abstractionLevel);
    }

    public String getLayer() {
        return getProperty("viewpointLayer");
    }

    public void setLayer(String layer) {
        setProperty("viewpointLayer", layer);
    }

    public String getAspects() {
        return getProperty("viewpointAspects");
    }

    public void setAspects(String aspects) {
        setProperty("viewpointAspects", aspects);
    }

    public String toString() {
        return getDisplayName();
    }

    private final PreviewModel previewModel = new PreviewModel();

    /**
     * The manager of the node's project, which draws and exports it.
     */
    public ProjectManager2 getManager() {
        return getProject().getProjectManager();
    }

    public ProjectManager2 getOwner() {
        return getManager();
    }

    public PreviewModel getPreviewModel() {
        return previewModel;
    }

    public String getLogicalViewType() {
        return getModelType();
    }

    /**
     * Whether diagrams of the type are report diagrams (their type names "Report").
     */
    public static boolean isReportType(String type) {
        // The match is a case-sensitive substring, so "SalesReport" and "ReportDiagram" match but
        // "report" does not.
        return type != null && type.indexOf("Report") >= 0;
    }

    /**
     * The diagram's comments; with create, made when it has none.
     */
    public CommentContainer getCommentContainer(boolean create) {
        // Without create, this is null until a container has been made.
        if (comments == null && create) {
            comments = new CommentContainer();
        }
        return comments;
    }

    /**
     * Gives the diagram to the session that keeps it; null takes it out of its session.
     */
    public void setEditor(ModelSession owner) {
        // The diagram leaves its old session first. Passing the current session only has
        // addDiagram called again.
        if (session != null && owner != session) {
            session.removeDiagram(this);
        }
        if (owner != null) {
            owner.addDiagram(this);
        }
    }
}
