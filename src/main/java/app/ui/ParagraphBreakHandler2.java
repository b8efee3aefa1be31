/*
 * Writes nothing; registering it keeps such items from being logged unhandled.
 */
package app.ui;

public class ParagraphBreakHandler2 implements ItemHandler {

	public void handle(RdItem rdItem, XmlElement parent, RenderContext2 rC) {
	}

}
