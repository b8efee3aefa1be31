package app.ui;

/**
 * The icons and labels of elements on published pages.
 */
public class ElementLabelFactory {
	private ElementLabelFactory() {
	}

	/**
	 * The path of the element's icon: Model.png, Package.png or Element.png in the icons folder.
	 */
	public static String getIconFile(ModelElement element, ReportEnv context) {
		String type = element.getModelType();
		String file = "Model".equals(type) || "Package".equals(type) ? type + ".png" : "Element.png";
		return "../" + context.getString("env_icon_dir_relative_path") + "/" + file;
	}
}
