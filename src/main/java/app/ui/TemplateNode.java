package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a report template: a name, its attributes in document order, an optional text
 * and its child nodes. toString gives the element as XML.
 */
public class TemplateNode {
  private final String name;
  /**
   * LinkedHashMap keeps attributes in insertion order, so they are written back in the order read.
   * Setting an existing name keeps its place.
   */
  private final Map attributes = new LinkedHashMap();
  private final List children = new ArrayList();
  private String text;

  public TemplateNode(String aName) {
    name = aName;
  }

  public String getName() {
    return name;
  }

  public String getAttribute(String aName) {
    return (String) attributes.get(aName);
  }

  public void setAttribute(String aName, String aValue) {
    attributes.put(aName, aValue);
  }

  public void setText(String aText) {
    text = aText;
  }

  /**
   * The named attribute, or else the text of the first child element of that name.
   */
  public String getValue(String aName) {
    // An attribute wins over a child element of the same name. A matching child without text gives
    // null.
    String value = getAttribute(aName);
    if (value == null) {
      Iterator it = childrenByName(aName);
      if (it.hasNext()) {
        value = ((TemplateNode) it.next()).text;
      }
    }
    return value;
  }

  public Iterator children() {
    return children.iterator();
  }

  public Iterator childrenByName(String aName) {
    // Collected into a new list, so changes to children after the call do not show in the
    // iterator.
    List named = new ArrayList();
    for (Iterator it = children.iterator(); it.hasNext();) {
      TemplateNode child = (TemplateNode) it.next();
      if (child.name.equals(aName)) {
        named.add(child);
      }
    }
    return named.iterator();
  }

  public int childCount(String aName) {
    int count = 0;
    for (Iterator it = childrenByName(aName); it.hasNext(); it.next()) {
      count++;
    }
    return count;
  }

  public TemplateNode childAt(int anIndex) {
    return (TemplateNode) children.get(anIndex);
  }

  /**
   * Adds aChild at the end, or at the front when anAppend is false, and returns it.
   */
  public TemplateNode addChild(TemplateNode aChild, boolean anAppend) {
    if (anAppend) {
      children.add(aChild);
    } else {
      // Adding at the front shifts every existing index by one, which changes what childAt
      // returns.
      children.add(0, aChild);
    }
    return aChild;
  }

  /**
   * A node with the same name, attributes and text; with aDeep its children are copied too.
   */
  public TemplateNode copy(boolean aDeep) {
    TemplateNode copy = new TemplateNode(name);
    // The attribute map is copied, but the strings are shared. A shallow copy has no children at
    // all rather than sharing them.
    copy.attributes.putAll(attributes);
    copy.text = text;
    if (aDeep) {
      for (Iterator it = children.iterator(); it.hasNext();) {
        copy.children.add(((TemplateNode) it.next()).copy(true));
      }
    }
    return copy;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    write(sb, "");
    return sb.toString();
  }

  private void write(StringBuffer sb, String anIndent) {
    sb.append(anIndent).append('<').append(name);
    for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      sb.append(' ').append(e.getKey()).append("=\"").append(escape((String) e.getValue())).append('"');
    }
    // No children and no text gives a self-closing element, e.g. <item a="1"/>.
    if (children.isEmpty() && text == null) {
      sb.append("/>\n");
      return;
    }
    sb.append('>');
    // Text follows the start tag directly. Children start on a new line, two spaces deeper, and
    // the end tag is indented to match, e.g. "<a>\n  <b/>\n</a>\n".
    if (text != null) {
      sb.append(escape(text));
    }
    if (!children.isEmpty()) {
      sb.append('\n');
      for (Iterator it = children.iterator(); it.hasNext();) {
        ((TemplateNode) it.next()).write(sb, anIndent + "  ");
      }
      sb.append(anIndent);
    }
    sb.append("</").append(name).append(">\n");
  }

  private static String escape(String aText) {
    // "&" is replaced first so the entities added after it are not escaped twice. Attributes are
    // always written in double quotes, so apostrophes stay.
    return aText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
