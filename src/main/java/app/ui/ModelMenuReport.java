/*
 * Renders the model navigator page. It emits one row per included Model or Package element of each
 * repository selected for the page, linking to that element's menu page in the menu pane.
 * ReportView supplies the frame, project row and selector around these rows.
 */
package app.ui;

class ModelMenuReport extends ReportView {
  private ReportEnv context;

  final ReportFactory factory3;

  public ModelMenuReport(ReportFactory factory, ReportEnv context) {
    super(factory);
    this.factory3 = factory;
    this.context = context;
  }

  @Override
  protected String getFilePrefix()
  {
    return "model_navigator";
  }

  @Override
  protected String getTitle()
  {
    return this.context.labels.modelNavigatorTitle;
  }

  @Override
  protected String getMenuLabel()
  {
    return this.context.labels.allModelsLabel;
  }

  @Override
  protected String getMenuFileName()
  {
    return "all_models_menu";
  }

  @Override
  protected int getViewType()
  {
    // Equals VIEW_MODEL, so the navigator bar leaves this page's own entry unlinked.
    return 2;
  }

  @Override
  protected void addRows(HtmlTable table, ProjectContext[] projects, ProjectContext currentProject, boolean all, String suffix, ReportEnv context, int bgColor)
  {
    ModelSession[] models = ProjectLookup.getModelRepositories(projects, currentProject, all);

    int modelIndex = 0;
    for (int n1 = models.length; modelIndex < n1; modelIndex++) {
      ModelSession model = models[modelIndex];
      ModelElement[] allModels = ProjectLookup.findNonNullElements(model, new String[] { "Model", "Package" });

      int n = allModels == null ? 0 : allModels.length;

      // Orders each repository's elements using the report's current project, not the page's.
      TextUtils.sortElements(allModels, context.getCurrentProject());

      for (int i = 0; i < n; i++) {
        ModelElement element = allModels[i];
        // Only included elements produce a row and advance the counter, so colours keep
        // alternating when elements are skipped.
        if (context.isIncluded(element)) {
          String modelId = element.getId();

          String nsFile = "";

          String rowStyle;
          if (bgColor % 2 == 1)
            rowStyle = "TableRow1";
          else {
            rowStyle = "TableRow2";
          }

          HtmlRow row = new HtmlRow(rowStyle);

          row.add(new HtmlCell("TableCellSpaceHolder10Px"));

          HtmlCell cell = new HtmlCell("TableCellSpaceHolder18Px");
          HtmlDiv div = new HtmlDiv();

          String style = ElementLabelFactory.getIconFile(element, context);

          style = context.getIconStyle(style);

          div.setStyle(style);
          cell.add(div);
          row.add(cell);

          row.add(new HtmlCell("TableCellSpaceHolder5Px"));

          cell = new HtmlCell("TableContent");

          // Ids starting with a dot get an underscore prefix; e.g. id .m1 with suffix S links to
          // _.m1S_menu.html.
          HtmlLink link = new HtmlLink((modelId.startsWith(".") ? "_" : "") + modelId + suffix + "_menu.html", "CategoryItemLink", context.getString("env_menu_pane_name"));

          link.add(new HtmlAnchor(TextUtils.escapeName(element)));
          cell.add(link);
          ProjectLookup.appendHeaderText(model.getProject(), currentProject, cell, false);

          row.add(cell);

          bgColor++;
          table.add(row);
        }
      }
    }
  }
}
