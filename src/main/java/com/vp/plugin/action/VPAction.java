package com.vp.plugin.action;

/**
 * An action of a menu: its id and label, and the controller that runs it when chosen.
 */
public class VPAction {
    private final String actionId;

    private String label;

    private VPContextActionController actionController;

    /**
     * The id cannot change; the label can.
     */
    public VPAction(String actionId, String label) {
        this.actionId = actionId;
        this.label = label;
    }

    public String getActionId() {
        return actionId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Null until setAction Controller is called.
     */
    public VPContextActionController getActionController() {
        return actionController;
    }

    public void setActionController(VPContextActionController actionController) {
        this.actionController = actionController;
    }
}
