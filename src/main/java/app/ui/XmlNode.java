package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of the program's small XML tree: an element with a name, attributes and child nodes,
 * or a text node (name "#text") holding text. XmlDocument reads and writes the tree.
 */
public class XmlNode {

    static final String TEXT = "#text";

    /**
     * Insertion order of attributes is kept, so they come back in the order first set.
     */
    private final String name;
    private String text;
    private final Map attributes = new LinkedHashMap();
    /**
     * Shared with XmlElement; every entry is an XmlNode whose parent is this node when added
     * through append.
     */
    final List nodes = new ArrayList();
    XmlNode parent;

    XmlNode(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    boolean isText() {
        return TEXT.equals(name);
    }

    /**
     * The text of a text node; for an element, the text of all its text nodes joined.
     */
    public String getText() {
        // A text node answers with its own text, which may be null.
        if (isText())
            return text;
        // Only direct text children are joined; text inside child elements is not included, and no
        // text gives "".
        StringBuilder sb = new StringBuilder();
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            XmlNode n = (XmlNode) it.next();
            if (n.isText())
                sb.append(n.text);
        }
        return sb.toString();
    }

    /**
     * Replaces the element's text nodes by one holding text.
     */
    public void setText(String text) {
        if (isText()) {
            this.text = text;
            return;
        }
        // Text nodes are dropped before the new one is added, so repeated calls never pile up
        // text.
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            if (((XmlNode) it.next()).isText())
                it.remove();
        }
        // Null leaves the element with no text node at all.
        if (text != null)
            append(new XmlElement(TEXT, text));
    }

    void append(XmlNode child) {
        child.parent = this;
        nodes.add(child);
    }

    /**
     * Adds a new child element at the end and returns it.
     */
    public XmlNode addChild(String name) {
        // Text is null for a new element; its text lives in "#text" children.
        XmlElement child = new XmlElement(name, null);
        append(child);
        return child;
    }

    public XmlNode add(String name) {
        return addChild(name);
    }

    /**
     * The child node at index, text nodes included.
     */
    public XmlNode getChild(int index) {
        return (XmlNode) nodes.get(index);
    }

    /**
     * The index-th child element with this name; null when there are fewer.
     */
    public XmlNode getChild(String name, int index) {
        int found = 0;
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            XmlNode n = (XmlNode) it.next();
            // found is increased only on a name match, so index 0 gives the first match; a
            // negative index never matches.
            if (name.equals(n.getName()) && found++ == index)
                return n;
        }
        return null;
    }

    public XmlNode child(String name, int index) {
        return getChild(name, index);
    }

    /**
     * Removes every child element with this name.
     */
    public void clear(String name) {
        // Removed children keep their parent link.
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            if (name.equals(((XmlNode) it.next()).getName()))
                it.remove();
        }
    }

    /**
     * The attribute's value; null when the element has no such attribute.
     */
    public String getAttribute(String name) {
        // Null both for a missing attribute and after setAttribute with null.
        return (String) attributes.get(name);
    }

    public String getAttribute(String name, String defaultValue) {
        String value = getAttribute(name);
        return value == null ? defaultValue : value;
    }

    public long getLongAttribute(String name) {
        // Like the int form, a missing attribute throws rather than giving a default.
        return Long.parseLong(getAttribute(name).trim());
    }

    public boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }

    public void setAttribute(String name, String value) {
        // Null removes the attribute, so hasAttribute turns false.
        if (value == null)
            attributes.remove(name);
        else
            attributes.put(name, value);
    }

    public void setAttribute(String name, long value) {
        setAttribute(name, String.valueOf(value));
    }

    /**
     * The live map, not a copy; changes here change the element.
     */
    Map attributes() {
        return attributes;
    }
}
