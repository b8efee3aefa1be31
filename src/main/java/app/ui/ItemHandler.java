/*
 * Contract for turning one item into XML under a parent element.
 */
package app.ui;

public interface ItemHandler {
	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC);
}
