package app.ui;

/**
 * The settings of a report: title, page layout, image settings and format (1: PNG, otherwise
 * SVG), page numbering and the Word options (compact, header rows repeated on each page).
 */
public class ReportInfo {

	private String title;
	/**
	 * Layout and image settings are fixed objects, changed in place; they have no setters.
	 */
	private final PageLayout pageLayout = new PageLayout();
	private final ImageSettings imageSettings = new ImageSettings();
	/**
	 * Starts at 1, PNG.
	 */
	private int imageFormat = 1;
	private boolean restartPageNumbering = true;
	private boolean compact;
	/**
	 * Page numbering restarts and header rows repeat unless turned off.
	 */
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

	private String name;
	private String description;
	private boolean cover;
	private int gridSize;
	private String header;
	private String footer;
	/**
	 * Starts at 1, single page.
	 */
	private int layoutMode = 1;
	/**
	 * Indexed by format number 1 to 3, so four slots. A type outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final String[] outputPaths = new String[4];

	/**
	 * The same object as getPageLayout.
	 */
	public PageLayout getLayout() {
		return pageLayout;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** Whether a cover page is generated from the title (the "Generate cover page" option). */
	public boolean hasCover() {
		return cover;
	}

	/**
	 * Reads the same flag as hasCover.
	 */
	public boolean hasCoverPage() {
		return cover;
	}

	public void setCover(boolean cover) {
		this.cover = cover;
	}

	public int getGridSize() {
		return gridSize;
	}

	public void setGridSize(int gridSize) {
		this.gridSize = gridSize;
	}

	/** The text at the top of each page, or null for none. */
	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	/**
	 * An empty header still counts; only null means none.
	 */
	public boolean hasHeader() {
		return header != null;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	/**
	 * As with the header, only null means no footer.
	 */
	public boolean hasFooter() {
		return footer != null;
	}

	/** How the report writer shows its pages: 0 fit single, 1 single, 2 fit two, 3 two columns. */
	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}

	/** The file the last export of the format (1: PDF, 2: Word, 3: HTML) wrote, asked for when none. */
	public String getOutputPath(int type) {
		// Null until a path of that type is set.
		return outputPaths[type];
	}

	public void setOutputPath(int type, String outputPath) {
		outputPaths[type] = outputPath;
	}
}
