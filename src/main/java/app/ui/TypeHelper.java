package app.ui;

/**
 * Reads the type an element (an attribute, a parameter) is declared with.
 */
public class TypeHelper {
	/**
	 * The element's "type" property as text, empty when it has none.
	 */
	public String getTypeName(ModelElement element) {
		String type = element.getModelPropertyAsString("type");
		// Never null, so callers can compare or concatenate the result without a check.
		return type != null ? type : "";
	}
}
