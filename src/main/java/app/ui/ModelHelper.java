package app.ui;

/**
 * The helpers a model update uses: one reads an element's type, one orders children.
 */
public class ModelHelper {
	/**
	 * Each helper is made once per ModelHelper and handed to every caller.
	 */
	private final TypeHelper typeHelper = new TypeHelper();

	private final ChildHelper childHelper = new ChildHelper();

	public TypeHelper getTypeHelper() {
		return typeHelper;
	}

	public ChildHelper getChildHelper() {
		return childHelper;
	}
}
