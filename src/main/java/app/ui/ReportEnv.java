package app.ui;

import java.io.File;
import java.util.Properties;

/**
 * The navigator pages' view of a publishing run: the report context's settings read by name
 * (env_* keys), the page titles, the logical view and where the pages and icons are.
 */
public class ReportEnv extends ReportContext {
	public final ReportLabels labels = new ReportLabels();

	private final LocationIndex locationIndex;

	private final ImageExporter imageExporter;

	public ReportEnv(ProjectExporter publisher, ProjectContext project, Properties settings) {
		super(project, settings);
		locationIndex = new LocationIndex(publisher);
		// The icon folder is env_icon_dir_relative_path under the publisher's folder, read once
		// here. A missing setting makes File throw a NullPointerException.
		imageExporter = new ImageExporter(new File(publisher.getFolder(), settings.getProperty("env_icon_dir_relative_path")));
	}

	public Object getProperty(String name) {
		return getSettingValue(name);
	}

	public String getString(String name) {
		return getSettingText(name);
	}

	public ProjectContext getCurrentProject() {
		return getProjectContext();
	}

	/**
	 * The style of an 18-pixel div showing the icon.
	 */
	public String getIconStyle(String iconPath) {
		// iconPath goes in twice, as given: "a.png" gives url(a.png) and src='a.png'.
		return "width: 18px !important;height: 18px !important;background-image:url(" + iconPath
				+ ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='"
				+ iconPath + "');";
	}

	public LogicalViewNode[] getLogicalRoots() {
		// A single root, built anew on each call from the published project.
		return new LogicalViewNode[] { LogicalViewFolder.build(getProjectContext()) };
	}

	public LocationIndex getLocationIndex() {
		return locationIndex;
	}

	public ImageExporter getImageExporter() {
		return imageExporter;
	}
}
