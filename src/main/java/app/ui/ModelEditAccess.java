package app.ui;

/**
 * How a model update reaches the model: through its helper.
 */
public class ModelEditAccess {
	/**
	 * Made once with this object; getModelHelper always returns this instance.
	 */
	private final ModelHelper modelHelper = new ModelHelper();

	public ModelHelper getModelHelper() {
		return modelHelper;
	}
}
