package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An element of the XML tree, with lookups by tag name and typed attributes. Every node of a tree
 * read or built by XmlDocument is an XmlElement; text nodes are named "#text".
 */
public class XmlElement extends XmlNode {

    /**
     * A null text is used for elements; text nodes carry their text here and are named "#text".
     */
    XmlElement(String name, String text) {
        super(name, text);
    }

    public XmlElement addChild(String name) {
        return (XmlElement) super.addChild(name);
    }

    public XmlElement addElement(String name) {
        return addChild(name);
    }

    public XmlElement getChild(int index) {
        return (XmlElement) super.getChild(index);
    }

    public String getTagName() {
        return getName();
    }

    /**
     * Counts every child node, text nodes included, the same as getNodeCount.
     */
    public int getChildCount() {
        return nodes.size();
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public XmlNode getNode(int index) {
        return (XmlNode) nodes.get(index);
    }

    /**
     * All child nodes, in order.
     */
    public List getChildren() {
        // A copy, so adding or removing children while walking it does not disturb the walk.
        return new ArrayList(nodes);
    }

    public Iterator getAllChildren() {
        return getChildren().iterator();
    }

    /**
     * The child elements with this tag name.
     */
    public Iterator getChildren(String name) {
        // Matches by name only, so asking for "#text" returns the text nodes as well.
        List list = new ArrayList();
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            XmlNode n = (XmlNode) it.next();
            if (name.equals(n.getName()))
                list.add(n);
        }
        return list.iterator();
    }

    public int getChildCount(String name) {
        return countElements(name);
    }

    public int countElements(String name) {
        int count = 0;
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            if (name.equals(((XmlNode) it.next()).getName()))
                count++;
        }
        return count;
    }

    /**
     * Null when there are fewer than index+1 children with this name.
     */
    public XmlElement getElement(String name, int index) {
        return (XmlElement) getChild(name, index);
    }

    public void removeChild(XmlElement child) {
        // The parent link is cleared only when the child was really here; a stranger is left
        // untouched.
        if (nodes.remove(child))
            child.parent = null;
    }

    public String getAttributeValue(String name) {
        return getAttribute(name);
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        String value = getAttribute(name);
        // Anything other than "true" in any case, after trimming, reads as false; only a missing
        // attribute gives the default.
        return value == null ? defaultValue : Boolean.valueOf(value.trim()).booleanValue();
    }

    public int getIntAttribute(String name) {
        // A missing attribute throws NullPointerException and a non-number throws
        // NumberFormatException; there is no default.
        return Integer.parseInt(getAttribute(name).trim());
    }

    public void setAttribute(String name, boolean value) {
        setAttribute(name, String.valueOf(value));
    }

    public void setIntAttribute(String name, int value) {
        setAttribute(name, String.valueOf(value));
    }
}
