package app.ui;

/**
 * A use case description diagram: its font size (0 for the editor's default), whether testing
 * procedures are shown, and whether it is read-only or may be changed while locked. Its
 * containing model is the element it belongs to.
 */
public class DiagramNode extends ContentNode {
    private int fontSize;

    private boolean testingProceduresShown;

    private boolean readOnly;

    /**
     * Starts true: a new diagram may be changed until it is locked.
     */
    private boolean allowModifyForLocked = true;

    public ModelElement getContainingModel() {
        return getParentModel();
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isTestingProceduresShown() {
        return testingProceduresShown;
    }

    public void setTestingProceduresShown(boolean shown) {
        testingProceduresShown = shown;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * True while the diagram may be changed: not locked (setAllowModifyForLocked(false)) and its
     * project's model editable.
     */
    public boolean isAllowModifyForLocked() {
        ProjectContext project = getProject();
        // With no project only the flag counts; with one, its model must be editable as well.
        return allowModifyForLocked && (project == null || project.isModelEditable());
    }

    public void setAllowModifyForLocked(boolean allow) {
        allowModifyForLocked = allow;
    }

    /**
     * Links the diagram to the decision table it edits, by the table's address.
     */
    public void setTableAddress(String address) {
        // Stored as a plain property; getDecisionTable looks the address up again on each call.
        setProperty("tableAddress", address);
    }

    /**
     * The decision table at the linked address, or null.
     */
    public DecisionTableElement getDecisionTable() {
        ModelSession session = getSession();
        // With no session, or when the element found is not a decision table, the result is null.
        ModelElement table = session == null ? null : session.getElementByKey(getProperty("tableAddress"));
        return table instanceof DecisionTableElement ? (DecisionTableElement) table : null;
    }

    public ProjectManager2 getProjectManager() {
        ProjectContext project = getProject();
        // A new manager on each call, so two calls never return the same instance.
        return project == null ? null : new ProjectManager2(project);
    }
}
