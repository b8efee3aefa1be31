/*
 * Represents one node of a diagram tree that owns its attributes, child nodes, links, dependents
 * and references, plus display and state flags. Children live in the NodeList field named parent,
 * while the node's own parent is kept in parent2 and is set only through addChild. Collections are
 * created lazily on first add, so getters return null rather than empty arrays when nothing was
 * added. isModified walks the subtree recursively, and setDocument also replaces the resources
 * with the document's model element.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node of a diagram
 */

public class DiagramNode2 {
    public static final char CODE_A = 'a';
    public static final char CODE_B = 'b';
    public static final char CODE_C = 'c';
    public static final char CODE_D = 'd';
    public static final char NONE_CODE = 'N';
    public static final char UNKNOWN_CODE = 'U';
    public static final char ALL_CODE = 'A';
    public static final char DEFAULT_CODE = 'D';
    public static final String DIAGRAM_NAME = "Diagram";
    private String key;
    private int index;
    private String location;
    private int offset; // offset paired with location
    private String name;
    private char mode;
    /**
     * Defaults to NONE_CODE; isModified treats a child with any other kind as a modification.
     */
    private char kind = NONE_CODE;
    private char subKind = NONE_CODE;
    private ContentNode renderer;
    private Document2 document;
    private ModelElement resources; // taken from the document when one is set
    private AttributeList attributes;
    /**
     * Null until the first addChild and set back to null by clearChildren, so every child accessor
     * checks it first.
     */
    private NodeList parent; // list of children
    /**
     * Written only through the private setParent called from addChild, and returned by getParent.
     */
    private DiagramNode2 parent2; // the parent of this node in the tree
    private DiagramNode2 sibling;
    private NodeList links;
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private boolean selected = false; // if currently selected
    private String tag;
    private boolean expanded;
    private ArrayList dependents; // list of nodes dependent on this node
    private ArrayList references; // list of other nodes referenced by this node
    private String description; // description of the node
    private DiagramNode2 owner; // the owner of this node
    private boolean locked;
    private String defaultValue;
    private boolean enabled;
    private boolean readOnly;
    private Helper helper;
    
    public DiagramNode2() {
    }

    public DiagramNode2(String name) {
        this.name = name;
    }

    public void addAttribute(Attribute attr) {
        // The list is created on first add; before that every attribute lookup returns null.
        if (attributes == null)
            attributes = new AttributeList();
        attributes.addItem(attr);
        // Links the attribute back to this node so getOwner on the attribute returns it.
        attr.setOwner(this);
    }

    public void removeAttribute(Attribute attr) {
        if (attributes != null && attr != null)
            attributes.removeItem(attr);
    }

    public void clearAttributes() {
        // Drops the whole list rather than emptying it, so getAttributes returns null afterwards.
        attributes = null;
    }

    public Attribute[] getAttributes() {
        // Returns null, not an empty array, both when no list exists and when every attribute was
        // removed.
        return attributes != null && !attributes.isEmpty() ? attributes.toArray() : null;
    }

    public Attribute findAttribute(String key) {
        // Searches by lookup key; lookupAttribute searches by the attribute's key instead.
        if (attributes != null)
            return attributes.findByKey(key);
        else
            return null;
    }

    public Attribute lookupAttribute(String name) {
        // Searches by the attribute key from the front, so the first of several same-key
        // attributes wins.
        return findAttributeOrdered(name, false);
    }

    public Attribute findAttributeOrdered(String name, boolean lastFirst) {
        if (attributes != null) {
            return attributes.findByName(name, lastFirst);
        } else
            return null;
    }

    public String getAttributeValue(String key) {
        Attribute attr = findAttribute(key);
        return attr != null ? attr.getValue() : null;
    }

    public String lookupAttributeValue(String name) {
        Attribute attr = lookupAttribute(name);
        return attr != null ? attr.getValue() : null;
    }

    public void addChildren(List nodes) {
        // Adds in list order; each element must be a DiagramNode2 or the cast throws
        // ClassCastException.
        int i = 0, n = nodes.size();
        while (i < n) {
            addChild((DiagramNode2) nodes.get(i++));
        }
    }

    public void addChild(DiagramNode2 node) {
        if (parent == null)
            parent = new NodeList();
        parent.addNode(node);
        // Records this node as the child's parent so getParent on the child returns it.
        node.setParent(this);
    }

    public void removeChild(DiagramNode2 node) {
        if (parent != null)
            parent.removeNode(node);
    }

    public void clearChildren() {
        if (parent != null)
            parent = null;
    }

    public DiagramNode2[] getChildren() {
        // Null, not an empty array, when there are no children.
        return parent != null && !parent.isEmpty() ? parent.toNodeArray() : null;
    }

    public DiagramNode2[] getChildrenByName(String name) {
        // NodeList.findByName matches each child's key, not its name, and gives null when nothing
        // matches.
        return parent != null && !parent.isEmpty() ? parent.findByName(name) : null;
    }

    public int indexOfChild(DiagramNode2 node) {
        // Returns -1 both when the child is absent and when no child was ever added.
        return parent != null ? parent.indexOfNode(node) : -1;
    }

    public int getChildCount() {
        return parent != null ? parent.size() : 0;
    }

    private void setParent(DiagramNode2 parent) {
        parent2 = parent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isModified() {
        // Selection or lock alone counts as modified, before attributes and children are checked.
        if (isSelected() || isLocked())
            return true;
        Attribute[] attrs = getAttributes();
        if (attrs != null) {
            for (Attribute attr : attrs) {
                if (attr.isChecked())
                    return true;
            }
        }
        DiagramNode2[] nodes = getChildren();
        if (nodes != null) {
            for (DiagramNode2 cn : nodes) {
                // A child counts when its kind was changed from NONE_CODE or when its own subtree
                // is modified; for example, a child with kind CODE_A marks this node modified even
                // with nothing selected, locked or checked.
                if (cn.getKind() != NONE_CODE || cn.isModified())
                    return true;
            }
        }
        return false;
    }

    public String getName() {
        return name;
    }

    public char getKind() {
        return kind;
    }

    public void setRenderer(ContentNode node) {
        renderer = node;
    }
    
    public void setResources(ModelElement res) {
        resources = res;
    }
    
    public void setKind(char kd) {
        kind = kd;
    }

    public ModelElement getResources() {
        return resources;
    }
    
    public ContentNode getRenderer() {
        return renderer;
    }

    public void setDocument(Document2 doc) {
        document = doc;
        // Resources are replaced from the document only for a non-null document; passing null
        // keeps the current resources, and a later setResources overrides either.
        if (document != null)
            resources = document.getModelElement();
    }

    public Document2 getDocument() {
        return document;
    }

    public void setKey(String key) {
        this.key = key;
    }
    
    public String getKey() {
        return key;
    }

    public DiagramNode2 getParent() {
        return parent2;
    }

    public void setMode(char mode) {
        this.mode = mode;
    }
    
    public char getMode() {
        return mode;
    }

    public DiagramNode2 getSibling() {
        return sibling;
    }

    public void setSibling(DiagramNode2 node) {
        sibling = node;
    }

    public NodeList getLinks(boolean create) {
        // With create false this may return null; with create true the list is made once and
        // reused.
        if (links == null && create)
            links = new NodeList();
        return links;
    }

    public void setIndex(int idx) {
        index = idx;
    }
    
    public int getIndex() {
        return index;
    }

    /**
     * Set location + offset
     */
    public void setLocation(String loc, int off) {
        // Location and offset are only ever set together, through this method.
        location = loc;
        offset = off;
    }
    
    public String getLocation() {
        return location;
    }

    public int getOffset() {
        return offset;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        position = pos;
    }
    
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean flag) {
        selected = flag;
    }

    public void setSubKind(char subKind) {
        this.subKind = subKind;
    }
    
    public char getSubKind() {
        return subKind;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean flag) {
        expanded = flag;
    }

    public void addDependent(DiagramNode2 node) {
        if (dependents == null)
            dependents = new ArrayList<DiagramNode2>();
        
        // Duplicate adds are ignored; contains uses equals, which DiagramNode2 does not override,
        // so only the same instance is skipped.
        if (!dependents.contains(node))
            dependents.add(node);
    }
    
    public DiagramNode2[] getDependents() {
        // Null only when no dependent was ever added; after removeDependent empties the list, a
        // zero-length array is returned.
        if (dependents != null) {
            DiagramNode2[] array = new DiagramNode2[dependents.size()];
            return (DiagramNode2[]) dependents.toArray(array);
        }
        return null;
    }
    
    public void addReference(DiagramNode2 node) {
        if (references == null)
            references = new ArrayList<DiagramNode2>();
        // Same identity-based duplicate check as addDependent.
        if (!references.contains(node))
            references.add(node);
    }

    public DiagramNode2[] getReferences() {
        // Null only while no reference has been added.
        if (references != null) {
            DiagramNode2[] array = new DiagramNode2[references.size()];
            return (DiagramNode2[]) references.toArray(array);
        }
        return null;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public String getDescription() {
        return description;
    }

    public void setOwner(DiagramNode2 owner) {
        this.owner = owner;
    }

    public DiagramNode2 getOwner() {
        return owner;
    }

    public void setLocked(boolean flag) {
        locked = flag;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        defaultValue = value;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean flag) {
        readOnly = flag;
    }

    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setHelper(Helper help) {
        helper = help;
    }

    public Helper getHelper() {
        return helper;
    }

    public void removeDependent(DiagramNode2 node) {
        // Removes the first equal entry; a node not in the list is ignored.
        if (dependents != null)
            dependents.remove(node);
    }
}
