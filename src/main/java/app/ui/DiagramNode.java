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

    private boolean allowModifyForLocked;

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

    public boolean isAllowModifyForLocked() {
        return allowModifyForLocked;
    }

    public void setAllowModifyForLocked(boolean allow) {
        allowModifyForLocked = allow;
    }
}
