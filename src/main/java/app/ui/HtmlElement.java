package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of a published HTML page: a tag with attributes and child elements, written as
 * HTML text.
 */
public class HtmlElement {

	private final String tag;
	/**
	 * Keeps the order attributes were first set. Setting one again changes its value but not its
	 * place.
	 */
	private final Map attributes = new LinkedHashMap();
	/**
	 * Written in the order added, each through its own write.
	 */
	final List children = new ArrayList();

	public HtmlElement(String tag) {
		this.tag = tag;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public String getAttribute(String name) {
		return (String) attributes.get(name);
	}

	public void setId(String id) {
		setAttribute("id", id);
	}

	public void setClass(String cssClass) {
		setAttribute("class", cssClass);
	}

	public void setStyle(String style) {
		setAttribute("style", style);
	}

	public void appendStyle(String style) {
		String old = (String) attributes.get("style");
		// Joined with no separator, so each part must end its own rule: "color:red;" + "width:5px"
		// gives "color:red;width:5px".
		setStyle(old == null ? style : old + style);
	}

	/**
	 * Appends the element as HTML: the tag, its attributes (escaped), its children.
	 */
	public void write(StringBuilder out) {
		out.append('<').append(tag);
		for(Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// A null value is written as name="", because escape turns null into "".
			out.append(' ').append(e.getKey()).append("=\"").append(HtmlText.escape((String) e.getValue())).append('"');
		}
		out.append('>');
		for(Iterator it = children.iterator(); it.hasNext();)
			((HtmlElement) it.next()).write(out);
		// Every tag but br gets a closing tag, whatever its children.
		if(!"br".equalsIgnoreCase(tag))
			out.append("</").append(tag).append('>');
	}

	public String toString() {
		StringBuilder out = new StringBuilder();
		write(out);
		return out.toString();
	}
}
