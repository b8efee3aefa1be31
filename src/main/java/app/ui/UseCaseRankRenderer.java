package app.ui;

import java.io.PrintWriter;

/**
 * Writes the use case ranks page's table: a row per rank with its name and documentation.
 */
public class UseCaseRankRenderer {

	public void renderRanks(PrintWriter out, ModelElement[] ranks, ReportContext context) {
		out.println("<div class=\"HeaderText\">" + HtmlText.escape(Messages.getInstance().getString("Use Case Ranks")) + "</div>");
		out.println("<table class=\"TableContent\">");
		for (int i = 0; i < ranks.length; i++) {
			// i % 2 + 1 alternates the row classes TableRow1 and TableRow2. Names and
			// documentation are escaped before they go into the HTML.
			out.println("<tr class=\"TableRow" + (i % 2 + 1) + "\"><td>" + HtmlText.escape(ranks[i].getName()) + "</td><td>"
					+ HtmlText.escape(DocumentationUtil.getDocumentation(ranks[i])) + "</td></tr>");
		}
		out.println("</table>");
	}
}
