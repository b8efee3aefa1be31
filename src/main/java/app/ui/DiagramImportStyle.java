/*
 * Imports rows whose leading key cells mark where "Diagram" groups start. When the settings are
 * hierarchical, runImport hands the whole import to a HierarchyResolver; otherwise it uses the
 * inherited flow. buildRowElements finds the start columns and builds each group up to the next
 * start or the row's end.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class DiagramImportStyle extends ParentIdTreeBuilder {
  @Override
  public ScopeOptions runImport(ModelTable xlsRoot,
      NodeList rowElements, ModelSession currentProject,
      int[] systemSheetPosition, ImportSettings impSettings) {
    if(impSettings.isHierarchical()) {
      return new HierarchyResolver().runImport(xlsRoot, rowElements, currentProject, systemSheetPosition, impSettings);
    } else {
      return super.runImport(xlsRoot, rowElements, currentProject, systemSheetPosition, impSettings);
    }
  }

  @Override
  protected NodeList buildRowElements(ModelRow row,
      ImportSettings importSettings) {
    NodeList rowElements = new NodeList();

    int startColIndex = 0;

    List startIndices = new ArrayList();

    int columnCount = row.size();

    // The scan stops at the first non-null cell that fails the key-pair check. Null cells are
    // skipped, and only matching cells reading "Diagram" are recorded as starts.
    for(int j = 0; j < columnCount; j++) {
      String cellValue = this.cellText(row, startColIndex, j);
      if(cellValue == null) {
        continue;
      } else if(super.matchesKeyPair(row, startColIndex, j, importSettings)) {
        if("Diagram".equals(cellValue)) {
          startIndices.add(new Integer(j));
        }
      } else {
        break;
      }
    }

    if(! startIndices.isEmpty()) {
      int size = startIndices.size();

      int j;
      // Example: starts at columns 0 and 4 in a 9-column row give the ranges [0,4) and [4,9).
      for (int i = 0; i < size; i++) {
        j = ((Integer) startIndices.get(i)).intValue();

        int stopIndex;
        if (i + 1 >= size) {
          stopIndex = columnCount;
        } else {
          stopIndex = ((Integer) startIndices.get(i+1)).intValue();
        }

        NodeList elementGroup = super.buildElementRange(row,
            j, stopIndex, importSettings);
        if(elementGroup != null && ! elementGroup.isEmpty()) {
          rowElements.addAllNodes(elementGroup);
        }
      }
    }

    return rowElements;
  }

}
