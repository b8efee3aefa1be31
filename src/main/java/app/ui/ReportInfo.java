package app.ui;

/**
 * The settings of a report: title, page layout, image settings and format (1: PNG, otherwise
 * SVG), page numbering and the Word options (compact, header rows repeated on each page).
 */
public class ReportInfo {

	private String title;
	private final PageLayout pageLayout = new PageLayout();
	private final ImageSettings imageSettings = new ImageSettings();
	private int imageFormat = 1;
	private boolean restartPageNumbering = true;
	private boolean compact;
	private boolean repeatHeaderRows = true;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public PageLayout getPageLayout() {
		return pageLayout;
	}

	public ImageSettings getImageSettings() {
		return imageSettings;
	}

	public int getImageFormat() {
		return imageFormat;
	}

	public void setImageFormat(int imageFormat) {
		this.imageFormat = imageFormat;
	}

	public boolean isRestartPageNumbering() {
		return restartPageNumbering;
	}

	public void setRestartPageNumbering(boolean restartPageNumbering) {
		this.restartPageNumbering = restartPageNumbering;
	}

	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	public boolean isRepeatHeaderRows() {
		return repeatHeaderRows;
	}

	public void setRepeatHeaderRows(boolean repeatHeaderRows) {
		this.repeatHeaderRows = repeatHeaderRows;
	}
}
