package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The elements and diagrams of a project, held in memory. A session creates them, finds them by
 * id, key, path and type, and lists them; the project file saves and loads what it lists.
 * Elements made by createElement stand at the top of the model until added to a parent.
 */
public class ModelSession extends ModelRepositoryImpl implements ContentRegistry {
    /**
     * Shared by every session and guarded by its own lock in registerType and instantiate.
     */
    private static final Map TYPES = new HashMap();

    /**
     * Shared by every session, so ids made in the same millisecond still differ within a run.
     */
    private static final AtomicLong IDS = new AtomicLong();

    static {
        // Several model types may share one class. A later registerType for the same type replaces
        // the class given here.
        registerType("Stereotype", Stereotype3.class);
        registerType("TaggedValue", TaggedValue.class);
        registerType("TaggedValueDefinition", TaggedValueDefinition2.class);
        registerType("TaggedValueDefinitionContainer", TaggedValueDefinitionContainer.class);
        registerType("AssociationEnd", AssociationEndMeta.class);
        registerType("CollaborationLinkEnd", AssociationEndMeta.class);
        registerType("ArchiMateAccess", ArchimateAccessRelation.class);
        registerType("BPAssociation", BpmnAssociationRelation.class);
        registerType("Association", Association.class);
        registerType("Glossary", Glossary.class);
        registerType("FactType", FactType.class);
        registerType("Class", ClassElement.class);
        registerType("Operation", Operation.class);
        registerType("Parameter", ParameterElement.class);
        registerType("DTBDecisionTable", DecisionTableElement.class);
        registerType("DTBRule", ColumnElement.class);
        registerType("DBTable", DbTable.class);
        registerType("Attribute", AttributeElement.class);
        registerType("DBColumn", DbColumn.class);
        registerType("DBForeignKey", ForeignKeyElement.class);
        registerType("DBIndex", DbIndex.class);
        registerType("DBColumnDomain", DbColumnDomain.class);
        registerType("BPTask", TaskElement.class);
        registerType("BPSubProcess", SubProcessElement.class);
        registerType("BPSequenceFlow", SequenceFlowElement.class);
        registerType("BPDataObject", ObjectNode.class);
        registerType("CRCCard", CrcCard.class);
        registerType("CRCAttribute", CrcAttribute.class);
        registerType("CRCResponsibility", CrcResponsibility.class);
        registerType("DFDataStore", DataStoreElement.class);
        registerType("FinalState2", StateInvariantElement.class);
        registerType("Message", Message.class);
        registerType("ColumnMetaEntry", ColumnMetaEntry.class);
        registerType("UseCase", FeatureType.class);
        registerType("Requirement", Requirement.class);
        registerType("StepContainer", UseCase.class);
        registerType("Step", Step.class);
        registerType("Extension", ExtensionElement.class);
        registerType("TestingProcedureContainer", Procedure.class);
        registerType("TestingProcedure", ProcedureItem.class);
        registerType("TestCase", TestCaseElement.class);
        registerType("TestCaseStep", ExpectationItem.class);
        registerType("BPProcedure", ActionItem.class);
        registerType("BPProcedureStep", OptionItem.class);
        registerType("Constraint", Constraint.class);
        registerType("InstanceSpecification", InstanceSpecification.class);
        registerType("DBForeignKeyConstraint", ForeignKeyConstraint.class);
        registerType("EntityRecords", EntityRecords.class);
        registerType("EntityRecord", EntityRecord.class);
        registerType("EntityRecordCell", EntityRecordCell.class);
    }

    private final ProjectContext project;

    private final ProjectSettings settings = new ProjectSettings();

    private final ViewManager viewManager = new ViewManager();

    private String name;

    private boolean includesReferenced;

    private String nameStyle = "Realname";

    /**
     * Insertion-ordered, so getAllElements lists elements in the order they were made or added.
     */
    private final Map elements = new LinkedHashMap();

    /**
     * Only elements without a parent belong here; createElement, addElement, hold and
     * parentChanged keep it so.
     */
    private final List topElements = new ArrayList();

    /**
     * Insertion-ordered, so getContentNodes lists diagrams in the order they were made or added.
     */
    private final Map diagrams = new LinkedHashMap();

    private ModelElement root;

    /**
     * Copied before each notification, so a listener may add or remove listeners while being told.
     */
    private final List sessionListeners = new ArrayList();

    public ModelSession(ProjectContext project) {
        this.project = project;
        // A session may have no project. It is then registered nowhere, and getName falls back to
        // null.
        if (project != null) {
            project.addSession(this);
        }
    }

    // ---------------------------------------------------------------- element kinds

    /**
     * Makes createElement return the given ModelElement subclass for a model type.
     */
    public static void registerType(String modelType, Class elementClass) {
        synchronized (TYPES) {
            TYPES.put(modelType, elementClass);
        }
    }

    static ModelElement instantiate(String modelType) {
        Class kind;
        synchronized (TYPES) {
            kind = (Class) TYPES.get(modelType);
        }
        // Unregistered types: relationship types become a Relation first, so an ArchiMate
        // relationship type also gets a Relation. Other "ArchiMate" types get an ArchimateElement,
        // anything else a plain ModelElement.
        if (kind == null) {
            boolean relation = DiagramClassRegistry.instance.isRelationshipModelType(modelType);
            if (relation) {
                return new Relation();
            }
            return modelType.startsWith("ArchiMate") ? new ArchimateElement() : new ModelElement();
        }
        try {
            // A registered class needs a public no-argument constructor. Otherwise creation fails
            // with IllegalStateException.
            return (ModelElement) kind.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create a " + modelType, e);
        }
    }

    /**
     * A new id, unique in this run and across runs.
     */
    static String nextId() {
        // The base-36 time, "_", then a counter. A time of 1000 ms and counter 1 give "rs_1". The
        // counter restarts each run, so across runs the ids differ only through the time part.
        return Long.toString(System.currentTimeMillis(), 36) + "_" + IDS.incrementAndGet();
    }

    // ---------------------------------------------------------------- the session

    public ModelSession getModelRepository() {
        return this;
    }

    /**
     * The repository that keeps the session's elements and diagrams: the session itself.
     */
    public ModelSession getRepository() {
        return this;
    }

    /**
     * How names are shown: "Realname" for the names themselves, or the name of another style.
     */
    public String getNameStyle() {
        return nameStyle;
    }

    public NameResolver getNameResolver() {
        return new NameResolver();
    }

    public void setNameStyle(String nameStyle) {
        this.nameStyle = nameStyle;
    }

    public ProjectContext getProject() {
        return project;
    }

    public ProjectContext getContext() {
        return project;
    }

    public String getName() {
        // An explicitly set name wins over the project's name.
        return name != null ? name : project == null ? null : project.getName();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Whether lookups through this session also cover referenced projects.
     */
    public boolean includesReferenced() {
        return includesReferenced;
    }

    public void setIncludesReferenced(boolean includesReferenced) {
        this.includesReferenced = includesReferenced;
    }

    // ---------------------------------------------------------------- creating and adding

    /**
     * A new element of the given type, standing at the top of the model.
     */
    public ModelElement createElement(String modelType) {
        return createElement(modelType, true);
    }

    /**
     * A new element of the given type. An element made with topLevel false is meant to be held by
     * another element or property, so it is not listed among the top elements.
     */
    public ModelElement createElement(String modelType, boolean topLevel) {
        ModelElement element = instantiate(modelType);
        // attach gives the id, so it must come before the id is used as the map key.
        element.attach(this, nextId(), modelType);
        elements.put(element.getId(), element);
        if (topLevel) {
            topElements.add(element);
        }
        // Listeners hear of the element before the three-argument overload sets its name.
        fireElement(element, true);
        return element;
    }

    public ModelElement createElement(String modelType, String elementName, boolean topLevel) {
        ModelElement element = createElement(modelType, topLevel);
        element.setNameForCreate(elementName);
        return element;
    }

    public ModelElement createElementOfType(String modelType) {
        return createElement(modelType);
    }

    /**
     * Adds an element made elsewhere (a loaded one keeps its id and type) with its children.
     */
    public void addElement(ModelElement element) {
        // An element from another session, or one with no id, is attached here. An existing id is
        // kept.
        if (element.getModelRepository() != this || element.getId() == null) {
            element.attach(this, element.getId() == null ? nextId() : element.getId(), element.getModelType());
        }
        // An element already held under the same id is replaced.
        elements.put(element.getId(), element);
        // Only parentless elements go on the top list, each once.
        if (element.getParent() == null && !topElements.contains(element)) {
            topElements.add(element);
        }
        fireElement(element, true);
        // Children follow their parent, recursively, so listeners hear of a parent before its
        // children.
        ModelElement[] children = element.toChildrenArray();
        for (int i = 0; i < children.length; i++) {
            // Taken off the top list in case the child was listed there earlier.
            topElements.remove(children[i]);
            addElement(children[i]);
        }
    }

    /**
     * Adds an element at the top of the model.
     */
    public void addRoot(ModelElement element) {
        addElement(element);
    }

    /**
     * Only this element leaves the session; its children stay held.
     */
    void removeElement(ModelElement element) {
        elements.remove(element.getId());
        topElements.remove(element);
        fireElement(element, false);
    }

    /**
     * Takes a loaded element off the top of the model: a property holds it.
     */
    void hold(ModelElement element) {
        topElements.remove(element);
    }

    /**
     * Keeps the top-level list in step when an element moves under a parent or back.
     */
    void parentChanged(ModelElement element) {
        // Moving under a parent takes the element off the top list. Becoming parentless again puts
        // it back at the end, and only while the session still holds it.
        if (element.getParent() != null) {
            topElements.remove(element);
        } else if (elements.containsKey(element.getId()) && !topElements.contains(element)) {
            topElements.add(element);
        }
        // Listeners are told the element's current parent, which is null once it is back at the
        // top.
        for (Iterator i = new ArrayList(sessionListeners).iterator(); i.hasNext();) {
            ((SessionListener) i.next()).onElementChildrenChanged(this, element.getParent());
        }
    }

    // ---------------------------------------------------------------- listeners

    /**
     * Tells the listener (such as the model tree's project node) of the elements and diagrams
     * that come and go.
     */
    public void addSessionListener(SessionListener listener) {
        // A listener added twice is told once.
        if (!sessionListeners.contains(listener)) {
            sessionListeners.add(listener);
        }
    }

    public void removeSessionListener(SessionListener listener) {
        sessionListeners.remove(listener);
    }

    private void fireElement(ModelElement element, boolean added) {
        for (Iterator i = new ArrayList(sessionListeners).iterator(); i.hasNext();) {
            SessionListener listener = (SessionListener) i.next();
            if (added) {
                listener.onElementAdded(this, element);
            } else {
                listener.onElementRemoved(this, element);
            }
        }
    }

    private void fireDiagrams(ContentNode oldValue, ContentNode newValue) {
        for (Iterator i = new ArrayList(sessionListeners).iterator(); i.hasNext();) {
            ((SessionListener) i.next()).onPropertyChanged(this, "diagrams", oldValue, newValue);
        }
    }

    // ---------------------------------------------------------------- finding elements

    public ModelElement getElementById(String id) {
        // A null id gives null without a lookup.
        return id == null ? null : (ModelElement) elements.get(id);
    }

    public ModelElement getElement(String id) {
        return getElementById(id);
    }

    public ModelElement findElement(String id) {
        return getElementById(id);
    }

    public Model findModel(String id) {
        return getElementById(id);
    }

    /**
     * The element at an address (see ModelElement.getAddress), as a link.
     */
    public ModelLink resolve(String address) {
        // Goes through the key lookup, so a bare id is accepted as well.
        return getElementByKey(address);
    }

    /**
     * Brings the session's lists up to date after an element moved; null is ignored.
     */
    public void update(ModelElement element) {
        // Elements of other sessions are ignored.
        if (element != null && element.getModelRepository() == this) {
            parentChanged(element);
        }
    }

    public Iterator elementIterator(String modelType) {
        return getElementsByType(modelType);
    }

    /**
     * Every element, as the proxies a matrix lists.
     */
    public Iterator getMatrixItems() {
        // Built from a snapshot array, so later changes to the session do not reach the iterator.
        return Arrays.asList(getAllElements()).iterator();
    }

    /**
     * Finds an element by its key, the "type:id" form of ModelElement.getKey, or by its bare id.
     */
    public ModelElement getElementByKey(String key) {
        if (key == null) {
            return null;
        }
        // An exact id match is tried first, so an id that itself contains a colon is still found.
        ModelElement element = getElementById(key);
        int colon = key.lastIndexOf(':');
        // Otherwise the part after the last colon is the id, and the part before must equal the
        // element's type. "Class:abc" finds element "abc" only if its type is "Class".
        if (element == null && colon >= 0) {
            element = getElementById(key.substring(colon + 1));
            if (element != null && !key.substring(0, colon).equals(element.getModelType())) {
                element = null;
            }
        }
        return element;
    }

    /**
     * The element of the given type at the given path: names from the top of the model, joined by
     * "/".
     */
    public ModelElement getElementByPath(String modelType, String path) {
        // Linear scan over all elements, in creation order; the first match wins. The path must
        // not be null.
        for (Iterator i = elements.values().iterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            if (element.getModelType().equals(modelType) && path.equals(element.getPath())) {
                return element;
            }
        }
        return null;
    }

    /**
     * The elements of the given types (the navigator's "Model" and "Package"), in the session's
     * order.
     */
    public Iterator findElements(String[] modelTypes) {
        // An element is listed once even if its type appears twice in the array.
        List types = Arrays.asList(modelTypes);
        List found = new ArrayList();
        ModelElement[] all = getAllElements();
        for (int i = 0; i < all.length; i++) {
            if (types.contains(all[i].getModelType())) {
                found.add(all[i]);
            }
        }
        return found.iterator();
    }

    public ModelElement[] findElementsByType(String modelType) {
        List found = new ArrayList();
        for (Iterator i = elements.values().iterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            if (element.getModelType().equals(modelType)) {
                found.add(element);
            }
        }
        return (ModelElement[]) found.toArray(new ModelElement[found.size()]);
    }

    public Iterator getElementsByType(String modelType) {
        return Arrays.asList(findElementsByType(modelType)).iterator();
    }

    /**
     * The schema objects of a type ("DBTable", "DBForeignKey", ...).
     */
    public Iterator getObjects(String modelType) {
        return getElementsByType(modelType);
    }

    public Iterator getElementsOfType(String modelType) {
        return getElementsByType(modelType);
    }

    public Iterator getElements(String modelType) {
        return getElementsByType(modelType);
    }

    public Iterator getAllElements(String modelType) {
        return getElementsByType(modelType);
    }

    public Iterator iterate(String modelType) {
        return getElementsByType(modelType);
    }

    /**
     * Every element of the session, in the order they were made or added.
     */
    public ModelElement[] getAllElements() {
        // A new array each call; changing it does not change the session.
        return (ModelElement[]) elements.values().toArray(new ModelElement[elements.size()]);
    }

    public ModelElement[] getElements() {
        return getAllElements();
    }

    /**
     * The elements standing at the top of the model, in their order.
     */
    /**
     * The elements at the top of the model, in order.
     */
    public Iterator elementIterator() {
        // Iterates a copy, so elements may move on or off the top while a caller walks it.
        return new ArrayList(topElements).iterator();
    }

    public ModelElement[] toElementArray() {
        return (ModelElement[]) topElements.toArray(new ModelElement[topElements.size()]);
    }

    /**
     * -1 for an element not at the top, including one with a parent.
     */
    public int indexOf(ModelElement element) {
        return topElements.indexOf(element);
    }

    // ---------------------------------------------------------------- diagrams

    public ContentNode createDiagram(String diagramType) {
        ContentNode diagram = instantiateDiagram(diagramType);
        // attach gives the id, so it must come before the id is used as the map key.
        diagram.attach(this, nextId(), diagramType);
        diagrams.put(diagram.getId(), diagram);
        // A null old value with the new diagram means added; removeDiagram sends the diagram and
        // null.
        fireDiagrams(null, diagram);
        return diagram;
    }

    /**
     * A new diagram of the given type: a decision table diagram and a use case's description
     * diagram are DiagramNodes, a business process diagram a ProcessDiagram.
     */
    static ContentNode instantiateDiagram(String diagramType) {
        // Types not named here become a plain ContentNode.
        if ("BusinessProcessDiagram".equals(diagramType))
            return new ProcessDiagram();
        if ("GridDiagram".equals(diagramType))
            return new GridDiagram();
        if ("MatrixDiagram".equals(diagramType))
            return new ChartDiagramElement();
        return "DTBDecisionTableEditorDiagram".equals(diagramType) || UseCaseEditor.DIAGRAM_TYPE.equals(diagramType)
                ? new DiagramNode() : new ContentNode();
    }

    /**
     * Adds a diagram made elsewhere; a loaded one keeps its id.
     */
    public void addDiagram(ContentNode diagram) {
        // Always re-attached, even when the diagram is already in this session. A diagram held
        // under the same id is replaced.
        diagram.attach(this, diagram.getId() == null ? nextId() : diagram.getId(), diagram.getDiagramType());
        diagrams.put(diagram.getId(), diagram);
        fireDiagrams(null, diagram);
    }

    /**
     * A top-level element of type "Model" named after the session, made on first use: the root
     * the session's own model elements go under.
     */
    public ModelElement getRoot() {
        // A new root is made when there is none, when it moved to another session, or when the
        // session no longer holds it under its id. The name is taken at creation, so renaming the
        // session later does not rename the root.
        if (root == null || root.getModelRepository() != this || getElementById(root.getId()) != root) {
            root = createElement("Model", getName(), true);
        }
        return root;
    }

    public ContentNode getDiagramById(String id) {
        return id == null ? null : (ContentNode) diagrams.get(id);
    }

    /**
     * Every diagram of the session, in the order they were made.
     */
    public ContentNode[] getContentNodes() {
        return (ContentNode[]) diagrams.values().toArray(new ContentNode[diagrams.size()]);
    }

    public ContentNode[] getDiagrams() {
        return getContentNodes();
    }

    /**
     * What holds the session's diagrams and lists them by getDiagrams: the session itself.
     */
    public ModelSession getDiagramContainer() {
        return this;
    }

    /**
     * The shape with the given id on any diagram of the session, or null.
     */
    public Document2 getDocumentById(String id) {
        // A null id gives null without searching. Diagrams are searched in order, and the first
        // match wins.
        for (Iterator i = diagrams.values().iterator(); id != null && i.hasNext();) {
            Document2 shape = ((ContentNode) i.next()).findShape(id);
            if (shape != null) {
                return shape;
            }
        }
        return null;
    }

    void removeDiagram(ContentNode diagram) {
        diagrams.remove(diagram.getId());
        fireDiagrams(diagram, null);
    }

    /**
     * Writes the session to its project's file when it is the session of the project open in the
     * main window; a session of no open file has nothing to write.
     */
    public void flushChanges() {
        // Only the session of the project open in the main window is written; any other call does
        // nothing.
        OpenProject open = AppContextLocator.instance().getOpenProject();
        if (open != null && open.getSession() == this) {
            try {
                open.save();
            } catch (java.io.IOException e) {
                // The save's IOException reaches callers unchecked, so flushChanges declares none.
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public ProjectSettings getSettings() {
        return settings;
    }

    public ContentRegistry getDiagramRegistry() {
        return this;
    }

    public ViewManager getViewManager() {
        return viewManager;
    }
}
