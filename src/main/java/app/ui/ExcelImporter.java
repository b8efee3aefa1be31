/*
 * Reads an Excel workbook into a tree of change nodes, compares it with the open project, and
 * later merges it into the project or exports it. importExcel calls prepareImport, which opens the
 * table, checks sheets, asks for confirmation when system data was modified and picks an
 * ImportStyle. importExcel then compares the result with the project, prunes it, and stores it in
 * changes and project. mergeToProject and exportToFile read that stored state, so a successful
 * importExcel must come first.
 */
package app.ui;

import java.awt.Component;
import java.io.File;
import java.sql.SQLException;

public class ExcelImporter {
  public final static int SYSTEM_SHEET_INDEX = 0;

  /**
   * For actionType: CONFIRM_IMPORT asks the user when system data was modified, SKIP_CONFIRM
   * imports without asking, and any other value refuses the import in that case.
   */
  public final static int CONFIRM_IMPORT = 1;
  public final static int SKIP_CONFIRM = 2;

  private File excelFile;
  private NodeList changes;
  private ModelSession project;
  /**
   * Cache of the change counts. computeChangeCounter always replaces it, and getChangeCounter
   * fills it only when empty.
   */
  private ChangeCounter changeCounter;
  /**
   * Settings of the last started import, passed on to comparison, merge and export.
   */
  private ImportSettings exportContext;
  /**
   * Set only when a sheet result reports a change; while it is null, the compare hooks are
   * skipped.
   */
  private ModificationTracker modificationTracker;
  private ConflictHandler conflictHandler;
  private boolean ignoreConflicts;

  /**
   * The flags on the returned option give the outcome. Required is set after a user cancel or when
   * nothing changed, the label holds an error message, and active is set once changes are stored.
   */
  public NamedOption importExcel(File workFile,
                                    ModelSession currentProject, Component uiComponent,
                                    int actionType) {
    this.excelFile = workFile;

    NamedOption actionOutput = new NamedOption();

    NodeList changeList = null;
    ScopeOptions importOutput = this.prepareImport(workFile, currentProject, uiComponent,
      actionType);

    // A null result, from an exception or an empty table, leaves changeList null and so ends in
    // the "Cannot read model." message.
    if (importOutput == null) {
    } else if (! importOutput.isSuccessful()) {
      if (importOutput.isEnabled()) {
        actionOutput.setRequired(true);
        return actionOutput;
      } else {
        actionOutput.setLabel(importOutput.getMessage());
        return actionOutput;
      }
    } else {
      // importOutput succeeded
      changeList = importOutput.getScope();
    }

    if (changeList == null || changeList.size() <=0) {
      String msg = "Cannot read model.";
      msg = Messages.instance().translate(msg);
      actionOutput.setLabel(msg);
      return actionOutput;
    }

    // Comparison replaces the list. Pruning then drops nodes that carry a Type, and a list whose
    // counter reports unused counts as "Nothing Changed". On success that call has already cached
    // the counter.
    changeList = this.compareWithProject(changeList, currentProject);
    this.removeUnusedChanges(changeList);
    if (changeList == null || changeList.size() < 1 || this.computeChangeCounter(changeList).isUnused()) {
      actionOutput.setRequired(true);
      String msg = "Nothing Changed.";
      msg = Messages.instance().translate(msg);
      actionOutput.setText(msg);
      return actionOutput;
    }
    this.changes = changeList;
    this.project = currentProject;

    actionOutput.setActive(true);
    return actionOutput;
  }

  /**
   * Returns null when the table has no rows or anything throws. Otherwise it returns a result
   * holding a message, an enabled flag for a user cancel, or the chosen style's output.
   */
  private ScopeOptions prepareImport(File workFile, ModelSession currentProject,
                                        Component uiComponent, int actionType) {
    ModelTable modelTable = null;
    ScopeOptions importOutput = null;
    try {
      modelTable = ModelTable.open(workFile);

      ModelRow[] rowArray = modelTable.getRows();
      if (rowArray == null || rowArray.length < 1) {
        return importOutput;
      }

      ImportSettings importParams = new ImportSettings();
      FlaggedNode sheetCheck = importParams.checkSheets(modelTable);
      if (! sheetCheck.isSuccessful()) {
        importOutput = new ScopeOptions();
        importOutput.setMessage(sheetCheck.getMessage());
        return importOutput;
      }

      // The sheet check's level is the system sheet index; a negative value means that sheet is
      // missing.
      int systemSheetPosition = sheetCheck.getLevel();
      if (systemSheetPosition < 0) {
        importOutput = new ScopeOptions();
        String msg = "Not found sheet: ";
        importOutput.setMessage(Messages.instance().translate(msg) +
                                "System Data");
        return importOutput;
      }

      boolean cancelImport = false;
      boolean startImport = true;
      // Only a modified-system-data flag makes actionType matter. The default branch leaves both
      // booleans false, so the sheet check's message is returned.
      if (sheetCheck.isActive2()) {
        switch(actionType) {
          case CONFIRM_IMPORT:{
            Messages messages = Messages.instance();
            String msg = "It is detected that the system data of the Excel file has been modified. It may cause inconsistency if it is imported to the current project. Are you sure to proceed?";
            int confirmResult = DialogUtil.confirm(uiComponent, messages.translate(msg), messages.translate(
                "Import Excel"), 0);
            // Answer 0 means proceed; any other answer cancels.
            startImport = (0 == confirmResult);
            cancelImport = !startImport;
          } break;
          case SKIP_CONFIRM:{
            startImport = true;
          } break;
          default:
            startImport = false;  // do not import for any other option
        }
      }

      if (cancelImport) {
        importOutput = new ScopeOptions();
        importOutput.setEnabled(true);
      } else if (startImport){
        NodeList rowElements = new NodeList();

        int[] otherSheetPosition = null;
        try{
          // The tracker is cleared first so one from an earlier import is not reused, and the new
          // tracker is kept only if some sheet reports a change. Failures here are logged, and the
          // import goes on without extra sheet positions.
          this.modificationTracker = null;
          ModificationTracker tmpTracker = new ModificationTracker();
          IndexedNode[] sheetResults = tmpTracker.collectChanges(
            modelTable, rowElements, importParams);
          if (sheetResults != null){
            int sheetResultLength = sheetResults.length;
            otherSheetPosition = new int[sheetResultLength];
            for(int g = 0; g < sheetResultLength; g++){
              IndexedNode resultNode = sheetResults[g];
              otherSheetPosition[g] = resultNode.getIndex();
              if (resultNode.isChanged() && (this.modificationTracker == null)){
                this.modificationTracker = tmpTracker;
              }
            }
          }
        }catch(Exception ex){
          Logger.log(ex);
        }

        ImportStyle exportStyle = null;
        // Style types 0 to 3 pick the builder; any other value gives the "Invalid export style."
        // message.
        switch (importParams.getStyleType()) {
          case 0:
            exportStyle = new ParentIdTreeBuilder();
            break;
          case 1:
            exportStyle = new DiagramImportStyle();
            break;
          case 2:
            exportStyle = new HierarchyResolver();
            break;
          case 3:
            exportStyle = new DiagramIdLinker();
            break;
        }
        if (exportStyle != null) {
          // Example: system sheet 0 and other sheets [2, 5] give [0, 2, 5]; the system position
          // always comes first.
          int[] sheetLocation;
          if (otherSheetPosition != null) {
            int len = otherSheetPosition.length;
            sheetLocation = new int[len + 1];
            sheetLocation[0] = systemSheetPosition;
            System.arraycopy(otherSheetPosition, 0, sheetLocation, 1, len);
          } else {
            sheetLocation = new int[] {systemSheetPosition};
          }

          importOutput = exportStyle.runImport(modelTable, rowElements, currentProject,
						      sheetLocation, importParams);
          this.exportContext = importParams;
        } else {
          importOutput = new ScopeOptions();
          importOutput.setMessage(Messages.instance().translate("Invalid export style."));
        }
      }
      else {
        importOutput = new ScopeOptions();
        importOutput.setMessage(sheetCheck.getMessage());
      }

      modelTable.close();
    }
    catch (Exception ex) {
      Logger.log(ex);
      importOutput = null;
    }
    finally {
      if(modelTable != null) {
        modelTable.close();
      }
    }
    return importOutput;
  }

  /**
   * Walks backwards so that removeAt does not shift entries not yet visited. Mode 'b' checks the
   * node itself and mode 'c' checks its sibling; the entry is removed when that node's Type
   * attribute is not blank.
   */
  private void removeUnusedChanges(NodeList changeList){
    if (changeList == null){
      return;
    }

    DiagramNode2 targetNode;
    DiagramNode2 changeNode;
    DiagramNode2 attrNode;
    for(int i = changeList.size() - 1; i >= 0; i--){
      targetNode = changeList.getNode(i);
      changeNode = null;
      char nodeMode = targetNode.getMode();
      if (nodeMode == 'b'){
        changeNode = targetNode;
      }else if (nodeMode == 'c'){
        changeNode = targetNode.getSibling();
      }

      if (changeNode == null){
        continue;
      }

      attrNode = null;
      String oiRef = changeNode.lookupAttributeValue("Type");
      if (!NameUtils.isBlank(oiRef)){
        attrNode = changeNode;
      }
      if (attrNode != null){
        changeList.removeAt(i);
      }
    }
  }

  /**
   * Runs the processor's comparison between the tracker's before and after hooks. Hook failures
   * are logged and do not stop the comparison. The processor's list replaces the input, and the
   * elapsed milliseconds are logged.
   */
  private NodeList compareWithProject(NodeList changeList,
                                      ModelSession currentProject) {
    Logger.log("Import excel compare with vpp START");
    long start = System.currentTimeMillis();

    try{
      if (this.modificationTracker != null){
        this.modificationTracker.beforeCompare(changeList, currentProject,
                                               this.exportContext);
      }
    }catch(Exception ex){
      Logger.log(ex);
    }

    ElementCollectionProcessor processor = new ElementCollectionProcessor();
    NodeList commitRoot = processor.processElements(changeList, currentProject,
      this.exportContext);
    changeList = commitRoot;

    try{
      if (this.modificationTracker != null){
        this.modificationTracker.afterCompare(changeList, currentProject,
          this.exportContext);
      }
    }catch(Exception ex){
      Logger.log(ex);
    }

    Logger.log("Import excel compare with vpp END "
               + (System.currentTimeMillis() - start));

    return changeList;
  }

  /**
   * Auto-commit is off during the merge and restored in finally, even on failure. The batch is
   * begun and ended only when a database exists, and SQL errors there are logged rather than
   * rethrown. A null merge message means success.
   */
  public DefaultOption mergeToProject(NodeVisibility visibility) {
    DefaultOption output = new DefaultOption();
    boolean autoStatus = AutoCommitControl.isAutoCommit();
    try {
      AutoCommitControl.setAutoCommit(false);

      ProjectContext rootProject = this.project.getProject();
      ProjectDatabase database = rootProject.getDatabase();
      String resultMessage;
      try {
        try {
          TransactionTracker.reset();
          // A project not yet saved to a file has no database, and merges without a batch.
          if (database != null) {
            database.beginBatch();
          }
        } catch (SQLException ex) {
          Logger.log(ex);
        }
        String syncMessage = this.mergeModification(this.changes, this.project, visibility);

        resultMessage = syncMessage;
      } finally {
        try {
          if (database != null) {
            database.endBatch();
          }
        } catch (SQLException ex1) {
          Logger.log(ex1);
        }
      }

      if (resultMessage == null) {
	output.setSuccess(true);
      } else {
	output.setMessage(resultMessage);
      }

    } finally {
      AutoCommitControl.setAutoCommit(autoStatus);
    }

    return output;
  }

  /**
   * Passes the stored settings, conflict handler and ignore flag to ModelSynchronizer;
   * mergeToProject treats a null return as success.
   */
  private String mergeModification(NodeList changeList,
                                   ModelSession project, NodeVisibility visibility) {
    Logger.log("Import Excel mergeModificationToProject START");
    long start = System.currentTimeMillis();

    ModelSynchronizer digestor = new ModelSynchronizer();

    String resultMessage = digestor.synchronize(changeList,
      project, this.exportContext, this.conflictHandler, this.ignoreConflicts,
      visibility);

    Logger.log("Import Excel mergeModificationToProject END "
               + (System.currentTimeMillis() - start));

    return resultMessage;
  }

  /**
   * Computed lazily from the stored changes when nothing is cached yet.
   */
  public ChangeCounter getChangeCounter() {
    if (this.changeCounter == null) {
      this.changeCounter = this.computeChangeCounter(this.changes);
    }
    return this.changeCounter;
  }

  public ChangeCounter computeChangeCounter(NodeList changeList) {
    ChangeCounter changeCounter = new ChangeCounter();
    if (changeList != null) {
      this.countChanges(changeList.toNodeArray(), changeCounter);
    }
    this.changeCounter = changeCounter;
    return changeCounter;
  }

  /**
   * Recurses into children, so nested nodes are counted too. 'A' adds a create and 'D' a delete.
   * 'U' adds one modify per checked attribute, plus one if the node is selected or locked.
   * Example: a selected 'U' node with two checked attributes adds three modifies.
   */
  private void countChanges(DiagramNode2[] changeNodeArray,
                            ChangeCounter output) {
    if (changeNodeArray == null) {
      return;
    }

    char changeType;
    DiagramNode2 changeNode;
    Attribute[] attrs;
    for (int i = 0, n = changeNodeArray.length; i < n; i++) {
      changeNode = changeNodeArray[i];
      changeType = changeNode.getKind();
      switch (changeType) {
        case 'A':
          output.incrementCreate();
            break;
        case 'U': {
          attrs = changeNode.getAttributes();
          if (attrs != null) {
            for (Attribute attr : attrs) {
              if (attr.isChecked()) {
                output.incrementModify();
              }
            }
          }

          if (changeNode.isSelected() || changeNode.isLocked()) {
            output.incrementModify();
          }

        } break;
        case 'D':
          output.incrementDelete();
       }

      this.countChanges(changeNode.getChildren(), output);
    }

  }

  /**
   * Writes a marked copy of the imported workbook and returns the exporter's error message, or
   * null.
   */
  public String exportToFile(File outputFile) {
    ModelExporter exporter = new ModelExporter();
    return exporter.exportModel(this.excelFile, outputFile, this.changes,
                                this.project, this.exportContext);
  }

  public NodeList getChanges() {
    return changes;
  }

  public void setConflictHandler(ConflictHandler conflictHandler) {
    this.conflictHandler = conflictHandler;
  }

  public void setIgnoreConflicts(boolean ignoreConflicts) {
    this.ignoreConflicts = ignoreConflicts;
  }
}
