/*
 * Renders a decision table model as a sequence of HTML rows. The constructor gets the table model
 * for the given element from the registered exporter and sums the rule column widths. It then
 * appends rows from top to bottom: header lines, a "Rules" banner, a condition header that numbers
 * each rule column, one row per condition, an action header numbered the same way, one row per
 * action, and footer rows. buildElementList turns matrix items into a bulleted list, and uses
 * findFirstRelation to show a related FeatureType target in place of an element reference. Widths
 * are given in pixels, except in the condition header, which uses percentages.
 */
package app.ui;

public class DecisionTable extends HtmlComponent {
   public DecisionTable(DecisionTableElement decision, RenderContext rc) {
      super();
      ProjectContext context = ModelResolver.resolveProjectContext(decision, rc);
      DecisionTableModel model = ExporterRegistry.getInstance().getExporter().exportDecisionTable(decision, context);
      double totalWidth = 0.0D;
      DecisionTableColumn[] cols = model.getColumns();
      int nCols = cols.length;
      int[] colWidths = new int[nCols];
      int i = 0;

      // totalWidth covers only the rule columns, and the label width is added below. colWidths
      // keeps each width so that every later row can size its cells by column index.
      for(DecisionTableColumn col : cols) {
         totalWidth += (double)col.getWidth();
         colWidths[i++] = col.getWidth();
      }

      double allWidth = (double)model.getLabelWidth() + totalWidth;
      // Full-width rows span the two label cells (the 50px number cell and the text cell) plus one
      // cell per rule column, so three rules give a cs of 5.
      int cs = nCols + 2;
      this.setWidth(allWidth + "px");
      Messages messages = Messages.getInstance();
      this.addRow((new HtmlRow()).addChild(new HtmlBlock("TableHeaderLine", cs)));
      this.addRow((new HtmlRow()).addChild(new HtmlBlock("TableHeaderLine1", cs)));
      HtmlRow header = new HtmlRow();
      HtmlBlock hb = new HtmlBlock();
      hb.setColspan(2);
      setWidth(hb, (double)model.getLabelWidth());
      hb.appendStyle("padding: 5px 10px;");
      HtmlAnchor a = new HtmlAnchor("", "TableContent");
      hb.addChild(a);
      header.addChild(hb);
      hb = new HtmlBlock("DecisionTableHeader");
      hb.setColspan(nCols);
      setWidth(hb, totalWidth);
      hb.appendStyle("padding: 5px 10px; border-left: 1px solid #808080;");
      a = new HtmlAnchor(messages.getString("Rules"), "DecisionTableHeaderText");
      hb.addChild(a);
      hb.setAlign("center");
      header.addChild(hb);
      this.addRow(header);
      this.addRow((new HtmlRow()).addChild(new HtmlBlock("TableHeaderLine2", cs)));
      HtmlRow conditionsHeader = new HtmlRow();
      hb = new HtmlBlock("DecisionTableHeader");
      hb.setColspan(2);
      // The int cast truncates each percentage. With a label width of 200 and two 100px columns,
      // allWidth is 400, so the label header gets 50% and each rule header 25%. Uneven widths can
      // add up to less than 100.
      int p = (int)((double)model.getLabelWidth() / allWidth * 100.0D);
      hb.setWidth(p + "%");
      hb.appendStyle("padding: 5px 10px;");
      a = new HtmlAnchor(messages.getString("Conditions"), "DecisionTableHeaderText");
      hb.addChild(a);
      conditionsHeader.addChild(hb);

      for(i = 0; i < nCols; ++i) {
         hb = new HtmlBlock("DecisionTableHeader");
         hb.setColspan(1);
         p = (int)((double)colWidths[i] / allWidth * 100.0D);
         hb.setWidth(p + "%");
         // The first rule column gets a darker left border that separates the rules from the label
         // area, and later columns get a lighter one. Every row below repeats this pattern.
         if (i == 0) {
            hb.appendStyle("padding: 5px 10px; border-left: 1px solid #808080;");
         } else {
            hb.appendStyle("padding: 5px 10px; border-left: 1px solid #C0C0C0;");
         }

         hb.setAlign("center");
         a = new HtmlAnchor(String.valueOf(i + 1), "DecisionTableRuleHeaderText");
         hb.addChild(a);
         conditionsHeader.addChild(hb);
      }

      this.addRow(conditionsHeader);
      // counts all body rows, used to alternate the row style
      int rowIndex = 0;
      int conditionIndex = -1;

      for(DecisionRule condition : model.getConditions()) {
         ++conditionIndex;
         ++rowIndex;
         HtmlRow row = new HtmlRow(rowIndex % 2 == 0 ? "TableRow1" : "TableRow2");
         HtmlBlock block = new HtmlBlock();
         block.setColspan(1);
         // The number cell is fixed at 50px and the text cell takes the rest of the label width,
         // so together they line up with the two-cell label header.
         setWidth(block, 50.0D);
         block.appendStyle("padding: 5px 10px;");
         block.setAlign("right");
         // Conditions are labelled C1., C2., and so on from conditionIndex, which counts from zero
         // apart from rowIndex.
         block.addChild(new HtmlAnchor("C" + String.valueOf(conditionIndex + 1) + ".", "DecisionTableConditionActionHeaderText"));
         row.addChild(block);
         block = new HtmlBlock();
         block.setColspan(1);
         setWidth(block, (double)(model.getLabelWidth() - 50));
         block.appendStyle("padding: 5px 10px;");
         block.addChild(new HtmlAnchor(condition.getText(), "TableContent"));
         row.addChild(block);
         p = 0;

         // Values are placed by position: p steps through colWidths together with
         // condition.getValue(p), so the value at position p lands under rule p+1. The loop
         // variable o is not read.
         for(Object o : condition.getValues()) {
            block = new HtmlBlock();
            block.setColspan(1);
            setWidth(block, (double)colWidths[p]);
            if (p == 0) {
               block.appendStyle("padding: 5px 10px; border-left: 1px solid #808080;");
            } else {
               block.appendStyle("padding: 5px 10px; border-left: 1px solid #C0C0C0;");
            }

            block.setAlign("center");
            block.addChild(new HtmlAnchor(condition.getValue(p), "TableContent"));
            row.addChild(block);
            ++p;
         }

         this.addRow(row);
      }

      // The actions header uses up one step of rowIndex, so the alternation continues past it.
      // After two conditions (rowIndex 2), the first action gets rowIndex 4 and therefore
      // TableRow1.
      ++rowIndex;
      HtmlRow actionsHeader = new HtmlRow("DecisionTableHeader");
      HtmlBlock hbtd = new HtmlBlock();
      hbtd.setColspan(2);
      setWidth(hbtd, (double)model.getLabelWidth());
      hbtd.appendStyle("padding: 5px 10px;");
      HtmlAnchor ha = new HtmlAnchor(messages.getString("Actions"), "DecisionTableHeaderText");
      hbtd.addChild(ha);
      actionsHeader.addChild(hbtd);

      for(i = 0; i < nCols; ++i) {
         hbtd = new HtmlBlock("DecisionTableHeader");
         hbtd.setColspan(1);
         setWidth(hbtd, (double)colWidths[i]);
         if (i == 0) {
            hbtd.appendStyle("padding: 5px 10px; border-left: 1px solid #808080;");
         } else {
            hbtd.appendStyle("padding: 5px 10px; border-left: 1px solid #C0C0C0;");
         }

         hbtd.setAlign("center");
         ha = new HtmlAnchor(String.valueOf(i + 1), "DecisionTableRuleHeaderText");
         hbtd.addChild(ha);
         actionsHeader.addChild(hbtd);
      }

      this.addRow(actionsHeader);
      int actionIndex = -1;

      for(DecisionRule action : model.getActions()) {
         ++actionIndex;
         ++rowIndex;
         HtmlRow row2 = new HtmlRow(rowIndex % 2 == 0 ? "TableRow1" : "TableRow2");
         HtmlBlock block2 = new HtmlBlock();
         block2.setColspan(1);
         setWidth(block2, 50.0D);
         block2.appendStyle("padding: 5px 10px;");
         block2.setAlign("right");
         // Actions are numbered A1., A2., and so on with their own counter, in the same way as the
         // condition rows.
         block2.addChild(new HtmlAnchor("A" + String.valueOf(actionIndex + 1) + ".", "DecisionTableConditionActionHeaderText"));
         row2.addChild(block2);
         block2 = new HtmlBlock();
         block2.setColspan(1);
         setWidth(block2, (double)(model.getLabelWidth() - 50));
         block2.appendStyle("padding: 5px 10px;");
         block2.addChild(new HtmlAnchor(action.getText(), "TableContent"));
         row2.addChild(block2);
         p = 0;

         for(Object o : action.getValues()) {
            block2 = new HtmlBlock();
            block2.setColspan(1);
            setWidth(block2, (double)colWidths[p]);
            if (p == 0) {
               block2.appendStyle("padding: 5px 10px; border-left: 1px solid #808080;");
            } else {
               block2.appendStyle("padding: 5px 10px; border-left: 1px solid #C0C0C0;");
            }

            block2.setAlign("center");
            block2.addChild(new HtmlAnchor(action.getValue(p), "TableContent"));
            row2.addChild(block2);
            ++p;
         }

         this.addRow(row2);
      }

      // The closing rows span every column, like the opening header lines.
      this.addRow((new HtmlRow()).addChild(new HtmlBlock("TableCellSpaceHolder1PxTall", cs)));
      this.addRow((new HtmlRow()).addChild(new HtmlBlock("TableFooter", cs)));
   }

   /**
    * Builds one list item per matrix item, in array order. A null array gives an empty list that
    * is still wrapped in a TableContent block. If an item's element is an ElementRef with a
    * relation targeting a FeatureType, the item shows that target as a named element; otherwise it
    * shows its own nickname as text.
    */
   public static HtmlBlock2 buildElementList(MatrixItem[] items, RenderContext context) {
      HtmlList list = new HtmlList();
      list.setStyle("MinimizeBullet");
      if (items != null) {
         for(int i = 0; i < items.length; ++i) {
            MatrixItem item = items[i];
            HtmlListItem li = new HtmlListItem();
            list.addChild(li);
            MetaElement self = item.getMetaModelElement();
            MetaElement attribute = null;
            if (self instanceof ElementRef) {
               ElementRef elementRef = (ElementRef)self;
               ElementRelation relation = findFirstRelation(elementRef);
               if (relation != null) {
                  attribute = relation.getTarget();
               }
            }

            if (attribute != null) {
               li.addChild(ElementLabelFactory.createNamedElement(attribute, context));
            } else {
               HtmlAnchor anchor = new HtmlAnchor(self.getNickname(), "TableContent");
               li.addChild(anchor);
            }
         }
      }

      HtmlBlock2 block2 = new HtmlBlock2("TableContent");
      block2.addChild(list);
      return block2;
   }

   /**
    * Returns the first relation, in the order RelationLookup gives them, whose target is a
    * FeatureType. A null argument, a null relation array or no match all return null.
    */
   public static ElementRelation findFirstRelation(ElementRef self) {
      if (self != null) {
         ElementRelation[] relations = RelationLookup.findRelations(self);
         if (relations != null) {
            for(ElementRelation relation : relations) {
               if (relation.getTarget() instanceof FeatureType) {
                  return relation;
               }
            }
         }
      }

      return null;
   }

   /**
    * The px unit is appended to the number as Java formats a double, so 50.0 becomes "50.0px".
    */
   private static void setWidth(HtmlBlock block, double width) {
      block.setWidth(width + "px");
   }
}
