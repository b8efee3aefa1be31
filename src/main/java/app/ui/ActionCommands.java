/*
 * Holds the string keys shared across the grid pane. GridPanelManager files toolbar components
 * under these keys through register, and its rebuild looks up the create button by createModel.
 * The builder registers the grid and find buttons under gridDiagramSpec and find. Keys with a dot
 * prefix, such as Glossary or Actor, group the commands that belong to one kind of element.
 */
package app.ui;

public class ActionCommands {
    public static final String gridDiagramSpec = "GridDiagramSpec";
    public static final String configColumn = "ConfigColumn";
    public static final String refresh = "Refresh";
    public static final String createModel = "CreateModel";
    public static final String find = "Find";
    public static final String openSpec = "OpenSpec";
    public static final String showView = "ShowView";
    public static final String visualize = "Visualize";
    public static final String exportExcel = "ExportExcel";
    public static final String importExcel = "ImportExcel";
    public static final String useCaseOpenDetail = "UseCase.OpenUseCaseDetail";
    public static final String glossaryOpenTermEditor = "Glossary.OpenTermEditor";
    public static final String glossaryAddLabel = "Glossary.AddLabel";
    public static final String glossaryManageLabel = "Glossary.ManageLabel";
    public static final String businessRuleOpenRuleEditor = "BusinessRule.OpenRuleEditor";
    public static final String requirementConfigure = "Requirement.ConfigureRequirements";
    public static final String actorGenerateUseCase = "Actor.GenerateUseCaseFromActorGoal";
    /**
     * The OK and Cancel keys add a suffix to the generate-use-case key, so each dialog button gets
     * its own command string.
     */
    public static final String actorGenerateUseCaseOk = "Actor.GenerateUseCaseFromActorGoal.OK";
    public static final String actorGenerateUseCaseCancel = "Actor.GenerateUseCaseFromActorGoal.Cancel";
}
