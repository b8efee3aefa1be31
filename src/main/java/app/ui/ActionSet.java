package app.ui;

/**
 * The actions of the flow-of-events editor's tool bar, sharing the view they act on (the one
 * last chosen). Groups of them are switched on and off together.
 */
public class ActionSet {
    /**
     * Each action holds this set so it can reach the active view when it runs.
     */
    public final FlowAction stepAction = new FlowAction(this, "Add Step", FlowAction.ADD_STEP);

    public final FlowAction stepOptionAction = new FlowAction(this, "Step Options", FlowAction.UNSUPPORTED);

    /**
     * Control actions, switched together by setControlActionsEnabled.
     */
    public final FlowAction firstControlAction = new FlowAction(this, "If", FlowAction.UNSUPPORTED);

    public final FlowAction secondControlAction = new FlowAction(this, "Else If", FlowAction.UNSUPPORTED);

    public final FlowAction thirdControlAction = new FlowAction(this, "Else", FlowAction.UNSUPPORTED);

    public final FlowAction fourthControlAction = new FlowAction(this, "End If", FlowAction.UNSUPPORTED);

    public final FlowAction fifthControlAction = new FlowAction(this, "Loop", FlowAction.UNSUPPORTED);

    public final FlowAction sixthControlAction = new FlowAction(this, "Loop Until", FlowAction.UNSUPPORTED);

    public final FlowAction seventhControlAction = new FlowAction(this, "End Loop", FlowAction.UNSUPPORTED);

    public final FlowAction eighthControlAction = new FlowAction(this, "While", FlowAction.UNSUPPORTED);

    public final FlowAction ninthControlAction = new FlowAction(this, "End While", FlowAction.UNSUPPORTED);

    public final FlowAction tenthControlAction = new FlowAction(this, "Break", FlowAction.UNSUPPORTED);

    public final FlowAction eleventhControlAction = new FlowAction(this, "Go To", FlowAction.UNSUPPORTED);

    /**
     * Element actions, switched together with elementPickAction by setElementActionsEnabled.
     */
    public final FlowAction firstElementAction = new FlowAction(this, "Insert Use Case", FlowAction.UNSUPPORTED);

    public final FlowAction secondElementAction = new FlowAction(this, "Insert Actor", FlowAction.UNSUPPORTED);

    public final FlowAction thirdElementAction = new FlowAction(this, "Insert Requirement", FlowAction.UNSUPPORTED);

    public final FlowAction fourthElementAction = new FlowAction(this, "Insert Business Rule", FlowAction.UNSUPPORTED);

    public final FlowAction fifthElementAction = new FlowAction(this, "Insert Class", FlowAction.UNSUPPORTED);

    public final FlowAction sixthElementAction = new FlowAction(this, "Insert Operation", FlowAction.UNSUPPORTED);

    public final FlowAction elementPickAction = new FlowAction(this, "Select Model Element...", FlowAction.UNSUPPORTED);

    /**
     * From here on the actions belong to no group; switching a group leaves them as they are.
     */
    public final FlowAction toolAction = new FlowAction(this, "Tools", FlowAction.UNSUPPORTED);

    public final FlowAction firstFontAction = new FlowAction(this, "Bold", FlowAction.UNSUPPORTED);

    public final FlowAction secondFontAction = new FlowAction(this, "Italic", FlowAction.UNSUPPORTED);

    public final FlowAction thirdFontAction = new FlowAction(this, "Underline", FlowAction.UNSUPPORTED);

    public final FlowAction firstPairStartAction = new FlowAction(this, "Indent", FlowAction.UNSUPPORTED);

    public final FlowAction firstPairEndAction = new FlowAction(this, "Outdent", FlowAction.UNSUPPORTED);

    public final FlowAction secondPairStartAction = new FlowAction(this, "Begin Block", FlowAction.UNSUPPORTED);

    public final FlowAction secondPairEndAction = new FlowAction(this, "End Block", FlowAction.UNSUPPORTED);

    public final FlowAction standaloneAction = new FlowAction(this, "Standalone Step", FlowAction.UNSUPPORTED);

    public final FlowAction moveUpAction = new FlowAction(this, "Move Up", FlowAction.MOVE_UP);

    public final FlowAction moveDownAction = new FlowAction(this, "Move Down", FlowAction.MOVE_DOWN);

    public final FlowAction firstSyncAction = new FlowAction(this, "Synchronize to Sequence Diagram", FlowAction.UNSUPPORTED);

    public final FlowAction secondSyncAction = new FlowAction(this, "Synchronize to Activity Diagram", FlowAction.UNSUPPORTED);

    public final FlowAction manageAction = new FlowAction(this, "Manage...", FlowAction.UNSUPPORTED);

    /**
     * Null until a view is chosen; the actions act on the view set last.
     */
    private FlowView activeView;

    public FlowView getActiveView() {
        return activeView;
    }

    public void setActiveView(FlowView view) {
        activeView = view;
    }

    public void setStepActionsEnabled(boolean enabled) {
        // The step group is these two actions only.
        stepAction.setEnabled(enabled);
        stepOptionAction.setEnabled(enabled);
    }

    public void setControlActionsEnabled(boolean enabled) {
        // A control action added to the set must also go in this list, or the group switch will
        // not reach it.
        FlowAction[] control = { firstControlAction, secondControlAction, thirdControlAction, fourthControlAction,
                fifthControlAction, sixthControlAction, seventhControlAction, eighthControlAction, ninthControlAction,
                tenthControlAction, eleventhControlAction };
        for (int i = 0; i < control.length; i++) {
            control[i].setEnabled(enabled);
        }
    }

    public void setElementActionsEnabled(boolean enabled) {
        // Likewise, a new element action must be listed here to follow the element group.
        FlowAction[] element = { firstElementAction, secondElementAction, thirdElementAction, fourthElementAction,
                fifthElementAction, sixthElementAction, elementPickAction };
        for (int i = 0; i < element.length; i++) {
            element[i].setEnabled(enabled);
        }
    }
}
