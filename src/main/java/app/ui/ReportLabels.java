package app.ui;

/**
 * The titles of the navigator pages.
 */
public class ReportLabels {
	/**
	 * Public and mutable, so a run may replace these defaults.
	 */
	public String modelNavigatorTitle = "Model Navigator";

	public String allModelsLabel = "All Models";

	public String logicalViewTitle = "Logical View";
}
