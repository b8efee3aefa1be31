package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * An XSL-FO document: an XmlDocument built of FoElements.
 */
public class FoDocument extends XmlDocument {

	public FoDocument() {
		// The document node is itself a FoElement, so casts from getRoot hold.
		super(new FoElement("#document"));
	}

	public FoElement getRoot() {
		return (FoElement) super.getRoot();
	}

	/**
	 * The document as UTF-8 XML text, with its declaration; indented when indent is true.
	 */
	public String toXml(boolean indent) {
		// Writing to memory cannot fail for lack of space. Any IOException is still rethrown
		// unchecked.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			write(out, indent);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// The bytes are decoded as UTF-8.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
