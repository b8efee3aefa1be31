package app.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of the model: an id, a model type, a name and nickname, a parent and ordered
 * children, properties by name and sub-diagrams. Elements are made by a ModelSession, which finds
 * them again by id; listeners hear of name and property changes.
 */
public class ModelElement {
    private String id;

    private String modelType;

    private String name;

    private String nickname;

    private ModelSession session;

    private ModelElement parent;

    private final List children = new ArrayList();

    private final Map properties = new LinkedHashMap();

    private final List subDiagrams = new ArrayList();

    private boolean locked;

    private boolean mirrorModeElement;

    private boolean supportMirror;

    private int addToRepository;

    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public ModelElement() {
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
     * The key sessions find this element by: its model type and id, as "type:id".
     */
    public String getKey() {
        return modelType + ":" + id;
    }

    /**
     * The names from the top of the model down to this element, joined by "/".
     */
    public String getPath() {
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
     * The name shown to the user: the nickname when one was set, otherwise the name.
     */
    public String getNickname() {
        return nickname != null ? nickname : name;
    }

    public void setNickname(String newNickname) {
        String old = getNickname();
        nickname = newNickname;
        listeners.firePropertyChange("nickname", old, getNickname());
    }

    // ---------------------------------------------------------------- editing state

    /**
     * True unless the element is locked or its project's model may not be edited.
     */
    public boolean canModify() {
        if (locked) {
            return false;
        }
        ProjectContext project = session == null ? null : session.getProject();
        return project == null || project.isModelEditable();
    }

    public boolean isElementLocked() {
        return locked;
    }

    public void setElementLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isMirrorModeElement() {
        return mirrorModeElement;
    }

    public void setMirrorModeElement(boolean mirrorModeElement) {
        this.mirrorModeElement = mirrorModeElement;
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
     * Any element may hold children of any named type.
     */
    public boolean allowContains(String type) {
        return type != null && type.length() > 0;
    }

    /**
     * Moves the child under this element, last among its children.
     */
    public void addChild(ModelElement child) {
        if (child == null || child == this || child.parent == this) {
            return;
        }
        if (child.parent != null) {
            child.parent.removeChild(child);
        }
        children.add(child);
        child.parent = this;
        if (session != null && child.session == null) {
            session.addElement(child);
        } else if (child.session != null) {
            child.session.parentChanged(child);
        }
        listeners.firePropertyChange("children", null, child);
    }

    public void removeChild(ModelElement child) {
        if (children.remove(child)) {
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
        ModelElement child = session != null ? session.createElement(type) : ModelSession.instantiate(type);
        if (session == null) {
            child.attach(null, ModelSession.nextId(), type);
        }
        addChild(child);
        return child;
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
        return Arrays.asList(parent.toChildrenArray(modelType)).indexOf(this);
    }

    public ModelElement getChildById(String childId) {
        for (Iterator i = children.iterator(); i.hasNext();) {
            ModelElement child = (ModelElement) i.next();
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
        ModelElement found = getChildById(childId);
        for (Iterator i = children.iterator(); found == null && i.hasNext();) {
            found = ((ModelElement) i.next()).getChildByIdInAllLevel(childId);
        }
        return found;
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
            if (wanted.contains(child.getModelType())) {
                result.add(child);
            }
        }
        return (ModelElement[]) result.toArray(new ModelElement[result.size()]);
    }

    public Iterator childIterator() {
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
     * Puts the children in the order of the given collection; children it does not name keep their
     * order after those it does.
     */
    public void reorderChildren(Collection order) {
        List reordered = new ArrayList();
        for (Iterator i = order.iterator(); i.hasNext();) {
            Object o = i.next();
            if (children.contains(o) && !reordered.contains(o)) {
                reordered.add(o);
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
        listeners.firePropertyChange("children", null, null);
    }

    // ---------------------------------------------------------------- sub-diagrams

    public void addSubDiagram(ContentNode diagram) {
        if (diagram != null && !subDiagrams.contains(diagram)) {
            subDiagrams.add(diagram);
            diagram.setParentModel(this);
        }
    }

    public void removeSubDiagram(ContentNode diagram) {
        if (subDiagrams.remove(diagram)) {
            diagram.setParentModel(null);
        }
    }

    public int subDiagramCount() {
        return subDiagrams.size();
    }

    public Iterator subDiagramIterator() {
        return Arrays.asList(toSubDiagramArray()).iterator();
    }

    public ContentNode[] toSubDiagramArray() {
        return (ContentNode[]) subDiagrams.toArray(new ContentNode[subDiagrams.size()]);
    }

    // ---------------------------------------------------------------- properties

    public ModelProperty getModelPropertyByName(String propertyName) {
        return (ModelProperty) properties.get(propertyName);
    }

    public ModelProperty[] toModelPropertyArray() {
        return (ModelProperty[]) properties.values().toArray(new ModelProperty[properties.size()]);
    }

    /**
     * Adds a property, replacing one of the same name.
     */
    public void addModelProperty(ModelProperty property) {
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
        return value == null ? "" : value;
    }

    public int getModelPropertyAsInt(String propertyName) {
        ModelProperty property = getModelPropertyByName(propertyName);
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

    // ---------------------------------------------------------------- listeners

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    void propertyChanged(String propertyName, Object oldValue, Object newValue) {
        listeners.firePropertyChange(propertyName, oldValue, newValue);
    }

    // ---------------------------------------------------------------- deletion

    /**
     * Removes the element, its children and its sub-diagrams from its parent and session.
     */
    public void delete() {
        ModelElement[] kids = toChildrenArray();
        for (int i = 0; i < kids.length; i++) {
            kids[i].delete();
        }
        if (parent != null) {
            parent.removeChild(this);
        }
        if (session != null) {
            session.removeElement(this);
        }
        listeners.firePropertyChange("deleted", false, true);
    }

    public String toString() {
        return getNickname() == null ? modelType + " " + id : getNickname();
    }
}
