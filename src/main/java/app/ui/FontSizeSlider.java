/*
 * Applies font-size changes to the decision table and the shared font service, taking its key
 * bindings and edit permission from the editor. A requested size outside 8 to 72 is clamped, and
 * nothing happens when the clamped size equals the condition table's current font size. The size
 * is stored as an offset from a default of 18, not as an absolute size. A repeat timer is created
 * in beginDrag and stopped and dropped in endDrag.
 */
package app.ui;

class FontSizeSlider extends SliderControl {
    private RepeatTimer timer = null;
    final DecisionTableEditor editor;
    FontSizeSlider(DecisionTableEditor editor) {
        this.editor = editor;
    }
    @Override
    protected void endDrag() {
        super.endDrag();
        if (this.timer != null) {
            this.timer.stop();
            this.timer = null;
        }
    }
    @Override
    protected void beginDrag() {
        super.beginDrag();
        // A timer left from an earlier drag is reused rather than replaced.
        if (this.timer == null) {
            this.timer = new RepeatTimer();
            this.timer.setDelay(0);
        }
    }
    @Override
    protected void applyFontSize(float fontSize) {
        // Clamping example: 5 becomes 8 and 100 becomes 72.
        int minimum = this.getMinimum();
        if (fontSize < minimum) {
            fontSize = minimum;
        } else {
            int maximum = this.getMaximum();
            if (fontSize > maximum) {
                fontSize = maximum;
            }
        }
        if (fontSize != this.getCurrentSize()) {
            // Offset from the default of 18: 24 stores 6, 12 stores -6, and the cast drops any
            // fraction, so 20.7 stores 2.
            int sizeOffset = (int) (fontSize - this.getDefaultSize());
            DecisionTableElement decisionTable = this.editor.tablePanel.getDecisionTable();
            ChangeTracker changeTracker = ChangeTracker.getCurrent();
            // When a change tracker is active, the fontSize property is recorded before it is
            // changed.
            if (changeTracker != null) {
                changeTracker.track(decisionTable.getModelPropertyByName("fontSize"));
            }
            decisionTable.setFontSize(sizeOffset);
            EditorServices.getInstance().getFontService().setFontSize(sizeOffset);
        }
    }
    @Override
    protected boolean isEditable() {
        return this.editor.isEditAllowed();
    }
    @Override
    protected int getShrinkModifiers() {
        return this.editor.getShrinkFontModifiers();
    }
    @Override
    protected int getShrinkKeyCode() {
        return this.editor.getShrinkFontKeyCode();
    }
    @Override
    protected int getMinimum() {
        return 8;
    }
    @Override
    protected int getMaximum() {
        return 72;
    }
    @Override
    protected int getGrowModifiers() {
        return this.editor.getGrowFontModifiers();
    }
    @Override
    protected int getGrowKeyCode() {
        return this.editor.getGrowFontKeyCode();
    }
    @Override
    protected int getCurrentSize() {
        // The condition table's font is the reference for the no-change check in applyFontSize.
        return this.editor.tablePanel.getConditionTable().getFont().getSize();
    }
    @Override
    protected int getDefaultSize() {
        return 18;
    }
    @Override
    protected int getDefaultModifiers() {
        return this.editor.getDefaultFontModifiers();
    }
    @Override
    protected int getDefaultKeyCode() {
        return this.editor.getDefaultFontKeyCode();
    }
}
