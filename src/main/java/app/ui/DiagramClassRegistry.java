package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * Registry of lookup tables mapping diagram, model and element type names to class names. The
 * shared instance below is built when the class is loaded, but the constructor stays public, so
 * every new instance builds its own full set of tables.
 */
public class DiagramClassRegistry {

    /**
     * Table of mappings between a model type and its schema class.
     */
    private HashMap _modelTypeSchemaClassTable;

    /**
     * Table of mappings between the diagram type and the name of the DiagramUIModel class created to
     * represent a diagram of this type.
     */
    private HashMap _diagramUIModelClassTable;

    /**
     * Table of mappings between a diagram element type and its class.
     */
    private HashMap _diagramElementClassTable;

    /**
     * Collection of connector shape types.
     */
    private Collection<String> _connectorCollection;

    /**
     * Table of mappings between a plugin model type and its model class.
     */
    private HashMap _pluginModelClassTable;

    /**
     * Table of mappings between a plugin model type and its diagram element class.
     */
    private HashMap _pluginDiagramElementClassTable;

    /**
     * Table of mappings between a plugin model type and its diagram class.
     */
    private HashMap _pluginDiagramClassTable;

    /**
     * Collection of model types that are considered relationships.
     */
    private Collection _relationshipModelTypeCollection;

    // shared instance
    public static DiagramClassRegistry instance = new DiagramClassRegistry();

    /**
     * Constructor
     */
    public DiagramClassRegistry() {
        //initialize the internal HashMaps
        initHashMaps();

        //fill the tables and collections
        initModelTypeSchemaClassTable();
        initRelationshipModelTypeCollection();
        // initDiagramUIModelClassTable assigns a new HashMap to its field, so anything
        // initHashMaps stored there is replaced at this step.
        initDiagramUIModelClassTable();
        initDiagramElementClassTable();
        initConnectorShapeTypeCollection();
        initPluginModelClassTable();
        initPluginDiagramElementClassTable();
        initPluginDiagramClassTable();
    }

    /**
     * Initializes the _diagramUIModelClassTable with the mappings between the diagram type and the name of the DiagramUIModel class used for it.
     */
    private void initDiagramUIModelClassTable() {
        // diagram type -> diagram class table
        _diagramUIModelClassTable = new HashMap(67, 0.75f);
        // values are fully qualified class names

        _diagramUIModelClassTable.put("TermEditorDiagram", "v.bgca");
        _diagramUIModelClassTable.put("ArchiMateDiagram", "v.bfsy");
        _diagramUIModelClassTable.put("ZachmanDiagram", "v.bgdd");
        _diagramUIModelClassTable.put("FactDiagram", "v.bfxc");
        _diagramUIModelClassTable.put("OrganizationChart", "v.bfzj");
        _diagramUIModelClassTable.put("BusinessMotivationModelDiagram", "v.bftg");
        _diagramUIModelClassTable.put("UseCaseDescriptionDiagram", "v.bgcz");
        _diagramUIModelClassTable.put("BlockDefinitionDiagram", "v.bfte");
        _diagramUIModelClassTable.put("EJBDiagram", "v.bfwx");
        _diagramUIModelClassTable.put("UserInterfaceDiagram", "v.bgdb");
        _diagramUIModelClassTable.put("ComponentDiagram", "v.bftt");
        _diagramUIModelClassTable.put("ActivityDiagram", "v.bfsw");
        _diagramUIModelClassTable.put("RequirementDiagram", "v.bgag");
        _diagramUIModelClassTable.put("WSDLDiagram", "v.bgdc");
        _diagramUIModelClassTable.put("CRCCardDiagram", "v.bftm");
        _diagramUIModelClassTable.put("GridDiagram", "v.bfxl");
        _diagramUIModelClassTable.put("OverviewDiagram", "v.bfzk");
        _diagramUIModelClassTable.put("ChartDiagram", "v.bftp");
        _diagramUIModelClassTable.put("ProfileDiagram", "v.bfzs");
        _diagramUIModelClassTable.put("UseCaseDiagram", "v.bgda");
        _diagramUIModelClassTable.put("PackageDiagram", "v.bfzn");
        _diagramUIModelClassTable.put("ORMDiagram", "v.bfzh");
        _diagramUIModelClassTable.put("BusinessProcessDiagram", "v.bfth");
        _diagramUIModelClassTable.put("ParametricDiagram", "v.bfzo");
        _diagramUIModelClassTable.put("InternalBlockDiagram", "v.bfyz");
        _diagramUIModelClassTable.put("ClassDiagram", "v.bftr");
        _diagramUIModelClassTable.put("FreehandDiagram", "v.bfxj");
        _diagramUIModelClassTable.put("DeploymentDiagram", "v.bfum");
        _diagramUIModelClassTable.put("InteractionOverviewDiagram", "v.bfyy");
        _diagramUIModelClassTable.put("BusinessRuleEditorDiagram", "v.bftl");
        _diagramUIModelClassTable.put("ReportDiagram", "v.bgaf");
        _diagramUIModelClassTable.put("DataFlowDiagram", "v.bfui");
        _diagramUIModelClassTable.put("ConversationDiagram", "v.bftz");
        _diagramUIModelClassTable.put("TextualAnalysis", "v.bgcb");
        _diagramUIModelClassTable.put("CommunicationDiagram", "v.bfts");
        _diagramUIModelClassTable.put("AnalysisDiagram", "v.bfsx");
        _diagramUIModelClassTable.put("CompositeStructureDiagram", "v.bftu");
        _diagramUIModelClassTable.put("EPCDiagram", "v.bfwy");
        _diagramUIModelClassTable.put("MatrixDiagram", "v.bfzc");
        _diagramUIModelClassTable.put("ObjectDiagram", "v.bfzi");
        _diagramUIModelClassTable.put("DTBDecisionTableEditorDiagram", "v.bfue");
        _diagramUIModelClassTable.put("FactTypeEditorDiagram", "v.bfxd");
        _diagramUIModelClassTable.put("Brainstorm", "v.bftf");
        _diagramUIModelClassTable.put("ProcessMapDiagram", "v.bfzr");
        _diagramUIModelClassTable.put("TimingDiagram", "v.bgcc");
        _diagramUIModelClassTable.put("InteractionDiagram", "v.bfya");
        _diagramUIModelClassTable.put("MindMapDiagram", "v.bfzd");
        _diagramUIModelClassTable.put("ERDiagram", "v.bfwz");
        _diagramUIModelClassTable.put("StateDiagram", "v.bgbz");
        _diagramUIModelClassTable.put("DecisionModelDiagram", "v.bfuj");


    }

    /**
     * Returns the class name used for creating a diagram having the diagram type specified by <i>diagramType</i>.
     *
     * @param diagramType the string identifier for the desired diagram type
     * @return the class name for the diagram, or null if the type is unknown
     */
    public String getClassNameByDiagramType(String diagramType) {
        // Returns null both for an unknown type and for a null argument, because no null key is
        // ever put. Callers must check for null before loading the class.
        return (String) _diagramUIModelClassTable.get(diagramType);
    }

    /**
     * Returns a new array on each call, so changing it does not affect the registry. The order
     * follows HashMap iteration and is not stable.
     */
    public String[] getAllDiagramTypes() {

        Set set = _diagramUIModelClassTable.keySet();
        // The array is sized to the key count, so toArray fills it in place rather than allocating
        // a second one.
        return (String[]) (String[]) set.toArray(new String[set.size()]);
    }
}
