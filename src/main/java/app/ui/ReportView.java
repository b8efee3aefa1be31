/*
 * Lays out a navigator HTML page and leaves its data rows to subclasses. writeReports writes one
 * combined page for all related projects and, when there are several, one page per project. Each
 * page goes through writePage, which builds the header, the navigator icon bar, the title table
 * and an optional project row with selector, then calls addRows with the next row counter.
 * Subclasses supply the file prefix, title, menu link and view type. addNavigatorLinks compares
 * the view type with the VIEW_ constants to leave the current page's entry unlinked.
 */
package app.ui;

abstract class ReportView {
	/**
	 * Codes returned by getViewType; addNavigatorLinks compares against them to choose which entry
	 * is not a link.
	 */
	protected static final int VIEW_DIAGRAM = 1;
	protected static final int VIEW_MODEL = 2;
	protected static final int VIEW_CLASS = 3;
	protected static final int VIEW_LOGICAL = 4;

	final ReportFactory factory;

	ReportView(ReportFactory factory) {
		this.factory = factory;
	}

	protected abstract String getFilePrefix();

	protected abstract String getTitle();

	protected abstract String getMenuLabel();

	protected abstract String getMenuFileName();

	protected abstract int getViewType();

	/**
	 * With one related project only the combined page is written; with three, four pages are
	 * written: the combined one plus one per project.
	 */
	public void writeReports(ReportEnv context) throws app.ui.ReportException {
		ProjectContext[] projects = ProjectLookup.getRelatedElements(context.getCurrentProject());
		writePage(projects, context.getCurrentProject(), true, context);

		int n = projects.length;
		if (n > 1) {
			for (int i = 0; i < n; i++) {
				writePage(projects, projects[i], false, context);
			}
		}
	}

	private void writePage(ProjectContext[] projects, ProjectContext currentProject, boolean all, ReportEnv context)
			throws app.ui.ReportException {
		try {
			// The path is the content directory plus prefix, suffix and .html, e.g. prefix
			// model_navigator and suffix S give <dir>/model_navigatorS.html.
			String reportDir = context.getProperty("env_absolute_content_dir").toString() + "/";

			String suffix = ProjectLookup.getUnderscoredName(all, currentProject);

			String outputName = reportDir + getFilePrefix() + suffix + ".html";
			HtmlPage page = new HtmlPageFile(outputName, context.getProperty("env_css_filename").toString());
			// The page is closed in finally even when building or writing fails. Any exception
			// from these steps or from close is rethrown wrapped in ReportException.
			try {
				page.getDocument().addScript(context.getString("env_report_js_file_name1"));
				HtmlContainer layer = page.getDocument().getBody();

				layer.setStyle("margin-left: 5px; margin-right: 5px; margin-top: 5px; margin-bottom: 5px;");
				HtmlDiv projectNameHeader = new HtmlDiv("ProjectName");
				HtmlBlock2 projectNameLabel = new HtmlBlock2();
				projectNameLabel.add(new HtmlAnchor(context.getProperty("env_report_name").toString()));
				projectNameHeader.add(projectNameLabel);
				layer.add(projectNameHeader);

				HtmlTable headerTable = new HtmlTable();
				// A colSpan of 0 (not above 1) makes addLine build the cell without a span; the
				// title-table lines below span 2 columns.
				factory.addLine(headerTable, new HtmlRow(), "HeaderLine1", 0);
				factory.addLine(headerTable, new HtmlRow(), "HeaderLine2", 0);
				factory.addLine(headerTable, new HtmlRow(), "HeaderLine3", 0);
				layer.add(headerTable);

				HtmlDiv headerLine = new HtmlDiv();
				headerLine.setId("header");

				HtmlList itemList = new HtmlList();
				addNavigatorLinks(itemList, suffix, context);

				headerLine.add(itemList);
				layer.add(headerLine);

				HtmlTable table1 = new HtmlTable();
				factory.addLine(table1, new HtmlRow(), "TableHeaderLine", 2);
				factory.addLine(table1, new HtmlRow(), "TableHeaderLine1", 2);

				HtmlRow row = new HtmlRow("TableHeader");
				row.add(new HtmlCell("TableCellSpaceHolder5Px"));

				HtmlCell cell = new HtmlCell();
				cell.add(new HtmlAnchor(getTitle(), "TableHeaderText"));
				row.add(cell);

				table1.add(row);

				factory.addLine(table1, new HtmlRow(), "TableHeaderLine2", 2);

				layer.add(table1);

				HtmlTable table = new HtmlTable();

				// Starting at 1 gives the first row TableRow1; the project row and its selector
				// share that style and count as one row.
				int bgColor = 1;

				// Views returning null for either menu value, like the logical view, get no
				// project row or selector, and addRows then starts at 1.
				if ((getMenuLabel() != null) && (getMenuFileName() != null)) {
					String rowStyle;
					if (bgColor % 2 == 1) {
						rowStyle = "TableRow1";
					} else {
						rowStyle = "TableRow2";
					}
					HtmlRow projectRow = new HtmlRow(rowStyle);

					projectRow.add(new HtmlCell("TableCellSpaceHolder10Px"));

					HtmlCell imageCell = new HtmlCell("TableCellSpaceHolder18Px");
					HtmlDiv div = new HtmlDiv();
					String imageName = IconNames.getProjectIconFile();
					String iconImage = "../" + context.getString("env_icon_dir_relative_path") + "/" + imageName;
					String imageStyle = "width: 18px !important;height: 18px !important;background-image:url("
							+ iconImage
							+ ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='"
							+ iconImage + "');";
					div.setStyle(imageStyle);
					imageCell.add(div);
					projectRow.add(imageCell);

					projectRow.add(new HtmlCell("TableCellSpaceHolder5Px"));

					cell = new HtmlCell();
					HtmlLink link = new HtmlLink(getMenuFileName() + suffix + ".html", "CategoryItemLink",
							context.getString("env_menu_pane_name"));
					link.add(new HtmlAnchor(getMenuLabel()));
					cell.add(link);
					projectRow.add(cell);
					table.add(projectRow);

					int projectCount = projects.length;
					// The selector appears only with more than one related project: an All
					// projects option pointing to the prefix page without a project suffix, then
					// one option per project.
					if (projectCount > 1) {
						row = new HtmlRow(rowStyle);

						StringBuffer projectItems = new StringBuffer();

						projectItems.append("<select id=\"SelectProject\" class=\"TableContent\" onChange=\"selectProject(this.value);\">\n");

						projectItems.append("\t<option value=\"");
						projectItems.append(getFilePrefix() + ".html");
						projectItems.append("\"");

						// On the combined page All projects is marked selected; on a per-project
						// page the option whose project is the same object as currentProject is.
						if (all) {
							projectItems.append(" selected");
						}
						projectItems.append(">All projects</option>\n");

						for (int j = 0; j < projectCount; j++) {
							ProjectContext project = projects[j];

							projectItems.append("\t<option value=\"");

							String filename = getFilePrefix() + ProjectLookup.getUnderscoredName(false, project) + ".html";

							projectItems.append(filename);
							projectItems.append("\"");

							if ((!all) && (currentProject == project)) {
								projectItems.append(" selected");
							}
							projectItems.append(">");
							projectItems.append(TextUtils.escapeHtml(project.getName()));

							// Marks the report's own current project, which need not be this
							// page's project.
							if (context.getCurrentProject() == project) {
								projectItems.append(" (" + Messages.getInstance().getString("Current") + ")");
							}

							projectItems.append("</option>\n");
						}
						projectItems.append("</select>");

						// Three empty cells put the selector in the fourth column, under the
						// project row's link, which uses the same 10 px, 18 px, 5 px, content
						// layout.
						row.add(new HtmlCell("TableContent"));
						row.add(new HtmlCell("TableContent"));
						row.add(new HtmlCell("TableContent"));
						HtmlCell combo = new HtmlCell("TableContent");
						combo.add(new HtmlRaw(projectItems.toString()));
						row.add(combo);

						table.add(row);
					}

					// Counts the project row, so subclass rows start at 2 with TableRow2 and
					// continue the alternation.
					bgColor++;
				}
				addRows(table, projects, currentProject, all, suffix, context, bgColor);

				layer.add(table);
				layer.add(new HtmlBreak());

				ReportWriter.write(page);
			} finally {
				page.close();
			}
		} catch (Exception e) {
			throw new app.ui.ReportException(e);
		}
	}

	/**
	 * Builds the icon bar with entries for the diagram, model, optional class and logical
	 * navigators, each linking to that navigator's page with the same suffix. The entry matching
	 * getViewType is an HtmlBlock2 instead of a link, so the current page's entry is not a link.
	 */
	protected void addNavigatorLinks(HtmlList itemList, String suffix, ReportEnv context) {
		HtmlListItem itemRef = new HtmlListItem();
		HtmlContainer link;
		if (getViewType() == VIEW_DIAGRAM) {
			link = new HtmlBlock2();
		} else {
			link = new HtmlLink("diagram_navigator" + suffix + ".html", context
					.getProperty("env_navigator_pane_name").toString());
		}

		HtmlSpan linkText = new HtmlSpan();

		HtmlDiv div = new HtmlDiv();

		String imageName = context.getProperty("env_icon_dir_relative_path") + "/"
				+ context.getProperty("env_diagram_nvg_icon_file_name");

		String iconImage = "../" + imageName;
		String imageStyle = "border: none; width: 18px !important;height: 18px !important;background-image:url("
				+ iconImage
				+ ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='"
				+ iconImage + "'); margin-top:3px;";
		div.setStyle(imageStyle);
		linkText.add(div);
		link.add(linkText);
		// The cast requires both HtmlBlock2 and HtmlLink to be HtmlInline instances; otherwise a
		// ClassCastException is thrown here.
		itemRef.add((HtmlInline) link);
		itemList.add(itemRef);

		itemRef = new HtmlListItem();
		if (getViewType() == VIEW_MODEL) {
			link = new HtmlBlock2();
		} else {
			link = new HtmlLink("model_navigator" + suffix + ".html", context
					.getProperty("env_navigator_pane_name").toString());
		}

		linkText = new HtmlSpan();

		div = new HtmlDiv();

		imageName = context.getProperty("env_icon_dir_relative_path") + "/"
				+ context.getProperty("env_model_nvg_icon_file_name");

		iconImage = "../" + imageName;

		imageStyle = "border: none; width: 18px !important;height: 18px !important;background-image:url("
				+ iconImage
				+ ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='"
				+ iconImage + "'); margin-top:3px;";
		div.setStyle(imageStyle);
		linkText.add(div);
		link.add(linkText);
		itemRef.add((HtmlInline) link);
		itemList.add(itemRef);

		// The class navigator entry is included only when this flag is set.
		if (AppConfig.classNavigatorEnabled) {
			itemRef = new HtmlListItem();
			if (getViewType() == VIEW_CLASS) {
				link = new HtmlBlock2();
			} else {
				link = new HtmlLink("class_navigator" + suffix + ".html", context
						.getProperty("env_navigator_pane_name").toString());
			}

			linkText = new HtmlSpan();

			div = new HtmlDiv();

			imageName = context.getProperty("env_icon_dir_relative_path") + "/"
					+ context.getProperty("env_class_nvg_icon_file_name");

			iconImage = "../" + imageName;

			imageStyle = "border: none; width: 18px !important;height: 18px !important;background-image:url("
					+ iconImage
					+ ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='"
					+ iconImage + "'); margin-top:3px;";
			div.setStyle(imageStyle);
			linkText.add(div);
			link.add(linkText);
			itemRef.add((HtmlInline) link);
			itemList.add(itemRef);
		}

		itemRef = new HtmlListItem();
		if (getViewType() == VIEW_LOGICAL) {
			link = new HtmlBlock2();
		} else {
			link = new HtmlLink("logical_view" + suffix + ".html", context
					.getProperty("env_navigator_pane_name").toString());
		}

		linkText = new HtmlSpan();

		div = new HtmlDiv();

		imageName = context.getProperty("env_icon_dir_relative_path") + "/"
				+ context.getProperty("env_logical_view_icon_file_name");

		iconImage = "../" + imageName;

		imageStyle = "border: none; width: 18px !important;height: 18px !important;background-image:url("
				+ iconImage
				+ ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='"
				+ iconImage + "'); margin-top:3px;";
		div.setStyle(imageStyle);
		linkText.add(div);
		link.add(linkText);
		itemRef.add((HtmlInline) link);
		itemList.add(itemRef);
	}

	protected abstract void addRows(HtmlTable table, ProjectContext[] projects,
			ProjectContext currentProject, boolean all, String suffix,
			ReportEnv context, int bgColor);
}
