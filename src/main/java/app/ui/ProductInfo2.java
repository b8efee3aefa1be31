package app.ui;

/**
 * The version and build of a product, as an installation or the update server describes it.
 */
public class ProductInfo2 {

	/**
	 * Shown to the user as given, in the download question of ProgressReporter.
	 */
	public final String version;

	public final String build;

	public ProductInfo2(String version, String build) {
		this.version = version;
		this.build = build;
	}
}
