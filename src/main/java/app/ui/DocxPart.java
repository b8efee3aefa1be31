package app.ui;

/**
 * A piece of WordprocessingML that writes itself under a parent element.
 */
public interface DocxPart {
	public void writeTo(XmlElement parent);
}
