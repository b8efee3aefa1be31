package app.ui;

/**
 * What an export runs with; the report exporters read the report's settings from it.
 */
public class ExportContext {

	private final ReportInfo reportInfo;

	public ExportContext(ReportInfo reportInfo) {
		this.reportInfo = reportInfo;
	}

	public ReportInfo getReportInfo() {
		return reportInfo;
	}
}
