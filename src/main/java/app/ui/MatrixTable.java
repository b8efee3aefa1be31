/*
 * Builds an HTML grid for a matrix chart. The matrix columns become header cells across the top,
 * each row item becomes a table row with a header cell on the left, and each row/column cell shows
 * the tags stored in the matching matrix cell. Column widths and row heights come from the chart
 * element's user settings with a 22px minimum, and they are computed first because both the
 * headers and the body cells read them. Column and row headers use the same label logic: a text
 * label from ElementLabelFactory, replaced by a loaded icon for two ArchiMate model types, shown
 * next to a clipped element label with a title. Cell backgrounds come from tag colors and fall
 * back to the row color.
 */
package app.ui;

import java.awt.Color;

public class MatrixTable extends HtmlComponent {
   public MatrixTable(ChartDiagramElement chartElement, MatrixModel matrix, RenderContext context) {
      super();
      MatrixTable table = this;
      table.setWidth((String)null);
      MatrixCell[][] cells = matrix.getCells();
      MatrixItem[] columns = matrix.getColumns();
      int colCount = columns == null ? 0 : columns.length;
      int[] userColWidths = chartElement.getColumnWidths();
      int[] colWidths = new int[colCount];
      int c = 0;

      // Each column takes the user width set for its index, but never less than 22px. A user width
      // of 10 becomes 22, a width of 40 stays 40, and columns beyond the end of the user array get
      // 22.
      while(c < colCount) {
         int colWidth = 22;
         if (userColWidths != null && userColWidths.length > c) {
            colWidth = Math.max(22, userColWidths[c]);
         }

         colWidths[c] = colWidth;
         ++c;
      }

      MatrixItem[] rows = matrix.getRows();
      int rowCount = rows == null ? 0 : rows.length;
      int[] userRowHeights = chartElement.getRowHeights();
      int[] rowHeights = new int[rowCount];
      c = 0;

      // Row heights use the same 22px minimum as column widths.
      while(c < rowCount) {
         int rowHeight = 22;
         if (userRowHeights != null && userRowHeights.length > c) {
            rowHeight = Math.max(22, userRowHeights[c]);
         }

         rowHeights[c] = rowHeight;
         ++c;
      }

      int headerHeight = chartElement.getHeaderHeight();
      HtmlRow htmlRow = new HtmlRow();
      // Full-width rows span colCount + 1 cells: one for the row header column and one per matrix
      // column.
      HtmlBlock htmlBlock = new HtmlBlock("TableHeaderLine", colCount + 1);
      table.addRow(htmlRow.addChild(htmlBlock));
      htmlRow = new HtmlRow();
      htmlBlock = new HtmlBlock("TableHeaderLine1", colCount + 1);
      table.addRow(htmlRow.addChild(htmlBlock));
      HtmlRow valueRow = new HtmlRow();
      // valueBlock stays empty and forms the top-left corner above the row headers.
      HtmlBlock valueBlock = new HtmlBlock();
      valueRow.addChild(valueBlock);
      c = 0;

      while(c < colCount) {
         int colWidth = colWidths[c];
         MetaElement element = columns[c].getMetaModelElement();
         HtmlBlock body = new HtmlBlock("TableHeaderText");
         if (c == 0) {
            body.appendStyle("border-left: 1px solid #808080;");
         } else {
            body.appendStyle("border-left: 1px solid #F0F0F0;");
         }

         // Each column header is a small two-row table with a height of headerHeight. The top row
         // holds the element label, and the bottom row holds a 20px block for the icon or label
         // text.
         HtmlTable table1 = new HtmlTable();
         table1.setStyle("height: " + headerHeight + "px;");
         body.addChild(table1);
         HtmlRow row = new HtmlRow();
         HtmlRow bottrow = new HtmlRow();
         table1.addChild(row);
         table1.addChild(bottrow);
         HtmlBlock block = new HtmlBlock();
         block.appendStyle("width: 20px; padding-right: 2px;");
         bottrow.addChild(block);
         HtmlBlock div = new HtmlBlock();
         // The top cell is 22px shorter than the header so the bottom row still fits. A header
         // height of 100 leaves 78px for the label.
         div.appendStyle("height: " + (headerHeight - 22) + "px; vertical-align: top;");
         row.addChild(div);
         String labelText = ElementLabelFactory.createLabel(element, context, true);
         String modelType = element.getModelType();
         // For these two ArchiMate model types, the text label is replaced by the text of the
         // loaded icon reference. If loading returns null, the label from createLabel is kept.
         if ("ArchiMateCommunicationPath".equals(modelType)) {
            ImageReference imageRef = context.getResourceLoader().loadIcon("icons/VPUML/diagram/archimatediagram/CommunicationBox.png", context);
            if (imageRef != null) {
               labelText = imageRef.text;
            }
         } else if ("ArchiMateNetwork".equals(modelType)) {
            ImageReference imageRef = context.getResourceLoader().loadIcon("icons/VPUML/diagram/archimatediagram/NetworkBox.png", context);
            if (imageRef != null) {
               labelText = imageRef.text;
            }
         }

         if (labelText != null) {
            HtmlDiv divMatrixVertical = new HtmlDiv("MatrixVerticalColumnHeader_Div");
            int dw = colWidth;
            int dh = 22;
            divMatrixVertical.setStyle("width: " + dw + "px;" + "height: " + dh + "px;");
            HtmlBlock2 spanMatrixVertical = new HtmlBlock2("MatrixVerticalColumnHeader_Span");
            // The span is offset from the right by half of the width left over after 18px, which
            // centres an 18px-wide item. A 40px column gives right: 11px.
            int left = (dw - 18) / 2;
            spanMatrixVertical.setStyle("right: " + left + "px;");
            divMatrixVertical.addChild(spanMatrixVertical);
            HtmlDiv divLineSeparator = new HtmlDiv();
            divLineSeparator.addChild(context.createElement(labelText));
            spanMatrixVertical.addChild(divLineSeparator);
            block.addChild(divMatrixVertical);
         }

         // vertical column header holding the element label
         HtmlDiv columnHeaderDiv = new HtmlDiv("MatrixVerticalColumnHeader_Div");
         int width = colWidth;
         int height = headerHeight - 22;
         columnHeaderDiv.setStyle("width: " + width + "px;" + "height: " + height + "px;");
         HtmlBlock2 columnHeaderSpan = new HtmlBlock2("MatrixVerticalColumnHeader_Span");
         columnHeaderSpan.setStyle("right: " + (width - 18) / 2 + "px;");
         columnHeaderDiv.addChild(columnHeaderSpan);
         HtmlDiv rotatedDiv = new HtmlDiv();
         columnHeaderSpan.addChild(rotatedDiv);
         // The width is set to 18px and then repeated in the \9-suffixed and *-prefixed hack
         // forms, so browsers that read those forms use height - 2 instead.
         rotatedDiv.setStyle("float: left; width: " + 18 + "px !important; width: " + (height - 2) + "px !important" + " \\9; " + "* width: " + (height - 2) + "px !important; " + "height: " + 18 + "px !important; ");
         HtmlDiv labelDiv = new HtmlDiv();
         rotatedDiv.addChild(labelDiv);
         labelDiv.setStyle("float: left; " + "position: absolute; " + "overflow: hidden; " + "white-space: nowrap; " + "width: " + (height - 2) + "px; " + "height: " + 18 + "px;");
         HtmlElement labelElement = ElementLabelFactory.createElement(element, context, LabelOptions.defaults());
         // The label is clipped and kept on one line, so the nickname is set as the title and the
         // full name stays available as the element's tooltip.
         if (labelElement instanceof HtmlNamedElement) {
            HtmlNamedElement b = (HtmlNamedElement)labelElement;
            b.setTitle(element.getNickname());
         }

         labelDiv.addChild(labelElement);
         div.addChild(columnHeaderDiv);
         valueRow.addChild(body);
         ++c;
      }

      table.addRow(valueRow);
      htmlRow = new HtmlRow();
      htmlBlock = new HtmlBlock("TableHeaderLine2", colCount + 1);
      table.addRow(htmlRow.addChild(htmlBlock));
      // rowHeaderHeight is used as the width of the row header table, and 22px of it goes to the
      // icon cell. A value of 150 leaves 128px for the text cell and 126px for the clipped label
      // inside it.
      int rowHeaderHeight = chartElement.getLabelColumnWidth();
      // Row colors are optional per index. A row without an entry gets no background unless its
      // cells carry tags.
      int[] rowHeaderColors = chartElement.getRowColors();
      rows = matrix.getRows();
      rowCount = rows == null ? 0 : rows.length;
      c = 0;

      while(c < rowCount) {
         MetaElement element = rows[c].getMetaModelElement();
         HtmlRow lastRow = new HtmlRow("TableRow1");
         Color colorRow = null;
         if (rowHeaderColors != null && rowHeaderColors.length > c) {
            // java.awt.Color built from an int reads the low 24 bits as RGB and is always fully
            // opaque.
            colorRow = new Color(rowHeaderColors[c]);
         }

         int rowHeight = rowHeights[c];
         lastRow.setStyle("height: " + rowHeight + "px;");
         HtmlBlock table2 = new HtmlBlock("TableHeaderText");
         HtmlTable row1 = new HtmlTable();
         row1.setStyle("width: " + rowHeaderHeight + "px;");
         table2.addChild(row1);
         HtmlRow bottrow1 = new HtmlRow();
         row1.addChild(bottrow1);
         HtmlBlock div1 = new HtmlBlock();
         div1.appendStyle("width: 20px; padding-right: 2px;");
         bottrow1.addChild(div1);
         HtmlBlock divtext = new HtmlBlock("TableContent");
         divtext.appendStyle("width: " + (rowHeaderHeight - 22) + "px; vertical-align: top;");
         bottrow1.addChild(divtext);
         String labelText = ElementLabelFactory.createLabel(element, context, true);
         String modelType = element.getModelType();
         if ("ArchiMateCommunicationPath".equals(modelType)) {
            ImageReference imageRef = context.getResourceLoader().loadIcon("icons/VPUML/diagram/archimatediagram/CommunicationBox.png", context);
            if (imageRef != null) {
               labelText = imageRef.text;
            }
         } else if ("ArchiMateNetwork".equals(modelType)) {
            ImageReference imageRef = context.getResourceLoader().loadIcon("icons/VPUML/diagram/archimatediagram/NetworkBox.png", context);
            if (imageRef != null) {
               labelText = imageRef.text;
            }
         }

         if (labelText != null) {
            HtmlDiv div11 = new HtmlDiv();
            div11.addChild(context.createElement(labelText));
            div1.addChild(div11);
         }

         HtmlDiv div2 = new HtmlDiv();
         div2.setStyle("position: absolute; overflow: hidden; white-space: nowrap; width: " + (rowHeaderHeight - 22 - 2) + "px;");
         HtmlElement text = ElementLabelFactory.createElement(element, context, LabelOptions.defaults());
         if (text instanceof HtmlNamedElement) {
            HtmlNamedElement b = (HtmlNamedElement)text;
            b.setTitle(element.getNickname());
         }

         // When icon or label text is also shown, a plain text label gets an 18px line height so
         // it lines up beside that text.
         if (labelText != null && text instanceof HtmlTextNode) {
            HtmlTextNode b = (HtmlTextNode)text;
            b.setStyle("line-height: 18px;");
         }

         div2.addChild(text);
         divtext.addChild(div2);
         lastRow.addChild(table2);
         int i = 0;

         while(i < colCount) {
            int colWidth = colWidths[i];
            HtmlBlock cell = new HtmlBlock("TableContent");
            lastRow.addChild(cell);
            Color toUse = colorRow;
            // cells is indexed by row first and then by column, so it must hold at least rowCount
            // rows of colCount cells each.
            CellTag[] tags = cells[c][i].getTags();
            int nTags = tags == null ? 0 : tags.length;
            // Tags are shown only when the first tag is present. An empty or null tag array, or a
            // null first tag, leaves a non-breaking space in the cell instead.
            if (nTags > 0 && tags[0] != null) {
               CellTag tag0;
               // A single tag colors the whole cell and shows its escaped name, centred across the
               // column width, in a 9px-tall line.
               if (nTags == 1) {
                  tag0 = tags[0];
                  toUse = new Color(tag0.getColor());
                  String tagName = LabelEscaper.escape(tag0.getName());
                  HtmlDiv div3 = new HtmlDiv();
                  div3.setStyle("height: 9px;");
                  HtmlAnchor a = new HtmlAnchor(tagName, "MatrixHorizontalRowHeader_Anchor");
                  div3.addChild(a);
                  a.setStyle("width: " + colWidth + "px; " + "text-align: center;");
                  cell.addChild(div3);
               } else {
                  // all tags share one color: show them joined on that color
                  boolean sameColor = true;

                  // The loop does not stop at the first mismatch, but one mismatch is enough to
                  // clear sameColor. For example, the colors red, red, blue give false.
                  for(int k = 1; k < nTags; ++k) {
                     if (tags[k].getColor() != tags[0].getColor()) {
                        sameColor = false;
                     }
                  }

                  if (sameColor) {
                     toUse = new Color(tags[0].getColor());
                     // The escaped names are joined without a separator, so tags named "A" and "B"
                     // show as "AB".
                     StringBuffer allName = new StringBuffer();

                     for(int k = 0; k < nTags; ++k) {
                        allName.append(LabelEscaper.escape(tags[k].getName()));
                     }

                     String tagName = allName.toString();
                     HtmlDiv div3 = new HtmlDiv();
                     div3.setStyle("height: 9px;");
                     HtmlAnchor a = new HtmlAnchor(tagName, "MatrixHorizontalRowHeader_Anchor");
                     div3.addChild(a);
                     a.setStyle("width: " + colWidth + "px; " + "text-align: center;");
                     cell.addChild(div3);
                  } else {
                     // With mixed colors, toUse keeps the row color for the cell. Each tag gets
                     // its own anchor, painted in its own color with a contrasting text color.
                     HtmlDiv div3 = new HtmlDiv();
                     div3.setStyle("height: 9px;");
                     cell.addChild(div3);

                     for(int k = 0; k < nTags; ++k) {
                        tag0 = tags[k];
                        String tagName = LabelEscaper.escape(tag0.getName());
                        HtmlAnchor a = new HtmlAnchor(tagName);
                        div3.addChild(a);
                        Color c1 = new Color(tags[k].getColor());
                        Color c2 = ColorUtil.getContrastColor(c1);
                        StringBuffer style = new StringBuffer();
                        style.append("background: " + ColorUtil.toCssColor(c1) + " !important;");
                        style.append("color: " + ColorUtil.toCssColor(c2) + " !important;");
                        a.setStyle(style.toString());
                     }
                  }
               }
            } else {
               cell.setText("&nbsp;");
            }

            // The cell style is built fresh for each cell: a background and a contrasting text
            // color when a color applies, then the left border (darker for the first column) and
            // the column width.
            StringBuffer style = new StringBuffer();
            if (toUse != null) {
               Color bg = toUse;
               Color fg = ColorUtil.getContrastColor(toUse);
               style.append("background: " + ColorUtil.toCssColor(bg) + " !important;");
               style.append("color: " + ColorUtil.toCssColor(fg) + " !important;");
            }

            String border = i == 0 ? "#808080" : "#F0F0F0";
            style.append("border-left: 1px solid " + border + ";");
            style.append("width: " + colWidth + "px;");
            cell.setStyle(style.toString());
            ++i;
         }

         table.addRow(lastRow);
         ++c;
      }

      htmlRow = new HtmlRow();
      // The closing spacer and footer rows span the row header column plus every matrix column.
      htmlBlock = new HtmlBlock("TableCellSpaceHolder1PxTall", colCount + 1);
      table.addRow(htmlRow.addChild(htmlBlock));
      htmlRow = new HtmlRow();
      htmlBlock = new HtmlBlock("TableFooter", colCount + 1);
      table.addRow(htmlRow.addChild(htmlBlock));
   }
}
