/*
 * Renders the logical-view navigator page as a collapsible tree. ReportView builds the page frame
 * and calls addRows, which walks each root depth-first through addTreeNode. Every node becomes one
 * table row, and its id comes from a running row counter that is threaded through the recursion
 * and returned. Each node with children gets toggle links. Their script calls list the ids and
 * depths of all its descendants, which are gathered bottom-up in TreeItem lists. The plus and
 * minus images drawn in the constructor are exported as the toggle icons.
 */
package app.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ImageIcon;

class LogicalViewReport extends ReportView {
  private ImageIcon expandIcon = null;
  private ImageIcon collapseIcon = null;
  private ReportEnv context;

  final ReportFactory factory2;

  public LogicalViewReport(ReportFactory factory, ReportEnv context) {
    super(factory);
    this.factory2 = factory;

    this.context = context;

    int w = 9;
    int h = 9;
    // Draws a 9x9 framed square with a horizontal bar at y 4 from x 2 to 6 and a vertical bar at x
    // 4 from y 2 to 6, forming a plus sign; the second image repeats this without the vertical
    // bar.
    BufferedImage i = new BufferedImage(w, h, 6);
    Graphics2D g2 = i.createGraphics();
    g2.setColor(Color.black);

    g2.drawRect(0, 0, w - 1, h - 1);
    g2.drawLine(w / 4, h / 2, w / 4 * 3, h / 2);
    g2.drawLine(w / 2, h / 4, w / 2, h / 4 * 3);
    g2.dispose();
    this.expandIcon = new ImageIcon(i);

    w = 9;
    h = 9;
    i = new BufferedImage(w, h, 6);
    g2 = i.createGraphics();
    g2.setColor(Color.black);

    g2.drawRect(0, 0, w - 1, h - 1);
    g2.drawLine(w / 4, h / 2, w / 4 * 3, h / 2);

    g2.dispose();
    this.collapseIcon = new ImageIcon(i);
  }

  @Override
  protected String getFilePrefix()
  {
    return "logical_view";
  }

  @Override
  protected String getTitle()
  {
    return this.context.labels.logicalViewTitle;
  }

  @Override
  protected String getMenuLabel()
  {
    // Null menu label and file name make writePage skip the project row and selector, so the tree
    // rows start at counter value 1.
    return null;
  }

  @Override
  protected String getMenuFileName()
  {
    return null;
  }

  @Override
  protected int getViewType()
  {
    // Equals VIEW_LOGICAL, so the navigator bar shows this page's own entry unlinked.
    return 4;
  }

  @Override
  protected void addRows(HtmlTable table, ProjectContext[] projects, ProjectContext currentProject, boolean all, String suffix, ReportEnv context, int bgColor)
  {
    LogicalViewNode[] logicalRoots = context.getLogicalRoots();
    int rootCount = logicalRoots == null ? 0 : logicalRoots.length;
    if (rootCount > 0) {
      Collection nodes = new ArrayList();
      // The counter returned by each subtree is passed on to the next root, keeping row ids unique
      // and colours alternating across all roots.
      for (int i = 0; i < rootCount; i++)
        bgColor = addTreeNode(table, context, logicalRoots[i], 0, bgColor, nodes);
    }
  }

  private int addTreeNode(HtmlTable table, ReportEnv context, LogicalViewNode node, int level, int bgColor, Collection accumulator) {
    // The counter rises by one per emitted row in depth-first order, so ids are unique within the
    // page. Starting from 1, the first root is rid1 (TableRow1) and its first child is rid2
    // (TableRow2).
    String rowId = "rid" + String.valueOf(bgColor);

    String bgStyle = "";

    String rowStyle;
    if (bgColor % 2 == 1)
      rowStyle = "TableRow1";
    else {
      rowStyle = "TableRow2";
    }

    HtmlTable contentTable = new HtmlTable();

    HtmlRow contentRow = new HtmlRow();

    contentTable.add(contentRow);
    HtmlCell toggleCell = new HtmlCell("TableCellSpaceHolder10Px");
    contentRow.add(toggleCell);

    HtmlCell cell = new HtmlCell("TableCellSpaceHolder18Px");

    HtmlDiv expandHolder = new HtmlDiv();
    HtmlDiv collapseHolder = new HtmlDiv();

    boolean hasKids;
    if (node instanceof CompositeNode)
    {
      CompositeNode composite = (CompositeNode)node;
      LogicalViewNode[] subElements = composite.getChildren();
      int kidCount = subElements == null ? 0 : subElements.length;

      // True only for a composite whose child array is null or empty; such a node shows the
      // CloseFolder holder, and every other node shows the first holder.
      hasKids = kidCount == 0;
    } else {
      hasKids = false;
    }

    String iconImage;
    if (node instanceof ContentNode)
    {
      iconImage = ContentIcons.getIconPath((ContentNode)node, context);
    }
    else iconImage = "../" + context.getString("env_icon_dir_relative_path") + "/" + "OpenFolder.png";

    // The icon is declared both as a CSS background and as an AlphaImageLoader filter; appending
    // display: none hides one of the two holders.
    String imageStyle = "width: 18px !important;height: 18px !important;background-image:url(" + iconImage + ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='" + iconImage + "');";
    if (hasKids)
      imageStyle = imageStyle + "display: none;";
    expandHolder.setStyle(imageStyle);

    iconImage = "../" + context.getString("env_icon_dir_relative_path") + "/" + "CloseFolder.png";
    imageStyle = "width: 18px !important;height: 18px !important;background-image:url(" + iconImage + ") !important; background-image:url(''); filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='" + iconImage + "');";
    if (!hasKids)
      imageStyle = imageStyle + "display: none;";
    collapseHolder.setStyle(imageStyle);

    cell.add(expandHolder);
    cell.add(collapseHolder);
    contentRow.add(cell);

    cell = new HtmlCell("TableCellSpaceHolder5Px");
    contentRow.add(cell);

    cell = new HtmlCell();

    if ((node instanceof CompositeNode))
    {
      CompositeNode composite = (CompositeNode)node;
      cell.add(new HtmlAnchor(TextUtils.escapeHtml(composite.getName()), "TableContent"));
    }
    else if ((node instanceof ContentNode)) {
      ContentNode contentNode = (ContentNode)node;
      // Content with a known location links to it in the content pane. A diagram without one links
      // to its containing model's page instead, and anything still unresolved is shown as plain
      // text.
      ContentLocation location = context.getLocationIndex().findContentLocation(contentNode, false);
      if (location != null) {
        HtmlLink link = new HtmlLink(location.getUrl(), "CategoryItemLink", context.getString("env_content_pane_name"));

        link.add(new HtmlAnchor(TextUtils.escapeHtml(contentNode.getDisplayName())));
        cell.add(link);
      }
      else
      {
        if ((contentNode instanceof DiagramNode))
        {
          NodeLocation nodeLocation = null;
          ModelElement containingModel = ((DiagramNode)contentNode).getContainingModel();
          if (containingModel != null) {
            nodeLocation = context.getLocationIndex().findNodeLocation(containingModel, true);
          }

          if (nodeLocation != null) {
            HtmlLink link = new HtmlLink(nodeLocation.getUrl(), "CategoryItemLink", context.getString("env_content_pane_name"));

            link.add(new HtmlAnchor(TextUtils.escapeHtml(contentNode.getDisplayName())));
            cell.add(link);
          } else {
            cell.add(new HtmlAnchor(TextUtils.escapeHtml(contentNode.getDisplayName()), "TableContent"));
          }
        }
        else {
          cell.add(new HtmlAnchor(TextUtils.escapeHtml(contentNode.getDisplayName()), "TableContent"));
        }
      }
    } else if (node != null) {
      // Other nodes show their logical-view type, replaced by the element's own nickname or a
      // document's owner model nickname. A null node leaves the label empty but still gets a row.
      String nodeText = node.getLogicalViewType();
      if ((node instanceof ModelElement)) {
        nodeText = ((ModelElement)node).getNickname();
      }
      if ((node instanceof Document2)) {
        Document2 document = (Document2)node;
        ModelElement model = document.getOwnerModel();
        if (model != null) {
          nodeText = model.getNickname();
        }
      }
      cell.add(new HtmlAnchor(TextUtils.escapeHtml(nodeText), "TableContent"));
    }
    contentRow.add(cell);
    bgColor++;

    cell = new HtmlCell();
    cell.setColSpan(4);
    cell.add(contentTable);
    // Indents 10 px per depth, e.g. 20 px for a root's grandchild.
    cell.setStyle("padding-left: " + level * 10 + "px");

    HtmlRow rowTable = new HtmlRow(rowStyle);
    rowTable.add(cell);
    table.add(rowTable);

    rowTable.setId(rowId);

    String expandId = rowId + "open";
    expandHolder.setId(expandId);

    String collapseId = rowId + "close";
    collapseHolder.setId(collapseId);

    TreeItem accn = new TreeItem(rowId, level);
    // This node's entry is added before any descendants, so the accumulator ends up holding this
    // row followed by its whole subtree in page order.
    accumulator.add(accn);

    if ((node instanceof CompositeNode))
    {
      CompositeNode logicalNode = (CompositeNode)node;
      LogicalViewNode[] subElements = logicalNode.getChildren();
      int nodeCount = subElements == null ? 0 : subElements.length;

      if (nodeCount > 0) {
        Collection children = new ArrayList();

        for (int i = 0; i < nodeCount; i++) {
          LogicalViewNode subElement = subElements[i];
          // Each child appends its own entry and all of its descendants to children, so the list
          // covers the full subtree, not only the direct children.
          bgColor = addTreeNode(table, context, subElement, level + 1, bgColor, children);
        }

        // Descendant rows for the script, each as 'rowId;level[;expandLinkId;collapseLinkId]'
        StringBuffer contentIds = new StringBuffer(children.size() * 10);
        for (Iterator iter = children.iterator(); iter.hasNext(); ) {
          TreeItem child = (TreeItem)iter.next();
          contentIds.append("'").append(child.name).append(";")
            .append(child.level);
          if (child.expandId != null) {
            contentIds.append(";").append(child.expandId)
              .append(";").append(child.collapseId);
          }
          contentIds.append("'").append(", ");
        }
        // Drops the final ', ' separator; the list is never empty here because nodeCount is
        // positive. A result might be 'rid2;1;rid2expand;rid2collapse', 'rid3;2'.
        contentIds.delete(contentIds.length() - 2, contentIds.length());
        String idsLiteral = contentIds.toString();

        ImageRef expandImageRef = context.getImageExporter().exportIcon(this.expandIcon, "expandTreeNode", context);

        ImageRef collapseImageRef = context.getImageExporter().exportIcon(this.collapseIcon, "collapseTreeNode", context);

        String expandLinkId = rowId + "expand";
        String collapseLinkId = rowId + "collapse";
        // Both links pass the same descendant list, plus the ids of both links and both icon
        // holders.
        HtmlLink link = new HtmlLink("javascript:collapseLogicalViewElement([" + idsLiteral + "], '" + expandLinkId + "', '" + collapseLinkId + "', '" + expandId + "', '" + collapseId + "')", "");

        link.setId(collapseLinkId);
        link.add(new HtmlRaw(new StringBuffer().append("<img style=\"border:none\" src=\"").append(collapseImageRef.url).append("\" alt=\"expand\"/>").toString()));
        toggleCell.add(link);
        link = new HtmlLink("javascript:expandLogicalViewElement([" + idsLiteral + "], '" + expandLinkId + "', '" + collapseLinkId + "', '" + expandId + "', '" + collapseId + "')", "");

        link.setId(expandLinkId);
        link.add(new HtmlRaw(new StringBuffer().append("<img style=\"border:none\" src=\"").append(expandImageRef.url).append("\" alt=\"expand\"/>").toString()));
        toggleCell.add(link);

        // Only the collapse control is visible at first, matching the fully expanded tree this
        // method emits.
        link.setStyle("display: none");

        // Set before returning, because the parent reads this item after the recursive call and
        // copies these ids into its own script list.
        accn.setToggleIds(expandLinkId, collapseLinkId);

        accumulator.addAll(children);
      }
    }
    // The next unused counter value, for the following sibling or root.
    return bgColor;
  }
}
