/*
 * Copies the source workbook into a target file and marks cells for each change node. Added or
 * deleted nodes mark whole rows, and updated attributes mark single cells with the label appended.
 * exportModel walks the top-level changes, and writeChange recurses through children. It returns
 * null on success or a translated error message.
 */
package app.ui;

import java.io.File;

public class ModelExporter {

  public String exportModel(File sourceFile, File targetFile,
      NodeList changeList, ModelSession currentProject,
      ImportSettings importParams) {

    // A missing source is reported before anything is opened or written.
    if (!sourceFile.exists()) {
      String msg = "File does not exist: " + sourceFile.getAbsolutePath();
      return Messages.instance().translate(msg);
    }

    try {
      ModelTable modelTable = ModelTable.open(sourceFile);
      ExcelWriter workbookWriter = ModelTable.createWriter(targetFile,
          modelTable);

      // Row writers log and skip their own failures, but an exception from writeCellChange ends
      // the loop and yields the write error.
      int length = changeList.size();
      for (int i = 0; i < length; i++) {
        DiagramNode2 change = changeList.getNode(i);
        writeChange(workbookWriter, change, currentProject, importParams);
      }

      workbookWriter.finish();
      workbookWriter.close();
    }
    catch (Exception exception) {
      Logger.log(exception);
      String msg = "Cannot write file: " + targetFile.getAbsolutePath();
      return Messages.instance().translate(msg);
    }

    return null;
  }

  private void writeChange(ExcelWriter workbookWriter,
      DiagramNode2 changeNode, ModelSession currentProject,
      ImportSettings importParams) {
    // The node's offset is the sheet position and its index is the row. For updates, each checked
    // attribute passes getCount as the row and getLength as the column.
    char actionType = changeNode.getKind();
    CellFormatType cellFormatType;
    switch (actionType) {
      case 'A':
        cellFormatType = CellFormatType.ADDED;
        writeSheetRange(workbookWriter, changeNode.getOffset(), changeNode.getIndex(),
            cellFormatType);
        break;
      case 'U': {
        cellFormatType = CellFormatType.UPDATED;
        Attribute[] attrs = changeNode.getAttributes();
        if (attrs != null) {
          for (Attribute attr : attrs) {
            if (attr.isChecked()) {
              String attrLabel = attr.getLabel();
              String updatesValue = null;
              if (attrLabel != null) {
                // Example: the label "Name" appends " (Name)" to the cell text.
                updatesValue = " (" + attrLabel + ")";
              }
              writeCellChange(
                  workbookWriter,
                  changeNode.getOffset(),
                  attr.getCount(),
                  attr.getLength(),
                  cellFormatType,
                  updatesValue);
            }
          }
        }
        break;
      }
      case 'D':
        cellFormatType = CellFormatType.DELETED;
        writeSheetRange(workbookWriter, changeNode.getOffset(), changeNode.getIndex(),
            cellFormatType);
        break;

    }

    DiagramNode2[] branches = changeNode.getChildren();
    if (branches != null) {
      for (DiagramNode2 branch : branches) {
        writeChange(workbookWriter, branch, currentProject, importParams);
      }
    }
  }

  // mark every cell of a row with the given status
  private void writeSheetRange(ExcelWriter sheetWriter, int sheetPosition, int startRow,
      CellFormatType statusType) {
    try {
      ExcelSheet activeSheet = sheetWriter.getSheet(sheetPosition);
      ModelCell[] rowSegment = activeSheet.getRowCells(startRow);
      for (ModelCell rowCell : rowSegment) {
        writeRow(activeSheet, rowCell, statusType, null);
      }
    }
    catch (Exception exception) {
      Logger.log(exception);
    }
  }

  // write one cell with the status style
  private void writeRow(ExcelSheet activeSheet, ModelCell rowCell,
      CellFormatType statusType, String customLabel) {
    try {
      StyleData rowStyle = rowCell.getStyle();
      CellStyle copierStyle;
      if (rowStyle != null) {
        // The cell's style is copied so that only the format type changes; a cell without a style
        // gets a default one.
        copierStyle = new CellStyle(rowStyle);
      }
      else {
        copierStyle = new CellStyle();
      }
      String cellText = rowCell.getValue();
      if (customLabel != null) {
        cellText += customLabel;
      }
      copierStyle.setFormatType(statusType);
      ExcelCellEntry recordCell = new ExcelCellEntry(
          rowCell.getColumnIndex(), rowCell.getRowIndex(), cellText,
          copierStyle
      );

      activeSheet.addCell(recordCell);
    }
    catch (Exception exception) {
      Logger.log(exception);
    }
  }

  // write changed cell
  private void writeCellChange(ExcelWriter sheetWriter, int sheetPosition, int startRow,
      int colIndex, CellFormatType statusType, String propMessage) {

    // Exceptions are not caught here, so they reach exportModel's handler and stop the export.
    ExcelSheet activeSheet = sheetWriter.getSheet(sheetPosition);
    ModelCell modifiedCell = activeSheet.getCell(startRow, colIndex);
    writeRow(activeSheet, modifiedCell, statusType, propMessage);
  }

}
