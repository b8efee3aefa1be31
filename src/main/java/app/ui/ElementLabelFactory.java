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

	/**
	 * The label as a link to the element's page; null when the element has none.
	 */
	public static HtmlElement createLabel(ModelElement element, String label, ReportContext context) {
		if (!context.isLinkable(element)) {
			return null;
		}
		HtmlAnchor anchor = new HtmlAnchor(label);
		anchor.setHref(context.getRegistry().findLocation(element).getUrl());
		anchor.setCssClass("ItemLink");
		return anchor;
	}

	/**
	 * The element's name as plain text.
	 */
	public static HtmlElement createDefaultLabel(ModelElement element, ReportContext context) {
		return new HtmlAnchor(element.getName() == null ? "" : element.getName());
	}

	/**
	 * The HTML shown before an element's name in a matrix header: the icon of its type
	 * (icons/model/TYPE.png) when asked for and there is one, else null.
	 */
	public static String createLabel(MetaElement element, RenderContext context, boolean icon) {
		ImageReference image = icon ? context.getResourceLoader().loadIcon("icons/model/" + element.getModelType() + ".png", context) : null;
		return image == null ? null : image.text;
	}

	/**
	 * The element's name on a published page, titled; "Unnamed" as plain text without one.
	 */
	public static HtmlElement createElement(MetaElement element, RenderContext context, LabelOptions options) {
		String name = element.getNickname();
		return name == null || name.length() == 0 ? (HtmlElement) new HtmlTextNode("Unnamed") : new HtmlNamedElement(name);
	}
}
