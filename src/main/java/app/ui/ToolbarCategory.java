/*
 * Category names passed to GridPanelManager.register; rebuild separates toolbar groups by these.
 */
package app.ui;

public class ToolbarCategory {
    public static final String diagramBased = "DiagramBased";
    public static final String modelBased = "ModelBased";
    public static final String config = "Config";
    public static final String others = "Others";
}
