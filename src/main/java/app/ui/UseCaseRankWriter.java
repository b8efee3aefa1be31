/*
 * Writes one page listing every UseCaseRank element in the current project's model, and writes
 * nothing when there are none. The path joins the absolute content directory and the configured
 * file name with a slash. The page is closed even if rendering fails, and any exception becomes a
 * ReportException.
 */
package app.ui;

public class UseCaseRankWriter {

	private final ReportContext context;

	public UseCaseRankWriter(ReportContext context) {
		this.context = context;
	}

	public void write() throws ReportException {
		try {
			ProjectContext project = context.getProjectContext();
			ModelSession session = project.getSession();
			ModelElement[] ranks = session.findElementsByType("UseCaseRank");
			if (ranks != null && ranks.length > 0) {
				String dir = context.getSettingText("env_absolute_content_dir");
				dir += "/";
				String filename = dir + context.getSettingText("use_case_ranks_filename");
				HtmlPage page = new PageFile(filename, context.getSettingText("env_css_filename"));
				try {
					new UseCaseRankRenderer().renderRanks(page.getContent().getWriter(), ranks, context);
					ReportWriter.write(page);
				} finally {
					page.close();
				}
			}
		} catch (Exception ex) {
			throw new ReportException(ex);
		}
	}
}
