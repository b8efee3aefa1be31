package app.ui;

import java.awt.Component;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * An element of the model: an id, a model type, a name (also its nickname), a parent and ordered
 * children, properties by name, stereotypes, tagged values, relationships, sub-diagrams and the
 * shapes that show it. Elements are made by a ModelSession, which finds them again by id;
 * listeners hear of name and property changes. The interfaces it implements are the views that
 * the callers take of an element.
 */
public class ModelElement implements SubDiagramOwner, IElementLockable, Classifier, ElementKey, DiagramContainer, TemplateElement, ModelObject,
        ContainerElement, NamedElement, TaggedValueOwner,
        MetaElement, MatrixItem, ModelLink, ModelItem, Model, ModelElement3, ModelAttribute, PropertyOwner,
        RelationalElement, ModelValue, MetaModelElementHolder, MetaOwnedElement, MetaRelationshipOwner, RelationEndpoint,
        ConnectableElement, RelationEnd, DisplayableElement, LogicalViewNode {
    private String id;

    private String modelType;

    private String name;

    private ModelSession session;

    private ModelElement parent;

    private final List children = new ArrayList();

    private final Map properties = new LinkedHashMap();

    private final List subDiagrams = new ArrayList();

    private boolean locked;

    private ElementLock lock;

    private ModelElement mirrorSource;

    private final List fromRelationships = new ArrayList();

    private final List toRelationships = new ArrayList();

    private final List views = new ArrayList();

    private boolean supportMirror;

    private boolean marked;

    private int addToRepository;

    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    /**
     * A new element with the properties every element has: its stereotypes, the holder of its
     * tagged values and its documentation.
     */
    public ModelElement() {
        // Every element starts with these three properties, so stereotypes, tagged values and
        // documentation are found without being made on first use.
        addModelProperty(new StereotypesProperty(STEREOTYPES));
        addModelProperty(new MetaModelElementProperty(TAGGED_VALUES));
        addModelProperty(new DocumentationProperty("documentation"));
    }

    /**
     * Called by the session that makes or adds this element.
     */
    void attach(ModelSession owner, String elementId, String type) {
        session = owner;
        id = elementId;
        modelType = type;
    }

    public String getId() {
        return id;
    }

    public String getModelType() {
        return modelType;
    }

    /**
     * The session that holds this element, or null before it is added to one.
     */
    /**
     * The address, or key, sessions find this element by: its model type and id, as "type:id".
     */
    public String getAddress() {
        // For example, type "Class" and id "e7" give "Class:e7".
        return modelType + ":" + id;
    }

    /**
     * The names from the top of the model down to this element, joined by "/".
     */
    public String getPath() {
        // A top element named null gives "null"; "Model", "Pkg" and "Order" nested in turn give
        // "Model/Pkg/Order".
        return parent == null ? String.valueOf(name) : parent.getPath() + "/" + name;
    }

    public ModelSession getModelRepository() {
        return session;
    }

    public String getName() {
        return name;
    }

    /**
     * Renames the element; false, and no change, when it may not be modified.
     */
    public boolean setName(String newName) {
        if (!canModify()) {
            return false;
        }
        String old = name;
        name = newName;
        // PropertyChangeSupport sends no event when old and new names are equal and non-null. This
        // event goes out whether or not model notifications are enabled, unlike propertyChanged.
        listeners.firePropertyChange("name", old, newName);
        return true;
    }

    /**
     * Sets the name of an element being created, before any listener or lock applies.
     */
    public void setNameForCreate(String newName) {
        name = newName;
    }

    /**
     * The name shown to the user: this program has no nickname languages, so it is the name.
     */
    public String getNickname() {
        return name;
    }

    /**
     * Renames the element, one undoable step; the nickname is the name.
     */
    public void setNickname(String newNickname) {
        if (!java.util.Objects.equals(name, newNickname)) {
            // The name property is recorded before the rename so an undo can restore the old name;
            // Objects.equals compares null names without failing, and an unchanged name records
            // nothing.
            CommandStack.getInstance().record(getModelPropertyByName("name"));
            setName(newNickname);
        }
    }

    // ---------------------------------------------------------------- editing state

    /**
     * True unless the element is locked or its project's model may not be edited.
     */
    public boolean canModify() {
        if (locked) {
            return false;
        }
        // An element without a session, or whose session has no project, can be changed unless it
        // is locked.
        ProjectContext project = session == null ? null : session.getProject();
        return project == null || project.isModelEditable();
    }

    public boolean isElementLocked() {
        return locked;
    }

    public void setElementLocked(boolean locked) {
        this.locked = locked;
        // The lock's owner is the "user.name" system property; unlocking discards the lock with
        // its include-children choice.
        lock = locked ? new ElementLock(this, System.getProperty("user.name")) : null;
    }

    /**
     * The element's lock while it is locked, else null.
     */
    public ElementLock getLock(boolean existing) {
        return lock;
    }

    /**
     * The nearest element above this one; every element can be locked.
     */
    public IElementLockable getParentLockableElement() {
        return parent;
    }

    /**
     * Lock...: asks to lock the element, and locks it.
     */
    public void lockWithUI(Component parentComponent) {
        if (DialogUtil.showConfirmDialog(parentComponent,
                Localizer.getInstance().localize("Lock {0}? A locked element is not changed until it is unlocked.",
                        NameUtils.toText(getName())),
                Localizer.getInstance().translate("Lock"), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            // The state changes before the event so listeners see the element locked.
            setElementLocked(true);
            listeners.firePropertyChange("locked", false, true);
        }
    }

    /**
     * Unlock...: asks to unlock the element, and unlocks it.
     */
    public void unlock(Component parentComponent) {
        if (DialogUtil.showConfirmDialog(parentComponent,
                Localizer.getInstance().localize("Unlock {0}?", NameUtils.toText(getName())),
                Localizer.getInstance().translate("Unlock"), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            setElementLocked(false);
            listeners.firePropertyChange("locked", true, false);
        }
    }

    /**
     * Configure Lock...: the lock of the element, or of the nearest locked element above it, with
     * its owner and time; the user chooses whether it covers the children.
     */
    public void configureLock(Component parentComponent) {
        ElementLock found = null;
        // The walk stops at the first lock found or at an element without a parent, so the nearest
        // lock wins.
        for (IElementLockable e = this; found == null && e != null; e = e.getParentLockableElement()) {
            found = e.getLock(true);
        }
        // Without a lock here or above, no dialog is shown.
        if (found == null) {
            return;
        }
        JCheckBox children = new JCheckBox(Localizer.getInstance().translate("Lock children too"),
                found.isIncludeChildren());
        Object[] message = {
            Localizer.getInstance().localize("Locked by {0} since {1}", found.getOwner(), found.getSince()),
            children
        };
        if (DialogUtil.showConfirmDialog(parentComponent, message, Localizer.getInstance().translate("Configure Lock"),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            // Only the include-children choice changes; owner and time stay.
            found.setIncludeChildren(children.isSelected());
        }
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * True when the element mirrors another one, its mirror source.
     */
    public boolean isMirrorModeElement() {
        return mirrorSource != null;
    }

    public ModelElement getMirrorSource() {
        return mirrorSource;
    }

    public void setMirrorSource(ModelElement mirrorSource) {
        this.mirrorSource = mirrorSource;
    }

    /**
     * The item this one is linked to: the element it mirrors, or null.
     */
    public Object getLinkedItem() {
        return mirrorSource;
    }

    public boolean isSupportMirror() {
        return supportMirror;
    }

    public void setSupportMirror(boolean supportMirror) {
        this.supportMirror = supportMirror;
    }

    /**
     * How the element joins a referenced project's repository: 0 not added, 1 added.
     */
    public int getAddToRepository() {
        return addToRepository;
    }

    public void setAddToRepository(int addToRepository) {
        this.addToRepository = addToRepository;
    }

    // ---------------------------------------------------------------- parent and children

    public ModelElement getParent() {
        return parent;
    }

    /**
     * This element as the proxy a matrix lists for a property's owner.
     */
    public MatrixItem getOwnerAsMetaModelElement() {
        return this;
    }

    public MatrixItem getParentProxy() {
        return parent;
    }

    /**
     * The element behind this proxy or link: the element itself.
     */
    public ModelElement getMetaModelElement() {
        return this;
    }

    /**
     * Any element may hold children of any named type.
     */
    public boolean allowContains(String type) {
        // Null or empty type names are refused; every other name is allowed.
        return type != null && type.length() > 0;
    }

    /**
     * Moves the child under this element, last among its children.
     */
    public void addChild(ModelElement child) {
        // Adding null, this element or a child already here does nothing and fires no event; such
        // a call never moves the child to the end.
        if (child == null || child == this || child.parent == this) {
            return;
        }
        if (child.parent != null) {
            // Leaving the old parent first keeps the child in exactly one parent's list.
            child.parent.removeChild(child);
        }
        children.add(child);
        child.parent = this;
        // A child outside any session joins this element's session; one already in a session only
        // reports its new parent there. With neither in a session nothing more happens.
        if (session != null && child.session == null) {
            session.addElement(child);
        } else if (child.session != null) {
            child.session.parentChanged(child);
        }
        listeners.firePropertyChange("children", null, child);
    }

    public void removeChild(ModelElement child) {
        if (children.remove(child)) {
            // The child keeps its session; only its parent link is cleared.
            child.parent = null;
            if (child.session != null) {
                child.session.parentChanged(child);
            }
            listeners.firePropertyChange("children", child, null);
        }
    }

    /**
     * Makes an element of the given type in this element's session and adds it as a child.
     */
    public ModelElement createChild(String type) {
        ModelElement child = newElement(type, false);
        addChild(child);
        return child;
    }

    /**
     * A new element of the given type in this element's session, or standing alone without one.
     */
    ModelElement newElement(String type, boolean topLevel) {
        if (session != null) {
            return session.createElement(type, topLevel);
        }
        // Without a session the element stands alone with a fresh id and no session, and topLevel
        // has no effect.
        ModelElement element = ModelSession.instantiate(type);
        element.attach(null, ModelSession.nextId(), type);
        return element;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public int childrenCount() {
        return children.size();
    }

    public int childrenCount(String type) {
        return toChildrenArray(type).length;
    }

    public ModelElement getChildAt(int index) {
        return (ModelElement) children.get(index);
    }

    /**
     * The index-th child of the given type.
     */
    public ModelElement getChildAt(String type, int index) {
        // The index counts only children of the type; out of range it throws
        // ArrayIndexOutOfBoundsException.
        return toChildrenArray(type)[index];
    }

    public int indexOfChild(ModelElement child) {
        return children.indexOf(child);
    }

    /**
     * The place of this element among its parent's children, counting only those of its own type
     * when sameTypeOnly; -1 without a parent.
     */
    public int getIndexInParent(boolean sameTypeOnly) {
        if (parent == null) {
            return -1;
        }
        if (!sameTypeOnly) {
            return parent.children.indexOf(this);
        }
        // Counted among same-type siblings only: with children Class A, Note, Class B, B's index
        // is 2 among all and 1 among its type.
        return Arrays.asList(parent.toChildrenArray(modelType)).indexOf(this);
    }

    public ModelElement getChildById(String childId) {
        for (Iterator i = children.iterator(); i.hasNext();) {
            ModelElement child = (ModelElement) i.next();
            // Children without an id are skipped, and a null childId never matches.
            if (child.getId() != null && child.getId().equals(childId)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Searches the children, then their children, depth first.
     */
    public ModelElement getChildByIdInAllLevel(String childId) {
        // Direct children are tried before any subtree, so a direct child wins over a deeper one
        // with the same id.
        ModelElement found = getChildById(childId);
        for (Iterator i = children.iterator(); found == null && i.hasNext();) {
            found = ((ModelElement) i.next()).getChildByIdInAllLevel(childId);
        }
        return found;
    }

    /**
     * The children, as links.
     */
    public ModelLink[] toChildArrayWithLazy() {
        return toChildrenArray();
    }

    public ModelElement[] toChildrenArray() {
        return (ModelElement[]) children.toArray(new ModelElement[children.size()]);
    }

    public ModelElement[] toChildrenArray(String type) {
        return toChildrenArray(new String[] {type});
    }

    private ModelElement[] toChildrenArray(String[] types) {
        List result = new ArrayList();
        List wanted = Arrays.asList(types);
        for (Iterator i = children.iterator(); i.hasNext();) {
            ModelElement child = (ModelElement) i.next();
            // Types match by equals, one exact name each, with no subtype or prefix matching.
            if (wanted.contains(child.getModelType())) {
                result.add(child);
            }
        }
        return (ModelElement[]) result.toArray(new ModelElement[result.size()]);
    }

    public Iterator childIterator() {
        // The iterator runs over a copy, so children may be added or removed while it is in use,
        // but it cannot remove items itself.
        return Arrays.asList(toChildrenArray()).iterator();
    }

    public Iterator childIterator(String type) {
        return Arrays.asList(toChildrenArray(type)).iterator();
    }

    public Iterator childIterator(String[] types) {
        return Arrays.asList(toChildrenArray(types)).iterator();
    }

    /**
     * The children of the given type, as the proxies a matrix lists.
     */
    public Iterator childProxyIterator(String type) {
        return childIterator(type);
    }

    /**
     * Puts the children in the order of the given collection; children it does not hold keep their
     * order after those it does.
     */
    public void reorderChildren(MetaModelElementCollection order) {
        List reordered = new ArrayList();
        ModelElement[] wanted = order.toMetaModelElementArray();
        for (int i = 0; i < wanted.length; i++) {
            // Entries the order names twice, or that are not children, are skipped: children
            // A,B,C,D with order C,X,A,C become C,A,B,D.
            if (children.contains(wanted[i]) && !reordered.contains(wanted[i])) {
                reordered.add(wanted[i]);
            }
        }
        for (Iterator i = children.iterator(); i.hasNext();) {
            Object o = i.next();
            if (!reordered.contains(o)) {
                reordered.add(o);
            }
        }
        children.clear();
        children.addAll(reordered);
        // One event with null old and new values tells listeners the whole list changed.
        listeners.firePropertyChange("children", null, null);
    }

    /**
     * The first child of the given type with the given name.
     */
    public ModelElement getChildByName(String type, String childName) {
        ModelElement[] kids = toChildrenArray(type);
        for (int i = 0; i < kids.length; i++) {
            // A null childName matches nothing.
            if (childName != null && childName.equals(kids[i].getName())) {
                return kids[i];
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- sub-diagrams

    public void addSubDiagram(ContentNode diagram) {
        // A diagram already held is neither added again nor reparented.
        if (diagram != null && !subDiagrams.contains(diagram)) {
            subDiagrams.add(diagram);
            diagram.setParentModel(this);
            listeners.firePropertyChange("subDiagrams", null, diagram);
        }
    }

    public void removeSubDiagram(ContentNode diagram) {
        if (subDiagrams.remove(diagram)) {
            diagram.setParentModel(null);
            listeners.firePropertyChange("subDiagrams", diagram, null);
        }
    }

    public int subDiagramCount() {
        return subDiagrams.size();
    }

    public String[] getAllowSubDiagramTypes() {
        // A copy, so callers cannot change the shared list of types.
        return (String[]) ElementRegistry.SUB_DIAGRAM_TYPES.clone();
    }

    public ContentNode getSubDiagramAt(int index) {
        return (ContentNode) subDiagrams.get(index);
    }

    public Iterator subDiagramIterator() {
        return Arrays.asList(toSubDiagramArray()).iterator();
    }

    public ContentNode[] toSubDiagramArray() {
        return (ContentNode[]) subDiagrams.toArray(new ContentNode[subDiagrams.size()]);
    }

    // ---------------------------------------------------------------- properties

    public ModelProperty getModelPropertyByName(String propertyName) {
        ModelProperty property = (ModelProperty) properties.get(propertyName);
        // An element without a stored "name" property gets a fresh NameProperty on each call, so
        // setNickname still has something to record; calls do not share one instance.
        return property == null && "name".equals(propertyName) ? new NameProperty(this) : property;
    }

    public ModelProperty[] toModelPropertyArray() {
        return (ModelProperty[]) properties.values().toArray(new ModelProperty[properties.size()]);
    }

    /**
     * Adds a property, replacing one of the same name.
     */
    public void addModelProperty(ModelProperty property) {
        // Putting a name that is already there keeps its old place in the LinkedHashMap order, so
        // a replacement does not move to the end.
        properties.put(property.getName(), property);
        property.setOwner(this);
    }

    /**
     * The named property, added as the given kind's default when the element has none yet.
     */
    private ModelProperty property(String propertyName, Class kind) {
        ModelProperty property = getModelPropertyByName(propertyName);
        if (property == null) {
            try {
                // The kind needs a public constructor taking the property name; a missing or
                // failing one ends in IllegalStateException.
                property = (ModelProperty) kind.getConstructor(String.class).newInstance(propertyName);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            addModelProperty(property);
        }
        return property;
    }

    private Object propertyValue(String propertyName) {
        ModelProperty property = getModelPropertyByName(propertyName);
        return property == null ? null : property.getValueAsObject();
    }

    public String getModelPropertyAsString(String propertyName) {
        ModelProperty property = getModelPropertyByName(propertyName);
        return property == null ? null : property.getValueAsString();
    }

    public void setModelPropertyAsString(String propertyName, String value) {
        property(propertyName, ModelProperty.class).setValueFromObject(value);
    }

    /**
     * The chosen entry of a choice property, "" when none is set.
     */
    public String getModelPropertyAsStringSelection(String propertyName) {
        String value = getModelPropertyAsString(propertyName);
        // "" stands for both an absent property and a null value.
        return value == null ? "" : value;
    }

    public int getModelPropertyAsInt(String propertyName) {
        ModelProperty property = getModelPropertyByName(propertyName);
        // An absent property reads as 0 here, and as false for booleans.
        return property == null ? 0 : property.getInt();
    }

    public void setModelPropertyAsInt(String propertyName, int value) {
        property(propertyName, IntegerProperty.class).setValueFromObject(Integer.valueOf(value));
    }

    public boolean getModelPropertyAsBoolean(String propertyName) {
        ModelProperty property = getModelPropertyByName(propertyName);
        return property != null && property.getBoolean();
    }

    public void setModelPropertyAsBoolean(String propertyName, boolean value) {
        property(propertyName, ModelProperty.class).setValueFromObject(Boolean.valueOf(value));
    }

    /**
     * The element a reference property points to, null when it points nowhere.
     */
    public ModelElement getModelPropertyAsMetaModelElement(String propertyName) {
        Object value = propertyValue(propertyName);
        return value instanceof ModelElement ? (ModelElement) value : null;
    }

    public void setModelPropertyAsMetaModelElement(String propertyName, ModelElement value) {
        property(propertyName, ModelProperty.class).setValueFromObject(value);
    }

    /**
     * The element an owning property holds, null when it holds none.
     */
    public ModelElement getModelPropertyAsCompositeMetaModelElement(String propertyName) {
        return getModelPropertyAsMetaModelElement(propertyName);
    }

    /**
     * Makes the given element the one the owning property holds; the element leaves the top of
     * the model.
     */
    public void setModelPropertyAsCompositeMetaModelElement(String propertyName, MetaModelElement value) {
        property(propertyName, ModelProperty.class).setValueFromObject(value);
    }

    /**
     * The collection a collection property holds, made empty on first use.
     */
    public ElementCollection getModelPropertyAsMetaModelElementCollection(String propertyName) {
        Object value = propertyValue(propertyName);
        if (!(value instanceof ElementCollection)) {
            ModelProperty property = property(propertyName, ModelProperty.class);
            // The collection class follows the property name: "stereotypes" gets a StereotypeList,
            // "references" a ReferenceCollection, any other an ElementCollection. A stored value
            // that is not a collection is replaced.
            value = propertyName.equals(STEREOTYPES) ? new StereotypeList()
                    : propertyName.equals("references") ? new ReferenceCollection() : new ElementCollection();
            // The set flag is kept as it was, so making the empty collection does not count as
            // setting the property.
            property.restoreValue(value, property.isSet());
        }
        return (ElementCollection) value;
    }

    /**
     * The "classifiers" this element is an instance of.
     */
    public MetaModelElementCollection getClassifiers() {
        return getModelPropertyAsMetaModelElementCollection("classifiers");
    }

    /**
     * The collection the property holds; null when it was never set, unless create.
     */
    protected MetaModelElementCollection list(String propertyName, boolean create) {
        // Unless create is true, a property with no collection yet stays without one and null is
        // returned.
        return create || propertyValue(propertyName) instanceof ElementCollection
                ? getModelPropertyAsMetaModelElementCollection(propertyName) : null;
    }

    /**
     * The elements of the collection that are of the given class, as an array of that class.
     */
    static Object[] itemsOf(MetaModelElementCollection list, Class kind) {
        List items = new ArrayList();
        ModelElement[] all = list.toMetaModelElementArray();
        for (int i = 0; i < all.length; i++) {
            if (kind.isInstance(all[i])) {
                items.add(all[i]);
            }
        }
        // The array's runtime type is kind, so callers may cast the result to an array of that
        // class; no matches give an empty one.
        return items.toArray((Object[]) java.lang.reflect.Array.newInstance(kind, items.size()));
    }

    public ElementCollection getModelPropertyAsCompositeMetaModelElementCollection(String propertyName) {
        return getModelPropertyAsMetaModelElementCollection(propertyName);
    }

    public void setModelPropertyAsCompositeMetaModelElementCollection(String propertyName, ElementCollection value) {
        property(propertyName, ModelProperty.class).setValueFromObject(value);
    }

    /**
     * The elements whose properties refer to this one, directly or through a collection.
     */
    public Iterator referencedByIterator() {
        List result = new ArrayList();
        ModelElement[] all = session == null ? new ModelElement[0] : session.getAllElements();
        for (int i = 0; i < all.length; i++) {
            ModelProperty[] props = all[i].toModelPropertyArray();
            // The scan of an element's properties stops once it is listed, so each referrer
            // appears once. An element without a session has no referrers.
            for (int j = 0; j < props.length && !result.contains(all[i]); j++) {
                Object value = props[j].getValueAsObject();
                if (value == this || value instanceof MetaModelElementCollection
                        && ((MetaModelElementCollection) value).contains(this)) {
                    result.add(all[i]);
                }
            }
        }
        return result.iterator();
    }

    // ---------------------------------------------------------------- as an attribute

    /**
     * The kind of value the element holds as an attribute of another, from its "kind" property.
     */
    public int getKind() {
        return getModelPropertyAsInt("kind");
    }

    /**
     * 1 for a single value, 3 for several, from the "cardinality" property.
     */
    public int getCardinality() {
        return getModelPropertyAsInt("cardinality");
    }

    public void setValue(String value) {
        setModelPropertyAsString("value", value);
    }

    /**
     * Sets several values given one a line.
     */
    public void setMultiValue(String value) {
        setModelPropertyAsString("value", value);
        // Cardinality 3 marks several values, as getCardinality reads it.
        setModelPropertyAsInt("cardinality", 3);
    }

    public void setTarget(ModelElement target) {
        setModelPropertyAsMetaModelElement("target", target);
    }

    // ---------------------------------------------------------------- stereotypes and tagged values

    /** The property that holds the applied stereotypes. */
    static final String STEREOTYPES = "stereotypes";

    /** The property that holds the element's tagged value container. */
    static final String TAGGED_VALUES = "taggedValues";

    private Stereotype[] toStereotypeArray() {
        ModelElement[] all = getModelPropertyAsMetaModelElementCollection(STEREOTYPES).toMetaModelElementArray();
        List result = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof Stereotype) {
                result.add(all[i]);
            }
        }
        return (Stereotype[]) result.toArray(new Stereotype[result.size()]);
    }

    /**
     * Applies a stereotype to this element.
     */
    public void addMetaModelElement(ModelElement stereotype) {
        getModelPropertyAsMetaModelElementCollection(STEREOTYPES).addMetaModelElement(stereotype);
    }

    /**
     * Applies the repository's stereotype of that name (made there when it has none) unless this
     * element carries one of that name.
     */
    public void ensureHasStereotype(String stereotypeName, ModelSession repository) {
        Stereotype[] carried = toStereotypeArray();
        for (int i = 0; i < carried.length; i++) {
            // Matching is by name only, so any carried stereotype of that name counts.
            if (stereotypeName.equals(carried[i].getName())) {
                return;
            }
        }
        // A stereotype of that name already in the repository is reused before a new one is made
        // there.
        ModelElement[] all = repository.getAllElements();
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof Stereotype && stereotypeName.equals(all[i].getName())) {
                addMetaModelElement(all[i]);
                return;
            }
        }
        addMetaModelElement(repository.createElement("Stereotype", stereotypeName, true));
    }

    /**
     * The container of this element's tagged values, or null while it has none.
     */
    public TaggedValueOwner getTaggedValueOwner() {
        ModelElement owner = getModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES);
        return owner;
    }

    private TaggedValue[] taggedValues() {
        TaggedValueOwner owner = getTaggedValueOwner();
        // No tagged value container means no tagged values, not an error.
        if (owner == null) {
            return new TaggedValue[0];
        }
        ModelElement[] all = owner.toChildrenArray("TaggedValue");
        List result = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            // Children of type "TaggedValue" that are not TaggedValue objects are left out.
            if (all[i] instanceof TaggedValue) {
                result.add(all[i]);
            }
        }
        return (TaggedValue[]) result.toArray(new TaggedValue[result.size()]);
    }

    // ---------------------------------------------------------------- relationships and views

    /**
     * Called by a relation when this element becomes or stops being one of its ends.
     */
    void relationEnd(Relation relation, boolean from, boolean added) {
        List list = from ? fromRelationships : toRelationships;
        // Adding a relation already listed, or removing one not listed, changes nothing.
        if (added && !list.contains(relation)) {
            list.add(relation);
        } else if (!added) {
            list.remove(relation);
        }
    }

    /**
     * The source of the relationship while it is in its session's model; a relationship deleted
     * from the model links nothing.
     */
    public Classifier getFromClassifier() {
        return isInModel() ? getFromModelElement() : null;
    }

    public Classifier getToClassifier() {
        return isInModel() ? getToModelElement() : null;
    }

    private boolean isInModel() {
        // A relationship counts as in the model only while its session maps its id to this very
        // instance; without a session it never does.
        return session != null && session.getElementById(id) == this;
    }

    public Iterator fromRelationshipIterator() {
        return new ArrayList(fromRelationships).iterator();
    }

    public Iterator fromRelationshipEndIterator() {
        return Arrays.asList(r_getLazyFromRelationshipEnds()).iterator();
    }

    /**
     * The relationships that start at this element.
     */
    public ModelLink[] r_getLazyFromSimpleRelationships() {
        return (ModelLink[]) fromRelationships.toArray(new ModelLink[fromRelationships.size()]);
    }

    /**
     * The relationships that end at this element.
     */
    public ModelLink[] r_getLazyToSimpleRelationships() {
        return (ModelLink[]) toRelationships.toArray(new ModelLink[toRelationships.size()]);
    }

    public ModelLink[] r_getLazyFromRelationshipEnds() {
        return relationshipEnds("from");
    }

    public ModelLink[] r_getLazyToRelationshipEnds() {
        return relationshipEnds("to");
    }

    public int fromRelationshipCount() {
        return fromRelationships.size();
    }

    public int toRelationshipCount() {
        return toRelationships.size();
    }

    public int fromRelationshipEndCount() {
        return r_getLazyFromRelationshipEnds().length;
    }

    public int toRelationshipEndCount() {
        return r_getLazyToRelationshipEnds().length;
    }

    public AssociationEndMeta getFromRelationshipEndAt(int index) {
        return (AssociationEndMeta) r_getLazyFromRelationshipEnds()[index];
    }

    public AssociationEndMeta getToRelationshipEndAt(int index) {
        return (AssociationEndMeta) r_getLazyToRelationshipEnds()[index];
    }

    /**
     * The association ends at this element (their "EndModelElement") that their association holds
     * as its given end, "from" or "to".
     */
    private ModelLink[] relationshipEnds(String end) {
        List ends = new ArrayList();
        for (Iterator i = referencedByIterator(); i.hasNext();) {
            Object holder = i.next();
            if (holder instanceof AssociationEndMeta
                    && ((AssociationEndMeta) holder).getModelPropertyAsMetaModelElement("EndModelElement") == this) {
                Relation relation = ((AssociationEndMeta) holder).getRelation();
                if (relation != null && relation.getModelPropertyAsMetaModelElement(end) == holder) {
                    ends.add(holder);
                }
            }
        }
        return (ModelLink[]) ends.toArray(new ModelLink[ends.size()]);
    }

    /**
     * Called by a shape when it starts or stops showing this element.
     */
    void viewChanged(Document2 shape, boolean added) {
        ModelView view = null;
        for (Iterator i = views.iterator(); i.hasNext();) {
            ModelView v = (ModelView) i.next();
            // When several views share the shape the last match is taken; a shape is never added
            // twice, and removing an unknown shape does nothing.
            if (v.getShape() == shape) {
                view = v;
            }
        }
        if (added && view == null) {
            views.add(new ModelView(shape));
        } else if (!added && view != null) {
            views.remove(view);
        }
    }

    /**
     * The shapes that show this element, one view each.
     */
    public ModelView[] toModelViewArray() {
        return (ModelView[]) views.toArray(new ModelView[views.size()]);
    }

    /**
     * The first shape that shows this element on a diagram and is visible, or null.
     */
    private Document2 shownShape() {
        for (Iterator i = views.iterator(); i.hasNext();) {
            Document2 shape = ((ModelView) i.next()).getShape();
            // Views are tried in the order their shapes were added; shapes not in a diagram view
            // are passed over.
            if (shape.isInView()) {
                return shape;
            }
        }
        return null;
    }

    /**
     * True when no shape shows this element on a diagram.
     */
    public boolean isHidden() {
        return shownShape() == null;
    }

    /**
     * The bounds of the first shape that shows this element (0 while it is hidden).
     */
    public int getBoundsX() {
        Document2 shape = shownShape();
        // A hidden element reports 0 for every bound, so getPanel gives it an empty panel at the
        // origin.
        return shape == null ? 0 : shape.getX();
    }

    public int getBoundsY() {
        Document2 shape = shownShape();
        return shape == null ? 0 : shape.getY();
    }

    public int getBoundsWidth() {
        Document2 shape = shownShape();
        return shape == null ? 0 : shape.getWidth();
    }

    public int getBoundsHeight() {
        Document2 shape = shownShape();
        return shape == null ? 0 : shape.getHeight();
    }

    /**
     * The middle of the bounds.
     */
    /**
     * A panel at the bounds of the shape that shows the element, with its name.
     */
    public DiagramPanel getPanel() {
        DiagramPanel panel = new DiagramPanel();
        panel.setCaption(getName());
        panel.setBounds(getBoundsX(), getBoundsY(), getBoundsWidth(), getBoundsHeight());
        return panel;
    }

    public Point getCenter() {
        Document2 shape = shownShape();
        // Integer halves round down: a shape at x 10 with width 5 has its middle at x 12. A hidden
        // element gives (0, 0).
        return shape == null ? new Point() : new Point(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * The element at the source end ("fromModel") of a relationship, or null.
     */
    public ModelElement getFromModelElement() {
        return getModelPropertyAsMetaModelElement("fromModel");
    }

    /**
     * The element at the target end ("toModel") of a relationship, or null.
     */
    public ModelElement getToModelElement() {
        return getModelPropertyAsMetaModelElement("toModel");
    }

    // ---------------------------------------------------------------- as ModelElement3

    public ModelElement[] getOwnedElements() {
        return toChildrenArray();
    }

    public ModelElement[] getOwnedAttributes() {
        return toChildrenArray("Attribute");
    }

    public ModelElement[] getOwnedOperations() {
        return toChildrenArray("Operation");
    }

    /**
     * The relationships that start or end at this element.
     */
    public ModelElement[] getOwnedRelations() {
        List result = new ArrayList(fromRelationships);
        for (Iterator i = toRelationships.iterator(); i.hasNext();) {
            Object relation = i.next();
            // A relationship that both starts and ends at this element is listed once.
            if (!result.contains(relation)) {
                result.add(relation);
            }
        }
        return (ModelElement[]) result.toArray(new ModelElement[result.size()]);
    }

    /**
     * The ends of a relationship; other elements have none.
     */
    public ModelElement[] getOwnedEnds() {
        return new ModelElement[0];
    }

    /**
     * This element's descendants with the given name, depth first.
     */
    public ModelItem[] findNamedItems(String itemName) {
        List result = new ArrayList();
        collectNamed(itemName, result);
        return (ModelItem[]) result.toArray(new ModelItem[result.size()]);
    }

    private void collectNamed(String itemName, List result) {
        for (Iterator i = children.iterator(); i.hasNext();) {
            ModelElement child = (ModelElement) i.next();
            if (itemName != null && itemName.equals(child.getName())) {
                result.add(child);
            }
            child.collectNamed(itemName, result);
        }
    }

    public ModelAttribute[] getTaggedValues() {
        return taggedValues();
    }

    public ModelAttribute[] getStereotypes() {
        return toStereotypeArray();
    }

    public ModelAttribute[] getConstraints() {
        return toChildrenArray("Constraint");
    }

    public String[] getTagNames() {
        TaggedValue[] tags = taggedValues();
        String[] names = new String[tags.length];
        for (int i = 0; i < tags.length; i++) {
            // Names repeat when several tagged values share one; getTagValues gathers the values
            // of all of them.
            names[i] = tags[i].getNickname();
        }
        return names;
    }

    public String[] getTagValues(String tagName) {
        TaggedValue[] tags = taggedValues();
        List values = new ArrayList();
        for (int i = 0; i < tags.length; i++) {
            if (tags[i].getNickname() != null && tags[i].getNickname().equals(tagName)) {
                values.add(tags[i].getValueAsText());
            }
        }
        return (String[]) values.toArray(new String[values.size()]);
    }

    /**
     * The names of the tagged value definitions of the applied stereotype with the given name.
     */
    public String[] getStereotypeNames(String stereotypeName) {
        Stereotype[] stereotypes = toStereotypeArray();
        List names = new ArrayList();
        for (int i = 0; i < stereotypes.length; i++) {
            if (stereotypes[i].getName() != null && stereotypes[i].getName().equals(stereotypeName)
                    && stereotypes[i].getTaggedValueDefinitions() != null) {
                ModelElement[] defs = stereotypes[i].getTaggedValueDefinitions().toChildrenArray();
                for (int j = 0; j < defs.length; j++) {
                    names.add(defs[j].getName());
                }
            }
        }
        return (String[]) names.toArray(new String[names.size()]);
    }

    // ---------------------------------------------------------------- listeners

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    void propertyChanged(String propertyName, Object oldValue, Object newValue) {
        // These events go out only while model notifications are enabled.
        if (ModelNotifications.isEnabled())
            listeners.firePropertyChange(propertyName, oldValue, newValue);
    }

    // ---------------------------------------------------------------- deletion and undo

    /**
     * Removes the element with its children and sub-diagrams from its session, and the element
     * from its parent; the children stay under it, so an undo can put the whole branch back.
     */
    public void delete() {
        if (parent != null) {
            // The parent lets go first, so its "children" event fires while the element is still
            // in the session.
            parent.removeChild(this);
        }
        // Children stay in the list and the element keeps its session field, so restorePlacement
        // can bring the whole branch back.
        leaveSession();
        listeners.firePropertyChange("deleted", false, true);
    }

    /**
     * Deletes the element, recording the deletion in the given stack when there is one.
     */
    public void delete(CommandStack stack) {
        if (stack != null) {
            // With a stack the stack performs the deletion, so it can be undone.
            stack.delete(this);
        } else {
            delete();
        }
    }

    private void leaveSession() {
        // Children leave before their parent, and an element's sub-diagrams leave before the
        // element itself.
        for (Iterator i = children.iterator(); i.hasNext();) {
            ((ModelElement) i.next()).leaveSession();
        }
        if (session != null) {
            for (Iterator i = subDiagrams.iterator(); i.hasNext();) {
                session.removeDiagram((ContentNode) i.next());
            }
            session.removeElement(this);
        }
    }

    /**
     * Where the element stands: {parent, index in parent, in session, held off the top by a property}.
     */
    Object[] placement() {
        boolean inSession = session != null && session.getElementById(id) == this;
        // The last entry is true only for an element in the session, without a parent, that the
        // session's top list does not hold.
        return new Object[] {parent, Integer.valueOf(parent == null ? -1 : parent.children.indexOf(this)),
                Boolean.valueOf(inSession), Boolean.valueOf(inSession && parent == null && session.indexOf(this) < 0)};
    }

    /**
     * Puts the element back where a placement says, with its children and sub-diagrams.
     */
    void restorePlacement(Object[] placement) {
        ModelElement oldParent = (ModelElement) placement[0];
        boolean inSession = ((Boolean) placement[2]).booleanValue();
        // An element that was outside the session when the placement was taken is deleted again,
        // leaving both its parent and the session.
        if (!inSession) {
            delete();
            return;
        }
        if (parent != oldParent) {
            if (parent != null) {
                parent.removeChild(this);
            }
            if (oldParent != null) {
                int index = ((Integer) placement[1]).intValue();
                // The saved index is clamped to the parent's current size: index 5 among 3
                // children lands last at 3, and -1 lands first at 0. The element is put back
                // directly, so no "children" event fires here.
                oldParent.children.add(Math.min(Math.max(index, 0), oldParent.children.size()), this);
                parent = oldParent;
            }
        }
        if (session != null) {
            // Rejoining comes after the parent is set, so the session is told of the parent the
            // element has now.
            enterSession();
            session.parentChanged(this);
            // Only an element that had no parent and was missing from the session's top list is
            // held off the top again.
            if (((Boolean) placement[3]).booleanValue()) {
                session.hold(this);
            }
        }
    }

    private void enterSession() {
        // The element joins before its sub-diagrams and children, the reverse of leaveSession.
        session.addElement(this);
        for (Iterator i = subDiagrams.iterator(); i.hasNext();) {
            session.addDiagram((ContentNode) i.next());
        }
        for (Iterator i = children.iterator(); i.hasNext();) {
            ((ModelElement) i.next()).enterSession();
        }
    }

    /**
     * The element's own data: {name, property values}.
     */
    Object[] state() {
        Map values = new LinkedHashMap();
        for (Iterator i = properties.values().iterator(); i.hasNext();) {
            ModelProperty property = (ModelProperty) i.next();
            // Keyed by the property object, not its name, so restoreState puts back the very same
            // instances with their values and set flags.
            values.put(property, new Object[] {property.getValueAsObject(), Boolean.valueOf(property.isSet())});
        }
        return new Object[] {name, values};
    }

    void restoreState(Object[] state) {
        String oldName = name;
        // The name is restored directly, past canModify and any lock; only a "name" event fires,
        // and none when old and new names are equal and non-null.
        name = (String) state[0];
        Map values = (Map) state[1];
        // Properties added after the snapshot are dropped, and the properties take the snapshot's
        // order.
        properties.clear();
        for (Iterator i = values.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            ModelProperty property = (ModelProperty) entry.getKey();
            Object[] value = (Object[]) entry.getValue();
            properties.put(property.getName(), property);
            property.restoreValue(value[0], ((Boolean) value[1]).booleanValue());
        }
        listeners.firePropertyChange("name", oldName, name);
    }

    /**
     * The element read as a property's value: its id.
     */
    public String getText() {
        return id;
    }

    public String toString() {
        // Without a name the text is type and id, for example "Class e7".
        return getNickname() == null ? modelType + " " + id : getNickname();
    }

    public String getLogicalViewType() {
        return getModelType();
    }

    /**
     * Adds a reference to the element's "references" list.
     */
    public void addReference(ReferenceEntry reference) {
        ModelProperty property = getModelPropertyByName("references");
        // A stored "references" property that is not a list is replaced by a list property holding
        // an empty ReferenceCollection, marked as set.
        if (!(property instanceof ElementListProperty)) {
            property = new ElementListProperty("references");
            property.restoreValue(new ReferenceCollection(), true);
            addModelProperty(property);
        }
        ((ElementListProperty) property).getValue().addMetaModelElement(reference);
    }

    /** What the model allows of this element's type (as a relationship). */
    public MetaModelSchema getMetaModelElementSchema() {
        return new MetaModelSchema(getModelType());
    }

    // ---------------------------------------------------------------- as a relationship

    public void setFrom(RelationEnd end) {
        setModelPropertyAsMetaModelElement("fromModel", (ModelElement) end);
    }

    public void setTo(RelationEnd end) {
        setModelPropertyAsMetaModelElement("toModel", (ModelElement) end);
    }

    /**
     * The element that holds what its diagrams show: the element itself.
     */
    public ModelElement getDiagramElement(boolean create) {
        return this;
    }
}
