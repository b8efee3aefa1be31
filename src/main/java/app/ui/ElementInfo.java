package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element's stored data before it is loaded: id, model type, name, kind (0 an element, 1 a
 * diagram), its properties and its children, each child as its own ElementInfo or a reference.
 */
public class ElementInfo {
    private final String id;

    private final String modelType;

    private final String name;

    private final int kind;

    /**
     * A LinkedHashMap keeps properties in the order first put, with one entry per name.
     */
    private final Map properties = new LinkedHashMap();

    /**
     * Holds ElementInfo or ElementId objects; getChildRefs handles only these two.
     */
    private final List children = new ArrayList();

    public ElementInfo(String id, String modelType, String name, int kind) {
        this.id = id;
        this.modelType = modelType;
        this.name = name;
        this.kind = kind;
    }

    /**
     * The stored data of an element as it stands, its children included.
     */
    public ElementInfo(ModelElement element) {
        this(element.getId(), element.getModelType(), element.getName(), 0);
        ModelProperty[] props = element.toModelPropertyArray();
        for (int i = 0; i < props.length; i++) {
            // Collections are kept even when unset, so an empty owned list still appears in the
            // data.
            if (props[i].isSet() || props[i].getValueAsObject() instanceof MetaModelElementCollection) {
                ElementProperty stored = new ElementProperty(props[i].getName());
                stored.setValueFromObject(props[i].getValueAsObject());
                putProperty(stored);
            }
        }
        ModelElement[] kids = element.toChildrenArray();
        for (int i = 0; i < kids.length; i++) {
            // Copies the whole subtree depth first, each child in turn.
            addChild(new ElementInfo(kids[i]));
        }
    }

    public String getId() {
        return id;
    }

    public String getModelType() {
        return modelType;
    }

    /**
     * The same value as getModelType.
     */
    public String getType() {
        return modelType;
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public void putProperty(ElementProperty property) {
        // A second property of one name replaces the first but keeps its position in the order.
        properties.put(property.getName(), property);
    }

    public ElementProperty getProperty(String propertyName) {
        return property(propertyName);
    }

    /**
     * The stored property of the given name, or null.
     */
    public ElementProperty property(String propertyName) {
        return (ElementProperty) properties.get(propertyName);
    }

    public ElementProperty[] getProperties() {
        return (ElementProperty[]) properties.values().toArray(new ElementProperty[properties.size()]);
    }

    /**
     * Adds a child: its stored data, or a reference to it (an InfoRef).
     */
    public void addChild(Object child) {
        children.add(child);
    }

    public Object[] getChildren() {
        return children.toArray();
    }

    /**
     * References to the children, in their order.
     */
    public Object[] getChildRefs() {
        ElementReference[] refs = new ElementReference[children.size()];
        for (int i = 0; i < refs.length; i++) {
            Object child = children.get(i);
            // A stored child gives its id, an ElementId its raw id; any other child makes the cast
            // throw.
            refs[i] = new ElementReference(child instanceof ElementInfo ? ((ElementInfo) child).getId() : ((ElementId) child).id);
        }
        return refs;
    }

    public String toString() {
        // Type and id joined by ':', such as "Class:A1".
        return modelType + ":" + id;
    }
}
