/*
 * Builds a registry of lookup tables, all keyed by exact strings and filled once by the
 * constructor. It maps diagram type names, shape type names and model type names to class-name
 * strings, holds two membership sets (connector shape types and relationship model types), and
 * holds three plugin tables that map one class-name string to another. initHashMaps must run
 * before the fill methods, because all of them except the diagram-type step write into maps it
 * creates. Lookups return null or false for unknown names, list methods copy keys into fresh
 * arrays in hash order, and class names returned by the diagram-type and shape-type tables are
 * keys in the plugin tables, so lookups can be chained.
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every table is keyed by exact, case-sensitive strings, so a lookup succeeds only with the
 * spelling used at registration; for example "NOTE" is registered but
 * getClassNameByShapeType("Note") returns null. Each instance fills its own tables in the
 * constructor, and afterwards only the public registerUIModelClass and registerIsConnector can
 * change anything. None of the methods synchronize, and neither HashMap nor HashSet does, so
 * registering from one thread while another thread reads needs coordination outside this class.
 * Creating a second instance rebuilds every table from the start, independent of the shared one.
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
        // The fill steps from here down do not read each other's tables, so their order among
        // themselves does not matter. initHashMaps must already have run, because this step and
        // every step below except initDiagramUIModelClassTable call add or put on a field that
        // initHashMaps creates; without it the field is null and construction ends in a
        // NullPointerException. The relationship set filled here is independent of the connector
        // set: "Access" is a connector shape type but not a relationship model type, and
        // "Connector" is a relationship model type but not a connector shape type.
        initRelationshipModelTypeCollection();
        // Unlike the other tables, the diagram-type map is allocated inside this fill step rather
        // than in initHashMaps, so this call would work in any position within the constructor.
        // Calling it a second time would throw away the current map and build a new one with the
        // same 50 entries. Only the constructor calls it, so in practice the map is built exactly
        // once per instance.
        initDiagramUIModelClassTable();
        // Fills the shape-type table through the public registerUIModelClass, so built-in entries
        // go through the same put that outside callers use later. The table holds node shapes and
        // connector shapes together. Which of them count as connectors is decided only by the set
        // filled in the next step, so the two lists must be kept in step by hand whenever a
        // connector shape is added or renamed.
        initDiagramElementClassTable();
        // Builds the connector membership set. isConnector reads only this set and never the shape
        // table. A shape type that has a class name but is left out of this set is therefore
        // treated as a node. A name added here without a shape-table entry makes isConnector
        // return true while getClassNameByShapeType still returns null for it.
        initConnectorShapeTypeCollection();
        // Fills the plugin model table, whose keys and values are both class-name strings rather
        // than type names. Its register method is private, so after construction nothing can add
        // to this table and it can only be read through getPluginModel. Its size matches the
        // model-type schema table: 882 registrations each.
        initPluginModelClassTable();
        // Fills the plugin element table. Most of its keys are class names stored as values in the
        // shape table. A caller can therefore go from a shape type to its UI model class name with
        // getClassNameByShapeType, then on to a paired name with getPluginDiagramElement. For
        // example, "Abstraction" leads to "v.bgff", and "v.bgff" leads to "v.abeq".
        initPluginDiagramElementClassTable();
        // Fills the plugin diagram table last. Its 50 keys are exactly the 50 values of the
        // diagram-type table. So "ActivityDiagram" resolves through getClassNameByDiagramType to
        // "v.bfsw", and "v.bfsw" resolves through getPluginDiagram to "v.abbz". A new diagram type
        // needs an entry in both tables before this two-step chain works for it.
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
        // Together with the put before it, these calls create 50 entries, one per diagram type
        // name. Each key is a plain type name and each value is a class-name string. For instance,
        // getClassNameByDiagramType("ArchiMateDiagram") returns "v.bfsy". That same string is a
        // key of the plugin diagram table, where it maps to "v.abcb", so the two lookups chain.
        _diagramUIModelClassTable.put("ArchiMateDiagram", "v.bfsy");
        // Keys must match exactly, including case and full spelling. "ZachmanDiagram" resolves to
        // "v.bgdd", but "zachmanDiagram", "Zachman" or "Zachman Diagram" each return null from
        // getClassNameByDiagramType, with no error and no closest-match fallback.
        _diagramUIModelClassTable.put("ZachmanDiagram", "v.bgdd");
        _diagramUIModelClassTable.put("FactDiagram", "v.bfxc");
        // Not every key ends in "Diagram": "OrganizationChart", "TextualAnalysis" and "Brainstorm"
        // are registered without that suffix. Code that builds a key by appending "Diagram" to a
        // short name would get null for these three. All 50 values in this map are distinct, so
        // each class name identifies exactly one diagram type; that is not true of the shape-type
        // table, where many shapes share a class.
        _diagramUIModelClassTable.put("OrganizationChart", "v.bfzj");
        // A second worked chain through the tables: "BusinessMotivationModelDiagram" gives
        // "v.bftg" from this table, and getPluginDiagram("v.bftg") gives "v.abch". The shape table
        // has a matching overview shape, "BusinessMotivationModelDiagramOverview", but it maps to
        // "v.bhjv" like every other overview shape, so its class says nothing about which diagram
        // it belongs to.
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
        // "BusinessProcessDiagram" resolves to "v.bfth", which the plugin diagram table pairs with
        // "v.abci". The process shapes that appear on such a diagram live in the shape table under
        // separate names such as "BPTask" or "BPPool", and none of those names is a key here.
        _diagramUIModelClassTable.put("BusinessProcessDiagram", "v.bfth");
        _diagramUIModelClassTable.put("ParametricDiagram", "v.bfzo");
        _diagramUIModelClassTable.put("InternalBlockDiagram", "v.bfyz");
        // Diagram type names and shape type names are separate vocabularies.
        // getClassNameByDiagramType("ClassDiagram") returns "v.bftr", but
        // getClassNameByShapeType("ClassDiagram") returns null, because the shape table only knows
        // "ClassDiagramOverview". Passing a name to the wrong getter yields null rather than an
        // error, so callers must keep track of which kind of name they hold.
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
        // Last of the 50 entries. The map was created with capacity 67, which HashMap rounds up to
        // a table of 128 buckets with a resize threshold of 96 (128 × 0.75). All 50 entries fit
        // without rehashing, and the same sizing is used for the plugin diagram table, which holds
        // the same 50 class names as its keys.
        _diagramUIModelClassTable.put("DecisionModelDiagram", "v.bfuj");


    }

    /**
     * Returns the class name used for creating a diagram having the diagram type specified by <i>diagramType</i>.
     *
     * @param diagramType the string identifier for the desired diagram type
     * @return the class name for the diagram, or null if the type is unknown
     */
    public String getClassNameByDiagramType(String diagramType) {
        // A single hash lookup. It returns the stored class name, or null when the type was never
        // registered, when its spelling or case differs, or when diagramType is null, since no
        // entry is stored under a null key. The cast does not fail, because every value put into
        // this map is a String literal.
        return (String) _diagramUIModelClassTable.get(diagramType);
    }

    /**
     * Returns the 50 registered diagram type names in a newly allocated array. The names come from
     * a HashMap key set, so their order follows hash buckets: it is neither registration order nor
     * alphabetical. Callers that show the list to users must sort it themselves. Changing the
     * returned array does not alter the registry.
     */
    public String[] getAllDiagramTypes() {

        // keySet returns a view backed by the map, not a copy. The next step copies the view into
        // an array at once, so the caller receives an independent snapshot rather than the live
        // view.
        Set set = _diagramUIModelClassTable.keySet();
        // Passing an array already sized to the set makes toArray fill that array and return it,
        // instead of allocating a second one. Because the set is a raw type, toArray is typed to
        // return Object[]. The cast is what lets the method return String[], and it succeeds at
        // run time because the array created here really is a String[].
        return (String[]) (String[]) set.toArray(new String[set.size()]);
    }



  // Maps each diagram element type name to the class name of its UI model.
  private void initDiagramElementClassTable() {
    // Shape types are registered roughly in alphabetical order, but order has no effect on lookups
    // because the target is a HashMap. It would matter only if a name were registered twice, in
    // which case the later put replaces the earlier value. Several gateway names share one class:
    // "ANDBPGateway", "BPGateway", "ComplexBPGateway", "DataBasedXORBPGateway",
    // "EventBasedXORBPGateway" and "ORBPGateway" all map to "v.bhfj".
    registerUIModelClass("ANDBPGateway", "v.bhfj");
    // The class name "v.bhhf" is shared by many shape types, among them "Class",
    // "EntityBeanClass", "SessionBeanClass", the ORM class variants and "SysMLViewpoint". Because
    // values repeat like this, the table cannot be inverted: given "v.bhhf", there is no single
    // shape type to return. Code that needs the exact shape type must keep the name it started
    // from.
    registerUIModelClass("AbstractPersistableClass", "v.bhhf");
    registerUIModelClass("AcceptEventAction", "v.bhbg");
    // Two shape types with different names can use the same UI model class. Here
    // "AcceptTimeEventAction" resolves to the same "v.bhbg" as "AcceptEventAction". Code that
    // compares only the returned class names cannot tell these two shapes apart, and the plugin
    // element table pairs both with the same name as well.
    registerUIModelClass("AcceptTimeEventAction", "v.bhbg");
    registerUIModelClass("ActionState", "v.bhbh");
    registerUIModelClass("Activation", "v.bhbl");
    registerUIModelClass("Activity", "v.bhbx");
    registerUIModelClass("ActivityAction", "v.bhbm");
    // Every shape type whose name ends in "Overview" maps to "v.bhjv": one entry per diagram kind,
    // plus the plain "DiagramOverview". Of these names, only "DiagramOverview" is also a key of
    // the model-type schema table. So getSchemaClassByModelType("ActivityDiagramOverview") returns
    // null, while getSchemaClassByModelType("DiagramOverview") returns "v.bcxl".
    registerUIModelClass("ActivityDiagramOverview", "v.bhjv");
    // Despite its name, "ActivityEdgeConnector" is not in the connector set, so isConnector
    // returns false for it and it is treated as a node shape. Connector status comes only from
    // registerIsConnector, never from a name containing "Connector". The schema table also lists
    // "ActivityEdgeConnector", under its own class name "v.bchn".
    registerUIModelClass("ActivityEdgeConnector", "v.bhbn");
    registerUIModelClass("ActivityFinalNode", "v.bhbo");
    registerUIModelClass("ActivityObject", "v.bhbp");
    registerUIModelClass("ActivityParameterNode", "v.bhbq");
    registerUIModelClass("ActivityPartitionHeader", "v.bhbr");
    // Lookups are case-sensitive, and these swimlane names differ only slightly.
    // "ActivitySwimLane" with a capital L maps to "v.bhbw". "ActivitySwimlane2" maps to "v.bhbu",
    // the class also used for "HorizontalSwimlane" and "VerticalSwimlane". Passing
    // "ActivitySwimlane" without the 2 and with a lower-case l finds nothing.
    registerUIModelClass("ActivitySwimLane", "v.bhbw");
    registerUIModelClass("ActivitySwimlane2", "v.bhbu");
    registerUIModelClass("ActivitySwimlane2Compartment", "v.bhbt");
    // Names ending in "_deprecated" are still registered, each with a class name of its own. A
    // caller passing these older names therefore still gets a class name back. Removing such an
    // entry would make getClassNameByShapeType return null for it, with no fallback to the newer
    // name.
    registerUIModelClass("ActivitySwimlane2_deprecated", "v.bhbv");
    // The three actor shapes are not merged: "Actor" maps to "v.bhby", "CommunicationActor" to
    // "v.bhhv" and "InteractionActor" to "v.bhlx". Each diagram family keeps a distinct UI model
    // class for its actor, and each of the three is a separate key in the schema table as well,
    // except "CommunicationActor", which has no schema entry.
    registerUIModelClass("Actor", "v.bhby");
    registerUIModelClass("AltCombinedFragment", "v.bhhu");
    registerUIModelClass("AnalysisDiagramGroupNode", "v.bhbz");
    registerUIModelClass("AnalysisDiagramNode", "v.bhca");
    registerUIModelClass("AnalysisDiagramOverview", "v.bhjv");
    registerUIModelClass("AnalysisModelGroupNode", "v.bhcb");
    registerUIModelClass("AnalysisModelNode", "v.bhcc");
    registerUIModelClass("AnalysisViewGroupNode", "v.bhce");
    registerUIModelClass("AnalysisViewNode", "v.bhcf");
    // The ArchiMate node shapes, apart from "ArchiMateDiagramOverview", each get their own class
    // name, running from "v.bhcg" to "v.bhdy". This contrasts with the ArchiMate access connectors
    // registered in the second group, where four access variants share the class of
    // "ArchiMateAccess".
    registerUIModelClass("ArchiMateApplicationCollaboration", "v.bhcg");
    registerUIModelClass("ArchiMateApplicationComponent", "v.bhch");
    registerUIModelClass("ArchiMateApplicationFunction", "v.bhci");
    registerUIModelClass("ArchiMateApplicationInteraction", "v.bhcj");
    registerUIModelClass("ArchiMateApplicationInterface", "v.bhck");
    registerUIModelClass("ArchiMateApplicationService", "v.bhcl");
    registerUIModelClass("ArchiMateArtifact", "v.bhcm");
    registerUIModelClass("ArchiMateAssessment", "v.bhcn");
    registerUIModelClass("ArchiMateBusinessActor", "v.bhco");
    registerUIModelClass("ArchiMateBusinessCollaboration", "v.bhcp");
    registerUIModelClass("ArchiMateBusinessEvent", "v.bhcq");
    registerUIModelClass("ArchiMateBusinessFunction", "v.bhcr");
    registerUIModelClass("ArchiMateBusinessInteraction", "v.bhcs");
    registerUIModelClass("ArchiMateBusinessInterface", "v.bhct");
    registerUIModelClass("ArchiMateBusinessObject", "v.bhcu");
    registerUIModelClass("ArchiMateBusinessProcess", "v.bhcv");
    registerUIModelClass("ArchiMateBusinessRole", "v.bhcw");
    registerUIModelClass("ArchiMateBusinessService", "v.bhcx");
    registerUIModelClass("ArchiMateCommunicationPathBox", "v.bhcy");
    registerUIModelClass("ArchiMateConstraint", "v.bhcz");
    registerUIModelClass("ArchiMateContract", "v.bhda");
    registerUIModelClass("ArchiMateDataObject", "v.bhdb");
    registerUIModelClass("ArchiMateDeliverable", "v.bhdc");
    registerUIModelClass("ArchiMateDevice", "v.bhdd");
    registerUIModelClass("ArchiMateDiagramOverview", "v.bhjv");
    registerUIModelClass("ArchiMateDriver", "v.bhde");
    registerUIModelClass("ArchiMateGap", "v.bhdf");
    registerUIModelClass("ArchiMateGoal", "v.bhdg");
    registerUIModelClass("ArchiMateGrouping", "v.bhdh");
    registerUIModelClass("ArchiMateInfrastructureFunction", "v.bhdi");
    registerUIModelClass("ArchiMateInfrastructureInterface", "v.bhdj");
    registerUIModelClass("ArchiMateInfrastructureService", "v.bhdk");
    registerUIModelClass("ArchiMateJunction", "v.bhdl");
    registerUIModelClass("ArchiMateLocation", "v.bhdm");
    registerUIModelClass("ArchiMateMeaning", "v.bhdn");
    registerUIModelClass("ArchiMateNetworkBox", "v.bhdo");
    registerUIModelClass("ArchiMateNode", "v.bhdp");
    registerUIModelClass("ArchiMatePlateau", "v.bhdq");
    registerUIModelClass("ArchiMatePrinciple", "v.bhdr");
    registerUIModelClass("ArchiMateProduct", "v.bhds");
    registerUIModelClass("ArchiMateRepresentation", "v.bhdt");
    registerUIModelClass("ArchiMateRequirement", "v.bhdu");
    registerUIModelClass("ArchiMateStakeholder", "v.bhdv");
    registerUIModelClass("ArchiMateSystemSoftware", "v.bhdw");
    registerUIModelClass("ArchiMateValue", "v.bhdx");
    registerUIModelClass("ArchiMateWorkPackage", "v.bhdy");
    registerUIModelClass("Artifact", "v.bhdz");
    // Each BMM node shape from "BMMAssessment" through "BMMVision" has a distinct class name. The
    // derived asset and influencer names further down ("FixedAssetBMMAsset", "OfferingBMMAsset",
    // "ResourceBMMAsset" and "RegulationBMMExternalInfluencer") reuse the classes of "BMMAsset"
    // and "BMMExternalInfluencer". The asset variants differ only in the shape type string.
    registerUIModelClass("BMMAssessment", "v.bhea");
    registerUIModelClass("BMMAsset", "v.bheb");
    registerUIModelClass("BMMBusinessPolicy", "v.bhec");
    registerUIModelClass("BMMBusinessProcess", "v.bhed");
    registerUIModelClass("BMMBusinessRule", "v.bhee");
    registerUIModelClass("BMMEnd", "v.bhef");
    registerUIModelClass("BMMExternalInfluencer", "v.bheg");
    registerUIModelClass("BMMGoal", "v.bheh");
    registerUIModelClass("BMMInfluencingOrganization", "v.bhei");
    registerUIModelClass("BMMInternalInfluencer", "v.bhej");
    registerUIModelClass("BMMLiability", "v.bhek");
    registerUIModelClass("BMMMeans", "v.bhel");
    registerUIModelClass("BMMMission", "v.bhem");
    registerUIModelClass("BMMObjective", "v.bhen");
    registerUIModelClass("BMMOrganizationUnit", "v.bheo");
    registerUIModelClass("BMMPotentialReward", "v.bhep");
    registerUIModelClass("BMMRisk", "v.bheq");
    registerUIModelClass("BMMStrategy", "v.bher");
    registerUIModelClass("BMMTactic", "v.bhes");
    registerUIModelClass("BMMVision", "v.bhet");
    registerUIModelClass("BPCallActivity", "v.bheu");
    registerUIModelClass("BPCallChoreographyActivity", "v.bhev");
    registerUIModelClass("BPChoreographySubProcess", "v.bhex");
    registerUIModelClass("BPChoreographyTask", "v.bhey");
    registerUIModelClass("BPDataInput", "v.bhez");
    registerUIModelClass("BPDataObject", "v.bhfb");
    registerUIModelClass("BPDataOutput", "v.bhfd");
    registerUIModelClass("BPDataStore", "v.bhff");
    // The base event names and their typed variants share class names. Every "...BPEndEvent"
    // variant, such as "ErrorBPEndEvent" or "TerminateBPEndEvent", maps to this same "v.bhfg". The
    // intermediate and start event variants likewise share "v.bhfm" and "v.bhfs" with
    // "BPIntermediateEvent" and "BPStartEvent". Only the shape type string carries the event
    // trigger.
    registerUIModelClass("BPEndEvent", "v.bhfg");
    registerUIModelClass("BPGateway", "v.bhfj");
    registerUIModelClass("BPGroup", "v.bhfl");
    registerUIModelClass("BPIntermediateEvent", "v.bhfm");
    registerUIModelClass("BPLane", "v.bhfn");
    registerUIModelClass("BPMessage", "v.bhfq");
    registerUIModelClass("BPPool", "v.bhfr");
    // "BPPoolLane" shares "v.bhfr" with "BPPool", and so do "HorizontalBPPool" and
    // "VerticalBPPool". The lane shape proper is a separate name, "BPLane", with a class of its
    // own, "v.bhfn". Pools in either orientation therefore receive one UI model class.
    registerUIModelClass("BPPoolLane", "v.bhfr");
    registerUIModelClass("BPStartEvent", "v.bhfs");
    registerUIModelClass("BPSubProcess", "v.bhft");
    // All task variants ("UserBPTask", "ServiceBPTask", "ScriptBPTask" and the others, plus
    // "BusinessRuleBPTask") resolve to the "v.bhfu" registered here. The sub-process variants
    // ("EmbeddedBPSubProcess", "EventBPSubProcess", "IndependentBPSubProcess" and
    // "ReferenceBPSubProcess") resolve to "v.bhft", the class registered for "BPSubProcess".
    registerUIModelClass("BPTask", "v.bhfu");
    registerUIModelClass("BPTextAnnotation", "v.bhfv");
    registerUIModelClass("BitmapShape", "v.bhgl");
    registerUIModelClass("BlockDefinitionDiagramOverview", "v.bhjv");
    // Every colored note ("BlueBrainstormNote" through "YellowBrainstormNote") shares "v.bhgo"
    // with "BrainstormNote". The color survives only in the shape type string; the class name
    // returned is the same for all seven names, and so is the paired name in the plugin element
    // table.
    registerUIModelClass("BlueBrainstormNote", "v.bhgo");
    // The two lifeline families are spelled differently. The communication variants end in
    // "LifeLine" and share "v.bhhw" with "CommunicationLifeLine". The interaction variants end in
    // "Lifeline", with a lower-case l, and share "v.bhma" with "InteractionLifeLine". A lookup
    // must match the exact casing or it returns null.
    registerUIModelClass("BoundaryCommunicationLifeLine", "v.bhhw");
    registerUIModelClass("BoundaryInteractionLifeline", "v.bhma");
    registerUIModelClass("BrainstormNote", "v.bhgo");
    registerUIModelClass("BrainstormOverview", "v.bhjv");
    registerUIModelClass("BusinessMotivationModelDiagramOverview", "v.bhjv");
    registerUIModelClass("BusinessProcessDiagramOverview", "v.bhjv");
    registerUIModelClass("BusinessRule", "v.bhgr");
    registerUIModelClass("BusinessRuleBPTask", "v.bhfu");
    registerUIModelClass("BusinessRuleGroup", "v.bhgq");
    registerUIModelClass("BusinessWorkflowDiagramOverview", "v.bhjv");
    // This key is written in capitals with underscores, unlike its neighbours. The exact string
    // must be used, so "CollaborationActor_deprecated" finds nothing. Because HashMap compares
    // with String.equals, there is no case-insensitive fallback anywhere in these lookups.
    registerUIModelClass("COLLABORATION_ACTOR_deprecated", "v.bhhm");
    registerUIModelClass("CRCCard", "v.bhgv");
    registerUIModelClass("CRCCardDiagramOverview", "v.bhjv");
    // Communication message shapes come in forward and reverse forms. Each
    // "...CommunicationMessage" name, including this call variant, maps to "v.bhhx". Each
    // "...CommunicationReverseMessage" name maps to "v.bhhy". The two forms therefore differ in
    // class name, while the message kinds within each form do not.
    registerUIModelClass("CallCommunicationMessage", "v.bhhx");
    registerUIModelClass("CallCommunicationReverseMessage", "v.bhhy");
    registerUIModelClass("CallConversation", "v.bhgw");
    registerUIModelClass("CallState", "v.bhgx");
    registerUIModelClass("Callout", "v.bhgy");
    registerUIModelClass("CancelBPEndEvent", "v.bhfg");
    registerUIModelClass("CancelBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("CandidateItem", "v.bhgz");
    registerUIModelClass("CentralBufferNode", "v.bhhc");
    registerUIModelClass("ChartDiagramOverview", "v.bhjv");
    registerUIModelClass("Choice", "v.bhhd");
    // "Class" is a key in both this table and the schema table, but the two lookups return
    // unrelated strings: "v.bhhf" here and "v.bctv" from getSchemaClassByModelType. The UI model
    // class and the schema class of one type must be fetched with separate calls, and neither can
    // be derived from the other.
    registerUIModelClass("Class", "v.bhhf");
    registerUIModelClass("ClassDiagramOverview", "v.bhjv");
    // "Collaboration" and "Collaboration2" are separate shape types with separate classes,
    // "v.bhhr" and "v.bhhl". The numbered name is not a variant that falls back to the plain one.
    // Code that migrates shapes from one name to the other therefore changes the UI model class
    // they receive.
    registerUIModelClass("Collaboration", "v.bhhr");
    registerUIModelClass("Collaboration2", "v.bhhl");
    registerUIModelClass("CollaborationObject", "v.bhho");
    registerUIModelClass("CollaborationOccurrence", "v.bhhp");
    registerUIModelClass("CollaborationSwimLane", "v.bhhq");
    // "AltCombinedFragment" and "LoopCombinedFragment" reuse the "v.bhhu" registered for
    // "CombinedFragment". The schema table has only "CombinedFragment", so
    // getSchemaClassByModelType("AltCombinedFragment") returns null even though the shape lookup
    // succeeds.
    registerUIModelClass("CombinedFragment", "v.bhhu");
    registerUIModelClass("CommunicationActor", "v.bhhv");
    registerUIModelClass("CommunicationDiagramOverview", "v.bhjv");
    registerUIModelClass("CommunicationLifeLine", "v.bhhw");
    registerUIModelClass("CommunicationMessage", "v.bhhx");
    registerUIModelClass("CommunicationReverseMessage", "v.bhhy");
    registerUIModelClass("CompensationBPEndEvent", "v.bhfg");
    registerUIModelClass("CompensationBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("CompensationBPStartEvent", "v.bhfs");
    registerUIModelClass("ComplexBPGateway", "v.bhfj");
    registerUIModelClass("Component", "v.bhie");
    registerUIModelClass("ComponentDiagramOverview", "v.bhjv");
    registerUIModelClass("ComponentInstance", "v.bhib");
    registerUIModelClass("ComponentInterface", "v.bhic");
    registerUIModelClass("ComponentObject", "v.bhid");
    registerUIModelClass("CompositeStructureDiagramOverview", "v.bhjv");
    // "Concurrent" and "ConcurrentState" are distinct shape types with distinct classes ("v.bhig"
    // and "v.bhif"). Both also appear as model types in the schema table, where the schema adds a
    // third related name, "ConcurrentStateRegion", that has no shape type.
    registerUIModelClass("Concurrent", "v.bhig");
    registerUIModelClass("ConcurrentState", "v.bhif");
    registerUIModelClass("ConditionalNode", "v.bhih");
    registerUIModelClass("ConditionalNodeWithRegions", "v.bhii");
    registerUIModelClass("ConstraintElement", "v.bhij");
    registerUIModelClass("Continuation", "v.bhik");
    registerUIModelClass("ControlCommunicationLifeLine", "v.bhhw");
    registerUIModelClass("ControlInteractionLifeline", "v.bhma");
    registerUIModelClass("ConversationCommunication", "v.bhil");
    registerUIModelClass("ConversationDiagramOverview", "v.bhjv");
    registerUIModelClass("ConversationParticipant", "v.bhim");
    registerUIModelClass("DBSequence", "v.bhin");
    // "DBTable" is a node shape here and a model type in the schema table ("v.bcvx"). Its
    // foreign-key connector, "DBForeignKey", is registered in the second group and in the
    // connector set. The many domain model types from the schema table, such as "DBTableDomain",
    // have no shape type at all.
    registerUIModelClass("DBTable", "v.bhio");
    registerUIModelClass("DBTriggerContainer", "v.bhir");
    registerUIModelClass("DBView", "v.bhit");
    registerUIModelClass("DFDataStore", "v.bhiw");
    registerUIModelClass("DFExternalEntity", "v.bhiy");
    registerUIModelClass("DFProcess", "v.bhiz");
    registerUIModelClass("DMBusinessDecision", "v.bhja");
    registerUIModelClass("DMRuleFamily", "v.bhjf");
    registerUIModelClass("DTBDecisionTable", "v.bhjm");
    registerUIModelClass("DTBDecisionTableOverview", "v.bhjv");
    registerUIModelClass("DataBasedXORBPGateway", "v.bhfj");
    registerUIModelClass("DataFlowDiagramOverview", "v.bhjv");
    registerUIModelClass("DataStoreNode", "v.bhjn");
    registerUIModelClass("DataType", "v.bhjo");
    registerUIModelClass("DecisionModelDiagramOverview", "v.bhjv");
    registerUIModelClass("DecisionNode", "v.bhjp");
    registerUIModelClass("DecisionPoint", "v.bhjq");
    registerUIModelClass("DeepHistory", "v.bhjr");
    registerUIModelClass("DeploymentDiagramOverview", "v.bhjv");
    registerUIModelClass("DeploymentSpecification", "v.bhjs");
    registerUIModelClass("DestroyCommunicationMessage", "v.bhhx");
    registerUIModelClass("DestroyCommunicationReverseMessage", "v.bhhy");
    // "DeviceNode" and "ExecutionEnvironmentNode" both map to "v.bhnd", the class registered for
    // "Node". "NodeInstance" has its own class, "v.bhnc". Neither of the first two names appears
    // in the schema table, so their schema lookups return null.
    registerUIModelClass("DeviceNode", "v.bhnd");
    registerUIModelClass("DiagramInfo", "v.bhju");
    // "DiagramOverview" is one of the few names that resolve both here and as a model type.
    // getClassNameByShapeType returns "v.bhjv" and getSchemaClassByModelType returns "v.bcxl". The
    // diagram-specific overview names share the first value but have no schema entry.
    registerUIModelClass("DiagramOverview", "v.bhjv");
    // The three block variants, "DomainSysMLBlock", "ExternalSysMLBlock" and "SystemSysMLBlock",
    // resolve to "v.bhrg", the class of "SysMLBlock". Only "SysMLBlock" itself has a schema entry
    // ("v.bdis"), so the variants exist only on the UI side.
    registerUIModelClass("DomainSysMLBlock", "v.bhrg");
    registerUIModelClass("DynamicPoint", "v.bhjx");
    registerUIModelClass("EJBDiagramOverview", "v.bhjv");
    registerUIModelClass("EPCAndOperator", "v.bhjy");
    registerUIModelClass("EPCDiagramOverview", "v.bhjv");
    registerUIModelClass("EPCEvent", "v.bhjz");
    registerUIModelClass("EPCFunction", "v.bhka");
    registerUIModelClass("EPCInformationResource", "v.bhkb");
    registerUIModelClass("EPCOrOperator", "v.bhkc");
    registerUIModelClass("EPCOrganizationUnit", "v.bhkd");
    registerUIModelClass("EPCProcessPath", "v.bhke");
    registerUIModelClass("EPCXOROperator", "v.bhkf");
    registerUIModelClass("EmbeddedBPSubProcess", "v.bhft");
    registerUIModelClass("EntityBeanClass", "v.bhhf");
    registerUIModelClass("EntityBeanPrimaryKeyClass", "v.bhhf");
    registerUIModelClass("EntityCommunicationLifeLine", "v.bhhw");
    registerUIModelClass("EntityInteractionLifeline", "v.bhma");
    registerUIModelClass("EntityRelationshipDiagramOverview", "v.bhjv");
    registerUIModelClass("EntryPoint", "v.bhkh");
    registerUIModelClass("Enumeration", "v.bhki");
    registerUIModelClass("ErrorBPEndEvent", "v.bhfg");
    registerUIModelClass("ErrorBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("ErrorBPStartEvent", "v.bhfs");
    registerUIModelClass("EscalationBPEndEvent", "v.bhfg");
    registerUIModelClass("EscalationBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("EscalationBPStartEvent", "v.bhfs");
    registerUIModelClass("EventBPSubProcess", "v.bhft");
    registerUIModelClass("EventBasedXORBPGateway", "v.bhfj");
    registerUIModelClass("ExecutionEnvironmentNode", "v.bhnd");
    registerUIModelClass("ExecutionOccurrence", "v.bhkj");
    registerUIModelClass("ExitPoint", "v.bhkk");
    registerUIModelClass("ExpansionNode", "v.bhkl");
    registerUIModelClass("ExpansionRegion", "v.bhkm");
    registerUIModelClass("ExternalSysMLBlock", "v.bhrg");
    registerUIModelClass("FactDiagramOverview", "v.bhjv");
    registerUIModelClass("FactType", "v.bhkp");
    registerUIModelClass("FactTypeArrow", "v.bhkn");
    registerUIModelClass("FinalState", "v.bhkr");
    registerUIModelClass("FinalState2", "v.bhkq");
    registerUIModelClass("FixedAssetBMMAsset", "v.bheb");
    registerUIModelClass("FlowFinalNode", "v.bhks");
    // The pairs "Fork"/"ForkNode", "Join"/"JoinNode" and "Junction"/"JunctionPoint" are different
    // shape types with different classes. For example, "Fork" maps to "v.bhku" and "ForkNode" to
    // "v.bhkt". The similar names must not be treated as aliases of each other.
    registerUIModelClass("Fork", "v.bhku");
    registerUIModelClass("ForkNode", "v.bhkt");
    registerUIModelClass("Frame", "v.bhkw");
    registerUIModelClass("Freehand", "v.bhkx");
    registerUIModelClass("Gate", "v.bhkz");
    registerUIModelClass("GeneralizationSet", "v.bhla");
    registerUIModelClass("GenericResourceShape", "v.bhld");
    registerUIModelClass("GenericShape", "v.bhle");
    registerUIModelClass("Glossary", "v.bhlg");
    registerUIModelClass("GraphicShape", "v.bhlh");
    registerUIModelClass("GreenBrainstormNote", "v.bhgo");
    registerUIModelClass("HTMLNote", "v.bhli");
    registerUIModelClass("HistoryState", "v.bhll");
    registerUIModelClass("HorizontalBPPool", "v.bhfr");
    registerUIModelClass("HorizontalSwimlane", "v.bhbu");
    // The two synchronization bars do not share a class: "HorizontalSynchronizationbar" maps to
    // "v.bhlm" and "VerticalSynchronizationbar" to "v.bhuf". By contrast, the horizontal and
    // vertical pools, swimlanes and scroll bars each reuse one class for both orientations. Note
    // the lower-case "bar" in these two keys; the schema table has only "Synchronizationbar".
    registerUIModelClass("HorizontalSynchronizationbar", "v.bhlm");
    registerUIModelClass("HorizontalUIScrollBar", "v.bhte");
    registerUIModelClass("ImageShape", "v.bhlp");
    registerUIModelClass("IndependentBPSubProcess", "v.bhft");
    // The three initial shapes are distinct: "InitialNode" ("v.bhls"), "InitialPseudoState"
    // ("v.bhlt") and "InitialState" ("v.bhlu"). The schema table keeps all three as separate model
    // types too, so each name round-trips through both tables without collapsing.
    registerUIModelClass("InitialNode", "v.bhls");
    registerUIModelClass("InitialPseudoState", "v.bhlt");
    registerUIModelClass("InitialState", "v.bhlu");
    // "InputActivityParameterNode" and "OutputActivityParameterNode" share "v.bhbq" with
    // "ActivityParameterNode". The input or output role is not visible in the class name, and the
    // schema table has only the plain "ActivityParameterNode".
    registerUIModelClass("InputActivityParameterNode", "v.bhbq");
    registerUIModelClass("InputPin", "v.bhlv");
    registerUIModelClass("InstanceSpecification", "v.bhlw");
    registerUIModelClass("Interaction", "v.bhmd");
    registerUIModelClass("InteractionActor", "v.bhlx");
    registerUIModelClass("InteractionConstraint", "v.bhly");
    registerUIModelClass("InteractionLifeLine", "v.bhma");
    registerUIModelClass("InteractionOccurrence", "v.bhmb");
    registerUIModelClass("InteractionOperand", "v.bhmc");
    registerUIModelClass("InteractionOverviewDiagramOverview", "v.bhjv");
    // "Interaction_deprecated" does not share the class of "Interaction": they map to "v.bhkv" and
    // "v.bhmd" respectively. Renaming a shape type from one to the other changes the UI model
    // class it receives, and the plugin element table pairs each with a different name as well.
    registerUIModelClass("Interaction_deprecated", "v.bhkv");
    registerUIModelClass("InterfaceClass", "v.bhme");
    registerUIModelClass("InternalBlockDiagramOverview", "v.bhjv");
    registerUIModelClass("InterruptibleActivityRegion", "v.bhmf");
    registerUIModelClass("Join", "v.bhmh");
    registerUIModelClass("JoinNode", "v.bhmg");
    registerUIModelClass("Junction", "v.bhmj");
    registerUIModelClass("JunctionPoint", "v.bhmi");
    registerUIModelClass("Label", "v.bhmk");
    registerUIModelClass("LinkBPEndEvent", "v.bhfg");
    registerUIModelClass("LinkBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("LinkBPStartEvent", "v.bhfs");
    registerUIModelClass("LoopCombinedFragment", "v.bhhu");
    registerUIModelClass("LoopNode", "v.bhmq");
    registerUIModelClass("LoopNodeWithRegions", "v.bhmr");
    registerUIModelClass("LostFoundMessageEnd", "v.bhms");
    registerUIModelClass("ManualBPTask", "v.bhfu");
    registerUIModelClass("MatrixDiagramOverview", "v.bhjv");
    registerUIModelClass("MergeNode", "v.bhmt");
    registerUIModelClass("MessageBPEndEvent", "v.bhfg");
    registerUIModelClass("MessageBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("MessageBPStartEvent", "v.bhfs");
    registerUIModelClass("MessageDrivenBeanClass", "v.bhhf");
    registerUIModelClass("MindMapDiagramOverview", "v.bhjv");
    registerUIModelClass("MindMapNode", "v.bhmw");
    registerUIModelClass("Model", "v.bhmz");
    registerUIModelClass("MultipleBPEndEvent", "v.bhfg");
    registerUIModelClass("MultipleBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("MultipleBPStartEvent", "v.bhfs");
    // "NARY" and "NOTE" are upper-case keys, matching the upper-case keys of the same names in the
    // schema table. "Note" or "Nary" return null from both getClassNameByShapeType and
    // getSchemaClassByModelType. The class registered for "NOTE" is reused by two SysML shapes
    // further down.
    registerUIModelClass("NARY", "v.bhna");
    registerUIModelClass("NOTE", "v.bhng");
    registerUIModelClass("Node", "v.bhnd");
    registerUIModelClass("NodeInstance", "v.bhnc");
    registerUIModelClass("OCUnit", "v.bhnh");
    registerUIModelClass("ORBPGateway", "v.bhfj");
    registerUIModelClass("ORMComponentClass", "v.bhhf");
    registerUIModelClass("ORMContainer", "v.bhni");
    registerUIModelClass("ORMDiagramOverview", "v.bhjv");
    registerUIModelClass("ORMParameterizedTypeClass", "v.bhhf");
    registerUIModelClass("ORMPersistableClass", "v.bhhf");
    registerUIModelClass("ORMUserTypeClass", "v.bhhf");
    registerUIModelClass("ObjectDiagramOverview", "v.bhjv");
    registerUIModelClass("ObjectNode", "v.bhnj");
    registerUIModelClass("OfferingBMMAsset", "v.bheb");
    registerUIModelClass("OppositeFactType", "v.bhnl");
    registerUIModelClass("OrangeBrainstormNote", "v.bhgo");
    registerUIModelClass("OrganizationChartOverview", "v.bhjv");
    registerUIModelClass("OutputActivityParameterNode", "v.bhbq");
    registerUIModelClass("OutputPin", "v.bhnm");
    registerUIModelClass("Oval", "v.bhnn");
    registerUIModelClass("OverviewDiagramOverview", "v.bhjv");
    registerUIModelClass("PMProcess", "v.bhno");
    registerUIModelClass("PMReceive", "v.bhnp");
    registerUIModelClass("PMSend", "v.bhnq");
    // "Package" maps to "v.bhnr", a class that "SysMLView" reuses further down. In the schema
    // table "Package" has its own entry ("v.bdep"), while "SysMLView" has none, so the view shape
    // has a UI class but no schema class.
    registerUIModelClass("Package", "v.bhnr");
    registerUIModelClass("PackageDiagramOverview", "v.bhjv");
    registerUIModelClass("ParallelMultipleBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("ParallelMultipleBPStartEvent", "v.bhfs");
    registerUIModelClass("ParameterSet", "v.bhnt");
    registerUIModelClass("ParametricDiagramOverview", "v.bhjv");
    registerUIModelClass("Part", "v.bhnu");
    registerUIModelClass("Polygon", "v.bhnw");
    registerUIModelClass("Port", "v.bhny");
    registerUIModelClass("PortBehavior", "v.bhnx");
    registerUIModelClass("Primitive", "v.bhnz");
    registerUIModelClass("ProcedureContainer", "v.bhoa");
    registerUIModelClass("ProcedureResultSet", "v.bhod");
    registerUIModelClass("ProcessMapDiagramOverview", "v.bhjv");
    // "Property" maps to "v.bhnu", the same class as "Part". The SysML property shapes further
    // down ("SysMLPartProperty", "SysMLValueProperty", "SysMLReferenceProperty" and the others)
    // each have their own class name, so only these two general names collapse onto one class.
    registerUIModelClass("Property", "v.bhnu");
    registerUIModelClass("PurpleBrainstormNote", "v.bhgo");
    registerUIModelClass("Qualifier", "v.bhoi");
    registerUIModelClass("ReceiveBPTask", "v.bhfu");
    registerUIModelClass("Rectangle", "v.bhoj");
    registerUIModelClass("RedBrainstormNote", "v.bhgo");
    registerUIModelClass("ReferenceBPSubProcess", "v.bhft");
    registerUIModelClass("ReferenceBPTask", "v.bhfu");
    registerUIModelClass("Region", "v.bhok");
    registerUIModelClass("RegulationBMMExternalInfluencer", "v.bheg");
    registerUIModelClass("Requirement", "v.bhom");
    registerUIModelClass("RequirementDiagramOverview", "v.bhjv");
    registerUIModelClass("RequirementModel", "v.bhol");
    registerUIModelClass("ResourceBMMAsset", "v.bheb");
    registerUIModelClass("ReturnCommunicationMessage", "v.bhhx");
    registerUIModelClass("ReturnCommunicationReverseMessage", "v.bhhy");
    registerUIModelClass("ReversedSysMLItemFlow", "v.bhrm");
    registerUIModelClass("RuleBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("RuleBPStartEvent", "v.bhfs");
    // The "SE" shapes each carry their own class name, from "v.bhos" to "v.bhpo". None of them is
    // in the connector set, including "SELabelLine", so isConnector returns false for every one of
    // them. The schema table represents them all with a single model type, "ShapeEditorShape".
    registerUIModelClass("SEArc", "v.bhos");
    registerUIModelClass("SEBezierSurfaceTextShape", "v.bhot");
    registerUIModelClass("SEChord", "v.bhou");
    registerUIModelClass("SECurveShape", "v.bhov");
    registerUIModelClass("SEDiamond", "v.bhow");
    registerUIModelClass("SEDoubleArrowShape", "v.bhox");
    registerUIModelClass("SEEllipse", "v.bhoy");
    registerUIModelClass("SEHexagon", "v.bhoz");
    registerUIModelClass("SEIsoscelesTrapezoid", "v.bhpa");
    registerUIModelClass("SEIsoscelesTriangle", "v.bhpb");
    registerUIModelClass("SELabelLine", "v.bhpc");
    registerUIModelClass("SEParallelogram", "v.bhpd");
    registerUIModelClass("SEPie", "v.bhpe");
    registerUIModelClass("SERectangleShape", "v.bhpf");
    registerUIModelClass("SERegularPolygonShape", "v.bhpg");
    registerUIModelClass("SERoundRectangleShape", "v.bhph");
    registerUIModelClass("SERoundedRectangle", "v.bhpi");
    registerUIModelClass("SESingleArrowShape", "v.bhpk");
    registerUIModelClass("SESpiralShape", "v.bhpl");
    registerUIModelClass("SEText", "v.bhpm");
    registerUIModelClass("SETrapezoid", "v.bhpn");
    registerUIModelClass("SEVPRectangle", "v.bhpo");
    registerUIModelClass("SVGShape", "v.bhps");
    // "ScreenCapture" reuses "v.bhlp" from "ImageShape", so both produce the same UI model class.
    // Only "ImageShape" has a schema entry; a schema lookup for "ScreenCapture" returns null.
    registerUIModelClass("ScreenCapture", "v.bhlp");
    registerUIModelClass("ScriptBPTask", "v.bhfu");
    registerUIModelClass("SendBPTask", "v.bhfu");
    registerUIModelClass("SendCommunicationMessage", "v.bhhx");
    registerUIModelClass("SendCommunicationReverseMessage", "v.bhhy");
    registerUIModelClass("SendSignalAction", "v.bhpw");
    registerUIModelClass("SequenceCommunicationMessage", "v.bhhx");
    registerUIModelClass("SequenceCommunicationReverseMessage", "v.bhhy");
    registerUIModelClass("SequenceConcurrent_deprecated", "v.bhpx");
    registerUIModelClass("SequenceDiagramOverview", "v.bhjv");
    registerUIModelClass("SequenceNode", "v.bhpz");
    registerUIModelClass("ServiceBPTask", "v.bhfu");
    registerUIModelClass("SessionBeanClass", "v.bhhf");
    registerUIModelClass("ShallowHistory", "v.bhqa");
    registerUIModelClass("SignalBPEndEvent", "v.bhfg");
    registerUIModelClass("SignalBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("SignalBPStartEvent", "v.bhfs");
    registerUIModelClass("SignalReceipt", "v.bhqi");
    registerUIModelClass("SignalSending", "v.bhqj");
    registerUIModelClass("State", "v.bhqq");
    // Numbered variants are separate shape types with separate classes: "State2" maps to "v.bhqk"
    // while "State" maps to "v.bhqq". The same holds for "FinalState2", "SubmachineState2",
    // "Transition2" and "Collaboration2". The schema table keeps the numbered names as distinct
    // keys as well.
    registerUIModelClass("State2", "v.bhqk");
    registerUIModelClass("StateDiagramOverview", "v.bhjv");
    registerUIModelClass("StateInvariant", "v.bhqp");
    registerUIModelClass("Stereotype", "v.bhqr");
    registerUIModelClass("StructuredActivityNode", "v.bhqs");
    registerUIModelClass("StructuredActivityRegion", "v.bhqu");
    registerUIModelClass("StructuredClass", "v.bhqv");
    registerUIModelClass("StructuredInterface", "v.bhqw");
    registerUIModelClass("StubState", "v.bhqx");
    registerUIModelClass("SubActivity", "v.bhqz");
    registerUIModelClass("SubConversation", "v.bhqy");
    registerUIModelClass("SubmachineState", "v.bhrb");
    registerUIModelClass("SubmachineState2", "v.bhra");
    registerUIModelClass("Subsystem", "v.bhrc");
    registerUIModelClass("SynchState", "v.bhrd");
    registerUIModelClass("SysMLActivityBlock", "v.bhrf");
    registerUIModelClass("SysMLBlock", "v.bhrg");
    registerUIModelClass("SysMLConstraintBlock", "v.bhrh");
    registerUIModelClass("SysMLConstraintParameter", "v.bhri");
    registerUIModelClass("SysMLConstraintProperty", "v.bhrj");
    // Two SysML action shapes, "SysMLControlOperatorAction" and "SysMLValueSpecificationAction",
    // reuse "v.bhbm" from "ActivityAction". "SysMLControlOperatorActivity" reuses "v.bhbx" from
    // "Activity". A chain through the plugin element table therefore lands on the same names as
    // for the plain activity shapes.
    registerUIModelClass("SysMLControlOperatorAction", "v.bhbm");
    registerUIModelClass("SysMLControlOperatorActivity", "v.bhbx");
    registerUIModelClass("SysMLFlowPort", "v.bhrk");
    registerUIModelClass("SysMLFlowSpecification", "v.bhrl");
    registerUIModelClass("SysMLItemFlow", "v.bhrm");
    registerUIModelClass("SysMLNamespaceCompartment", "v.bhrn");
    registerUIModelClass("SysMLPartProperty", "v.bhro");
    registerUIModelClass("SysMLParticipantProperty", "v.bhrp");
    // "SysMLProblem" and "SysMLRationale" both map to "v.bhng", the class registered for "NOTE".
    // These SysML shapes therefore get the same UI model class as a plain note. Neither name is a
    // key in the schema table.
    registerUIModelClass("SysMLProblem", "v.bhng");
    registerUIModelClass("SysMLProperty", "v.bhrq");
    registerUIModelClass("SysMLQuantityKind", "v.bhrr");
    registerUIModelClass("SysMLRationale", "v.bhng");
    registerUIModelClass("SysMLReferenceProperty", "v.bhrs");
    registerUIModelClass("SysMLSignal", "v.bhrt");
    registerUIModelClass("SysMLStructureCompartment", "v.bhru");
    registerUIModelClass("SysMLUnit", "v.bhrv");
    registerUIModelClass("SysMLValueProperty", "v.bhrw");
    registerUIModelClass("SysMLValueSpecificationAction", "v.bhbm");
    registerUIModelClass("SysMLValueType", "v.bhrx");
    // "SysMLView" reuses the "Package" class "v.bhnr", and "SysMLViewpoint" reuses the "Class"
    // class "v.bhhf". These two shapes borrow classes registered for general UML names rather than
    // having SysML-specific ones.
    registerUIModelClass("SysMLView", "v.bhnr");
    registerUIModelClass("SysMLViewpoint", "v.bhhf");
    registerUIModelClass("System", "v.bhry");
    registerUIModelClass("SystemSysMLBlock", "v.bhrg");
    registerUIModelClass("Terminate", "v.bhrz");
    registerUIModelClass("TerminateBPEndEvent", "v.bhfg");
    registerUIModelClass("TerminateCommunicationMessage", "v.bhhx");
    registerUIModelClass("TerminateCommunicationReverseMessage", "v.bhhy");
    registerUIModelClass("TestCase", "v.bhsa");
    registerUIModelClass("TextBox", "v.bhsb");
    registerUIModelClass("TextualAnalysisOverview", "v.bhjv");
    registerUIModelClass("TimeConstraint", "v.bhsd");
    registerUIModelClass("TimerBPIntermediateEvent", "v.bhfm");
    registerUIModelClass("TimerBPStartEvent", "v.bhfs");
    registerUIModelClass("TimingDiagramOverview", "v.bhjv");
    registerUIModelClass("TimingFrame", "v.bhsf");
    // The UI shapes come in two families: the desktop "UI..." names and the "UIWeb..." names. Each
    // name has its own class, except that "HorizontalUIScrollBar" and "VerticalUIScrollBar" share
    // "v.bhte" with "UIScrollBar". The schema table adds menu and model types such as "UIMenuItem"
    // that have no shape type here.
    registerUIModelClass("UIButton", "v.bhss");
    registerUIModelClass("UICheckBox", "v.bhst");
    registerUIModelClass("UIComboBox", "v.bhsu");
    registerUIModelClass("UIFrame", "v.bhsw");
    registerUIModelClass("UILabel", "v.bhsx");
    registerUIModelClass("UIList", "v.bhsy");
    registerUIModelClass("UIMenubar", "v.bhsz");
    registerUIModelClass("UIPanel", "v.bhta");
    registerUIModelClass("UIPasswordField", "v.bhtb");
    registerUIModelClass("UIProgressBar", "v.bhtc");
    registerUIModelClass("UIRadioButton", "v.bhtd");
    registerUIModelClass("UIScrollBar", "v.bhte");
    registerUIModelClass("UISeparator", "v.bhtf");
    registerUIModelClass("UISlider", "v.bhtg");
    registerUIModelClass("UISpinner", "v.bhth");
    registerUIModelClass("UITabbedHeader", "v.bhti");
    registerUIModelClass("UITable", "v.bhtj");
    registerUIModelClass("UITextArea", "v.bhtk");
    registerUIModelClass("UITextField", "v.bhtl");
    registerUIModelClass("UIToggleButton", "v.bhtm");
    registerUIModelClass("UITree", "v.bhtn");
    registerUIModelClass("UIWebButtonInput", "v.bhto");
    registerUIModelClass("UIWebCheckBoxInput", "v.bhtp");
    registerUIModelClass("UIWebComboBox", "v.bhtq");
    registerUIModelClass("UIWebFileInput", "v.bhtr");
    registerUIModelClass("UIWebLabel", "v.bhts");
    registerUIModelClass("UIWebList", "v.bhtt");
    registerUIModelClass("UIWebPanel", "v.bhtu");
    registerUIModelClass("UIWebPasswordInput", "v.bhtv");
    registerUIModelClass("UIWebRadioInput", "v.bhtw");
    registerUIModelClass("UIWebResetInput", "v.bhtx");
    registerUIModelClass("UIWebSubmitInput", "v.bhty");
    registerUIModelClass("UIWebTextArea", "v.bhtz");
    registerUIModelClass("UIWebTextInput", "v.bhua");
    registerUIModelClass("UninterpretedCommunicationMessage", "v.bhhx");
    registerUIModelClass("UninterpretedCommunicationReverseMessage", "v.bhhy");
    registerUIModelClass("UseCase", "v.bhud");
    registerUIModelClass("UseCaseDiagramOverview", "v.bhjv");
    registerUIModelClass("UserBPTask", "v.bhfu");
    registerUIModelClass("UserInterfaceOverview", "v.bhjv");
    registerUIModelClass("ValuePin", "v.bhue");
    registerUIModelClass("VerticalBPPool", "v.bhfr");
    registerUIModelClass("VerticalSwimlane", "v.bhbu");
    registerUIModelClass("VerticalSynchronizationbar", "v.bhuf");
    registerUIModelClass("VerticalUIScrollBar", "v.bhte");
    registerUIModelClass("VisioShape", "v.bhug");
    registerUIModelClass("WSDLDiagramOverview", "v.bhjv");
    registerUIModelClass("YellowBrainstormNote", "v.bhgo");
    // Last node-style registration. The group that follows consists of the connector shape types.
    // Both groups go into the same map, and nothing in the map records which group a name came
    // from, so connector status must always be asked of isConnector.
    registerUIModelClass("ZachmanDiagramOverview", "v.bhjv");

    // From here on, the shape types registered are exactly the ones
    // initConnectorShapeTypeCollection adds to the connector set, in the same order, ending with
    // "diagramContainment". A connector shape added here must also be passed to
    // registerIsConnector, or isConnector will report it as a node even though it has a class
    // name.
    registerUIModelClass("Abstraction", "v.bgff");
    registerUIModelClass("Access", "v.bgfg");
    // Almost all BMM relationship connectors share "v.bggp" with "BMMRelationship"; among the BMM
    // connector names, only "BMMComposition" has a class of its own ("v.bggo"). The shape type
    // string is therefore the only thing that distinguishes, for example, an
    // "ActAsBMMRelationship" from a "GuideBMMRelationship".
    registerUIModelClass("ActAsBMMRelationship", "v.bggp");
    registerUIModelClass("ActAsRegulationBMMRelationship", "v.bggp");
    registerUIModelClass("ActivityObjectFlow", "v.bgfi");
    registerUIModelClass("AffectAchievementBMMRelationship", "v.bggp");
    registerUIModelClass("AffectEmploymentBMMRelationship", "v.bggp");
    // "Aggregation" resolves to "v.bggm", the same class as "Association", "Composition", the
    // one-to-one, one-to-many and many-to-many association variants, and the three SysML
    // associations. It is a connector shape type but not a relationship model type. It has no
    // schema entry, so getSchemaClassByModelType("Aggregation") returns null.
    registerUIModelClass("Aggregation", "v.bggm");
    registerUIModelClass("AmplifyBMMRelationship", "v.bggp");
    registerUIModelClass("AnalysisComposition", "v.bgfj");
    registerUIModelClass("AnalysisDiagramTransitor", "v.bgfl");
    registerUIModelClass("AnalysisParentChild", "v.bgfm");
    registerUIModelClass("AnalysisReference", "v.bgfn");
    registerUIModelClass("AnalysisRelationship", "v.bgfo");
    registerUIModelClass("AnalysisSubDiagram", "v.bgfp");
    registerUIModelClass("AnalysisTransitor", "v.bgfq");
    registerUIModelClass("AnalysisUsed", "v.bgfr");
    registerUIModelClass("AnalysisView", "v.bgfs");
    registerUIModelClass("Anchor", "v.bgft");
    registerUIModelClass("ArchiMateAccess", "v.bgfu");
    registerUIModelClass("ArchiMateAggregation", "v.bgfv");
    registerUIModelClass("ArchiMateAssignment", "v.bgfw");
    registerUIModelClass("ArchiMateAssociation", "v.bgfx");
    registerUIModelClass("ArchiMateCommunicationPath", "v.bgfy");
    registerUIModelClass("ArchiMateComposition", "v.bgfz");
    registerUIModelClass("ArchiMateDerived", "v.bgga");
    registerUIModelClass("ArchiMateFlow", "v.bggb");
    registerUIModelClass("ArchiMateInfluence", "v.bggc");
    registerUIModelClass("ArchiMateNetwork", "v.bggd");
    registerUIModelClass("ArchiMateProvide", "v.bgge");
    // "ArchiMateReadAccess", "ArchiMateReadWriteAccess", "ArchiMateUndirectedAccess" and
    // "ArchiMateWriteAccess" all share "v.bgfu" with "ArchiMateAccess". Only "ArchiMateAccess"
    // itself appears in the relationship set and the schema table, so the four variants return
    // false from isRelationshipModelType and null from getSchemaClassByModelType.
    registerUIModelClass("ArchiMateReadAccess", "v.bgfu");
    registerUIModelClass("ArchiMateReadWriteAccess", "v.bgfu");
    registerUIModelClass("ArchiMateRealization", "v.bggf");
    registerUIModelClass("ArchiMateRequire", "v.bggg");
    registerUIModelClass("ArchiMateSpecialization", "v.bggh");
    registerUIModelClass("ArchiMateTriggering", "v.bggi");
    registerUIModelClass("ArchiMateUndirectedAccess", "v.bgfu");
    registerUIModelClass("ArchiMateUsedBy", "v.bggj");
    registerUIModelClass("ArchiMateWriteAccess", "v.bgfu");
    registerUIModelClass("Association", "v.bggm");
    registerUIModelClass("AssociationClass", "v.bggk");
    registerUIModelClass("AssociationRole", "v.bggl");
    registerUIModelClass("AttributeColumnMapping", "v.bggn");
    registerUIModelClass("BMMComposition", "v.bggo");
    registerUIModelClass("BMMRelationship", "v.bggp");
    registerUIModelClass("BPAssociation", "v.bggq");
    // "BPCompensationAssociation" reuses "v.bggq" from "BPAssociation". Only "BPAssociation" is a
    // relationship model type and a schema key. The compensation variant exists as a shape and as
    // a connector only.
    registerUIModelClass("BPCompensationAssociation", "v.bggq");
    registerUIModelClass("BPDataAssociation", "v.bggr");
    registerUIModelClass("BPMessageFlow", "v.bggw");
    registerUIModelClass("BPSeqMsgFlow", "v.bggx");
    // "DefaultBPSequenceFlow" and "ExpressionBPSequenceFlow", registered further down, share
    // "v.bggy" with "BPSequenceFlow". "BPSeqMsgFlow", registered just before this one, has a
    // distinct class, "v.bggx", and is a connector without being a relationship model type.
    registerUIModelClass("BPSequenceFlow", "v.bggy");
    registerUIModelClass("BasisForBMMRelationship", "v.bggp");
    registerUIModelClass("BiDirectionalManyToManyAssociation", "v.bggm");
    registerUIModelClass("BiDirectionalOneToManyAssociation", "v.bggm");
    registerUIModelClass("BiDirectionalOneToOneAssociation", "v.bggm");
    // "BidirectionalMindLink", "FromMindLink" and "ToMindLink" share "v.bgja" with "MindLink",
    // while "MindConnector" has its own "v.bgiz". Only "MindLink" and "MindConnector" are
    // relationship model types. Note "Bidirectional" here, spelled differently from the
    // "BiDirectional..." association names.
    registerUIModelClass("BidirectionalMindLink", "v.bgja");
    registerUIModelClass("BindingDependency", "v.bgha");
    registerUIModelClass("BusinessRuleAssociation", "v.bghb");
    registerUIModelClass("CallConversationLink", "v.bghj");
    // "CallMessage" is one of thirteen message connectors that share "v.bgix" with "Message";
    // others include "CreateMessage", "ReturnMessage", "SelfMessage" and "UninterpretedMessage".
    // The four "Sequence..._deprecated" messages and "SynchMessage_deprecated" instead have
    // classes of their own. Only "Message" is in the relationship set.
    registerUIModelClass("CallMessage", "v.bgix");
    registerUIModelClass("ChannelEffortsBMMRelationship", "v.bggp");
    registerUIModelClass("ClaimBMMRelationship", "v.bggp");
    registerUIModelClass("ClassEntityMapping", "v.bghc");
    registerUIModelClass("CollaborationLink", "v.bghd");
    registerUIModelClass("CollaborationRole", "v.bghe");
    registerUIModelClass("ComponentOfPlanForBMMRelationship", "v.bggp");
    registerUIModelClass("Composition", "v.bggm");
    registerUIModelClass("Constraint", "v.bghg");
    registerUIModelClass("Containment", "v.bghh");
    registerUIModelClass("ControlFlow", "v.bghi");
    registerUIModelClass("ConversationLink", "v.bghj");
    registerUIModelClass("CreateMessage", "v.bgix");
    // "DBForeignKey" maps to "v.bghk". The four cardinality names ("OneToOneRelationship",
    // "OneToManyRelationship", "ManyToOneRelationship", "ManyToManyRelationship") map to the same
    // class. Only "DBForeignKey" is in the relationship set and the schema table, so the
    // cardinality names are connectors on the UI side only.
    registerUIModelClass("DBForeignKey", "v.bghk");
    registerUIModelClass("DFBidirectionalDataFlow", "v.bghl");
    // "DFBidirectionalDataFlow", registered just above, shares "v.bghl" with "DFDataFlow". Only
    // "DFDataFlow" is a relationship model type with a schema class ("v.bcwe").
    registerUIModelClass("DFDataFlow", "v.bghl");
    registerUIModelClass("DMDecisionRuleFamilyRelationship", "v.bghm");
    registerUIModelClass("DMInfluence", "v.bghn");
    registerUIModelClass("DTBDecisionTableAssociation", "v.bgho");
    registerUIModelClass("DefaultBPSequenceFlow", "v.bggy");
    registerUIModelClass("DefineBMMRelationship", "v.bggp");
    registerUIModelClass("DeliverBMMRelationship", "v.bggp");
    // "Dependency" maps to "v.bghp", a class that "Manifestation" and "SysMLConform" reuse. All
    // three are in the connector set, but only "Dependency" is in the relationship set.
    // isRelationshipModelType("Manifestation") returns false even though its UI class is the same.
    registerUIModelClass("Dependency", "v.bghp");
    registerUIModelClass("DeployBMMRelationship", "v.bggp");
    registerUIModelClass("Deployment", "v.bghq");
    registerUIModelClass("Derive", "v.bghr");
    registerUIModelClass("DestroyMessage", "v.bgix");
    registerUIModelClass("DetermineBMMRelationship", "v.bggp");
    // "DirectionalGenericConnector" shares "v.bgic" with "GenericConnector". "GenericConnector" is
    // both a relationship model type and a schema key; the directional variant is neither. A
    // lookup of the directional name therefore succeeds only in the shape table and the connector
    // set.
    registerUIModelClass("DirectionalGenericConnector", "v.bgic");
    registerUIModelClass("DischargeBMMRelationship", "v.bggp");
    registerUIModelClass("DurationMessage", "v.bgix");
    registerUIModelClass("EPCControlFlow", "v.bghv");
    registerUIModelClass("EPCInformationFlow", "v.bghw");
    registerUIModelClass("EPCOrganizationUnitAssignment", "v.bghx");
    registerUIModelClass("EffectEnforcementLevelBMMRelationship", "v.bggp");
    registerUIModelClass("EnableBMMRelationship", "v.bggp");
    registerUIModelClass("EntityBeanPrimaryKeyLink", "v.bghy");
    registerUIModelClass("EstablishBMMRelationship", "v.bggp");
    registerUIModelClass("ExceptionHandler", "v.bghz");
    registerUIModelClass("ExpressionBPSequenceFlow", "v.bggy");
    registerUIModelClass("Extend", "v.bgia");
    registerUIModelClass("FormulatedBasedOnBMMRelationship", "v.bggp");
    registerUIModelClass("FromMindLink", "v.bgja");
    registerUIModelClass("Generalization", "v.bgib");
    registerUIModelClass("GenericConnector", "v.bgic");
    registerUIModelClass("GenericResourceConnector", "v.bgif");
    registerUIModelClass("GlossaryFactConnector", "v.bgig");
    registerUIModelClass("GlossaryFactTypeAssociation", "v.bgin");
    registerUIModelClass("GovernBMMRelationship", "v.bggp");
    registerUIModelClass("GuideBMMRelationship", "v.bggp");
    registerUIModelClass("IdentifyBMMRelationship", "v.bggp");
    registerUIModelClass("ImplementBMMRelationship", "v.bggp");
    registerUIModelClass("Import", "v.bgip");
    registerUIModelClass("Include", "v.bgiq");
    registerUIModelClass("Instantiation", "v.bgir");
    // The shape type here ends in "Connector", but the relationship set and the schema table use
    // "InteractionDiagramDurationConstraint" without that suffix. No single string returns true
    // from both isConnector and isRelationshipModelType for this relationship, and a caller moving
    // between the two views must convert the name.
    registerUIModelClass("InteractionDiagramDurationConstraintConnector", "v.bgis");
    registerUIModelClass("InteractionLifeLineLink", "v.bgit");
    registerUIModelClass("JudgeBMMRelationship", "v.bggp");
    registerUIModelClass("Link", "v.bgiv");
    registerUIModelClass("LostMessage", "v.bgix");
    registerUIModelClass("MakeBMMRelationship", "v.bggp");
    registerUIModelClass("MakeOperativeBMMRelationship", "v.bggp");
    registerUIModelClass("ManageBMMRelationship", "v.bggp");
    registerUIModelClass("Manifestation", "v.bghp");
    registerUIModelClass("ManyToManyAssociation", "v.bggm");
    registerUIModelClass("ManyToManyRelationship", "v.bghk");
    registerUIModelClass("ManyToOneRelationship", "v.bghk");
    registerUIModelClass("Merge", "v.bgiw");
    registerUIModelClass("Message", "v.bgix");
    registerUIModelClass("MindConnector", "v.bgiz");
    registerUIModelClass("MindLink", "v.bgja");
    registerUIModelClass("OCLine", "v.bgjb");
    registerUIModelClass("ObjectFlow", "v.bgjc");
    registerUIModelClass("Occurrence", "v.bgjd");
    registerUIModelClass("OneToManyAssociation", "v.bggm");
    registerUIModelClass("OneToManyRelationship", "v.bghk");
    registerUIModelClass("OneToOneAssociation", "v.bggm");
    registerUIModelClass("OneToOneRelationship", "v.bghk");
    registerUIModelClass("PMProcessLink", "v.bgje");
    registerUIModelClass("Permission", "v.bgjf");
    registerUIModelClass("ProvideBMMRelationship", "v.bggp");
    registerUIModelClass("ProvideImpetusBMMRelationship", "v.bggp");
    registerUIModelClass("QuantifyBMMRelationship", "v.bggp");
    registerUIModelClass("RQRefine", "v.bgjh");
    registerUIModelClass("RQTrace", "v.bgji");
    registerUIModelClass("Realization", "v.bgjj");
    registerUIModelClass("RealizeBMMRelationship", "v.bggp");
    registerUIModelClass("RecognizeBMMRelationship", "v.bggp");
    registerUIModelClass("RecursiveMessage", "v.bgix");
    registerUIModelClass("ReentrantMessage", "v.bgix");
    registerUIModelClass("Refine", "v.bgjk");
    registerUIModelClass("Represents", "v.bgjl");
    registerUIModelClass("RequireBMMRelationship", "v.bggp");
    registerUIModelClass("RequirementDerive", "v.bgjm");
    registerUIModelClass("ResponsibleBMMRelationship", "v.bggp");
    registerUIModelClass("ReturnMessage", "v.bgix");
    // "ReversedDeployment" reuses "v.bghq" from "Deployment", and the entries after it do the same
    // for realization and usage. "ReversedRealization" maps to the class of "Realization", and
    // "ReversedStructuredUsage" maps to the class of "Usage". None of the reversed names is a
    // relationship model type.
    registerUIModelClass("ReversedDeployment", "v.bghq");
    registerUIModelClass("ReversedRealization", "v.bgjj");
    registerUIModelClass("ReversedStructuredUsage", "v.bgkd");
    registerUIModelClass("Satisfy", "v.bgjn");
    registerUIModelClass("SelfMessage", "v.bgix");
    registerUIModelClass("SendMessage", "v.bgix");
    // The deprecated sequence messages each keep a distinct class ("v.bgjo" to "v.bgjr", plus
    // "v.bgjs" for "SynchMessage_deprecated"). They do not fall back to the shared "Message"
    // class, so older data using these names still resolves to their own UI model classes.
    registerUIModelClass("SequenceCreateMessage_deprecated", "v.bgjo");
    registerUIModelClass("SequenceDurationMessage_deprecated", "v.bgjp");
    registerUIModelClass("SequenceRecursiveMessage_deprecated", "v.bgjq");
    registerUIModelClass("SequenceSelfMessage_deprecated", "v.bgjr");
    registerUIModelClass("SequenceTypeMessage", "v.bgix");
    registerUIModelClass("SignificantToBMMRelationship", "v.bggp");
    registerUIModelClass("SourceBMMRelationship", "v.bggp");
    registerUIModelClass("StructuredConnector", "v.bgju");
    registerUIModelClass("SubConversationLink", "v.bghj");
    registerUIModelClass("Substitution", "v.bgjv");
    registerUIModelClass("SupportAchievementBMMRelationship", "v.bggp");
    registerUIModelClass("SynchMessage_deprecated", "v.bgjs");
    registerUIModelClass("SysMLAllocate", "v.bgjw");
    registerUIModelClass("SysMLAssociationBlock", "v.bgjx");
    registerUIModelClass("SysMLBindingConnector", "v.bgjy");
    registerUIModelClass("SysMLConform", "v.bghp");
    registerUIModelClass("SysMLCopy", "v.bgjz");
    registerUIModelClass("SysMLPartAssociation", "v.bggm");
    registerUIModelClass("SysMLReferenceAssociation", "v.bggm");
    registerUIModelClass("SysMLSharedAssociation", "v.bggm");
    registerUIModelClass("TerminateMessage", "v.bgix");
    registerUIModelClass("ToMindLink", "v.bgja");
    registerUIModelClass("Trace", "v.bgka");
    registerUIModelClass("Transition", "v.bgkc");
    registerUIModelClass("Transition2", "v.bgkb");
    registerUIModelClass("UninterpretedMessage", "v.bgix");
    registerUIModelClass("Usage", "v.bgkd");
    registerUIModelClass("UseBMMRelationship", "v.bggp");
    registerUIModelClass("Verify", "v.bgke");

    // "diagramContainment" is the only key in this table that starts with a lower-case letter, so
    // "DiagramContainment" finds nothing. This is the 699th registerUIModelClass call. Capacity
    // 942 gives 1024 buckets and a resize threshold of 768, so, if all 699 names are distinct, 69
    // more can be registered before the first resize.
    registerUIModelClass("diagramContainment", "v.bghs");
  }


   
    /**
     * Public entry point for adding or overriding a shape type after construction. A name already
     * present gets its class name replaced, since HashMap.put keeps one value per key.
     * Registration touches only the shape table and does not add the name to the connector set, so
     * connector shapes also need registerIsConnector. HashMap accepts null, so a null shapeType is
     * stored under the null key.
     */
    public void registerUIModelClass(String shapeType, String UIModelClassName)
    {
        // put returns the previous class name, but this method discards it, so a caller cannot
        // tell whether it replaced an existing mapping or added a new one. Passing a null class
        // name stores a null value, which later lookups cannot distinguish from a missing entry.
        _diagramElementClassTable.put (shapeType, UIModelClassName);
    }

   /**
    * Resolves a shape type to its UI model class name with one hash lookup. Returns null for names
    * never registered, for case or spelling mismatches, and for null unless a null key was
    * registered through registerUIModelClass. Diagram type names and model type names that are not
    * also shape types return null here.
    */
   public String getClassNameByShapeType(String shapeType)
    {
        // The cast succeeds because every value stored comes through registerUIModelClass, whose
        // class-name parameter is a String. The raw HashMap would not stop a non-String value, but
        // no code here puts one.
        return (String)_diagramElementClassTable.get(shapeType);
    }

    /**
     * Returns every shape type currently in the table, built-in or registered later, node or
     * connector. The order follows the hash table, not registration order. Each call copies into a
     * new array, so a result already returned does not change when entries are added afterwards.
     */
    public String[] getAllShapeTypes()
    {
        // keySet is a live view of the map. The next step copies it immediately, so the returned
        // array is detached from later registerUIModelClass calls.
        Set set = _diagramElementClassTable.keySet();

        // toArray fills the String[] presized to the key count and returns it. The cast is needed
        // because the raw Set types the result as Object[]; it succeeds because the runtime array
        // is a String[].
        return (String[])(String[])set.toArray(new String[set.size()]);
   }

   /**
    * Adds each connector shape type name to the connector set, one registerIsConnector call per
    * name. The 191 names are the same ones, in the same order, as the second group registered in
    * initDiagramElementClassTable, from "Abstraction" to "diagramContainment". This set alone is
    * what makes those shape types connectors for isConnector.
    */
   private void 
   initConnectorShapeTypeCollection () {
	      // Membership is by exact string, as in the shape table, so these names must be spelled
	      // the same as their registerUIModelClass counterparts. A mismatch would leave a
	      // connector shape that isConnector reports as a node, with no error raised at
	      // construction.
	      registerIsConnector("Abstraction");
	      registerIsConnector("Access");
	      registerIsConnector("ActAsBMMRelationship");
	      registerIsConnector("ActAsRegulationBMMRelationship");
	      registerIsConnector("ActivityObjectFlow");
	      registerIsConnector("AffectAchievementBMMRelationship");
	      registerIsConnector("AffectEmploymentBMMRelationship");
	      // "Aggregation" is listed here but not in the relationship set, so isConnector and
	      // isRelationshipModelType disagree on it. The two sets answer different questions, one
	      // about shape types and one about model types, and cannot be used in place of each
	      // other.
	      registerIsConnector("Aggregation");
	      registerIsConnector("AmplifyBMMRelationship");
	      registerIsConnector("AnalysisComposition");
	      registerIsConnector("AnalysisDiagramTransitor");
	      registerIsConnector("AnalysisParentChild");
	      registerIsConnector("AnalysisReference");
	      registerIsConnector("AnalysisRelationship");
	      registerIsConnector("AnalysisSubDiagram");
	      registerIsConnector("AnalysisTransitor");
	      registerIsConnector("AnalysisUsed");
	      registerIsConnector("AnalysisView");
	      registerIsConnector("Anchor");
	      registerIsConnector("ArchiMateAccess");
	      registerIsConnector("ArchiMateAggregation");
	      registerIsConnector("ArchiMateAssignment");
	      registerIsConnector("ArchiMateAssociation");
	      registerIsConnector("ArchiMateCommunicationPath");
	      registerIsConnector("ArchiMateComposition");
	      registerIsConnector("ArchiMateDerived");
	      registerIsConnector("ArchiMateFlow");
	      registerIsConnector("ArchiMateInfluence");
	      registerIsConnector("ArchiMateNetwork");
	      registerIsConnector("ArchiMateProvide");
	      registerIsConnector("ArchiMateReadAccess");
	      registerIsConnector("ArchiMateReadWriteAccess");
	      registerIsConnector("ArchiMateRealization");
	      registerIsConnector("ArchiMateRequire");
	      registerIsConnector("ArchiMateSpecialization");
	      registerIsConnector("ArchiMateTriggering");
	      registerIsConnector("ArchiMateUndirectedAccess");
	      registerIsConnector("ArchiMateUsedBy");
	      registerIsConnector("ArchiMateWriteAccess");
	      // "Association" is in both sets: isConnector("Association") and
	      // isRelationshipModelType("Association") both return true. The many association variants
	      // listed around it, such as "OneToManyAssociation", return true only from isConnector.
	      registerIsConnector("Association");
	      registerIsConnector("AssociationClass");
	      registerIsConnector("AssociationRole");
	      registerIsConnector("AttributeColumnMapping");
	      registerIsConnector("BMMComposition");
	      registerIsConnector("BMMRelationship");
	      registerIsConnector("BPAssociation");
	      registerIsConnector("BPCompensationAssociation");
	      registerIsConnector("BPDataAssociation");
	      registerIsConnector("BPMessageFlow");
	      registerIsConnector("BPSeqMsgFlow");
	      registerIsConnector("BPSequenceFlow");
	      registerIsConnector("BasisForBMMRelationship");
	      registerIsConnector("BiDirectionalManyToManyAssociation");
	      registerIsConnector("BiDirectionalOneToManyAssociation");
	      registerIsConnector("BiDirectionalOneToOneAssociation");
	      registerIsConnector("BidirectionalMindLink");
	      registerIsConnector("BindingDependency");
	      registerIsConnector("BusinessRuleAssociation");
	      registerIsConnector("CallConversationLink");
	      registerIsConnector("CallMessage");
	      registerIsConnector("ChannelEffortsBMMRelationship");
	      registerIsConnector("ClaimBMMRelationship");
	      registerIsConnector("ClassEntityMapping");
	      registerIsConnector("CollaborationLink");
	      registerIsConnector("CollaborationRole");
	      registerIsConnector("ComponentOfPlanForBMMRelationship");
	      registerIsConnector("Composition");
	      // "Constraint" is both a connector shape type here and a relationship model type.
	      // "ConstraintElement", a node shape registered in the first group, is in neither set.
	      // Similar names do not carry membership from one to the other.
	      registerIsConnector("Constraint");
	      registerIsConnector("Containment");
	      registerIsConnector("ControlFlow");
	      registerIsConnector("ConversationLink");
	      registerIsConnector("CreateMessage");
	      registerIsConnector("DBForeignKey");
	      registerIsConnector("DFBidirectionalDataFlow");
	      registerIsConnector("DFDataFlow");
	      registerIsConnector("DMDecisionRuleFamilyRelationship");
	      registerIsConnector("DMInfluence");
	      registerIsConnector("DTBDecisionTableAssociation");
	      registerIsConnector("DefaultBPSequenceFlow");
	      registerIsConnector("DefineBMMRelationship");
	      registerIsConnector("DeliverBMMRelationship");
	      registerIsConnector("Dependency");
	      registerIsConnector("DeployBMMRelationship");
	      registerIsConnector("Deployment");
	      registerIsConnector("Derive");
	      registerIsConnector("DestroyMessage");
	      registerIsConnector("DetermineBMMRelationship");
	      registerIsConnector("DirectionalGenericConnector");
	      registerIsConnector("DischargeBMMRelationship");
	      registerIsConnector("DurationMessage");
	      registerIsConnector("EPCControlFlow");
	      registerIsConnector("EPCInformationFlow");
	      registerIsConnector("EPCOrganizationUnitAssignment");
	      registerIsConnector("EffectEnforcementLevelBMMRelationship");
	      registerIsConnector("EnableBMMRelationship");
	      registerIsConnector("EntityBeanPrimaryKeyLink");
	      registerIsConnector("EstablishBMMRelationship");
	      registerIsConnector("ExceptionHandler");
	      registerIsConnector("ExpressionBPSequenceFlow");
	      registerIsConnector("Extend");
	      registerIsConnector("FormulatedBasedOnBMMRelationship");
	      registerIsConnector("FromMindLink");
	      registerIsConnector("Generalization");
	      registerIsConnector("GenericConnector");
	      registerIsConnector("GenericResourceConnector");
	      registerIsConnector("GlossaryFactConnector");
	      registerIsConnector("GlossaryFactTypeAssociation");
	      registerIsConnector("GovernBMMRelationship");
	      registerIsConnector("GuideBMMRelationship");
	      registerIsConnector("IdentifyBMMRelationship");
	      registerIsConnector("ImplementBMMRelationship");
	      registerIsConnector("Import");
	      registerIsConnector("Include");
	      registerIsConnector("Instantiation");
	      registerIsConnector("InteractionDiagramDurationConstraintConnector");
	      registerIsConnector("InteractionLifeLineLink");
	      registerIsConnector("JudgeBMMRelationship");
	      // "Link" appears in the connector set, the shape table, the schema table and the
	      // relationship set. getClassNameByShapeType("Link") gives "v.bgiv",
	      // getSchemaClassByModelType("Link") gives "v.bdca", and both isConnector and
	      // isRelationshipModelType return true. Names like this are the simplest case for a
	      // caller.
	      registerIsConnector("Link");
	      registerIsConnector("LostMessage");
	      registerIsConnector("MakeBMMRelationship");
	      registerIsConnector("MakeOperativeBMMRelationship");
	      registerIsConnector("ManageBMMRelationship");
	      registerIsConnector("Manifestation");
	      registerIsConnector("ManyToManyAssociation");
	      registerIsConnector("ManyToManyRelationship");
	      registerIsConnector("ManyToOneRelationship");
	      registerIsConnector("Merge");
	      registerIsConnector("Message");
	      registerIsConnector("MindConnector");
	      registerIsConnector("MindLink");
	      registerIsConnector("OCLine");
	      registerIsConnector("ObjectFlow");
	      registerIsConnector("Occurrence");
	      registerIsConnector("OneToManyAssociation");
	      registerIsConnector("OneToManyRelationship");
	      registerIsConnector("OneToOneAssociation");
	      registerIsConnector("OneToOneRelationship");
	      registerIsConnector("PMProcessLink");
	      registerIsConnector("Permission");
	      registerIsConnector("ProvideBMMRelationship");
	      registerIsConnector("ProvideImpetusBMMRelationship");
	      registerIsConnector("QuantifyBMMRelationship");
	      registerIsConnector("RQRefine");
	      registerIsConnector("RQTrace");
	      registerIsConnector("Realization");
	      registerIsConnector("RealizeBMMRelationship");
	      registerIsConnector("RecognizeBMMRelationship");
	      registerIsConnector("RecursiveMessage");
	      registerIsConnector("ReentrantMessage");
	      registerIsConnector("Refine");
	      registerIsConnector("Represents");
	      registerIsConnector("RequireBMMRelationship");
	      registerIsConnector("RequirementDerive");
	      registerIsConnector("ResponsibleBMMRelationship");
	      registerIsConnector("ReturnMessage");
	      registerIsConnector("ReversedDeployment");
	      registerIsConnector("ReversedRealization");
	      registerIsConnector("ReversedStructuredUsage");
	      registerIsConnector("Satisfy");
	      registerIsConnector("SelfMessage");
	      registerIsConnector("SendMessage");
	      registerIsConnector("SequenceCreateMessage_deprecated");
	      registerIsConnector("SequenceDurationMessage_deprecated");
	      registerIsConnector("SequenceRecursiveMessage_deprecated");
	      registerIsConnector("SequenceSelfMessage_deprecated");
	      registerIsConnector("SequenceTypeMessage");
	      registerIsConnector("SignificantToBMMRelationship");
	      registerIsConnector("SourceBMMRelationship");
	      registerIsConnector("StructuredConnector");
	      registerIsConnector("SubConversationLink");
	      registerIsConnector("Substitution");
	      registerIsConnector("SupportAchievementBMMRelationship");
	      registerIsConnector("SynchMessage_deprecated");
	      registerIsConnector("SysMLAllocate");
	      registerIsConnector("SysMLAssociationBlock");
	      registerIsConnector("SysMLBindingConnector");
	      registerIsConnector("SysMLConform");
	      registerIsConnector("SysMLCopy");
	      registerIsConnector("SysMLPartAssociation");
	      registerIsConnector("SysMLReferenceAssociation");
	      registerIsConnector("SysMLSharedAssociation");
	      registerIsConnector("TerminateMessage");
	      registerIsConnector("ToMindLink");
	      registerIsConnector("Trace");
	      // "Transition" and its numbered sibling "Transition2" are both connectors and both
	      // relationship model types, unlike the state shapes, where only the plain "State" and
	      // "State2" names exist and neither is a connector.
	      registerIsConnector("Transition");
	      registerIsConnector("Transition2");
	      registerIsConnector("UninterpretedMessage");
	      registerIsConnector("Usage");
	      registerIsConnector("UseBMMRelationship");
	      registerIsConnector("Verify");
	      // The 191st add. The set was created with capacity 265, which the backing HashMap rounds
	      // to 512 buckets with a threshold of 384. If all names are distinct, 193 more connector
	      // names fit before the first resize. A resize only costs time and does not change any
	      // answer.
	      registerIsConnector("diagramContainment");
    	}
   /**
    * Public, like registerUIModelClass, so other code can mark additional shape types as
    * connectors. HashSet.add ignores a name that is already present, so registering twice leaves
    * the set unchanged. It accepts null, which would make isConnector(null) return true. Nothing
    * here checks that the name also has a shape-table entry.
    */
   public void registerIsConnector(String shapeType) {
      // The boolean from add, false for a duplicate, is dropped, so the caller is not told whether
      // the name was new.
      _connectorCollection.add (shapeType);
   }
   /**
    * Returns true only for names added through registerIsConnector, either during construction or
    * later. It never consults the shape table: "ActivityEdgeConnector" returns false, and an
    * unknown name also returns false rather than failing. Callers cannot use a false result to
    * tell "node shape" from "unregistered name".
    */
   public boolean isConnector(String shapeType) {
      // contains hashes the argument once, so the check costs about the same however many
      // connectors are registered. null yields false unless null itself was registered.
      return _connectorCollection.contains (shapeType);
   }
   /**
    * Unlike the other list methods, this one needs no cast. The field is declared as
    * Collection<String>, so the generic toArray returns String[] directly. The order of names is
    * that of the backing HashSet.
    */
   public String[] getAllConnectorShapeTypes() {
      // Returns a fresh array filled from the set on each call; changing the array leaves the set
      // untouched.
      return _connectorCollection.toArray (new String[_connectorCollection.size()]);
   }



  // Maps each model type name to the name of its schema class.
  private void initModelTypeSchemaClassTable() {
          // Model type names map to schema class names. This vocabulary differs from the shape
          // types even where the two overlap. Many shape types, such as "ActivityDiagramOverview"
          // or "Aggregation", have no entry here, and many model types, such as "Attribute" or
          // "Operation", have no shape type. Each lookup must be made against the table its name
          // belongs to.
          _modelTypeSchemaClassTable.put("Abstraction", "v.bcgw");
          _modelTypeSchemaClassTable.put("AcceptEventAction", "v.bcgx");
          _modelTypeSchemaClassTable.put("Action", "v.bcgy");
          _modelTypeSchemaClassTable.put("ActionScriptAttributeCodeDetail", "v.bcgz");
          _modelTypeSchemaClassTable.put("ActionScriptClassCodeDetail", "v.bcha");
          _modelTypeSchemaClassTable.put("ActionScriptOperationCodeDetail", "v.bchb");
          _modelTypeSchemaClassTable.put("ActionState", "v.bchc");
          _modelTypeSchemaClassTable.put("ActionTypeCall", "v.bchd");
          _modelTypeSchemaClassTable.put("ActionTypeCreate", "v.bche");
          _modelTypeSchemaClassTable.put("ActionTypeDestroy", "v.bchf");
          _modelTypeSchemaClassTable.put("ActionTypeReturn", "v.bchg");
          _modelTypeSchemaClassTable.put("ActionTypeSend", "v.bchh");
          _modelTypeSchemaClassTable.put("ActionTypeSequence", "v.bchi");
          _modelTypeSchemaClassTable.put("ActionTypeTerminate", "v.bchj");
          _modelTypeSchemaClassTable.put("ActionTypeUninterpreted", "v.bchk");
          _modelTypeSchemaClassTable.put("Activation", "v.bchl");
          // Values are not assigned in key order: "Activity" maps to "v.bchp" although
          // "ActivityAction", listed after it, maps to "v.bchm". No class name can be worked out
          // from its neighbours; each must be read from the table.
          _modelTypeSchemaClassTable.put("Activity", "v.bchp");
          _modelTypeSchemaClassTable.put("ActivityAction", "v.bchm");
          _modelTypeSchemaClassTable.put("ActivityEdgeConnector", "v.bchn");
          _modelTypeSchemaClassTable.put("ActivityFinalNode", "v.bcho");
          _modelTypeSchemaClassTable.put("ActivityObject", "v.bchr");
          _modelTypeSchemaClassTable.put("ActivityObjectFlow", "v.bchq");
          _modelTypeSchemaClassTable.put("ActivityParameter", "v.bchs");
          _modelTypeSchemaClassTable.put("ActivityParameterNode", "v.bcht");
          _modelTypeSchemaClassTable.put("ActivityPartition", "v.bchu");
          _modelTypeSchemaClassTable.put("ActivitySwimlane2", "v.bchv");
          // "Actor" maps to "v.bchx" and "InteractionActor" to "v.bdbc", but the shape type
          // "CommunicationActor" has no entry here. A schema lookup for that shape's own name
          // returns null, even though the shape table resolves it.
          _modelTypeSchemaClassTable.put("Actor", "v.bchx");
          _modelTypeSchemaClassTable.put("ActorGoal", "v.bchw");
          _modelTypeSchemaClassTable.put("Alias", "v.bchy");
          _modelTypeSchemaClassTable.put("AnalysisComposition", "v.bchz");
          _modelTypeSchemaClassTable.put("AnalysisDiagramGroupNode", "v.bcia");
          _modelTypeSchemaClassTable.put("AnalysisDiagramNode", "v.bcib");
          _modelTypeSchemaClassTable.put("AnalysisDiagramTransitor", "v.bcic");
          _modelTypeSchemaClassTable.put("AnalysisModelGroupNode", "v.bcid");
          _modelTypeSchemaClassTable.put("AnalysisModelNode", "v.bcie");
          _modelTypeSchemaClassTable.put("AnalysisParentChild", "v.bcif");
          _modelTypeSchemaClassTable.put("AnalysisReference", "v.bcig");
          _modelTypeSchemaClassTable.put("AnalysisRelationship", "v.bcih");
          _modelTypeSchemaClassTable.put("AnalysisSubDiagram", "v.bcii");
          _modelTypeSchemaClassTable.put("AnalysisTransitor", "v.bcij");
          _modelTypeSchemaClassTable.put("AnalysisUsed", "v.bcik");
          _modelTypeSchemaClassTable.put("AnalysisView", "v.bcim");
          _modelTypeSchemaClassTable.put("AnalysisViewGroupNode", "v.bcil");
          _modelTypeSchemaClassTable.put("AnalysisViewNode", "v.bcin");
          _modelTypeSchemaClassTable.put("Anchor", "v.bcio");
          _modelTypeSchemaClassTable.put("AnyTrigger", "v.bcip");
          _modelTypeSchemaClassTable.put("ArchiMateAccess", "v.bciq");
          _modelTypeSchemaClassTable.put("ArchiMateAggregation", "v.bcir");
          _modelTypeSchemaClassTable.put("ArchiMateApplicationCollaboration", "v.bcis");
          _modelTypeSchemaClassTable.put("ArchiMateApplicationComponent", "v.bcit");
          _modelTypeSchemaClassTable.put("ArchiMateApplicationFunction", "v.bciu");
          _modelTypeSchemaClassTable.put("ArchiMateApplicationInteraction", "v.bciv");
          _modelTypeSchemaClassTable.put("ArchiMateApplicationInterface", "v.bciw");
          _modelTypeSchemaClassTable.put("ArchiMateApplicationService", "v.bcix");
          _modelTypeSchemaClassTable.put("ArchiMateArtifact", "v.bciy");
          _modelTypeSchemaClassTable.put("ArchiMateAssessment", "v.bciz");
          _modelTypeSchemaClassTable.put("ArchiMateAssignment", "v.bcja");
          _modelTypeSchemaClassTable.put("ArchiMateAssociation", "v.bcjb");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessActor", "v.bcjc");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessCollaboration", "v.bcjd");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessEvent", "v.bcje");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessFunction", "v.bcjf");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessInteraction", "v.bcjg");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessInterface", "v.bcjh");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessObject", "v.bcji");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessProcess", "v.bcjj");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessRole", "v.bcjk");
          _modelTypeSchemaClassTable.put("ArchiMateBusinessService", "v.bcjl");
          _modelTypeSchemaClassTable.put("ArchiMateCommunicationPath", "v.bcjn");
          _modelTypeSchemaClassTable.put("ArchiMateCommunicationPathBox", "v.bcjm");
          _modelTypeSchemaClassTable.put("ArchiMateComposition", "v.bcjo");
          _modelTypeSchemaClassTable.put("ArchiMateConstraint", "v.bcjp");
          _modelTypeSchemaClassTable.put("ArchiMateContract", "v.bcjq");
          _modelTypeSchemaClassTable.put("ArchiMateDataObject", "v.bcjr");
          _modelTypeSchemaClassTable.put("ArchiMateDeliverable", "v.bcjs");
          _modelTypeSchemaClassTable.put("ArchiMateDerived", "v.bcjt");
          _modelTypeSchemaClassTable.put("ArchiMateDevice", "v.bcju");
          _modelTypeSchemaClassTable.put("ArchiMateDriver", "v.bcjv");
          _modelTypeSchemaClassTable.put("ArchiMateFlow", "v.bcjw");
          _modelTypeSchemaClassTable.put("ArchiMateGap", "v.bcjx");
          _modelTypeSchemaClassTable.put("ArchiMateGoal", "v.bcjy");
          _modelTypeSchemaClassTable.put("ArchiMateGrouping", "v.bcjz");
          _modelTypeSchemaClassTable.put("ArchiMateInfluence", "v.bcka");
          _modelTypeSchemaClassTable.put("ArchiMateInfrastructureFunction", "v.bckb");
          _modelTypeSchemaClassTable.put("ArchiMateInfrastructureInterface", "v.bckc");
          _modelTypeSchemaClassTable.put("ArchiMateInfrastructureService", "v.bckd");
          _modelTypeSchemaClassTable.put("ArchiMateJunction", "v.bcke");
          _modelTypeSchemaClassTable.put("ArchiMateLocation", "v.bckf");
          _modelTypeSchemaClassTable.put("ArchiMateMeaning", "v.bckg");
          _modelTypeSchemaClassTable.put("ArchiMateNetwork", "v.bcki");
          _modelTypeSchemaClassTable.put("ArchiMateNetworkBox", "v.bckh");
          _modelTypeSchemaClassTable.put("ArchiMateNode", "v.bckj");
          _modelTypeSchemaClassTable.put("ArchiMatePlateau", "v.bckk");
          _modelTypeSchemaClassTable.put("ArchiMatePrinciple", "v.bckl");
          _modelTypeSchemaClassTable.put("ArchiMateProduct", "v.bckm");
          _modelTypeSchemaClassTable.put("ArchiMateProvide", "v.bckn");
          _modelTypeSchemaClassTable.put("ArchiMateRealization", "v.bcko");
          _modelTypeSchemaClassTable.put("ArchiMateRepresentation", "v.bckp");
          _modelTypeSchemaClassTable.put("ArchiMateRequire", "v.bckq");
          _modelTypeSchemaClassTable.put("ArchiMateRequirement", "v.bckr");
          _modelTypeSchemaClassTable.put("ArchiMateSpecialization", "v.bcks");
          _modelTypeSchemaClassTable.put("ArchiMateStakeholder", "v.bckt");
          _modelTypeSchemaClassTable.put("ArchiMateSystemSoftware", "v.bcku");
          _modelTypeSchemaClassTable.put("ArchiMateTriggering", "v.bckv");
          _modelTypeSchemaClassTable.put("ArchiMateUsedBy", "v.bckw");
          _modelTypeSchemaClassTable.put("ArchiMateValue", "v.bckx");
          _modelTypeSchemaClassTable.put("ArchiMateWorkPackage", "v.bcky");
          _modelTypeSchemaClassTable.put("Artifact", "v.bckz");
          _modelTypeSchemaClassTable.put("Association", "v.bcld");
          _modelTypeSchemaClassTable.put("AssociationClass", "v.bcla");
          _modelTypeSchemaClassTable.put("AssociationEnd", "v.bclb");
          _modelTypeSchemaClassTable.put("AssociationEndPropertyStrings", "v.bclc");
          // "Attribute" is a model type with a schema class but no shape type, so
          // getClassNameByShapeType("Attribute") returns null. Such types exist only in the model
          // and never as drawn elements in this registry.
          _modelTypeSchemaClassTable.put("Attribute", "v.bclf");
          _modelTypeSchemaClassTable.put("AttributeLink", "v.bcle");
          _modelTypeSchemaClassTable.put("AutoAttributeTypeModel", "v.bclh");
          _modelTypeSchemaClassTable.put("AutoAttributeTypeModelContainer", "v.bclg");
          _modelTypeSchemaClassTable.put("AutoColumnTypeModel", "v.bclj");
          _modelTypeSchemaClassTable.put("AutoColumnTypeModelContainer", "v.bcli");
          _modelTypeSchemaClassTable.put("BMMAssessment", "v.bclm");
          _modelTypeSchemaClassTable.put("BMMAssessmentCategory", "v.bcll");
          _modelTypeSchemaClassTable.put("BMMAssessmentCategoryContainer", "v.bclk");
          _modelTypeSchemaClassTable.put("BMMAsset", "v.bclp");
          _modelTypeSchemaClassTable.put("BMMAssetCategory", "v.bclo");
          _modelTypeSchemaClassTable.put("BMMAssetCategoryContainer", "v.bcln");
          _modelTypeSchemaClassTable.put("BMMBusinessPolicy", "v.bclq");
          _modelTypeSchemaClassTable.put("BMMBusinessProcess", "v.bclr");
          _modelTypeSchemaClassTable.put("BMMBusinessRuleEnforcementLevel", "v.bclt");
          _modelTypeSchemaClassTable.put("BMMBusinessRuleEnforcementLevelContainer", "v.bcls");
          _modelTypeSchemaClassTable.put("BMMComposition", "v.bclu");
          _modelTypeSchemaClassTable.put("BMMEnd", "v.bclv");
          _modelTypeSchemaClassTable.put("BMMExternalInfluencer", "v.bclw");
          _modelTypeSchemaClassTable.put("BMMGoal", "v.bclx");
          _modelTypeSchemaClassTable.put("BMMInfluencerCategory", "v.bclz");
          _modelTypeSchemaClassTable.put("BMMInfluencerCategoryContainer", "v.bcly");
          _modelTypeSchemaClassTable.put("BMMInfluencingOrganization", "v.bcmc");
          _modelTypeSchemaClassTable.put("BMMInfluencingOrganizationCategory", "v.bcmb");
          _modelTypeSchemaClassTable.put("BMMInfluencingOrganizationCategoryContainer", "v.bcma");
          _modelTypeSchemaClassTable.put("BMMInternalInfluencer", "v.bcmd");
          _modelTypeSchemaClassTable.put("BMMLiability", "v.bcme");
          _modelTypeSchemaClassTable.put("BMMMeans", "v.bcmf");
          _modelTypeSchemaClassTable.put("BMMMission", "v.bcmg");
          _modelTypeSchemaClassTable.put("BMMObjective", "v.bcmh");
          _modelTypeSchemaClassTable.put("BMMOrganizationUnit", "v.bcmk");
          _modelTypeSchemaClassTable.put("BMMOrganizationUnitCategory", "v.bcmj");
          _modelTypeSchemaClassTable.put("BMMOrganizationUnitCategoryContainer", "v.bcmi");
          _modelTypeSchemaClassTable.put("BMMPotentialReward", "v.bcml");
          _modelTypeSchemaClassTable.put("BMMRelationship", "v.bcmm");
          _modelTypeSchemaClassTable.put("BMMRisk", "v.bcmn");
          _modelTypeSchemaClassTable.put("BMMStrategy", "v.bcmo");
          _modelTypeSchemaClassTable.put("BMMTactic", "v.bcmp");
          _modelTypeSchemaClassTable.put("BMMVision", "v.bcmq");
          _modelTypeSchemaClassTable.put("BPActivityResource", "v.bcmr");
          _modelTypeSchemaClassTable.put("BPAssignment", "v.bcms");
          _modelTypeSchemaClassTable.put("BPAssociation", "v.bcmt");
          _modelTypeSchemaClassTable.put("BPAuditing", "v.bcmu");
          // Schema names often put the qualifier after the base ("BPBusinessRuleTask"), while the
          // shape table puts it first ("BusinessRuleBPTask").
          // getSchemaClassByModelType("BusinessRuleBPTask") therefore returns null, and a caller
          // going from a shape to a schema class cannot reuse the shape name directly.
          _modelTypeSchemaClassTable.put("BPBusinessRuleTask", "v.bcmv");
          _modelTypeSchemaClassTable.put("BPCallActivity", "v.bcmw");
          _modelTypeSchemaClassTable.put("BPCallChoreographyActivity", "v.bcmx");
          _modelTypeSchemaClassTable.put("BPCancelResult", "v.bcmy");
          _modelTypeSchemaClassTable.put("BPCancelTrigger", "v.bcmz");
          _modelTypeSchemaClassTable.put("BPChoreographySubProcess", "v.bcna");
          _modelTypeSchemaClassTable.put("BPChoreographyTask", "v.bcnb");
          _modelTypeSchemaClassTable.put("BPCompensationResult", "v.bcnc");
          _modelTypeSchemaClassTable.put("BPCompensationTrigger", "v.bcnd");
          _modelTypeSchemaClassTable.put("BPCorrelationKey", "v.bcne");
          _modelTypeSchemaClassTable.put("BPCorrelationProperty", "v.bcnf");
          _modelTypeSchemaClassTable.put("BPCorrelationPropertyRetrievalExpression", "v.bcng");
          // "BPDSimulacianDetails" and the other "Simulacian" names must be passed with exactly
          // this spelling. Lookups do no normalization, so any other spelling returns null.
          _modelTypeSchemaClassTable.put("BPDSimulacianDetails", "v.bcnh");
          _modelTypeSchemaClassTable.put("BPDataAssociation", "v.bcni");
          _modelTypeSchemaClassTable.put("BPDataInput", "v.bcnj");
          _modelTypeSchemaClassTable.put("BPDataObject", "v.bcnk");
          _modelTypeSchemaClassTable.put("BPDataObjectState", "v.bcnl");
          _modelTypeSchemaClassTable.put("BPDataOutput", "v.bcnm");
          _modelTypeSchemaClassTable.put("BPDataStore", "v.bcnn");
          _modelTypeSchemaClassTable.put("BPELAssignmentFromExpression", "v.bcno");
          _modelTypeSchemaClassTable.put("BPELAssignmentFromPartnerLink", "v.bcnp");
          _modelTypeSchemaClassTable.put("BPELAssignmentFromProperty", "v.bcnq");
          _modelTypeSchemaClassTable.put("BPELAssignmentFromVariable", "v.bcnr");
          _modelTypeSchemaClassTable.put("BPELAssignmentToPartnerLink", "v.bcns");
          _modelTypeSchemaClassTable.put("BPELAssignmentToProperty", "v.bcnt");
          _modelTypeSchemaClassTable.put("BPELAssignmentToVariable", "v.bcnu");
          _modelTypeSchemaClassTable.put("BPELCorrelation", "v.bcnv");
          _modelTypeSchemaClassTable.put("BPELCorrelationSet", "v.bcnw");
          _modelTypeSchemaClassTable.put("BPELElementPart", "v.bcnx");
          _modelTypeSchemaClassTable.put("BPELElementProperty", "v.bcny");
          _modelTypeSchemaClassTable.put("BPELNamespaceMap", "v.bcnz");
          _modelTypeSchemaClassTable.put("BPELOperation", "v.bcoa");
          _modelTypeSchemaClassTable.put("BPELPart", "v.bcob");
          _modelTypeSchemaClassTable.put("BPELPartnerLink", "v.bcoc");
          _modelTypeSchemaClassTable.put("BPELPartnerLinkType", "v.bcod");
          _modelTypeSchemaClassTable.put("BPELPortType", "v.bcoe");
          _modelTypeSchemaClassTable.put("BPELPropertyAlias", "v.bcof");
          _modelTypeSchemaClassTable.put("BPELSchema", "v.bcog");
          _modelTypeSchemaClassTable.put("BPELTypePart", "v.bcoh");
          _modelTypeSchemaClassTable.put("BPELTypeProperty", "v.bcoi");
          _modelTypeSchemaClassTable.put("BPELVariable", "v.bcoj");
          _modelTypeSchemaClassTable.put("BPELXML", "v.bcok");
          // The same ordering difference applies to sub-processes: the schema key is
          // "BPEmbeddedSubProcess", while the shape key is "EmbeddedBPSubProcess". Each name
          // returns null from the other table's getter.
          _modelTypeSchemaClassTable.put("BPEmbeddedSubProcess", "v.bcol");
          _modelTypeSchemaClassTable.put("BPEndEvent", "v.bcom");
          _modelTypeSchemaClassTable.put("BPEntity", "v.bcon");
          _modelTypeSchemaClassTable.put("BPEntityParticipant", "v.bcoo");
          _modelTypeSchemaClassTable.put("BPError", "v.bcop");
          _modelTypeSchemaClassTable.put("BPErrorResult", "v.bcoq");
          _modelTypeSchemaClassTable.put("BPErrorTrigger", "v.bcor");
          _modelTypeSchemaClassTable.put("BPEscalationResult", "v.bcos");
          _modelTypeSchemaClassTable.put("BPEscalationTrigger", "v.bcot");
          _modelTypeSchemaClassTable.put("BPFlowObjectSimulacianModel", "v.bcou");
          _modelTypeSchemaClassTable.put("BPFormalExpression", "v.bcov");
          _modelTypeSchemaClassTable.put("BPGate", "v.bcow");
          _modelTypeSchemaClassTable.put("BPGateway", "v.bcpb");
          // Gateway variants follow the same pattern: the schema table names them "BPGatewayAND",
          // "BPGatewayOR", "BPGatewayComplex" and so on, while the shape table uses "ANDBPGateway"
          // and "ORBPGateway". getSchemaClassByModelType("ANDBPGateway") returns null, and each
          // variant has a distinct schema class, whereas all gateway shapes share one UI class.
          _modelTypeSchemaClassTable.put("BPGatewayAND", "v.bcox");
          _modelTypeSchemaClassTable.put("BPGatewayComplex", "v.bcoy");
          _modelTypeSchemaClassTable.put("BPGatewayDataBasedXOR", "v.bcoz");
          _modelTypeSchemaClassTable.put("BPGatewayEventBasedXOR", "v.bcpa");
          _modelTypeSchemaClassTable.put("BPGatewayOR", "v.bcpc");
          _modelTypeSchemaClassTable.put("BPGroup", "v.bcpd");
          _modelTypeSchemaClassTable.put("BPHumanPerformer", "v.bcpe");
          _modelTypeSchemaClassTable.put("BPImplBusinessRule", "v.bcpf");
          _modelTypeSchemaClassTable.put("BPImplHumanTaskWebService", "v.bcpg");
          _modelTypeSchemaClassTable.put("BPImplOther", "v.bcph");
          _modelTypeSchemaClassTable.put("BPImplWebService", "v.bcpi");
          _modelTypeSchemaClassTable.put("BPImport", "v.bcpj");
          _modelTypeSchemaClassTable.put("BPIndependentSubProcess", "v.bcpk");
          _modelTypeSchemaClassTable.put("BPInput", "v.bcpm");
          _modelTypeSchemaClassTable.put("BPInputElement", "v.bcpl");
          _modelTypeSchemaClassTable.put("BPIntermediateEvent", "v.bcpn");
          _modelTypeSchemaClassTable.put("BPItemDefinition", "v.bcpo");
          _modelTypeSchemaClassTable.put("BPLane", "v.bcpp");
          _modelTypeSchemaClassTable.put("BPLinkResult", "v.bcpq");
          _modelTypeSchemaClassTable.put("BPLinkTrigger", "v.bcpr");
          _modelTypeSchemaClassTable.put("BPLoopMultiInstance", "v.bcps");
          _modelTypeSchemaClassTable.put("BPLoopStandard", "v.bcpt");
          _modelTypeSchemaClassTable.put("BPMIFlowConditionAll", "v.bcpu");
          _modelTypeSchemaClassTable.put("BPMIFlowConditionComplex", "v.bcpv");
          _modelTypeSchemaClassTable.put("BPMIFlowConditionOne", "v.bcpw");
          _modelTypeSchemaClassTable.put("BPMIOrderingParallel", "v.bcpx");
          _modelTypeSchemaClassTable.put("BPMIOrderingSequential", "v.bcpy");
          _modelTypeSchemaClassTable.put("BPManualTask", "v.bcpz");
          _modelTypeSchemaClassTable.put("BPMessage", "v.bcqb");
          _modelTypeSchemaClassTable.put("BPMessageFlow", "v.bcqa");
          _modelTypeSchemaClassTable.put("BPMessageResult", "v.bcqc");
          _modelTypeSchemaClassTable.put("BPMessageTrigger", "v.bcqd");
          _modelTypeSchemaClassTable.put("BPMonitoring", "v.bcqe");
          _modelTypeSchemaClassTable.put("BPMultipleResult", "v.bcqf");
          _modelTypeSchemaClassTable.put("BPMultipleTrigger", "v.bcqg");
          _modelTypeSchemaClassTable.put("BPOutput", "v.bcqi");
          _modelTypeSchemaClassTable.put("BPOutputElement", "v.bcqh");
          _modelTypeSchemaClassTable.put("BPParallelMultipleTrigger", "v.bcqj");
          _modelTypeSchemaClassTable.put("BPParticipant", "v.bcql");
          _modelTypeSchemaClassTable.put("BPParticipantAssociation", "v.bcqk");
          _modelTypeSchemaClassTable.put("BPParticipantMultiplicity", "v.bcqm");
          _modelTypeSchemaClassTable.put("BPPerformer", "v.bcqn");
          _modelTypeSchemaClassTable.put("BPPool", "v.bcqp");
          _modelTypeSchemaClassTable.put("BPPoolLaneSimulacianModel", "v.bcqo");
          _modelTypeSchemaClassTable.put("BPPotentialOwner", "v.bcqq");
          _modelTypeSchemaClassTable.put("BPProcedure", "v.bcqr");
          _modelTypeSchemaClassTable.put("BPProcedureStep", "v.bcqs");
          _modelTypeSchemaClassTable.put("BPProcess", "v.bcqt");
          _modelTypeSchemaClassTable.put("BPProperty", "v.bcqu");
          _modelTypeSchemaClassTable.put("BPReceiveTask", "v.bcqv");
          _modelTypeSchemaClassTable.put("BPReferenceSubProcess", "v.bcqw");
          _modelTypeSchemaClassTable.put("BPReferenceTask", "v.bcqx");
          _modelTypeSchemaClassTable.put("BPResource", "v.bcqz");
          _modelTypeSchemaClassTable.put("BPResourceAssignmentExpression", "v.bcqy");
          _modelTypeSchemaClassTable.put("BPResourceParameter", "v.bcrb");
          _modelTypeSchemaClassTable.put("BPResourceParameterBinding", "v.bcra");
          _modelTypeSchemaClassTable.put("BPRole", "v.bcrc");
          _modelTypeSchemaClassTable.put("BPRoleParticipant", "v.bcrd");
          _modelTypeSchemaClassTable.put("BPRule", "v.bcre");
          _modelTypeSchemaClassTable.put("BPRuleTrigger", "v.bcrf");
          _modelTypeSchemaClassTable.put("BPScriptTask", "v.bcrg");
          _modelTypeSchemaClassTable.put("BPSendTask", "v.bcrh");
          _modelTypeSchemaClassTable.put("BPSequenceFlow", "v.bcri");
          _modelTypeSchemaClassTable.put("BPServiceTask", "v.bcrj");
          _modelTypeSchemaClassTable.put("BPSignalResult", "v.bcrk");
          _modelTypeSchemaClassTable.put("BPSignalTrigger", "v.bcrl");
          _modelTypeSchemaClassTable.put("BPSimContainer", "v.bcrm");
          _modelTypeSchemaClassTable.put("BPSimDecision", "v.bcrn");
          _modelTypeSchemaClassTable.put("BPSimInput", "v.bcrp");
          _modelTypeSchemaClassTable.put("BPSimInputGroup", "v.bcro");
          _modelTypeSchemaClassTable.put("BPSimInputProfile", "v.bcrq");
          _modelTypeSchemaClassTable.put("BPSimProfile", "v.bcrs");
          _modelTypeSchemaClassTable.put("BPSimProfileGroup", "v.bcrr");
          _modelTypeSchemaClassTable.put("BPSimRequiredResource", "v.bcrt");
          _modelTypeSchemaClassTable.put("BPSimResource", "v.bcrv");
          _modelTypeSchemaClassTable.put("BPSimResourceGroup", "v.bcru");
          _modelTypeSchemaClassTable.put("BPSimResourceProfile", "v.bcrw");
          _modelTypeSchemaClassTable.put("BPStartEvent", "v.bcrx");
          _modelTypeSchemaClassTable.put("BPSubProcess", "v.bcry");
          _modelTypeSchemaClassTable.put("BPTask", "v.bcrz");
          _modelTypeSchemaClassTable.put("BPTerminateResult", "v.bcsa");
          _modelTypeSchemaClassTable.put("BPTextAnnotation", "v.bcsb");
          _modelTypeSchemaClassTable.put("BPTimerTrigger", "v.bcsc");
          _modelTypeSchemaClassTable.put("BPTransaction", "v.bcsd");
          _modelTypeSchemaClassTable.put("BPUserTask", "v.bcse");
          _modelTypeSchemaClassTable.put("BPWSPartnerLinkType", "v.bcsf");
          _modelTypeSchemaClassTable.put("BPWSProperty", "v.bcsh");
          _modelTypeSchemaClassTable.put("BPWSPropertyAlias", "v.bcsg");
          _modelTypeSchemaClassTable.put("BPWSQuery", "v.bcsi");
          _modelTypeSchemaClassTable.put("BPWSRole", "v.bcsj");
          _modelTypeSchemaClassTable.put("BRKeyword", "v.bcsk");
          _modelTypeSchemaClassTable.put("BRKeywords", "v.bcsl");
          _modelTypeSchemaClassTable.put("BindingDependency", "v.bcsn");
          _modelTypeSchemaClassTable.put("Bookmark", "v.bcsp");
          _modelTypeSchemaClassTable.put("BookmarkFolder", "v.bcso");
          _modelTypeSchemaClassTable.put("BrainstormNote", "v.bcsq");
          _modelTypeSchemaClassTable.put("BrainstormNoteTag", "v.bcss");
          _modelTypeSchemaClassTable.put("BrainstormNoteTagContainer", "v.bcsr");
          _modelTypeSchemaClassTable.put("BusinessRule", "v.bcsv");
          _modelTypeSchemaClassTable.put("BusinessRuleAssociation", "v.bcst");
          _modelTypeSchemaClassTable.put("BusinessRuleGroup", "v.bcsu");
          _modelTypeSchemaClassTable.put("CPPAttributeCodeDetail", "v.bcsw");
          _modelTypeSchemaClassTable.put("CPPOperationCodeDetail", "v.bcsx");
          _modelTypeSchemaClassTable.put("CPPParameterCodeDetail", "v.bcsy");
          _modelTypeSchemaClassTable.put("CRCAttribute", "v.bcsz");
          _modelTypeSchemaClassTable.put("CRCCard", "v.bcta");
          _modelTypeSchemaClassTable.put("CRCResponsibility", "v.bctb");
          _modelTypeSchemaClassTable.put("CallBehaviorAction", "v.bctc");
          _modelTypeSchemaClassTable.put("CallConversation", "v.bctd");
          _modelTypeSchemaClassTable.put("CallOperationAction", "v.bcte");
          _modelTypeSchemaClassTable.put("CallState", "v.bctf");
          _modelTypeSchemaClassTable.put("CallTrigger", "v.bctg");
          _modelTypeSchemaClassTable.put("Callout", "v.bcth");
          _modelTypeSchemaClassTable.put("CandidateItem", "v.bcti");
          _modelTypeSchemaClassTable.put("CentralBufferNode", "v.bctj");
          _modelTypeSchemaClassTable.put("ChangeTrigger", "v.bctk");
          _modelTypeSchemaClassTable.put("ChartCode", "v.bctl");
          _modelTypeSchemaClassTable.put("ChartHeader", "v.bctn");
          // Many model types come with a "...Container" companion, such as "ChartHeader" and
          // "ChartHeaderContainer", each with its own schema class. The containers have no shape
          // type, so they are reachable only through getSchemaClassByModelType and
          // getAllModelTypes.
          _modelTypeSchemaClassTable.put("ChartHeaderContainer", "v.bctm");
          _modelTypeSchemaClassTable.put("ChartItem", "v.bcto");
          _modelTypeSchemaClassTable.put("ChartRelationship", "v.bctp");
          _modelTypeSchemaClassTable.put("ChartType", "v.bctr");
          _modelTypeSchemaClassTable.put("ChartTypeContainer", "v.bctq");
          _modelTypeSchemaClassTable.put("CheckListItem", "v.bctt");
          _modelTypeSchemaClassTable.put("CheckListItemContainer", "v.bcts");
          _modelTypeSchemaClassTable.put("Choice", "v.bctu");
          _modelTypeSchemaClassTable.put("Class", "v.bctv");
          _modelTypeSchemaClassTable.put("Clause", "v.bctw");
          _modelTypeSchemaClassTable.put("Collaboration", "v.bcty");
          _modelTypeSchemaClassTable.put("Collaboration2", "v.bctx");
          _modelTypeSchemaClassTable.put("CollaborationOccurrence", "v.bctz");
          _modelTypeSchemaClassTable.put("Column", "v.bcua");
          _modelTypeSchemaClassTable.put("CombinedFragment", "v.bcub");
          _modelTypeSchemaClassTable.put("Comment", "v.bcuc");
          _modelTypeSchemaClassTable.put("Component", "v.bcue");
          _modelTypeSchemaClassTable.put("ComponentInstance", "v.bcud");
          _modelTypeSchemaClassTable.put("ComponentObject", "v.bcuf");
          _modelTypeSchemaClassTable.put("CompositeAssociationDBColumn", "v.bcug");
          _modelTypeSchemaClassTable.put("CompositeDBTableDBColumn", "v.bcuh");
          _modelTypeSchemaClassTable.put("CompositeDBTableForeignKey", "v.bcui");
          _modelTypeSchemaClassTable.put("CompositeValueSpecification", "v.bcuj");
          _modelTypeSchemaClassTable.put("Concurrent", "v.bcuk");
          _modelTypeSchemaClassTable.put("ConcurrentState", "v.bcul");
          _modelTypeSchemaClassTable.put("ConcurrentStateRegion", "v.bcum");
          _modelTypeSchemaClassTable.put("ConditionalNode", "v.bcun");
          // "Connector" is a model type with a schema class and is listed in the relationship set.
          // Yet it is neither a shape type nor a member of the connector set, so
          // getClassNameByShapeType("Connector") returns null and isConnector("Connector") returns
          // false.
          _modelTypeSchemaClassTable.put("Connector", "v.bcus");
          _modelTypeSchemaClassTable.put("ConnectorEnd", "v.bcur");
          _modelTypeSchemaClassTable.put("Constraint", "v.bcuu");
          _modelTypeSchemaClassTable.put("ConstraintElement", "v.bcut");
          _modelTypeSchemaClassTable.put("Continuation", "v.bcuv");
          _modelTypeSchemaClassTable.put("ControlFlow", "v.bcuw");
          _modelTypeSchemaClassTable.put("ConversationCommunication", "v.bcux");
          _modelTypeSchemaClassTable.put("ConversationContainer", "v.bcuy");
          _modelTypeSchemaClassTable.put("ConversationLink", "v.bcuz");
          _modelTypeSchemaClassTable.put("DBCheckConstraint", "v.bcvc");
          _modelTypeSchemaClassTable.put("DBCheckConstraintDomain", "v.bcva");
          _modelTypeSchemaClassTable.put("DBCheckConstraintDomainRelationship", "v.bcvb");
          _modelTypeSchemaClassTable.put("DBColumn", "v.bcvh");
          _modelTypeSchemaClassTable.put("DBColumnDomain", "v.bcve");
          _modelTypeSchemaClassTable.put("DBColumnDomainContainer", "v.bcvd");
          _modelTypeSchemaClassTable.put("DBColumnDomainRefRelationship", "v.bcvf");
          _modelTypeSchemaClassTable.put("DBColumnDomainRelationship", "v.bcvg");
          _modelTypeSchemaClassTable.put("DBColumnOrder", "v.bcvk");
          _modelTypeSchemaClassTable.put("DBColumnOrderDomain", "v.bcvi");
          _modelTypeSchemaClassTable.put("DBColumnOrderDomainRelationship", "v.bcvj");
          _modelTypeSchemaClassTable.put("DBColumnUserType", "v.bcvn");
          _modelTypeSchemaClassTable.put("DBColumnUserTypeDomain", "v.bcvl");
          _modelTypeSchemaClassTable.put("DBColumnUserTypeDomainRelationship", "v.bcvm");
          _modelTypeSchemaClassTable.put("DBForeignKey", "v.bcvp");
          _modelTypeSchemaClassTable.put("DBForeignKeyConstraint", "v.bcvo");
          _modelTypeSchemaClassTable.put("DBIndex", "v.bcvs");
          _modelTypeSchemaClassTable.put("DBIndexDomain", "v.bcvq");
          _modelTypeSchemaClassTable.put("DBIndexDomainRelationship", "v.bcvr");
          _modelTypeSchemaClassTable.put("DBSequence", "v.bcvt");
          _modelTypeSchemaClassTable.put("DBTable", "v.bcvx");
          _modelTypeSchemaClassTable.put("DBTableDomain", "v.bcvv");
          _modelTypeSchemaClassTable.put("DBTableDomainContainer", "v.bcvu");
          _modelTypeSchemaClassTable.put("DBTableDomainRelationship", "v.bcvw");
          _modelTypeSchemaClassTable.put("DBTrigger", "v.bcvz");
          _modelTypeSchemaClassTable.put("DBTriggerContainer", "v.bcvy");
          _modelTypeSchemaClassTable.put("DBUniqueConstraint", "v.bcwc");
          _modelTypeSchemaClassTable.put("DBUniqueConstraintDomain", "v.bcwa");
          _modelTypeSchemaClassTable.put("DBUniqueConstraintDomainRelationship", "v.bcwb");
          _modelTypeSchemaClassTable.put("DBView", "v.bcwd");
          _modelTypeSchemaClassTable.put("DFDataFlow", "v.bcwe");
          _modelTypeSchemaClassTable.put("DFDataStore", "v.bcwf");
          _modelTypeSchemaClassTable.put("DFExternalEntity", "v.bcwg");
          _modelTypeSchemaClassTable.put("DFProcess", "v.bcwh");
          _modelTypeSchemaClassTable.put("DMBusinessDecision", "v.bcwi");
          _modelTypeSchemaClassTable.put("DMBusinessLogicInstance", "v.bcwj");
          _modelTypeSchemaClassTable.put("DMConclusionValue", "v.bcwk");
          _modelTypeSchemaClassTable.put("DMCondition", "v.bcwm");
          _modelTypeSchemaClassTable.put("DMConditionCell", "v.bcwl");
          _modelTypeSchemaClassTable.put("DMConditionOperatorValueContainer", "v.bcwn");
          _modelTypeSchemaClassTable.put("DMConditionResultValueContainer", "v.bcwo");
          _modelTypeSchemaClassTable.put("DMDecisionRuleFamilyRelationship", "v.bcwp");
          _modelTypeSchemaClassTable.put("DMInfluence", "v.bcwq");
          _modelTypeSchemaClassTable.put("DMRuleFamily", "v.bcwr");
          _modelTypeSchemaClassTable.put("DMSubConditionCell", "v.bcws");
          _modelTypeSchemaClassTable.put("DTBAction", "v.bcwt");
          _modelTypeSchemaClassTable.put("DTBCondition", "v.bcwu");
          _modelTypeSchemaClassTable.put("DTBDecisionTable", "v.bcww");
          _modelTypeSchemaClassTable.put("DTBDecisionTableAssociation", "v.bcwv");
          _modelTypeSchemaClassTable.put("DTBRule", "v.bcwz");
          _modelTypeSchemaClassTable.put("DTBRuleActionValue", "v.bcwx");
          _modelTypeSchemaClassTable.put("DTBRuleConditionValue", "v.bcwy");
          _modelTypeSchemaClassTable.put("DataStoreNode", "v.bcxa");
          _modelTypeSchemaClassTable.put("DataType", "v.bcxb");
          _modelTypeSchemaClassTable.put("DecisionNode", "v.bcxc");
          _modelTypeSchemaClassTable.put("DecisionPoint", "v.bcxd");
          _modelTypeSchemaClassTable.put("DeepHistory", "v.bcxe");
          _modelTypeSchemaClassTable.put("DefaultTaggedValue", "v.bcxg");
          _modelTypeSchemaClassTable.put("DefaultTaggedValueContainer", "v.bcxf");
          _modelTypeSchemaClassTable.put("DeferrableEventContainer", "v.bcxh");
          // "Dependency" has schema class "v.bcxi", and its shape class "v.bghp" is shared with
          // "Manifestation" and "SysMLConform". Only "Dependency" has a schema entry, so the
          // schema side does not know about the two borrowed names.
          _modelTypeSchemaClassTable.put("Dependency", "v.bcxi");
          _modelTypeSchemaClassTable.put("Deployment", "v.bcxj");
          _modelTypeSchemaClassTable.put("DeploymentSpecification", "v.bcxk");
          // "DiagramOverview" is a key here as well as a shape type, so both
          // getSchemaClassByModelType and getClassNameByShapeType return a value for it ("v.bcxl"
          // and "v.bhjv"). None of the diagram-specific overview names has a schema entry.
          _modelTypeSchemaClassTable.put("DiagramOverview", "v.bcxl");
          _modelTypeSchemaClassTable.put("DiagramVoice", "v.bcxn");
          _modelTypeSchemaClassTable.put("DiagramVoiceContainer", "v.bcxm");
          _modelTypeSchemaClassTable.put("DomainContainer", "v.bcxo");
          _modelTypeSchemaClassTable.put("DotNetAttributeCodeDetail", "v.bcxp");
          _modelTypeSchemaClassTable.put("DotNetClassCodeDetail", "v.bcxq");
          _modelTypeSchemaClassTable.put("DotNetGeneralizationCodeDetail", "v.bcxr");
          _modelTypeSchemaClassTable.put("DotNetOperationCodeDetail", "v.bcxs");
          _modelTypeSchemaClassTable.put("DotNetParameterCodeDetail", "v.bcxt");
          _modelTypeSchemaClassTable.put("DotNetRealizationCodeDetail", "v.bcxu");
          _modelTypeSchemaClassTable.put("DurationConstraint", "v.bcxv");
          _modelTypeSchemaClassTable.put("DynamicPoint", "v.bcxw");
          _modelTypeSchemaClassTable.put("EJBAssociationEndCodeDetail", "v.bcxx");
          _modelTypeSchemaClassTable.put("EJBAttributeCodeDetail", "v.bcxy");
          _modelTypeSchemaClassTable.put("EJBClassCodeDetail", "v.bcxz");
          _modelTypeSchemaClassTable.put("EJBDeployDetail", "v.bcya");
          _modelTypeSchemaClassTable.put("EJBOperationCodeDetail", "v.bcyb");
          _modelTypeSchemaClassTable.put("EPCAndOperator", "v.bcyc");
          _modelTypeSchemaClassTable.put("EPCControlFlow", "v.bcyd");
          _modelTypeSchemaClassTable.put("EPCEvent", "v.bcye");
          _modelTypeSchemaClassTable.put("EPCFunction", "v.bcyf");
          _modelTypeSchemaClassTable.put("EPCInformationFlow", "v.bcyg");
          _modelTypeSchemaClassTable.put("EPCInformationResource", "v.bcyh");
          _modelTypeSchemaClassTable.put("EPCOrOperator", "v.bcyi");
          _modelTypeSchemaClassTable.put("EPCOrganizationUnit", "v.bcyk");
          _modelTypeSchemaClassTable.put("EPCOrganizationUnitAssignment", "v.bcyj");
          _modelTypeSchemaClassTable.put("EPCProcessPath", "v.bcyl");
          _modelTypeSchemaClassTable.put("EPCXOROperator", "v.bcym");
          _modelTypeSchemaClassTable.put("EntityRecord", "v.bcyr");
          _modelTypeSchemaClassTable.put("EntityRecordCell", "v.bcyo");
          _modelTypeSchemaClassTable.put("EntityRecordColumn", "v.bcyp");
          _modelTypeSchemaClassTable.put("EntityRecordContainer", "v.bcyq");
          _modelTypeSchemaClassTable.put("EntryPoint", "v.bcys");
          _modelTypeSchemaClassTable.put("Event", "v.bcyt");
          _modelTypeSchemaClassTable.put("EventTypeCall", "v.bcyu");
          _modelTypeSchemaClassTable.put("EventTypeChange", "v.bcyv");
          _modelTypeSchemaClassTable.put("EventTypeSignal", "v.bcyw");
          _modelTypeSchemaClassTable.put("EventTypeTime", "v.bcyx");
          _modelTypeSchemaClassTable.put("ExceptionHandler", "v.bcyy");
          _modelTypeSchemaClassTable.put("ExecutionOccurrence", "v.bcyz");
          _modelTypeSchemaClassTable.put("ExitPoint", "v.bcza");
          _modelTypeSchemaClassTable.put("ExpansionNode", "v.bczb");
          _modelTypeSchemaClassTable.put("ExpansionRegion", "v.bczc");
          _modelTypeSchemaClassTable.put("Extend", "v.bczd");
          _modelTypeSchemaClassTable.put("Extension", "v.bcze");
          _modelTypeSchemaClassTable.put("ExtensionPoint", "v.bczf");
          _modelTypeSchemaClassTable.put("Fact", "v.bczg");
          _modelTypeSchemaClassTable.put("FactRole", "v.bczh");
          _modelTypeSchemaClassTable.put("FactType", "v.bczi");
          _modelTypeSchemaClassTable.put("FactTypeRole", "v.bczj");
          _modelTypeSchemaClassTable.put("FileObject", "v.bczl");
          _modelTypeSchemaClassTable.put("FileObjectContainer", "v.bczk");
          _modelTypeSchemaClassTable.put("FinalState", "v.bczn");
          _modelTypeSchemaClassTable.put("FinalState2", "v.bczm");
          _modelTypeSchemaClassTable.put("FlowFinalNode", "v.bczo");
          _modelTypeSchemaClassTable.put("FlowOfEventItem", "v.bczq");
          _modelTypeSchemaClassTable.put("FlowOfEventItemContainer", "v.bczp");
          _modelTypeSchemaClassTable.put("ForeignKey", "v.bczr");
          _modelTypeSchemaClassTable.put("Fork", "v.bczs");
          _modelTypeSchemaClassTable.put("ForkNode", "v.bczt");
          _modelTypeSchemaClassTable.put("Frame", "v.bczu");
          _modelTypeSchemaClassTable.put("Freehand", "v.bczv");
          _modelTypeSchemaClassTable.put("Gate", "v.bczw");
          _modelTypeSchemaClassTable.put("GeneralDurationConstraint", "v.bczx");
          _modelTypeSchemaClassTable.put("Generalization", "v.bczy");
          _modelTypeSchemaClassTable.put("GeneralizationSet", "v.bczz");
          _modelTypeSchemaClassTable.put("GenericConnector", "v.bdaa");
          _modelTypeSchemaClassTable.put("GenericShape", "v.bdab");
          _modelTypeSchemaClassTable.put("Glossary", "v.bdae");
          _modelTypeSchemaClassTable.put("GlossaryFactTypeAssociation", "v.bdac");
          _modelTypeSchemaClassTable.put("GlossaryLabel", "v.bdad");
          _modelTypeSchemaClassTable.put("GlossaryTermAttribute", "v.bdaf");
          _modelTypeSchemaClassTable.put("GraphicShape", "v.bdag");
          _modelTypeSchemaClassTable.put("GridDiagramColumn", "v.bdai");
          _modelTypeSchemaClassTable.put("GridDiagramColumnContainer", "v.bdah");
          _modelTypeSchemaClassTable.put("Guard", "v.bdaj");
          _modelTypeSchemaClassTable.put("HTMLNote", "v.bdak");
          _modelTypeSchemaClassTable.put("HistoryState", "v.bdar");
          _modelTypeSchemaClassTable.put("ImageShape", "v.bdas");
          _modelTypeSchemaClassTable.put("ImplModel", "v.bdat");
          _modelTypeSchemaClassTable.put("Include", "v.bdau");
          _modelTypeSchemaClassTable.put("Index", "v.bdav");
          _modelTypeSchemaClassTable.put("InitialNode", "v.bdaw");
          _modelTypeSchemaClassTable.put("InitialPseudoState", "v.bdax");
          _modelTypeSchemaClassTable.put("InitialState", "v.bday");
          _modelTypeSchemaClassTable.put("InputPin", "v.bdaz");
          _modelTypeSchemaClassTable.put("InstanceSpecification", "v.bdba");
          _modelTypeSchemaClassTable.put("IntValue", "v.bdbb");
          _modelTypeSchemaClassTable.put("Interaction", "v.bdbi");
          _modelTypeSchemaClassTable.put("InteractionActor", "v.bdbc");
          _modelTypeSchemaClassTable.put("InteractionConstraint", "v.bdbd");
          _modelTypeSchemaClassTable.put("InteractionDiagramDurationConstraint", "v.bdbe");
          _modelTypeSchemaClassTable.put("InteractionLifeLine", "v.bdbh");
          _modelTypeSchemaClassTable.put("InteractionLifeLineLink", "v.bdbg");
          _modelTypeSchemaClassTable.put("InteractionLifeLineLinkEnd", "v.bdbf");
          _modelTypeSchemaClassTable.put("InteractionOccurrence", "v.bdbj");
          _modelTypeSchemaClassTable.put("InteractionOperand", "v.bdbk");
          _modelTypeSchemaClassTable.put("Interface", "v.bdbl");
          _modelTypeSchemaClassTable.put("InternalTransition", "v.bdbm");
          _modelTypeSchemaClassTable.put("InterruptibleActivityRegion", "v.bdbn");
          _modelTypeSchemaClassTable.put("IntervalConstraint", "v.bdbo");
          _modelTypeSchemaClassTable.put("JavaAnnotation", "v.bdbp");
          _modelTypeSchemaClassTable.put("JavaAnnotationProperty", "v.bdbq");
          _modelTypeSchemaClassTable.put("JavaAttributeCodeDetail", "v.bdbr");
          _modelTypeSchemaClassTable.put("JavaClassCodeDetail", "v.bdbs");
          _modelTypeSchemaClassTable.put("JavaOperationCodeDetail", "v.bdbt");
          _modelTypeSchemaClassTable.put("JavaParameterCodeDetail", "v.bdbu");
          _modelTypeSchemaClassTable.put("Join", "v.bdbv");
          _modelTypeSchemaClassTable.put("JoinNode", "v.bdbw");
          _modelTypeSchemaClassTable.put("Junction", "v.bdbx");
          _modelTypeSchemaClassTable.put("JunctionPoint", "v.bdby");
          // "LifeLine" is a model type here, while the shape table has only
          // "CommunicationLifeLine", "InteractionLifeLine" and their variants.
          // getClassNameByShapeType("LifeLine") returns null, even though the schema lookup
          // succeeds.
          _modelTypeSchemaClassTable.put("LifeLine", "v.bdbz");
          _modelTypeSchemaClassTable.put("Link", "v.bdca");
          _modelTypeSchemaClassTable.put("LinkedProjectNotFoundDummyModel", "v.bdcb");
          _modelTypeSchemaClassTable.put("Lock", "v.bdcd");
          _modelTypeSchemaClassTable.put("LockContainer", "v.bdcc");
          _modelTypeSchemaClassTable.put("LoopNode", "v.bdce");
          _modelTypeSchemaClassTable.put("MergeNode", "v.bdcf");
          _modelTypeSchemaClassTable.put("Message", "v.bdci");
          _modelTypeSchemaClassTable.put("MessageAction", "v.bdcg");
          _modelTypeSchemaClassTable.put("MessageEnd", "v.bdch");
          _modelTypeSchemaClassTable.put("MessageTrigger", "v.bdcj");
          _modelTypeSchemaClassTable.put("MindConnector", "v.bdcl");
          _modelTypeSchemaClassTable.put("MindLink", "v.bdcm");
          _modelTypeSchemaClassTable.put("MindMap", "v.bdcn");
          _modelTypeSchemaClassTable.put("MindMapNode", "v.bdco");
          _modelTypeSchemaClassTable.put("Model", "v.bdcq");
          _modelTypeSchemaClassTable.put("ModelRelationshipContainer", "v.bdct");
          _modelTypeSchemaClassTable.put("ModelWithOffset", "v.bdcu");
          _modelTypeSchemaClassTable.put("Multiplicity", "v.bdcv");
          // These are upper-case keys, as in the shape table, and lookups here are just as strict;
          // a mixed-case spelling returns null.
          _modelTypeSchemaClassTable.put("NARY", "v.bdcw");
          _modelTypeSchemaClassTable.put("NOTE", "v.bdcx");
          _modelTypeSchemaClassTable.put("Node", "v.bddd");
          _modelTypeSchemaClassTable.put("NodeInstance", "v.bddc");
          _modelTypeSchemaClassTable.put("OCLine", "v.bdde");
          _modelTypeSchemaClassTable.put("OCUnit", "v.bddf");
          _modelTypeSchemaClassTable.put("ORMAssoOrderBy", "v.bddg");
          _modelTypeSchemaClassTable.put("ORMAssociationDetail", "v.bddh");
          _modelTypeSchemaClassTable.put("ORMAssociationEndDetail", "v.bddi");
          _modelTypeSchemaClassTable.put("ORMAttributeDetail", "v.bddj");
          _modelTypeSchemaClassTable.put("ORMClassDetail", "v.bddk");
          _modelTypeSchemaClassTable.put("ORMContainer", "v.bddl");
          _modelTypeSchemaClassTable.put("ORMNamedQuery", "v.bddm");
          _modelTypeSchemaClassTable.put("ORMOperationDetail", "v.bddn");
          _modelTypeSchemaClassTable.put("ORMQualifier", "v.bddo");
          _modelTypeSchemaClassTable.put("ORMTypeDef", "v.bddp");
          _modelTypeSchemaClassTable.put("Object", "v.bddr");
          _modelTypeSchemaClassTable.put("ObjectFlow", "v.bddq");
          _modelTypeSchemaClassTable.put("ObjectNode", "v.bdds");
          // "Operation" and "Parameter" are model types without shape types, like "Attribute".
          // They appear in getAllModelTypes but never in getAllShapeTypes.
          _modelTypeSchemaClassTable.put("Operation", "v.bddt");
          _modelTypeSchemaClassTable.put("OutputPin", "v.bddu");
          _modelTypeSchemaClassTable.put("Oval", "v.bddv");
          _modelTypeSchemaClassTable.put("PMAuthorContainer", "v.bddw");
          _modelTypeSchemaClassTable.put("PMDifficulty", "v.bddy");
          _modelTypeSchemaClassTable.put("PMDifficultyContainer", "v.bddx");
          _modelTypeSchemaClassTable.put("PMDiscipline", "v.bdea");
          _modelTypeSchemaClassTable.put("PMDisciplineContainer", "v.bddz");
          _modelTypeSchemaClassTable.put("PMIteration", "v.bdec");
          _modelTypeSchemaClassTable.put("PMIterationContainer", "v.bdeb");
          _modelTypeSchemaClassTable.put("PMPhase", "v.bdee");
          _modelTypeSchemaClassTable.put("PMPhaseContainer", "v.bded");
          _modelTypeSchemaClassTable.put("PMPriority", "v.bdeg");
          _modelTypeSchemaClassTable.put("PMPriorityContainer", "v.bdef");
          _modelTypeSchemaClassTable.put("PMProcess", "v.bdei");
          _modelTypeSchemaClassTable.put("PMProcessLink", "v.bdeh");
          _modelTypeSchemaClassTable.put("PMReceive", "v.bdej");
          _modelTypeSchemaClassTable.put("PMSend", "v.bdek");
          _modelTypeSchemaClassTable.put("PMStatus", "v.bdem");
          _modelTypeSchemaClassTable.put("PMStatusContainer", "v.bdel");
          _modelTypeSchemaClassTable.put("PMVersion", "v.bdeo");
          _modelTypeSchemaClassTable.put("PMVersionContainer", "v.bden");
          _modelTypeSchemaClassTable.put("Package", "v.bdep");
          _modelTypeSchemaClassTable.put("Parameter", "v.bdeq");
          _modelTypeSchemaClassTable.put("ParameterSet", "v.bder");
          _modelTypeSchemaClassTable.put("Permission", "v.bdes");
          // "PluginModelElement" and "PluginRelationship" are ordinary entries in this table. Only
          // "PluginRelationship" also joins the relationship set, so isRelationshipModelType is
          // what tells the two apart.
          _modelTypeSchemaClassTable.put("PluginModelElement", "v.bdet");
          _modelTypeSchemaClassTable.put("PluginRelationship", "v.bdeu");
          _modelTypeSchemaClassTable.put("Polygon", "v.bdev");
          _modelTypeSchemaClassTable.put("Port", "v.bdew");
          _modelTypeSchemaClassTable.put("Procedure", "v.bdey");
          _modelTypeSchemaClassTable.put("ProcedureContainer", "v.bdex");
          _modelTypeSchemaClassTable.put("ProcedureParameter", "v.bdez");
          _modelTypeSchemaClassTable.put("ProcedureResultSet", "v.bdfa");
          _modelTypeSchemaClassTable.put("Profile", "v.bdfb");
          _modelTypeSchemaClassTable.put("ProjectDefaultLineModel", "v.bdfc");
          _modelTypeSchemaClassTable.put("ProjectElementFontModel", "v.bdfd");
          _modelTypeSchemaClassTable.put("ProjectFillColorModel", "v.bdfe");
          _modelTypeSchemaClassTable.put("ProjectFormat", "v.bdff");
          _modelTypeSchemaClassTable.put("Qualifier", "v.bdfg");
          // The "RD..." names are report model types, each with a schema class and none with a
          // shape type. A report caller can resolve them here without touching the diagram tables.
          _modelTypeSchemaClassTable.put("RDDiagramElementBounds", "v.bdfh");
          _modelTypeSchemaClassTable.put("RDFreeStyleHtmlTemplate", "v.bdfi");
          _modelTypeSchemaClassTable.put("RDFreeStylePageTemplate", "v.bdfj");
          _modelTypeSchemaClassTable.put("RDGroupItem", "v.bdfk");
          _modelTypeSchemaClassTable.put("RDHtmlTemplate", "v.bdfl");
          _modelTypeSchemaClassTable.put("RDImage", "v.bdfm");
          _modelTypeSchemaClassTable.put("RDImageRenderingValues", "v.bdfn");
          _modelTypeSchemaClassTable.put("RDItemMargin", "v.bdfo");
          _modelTypeSchemaClassTable.put("RDNumberingDetails", "v.bdfp");
          _modelTypeSchemaClassTable.put("RDNumberingSetting", "v.bdfq");
          _modelTypeSchemaClassTable.put("RDOOTemplate", "v.bdfr");
          _modelTypeSchemaClassTable.put("RDPageBreak", "v.bdfs");
          _modelTypeSchemaClassTable.put("RDPageBreakTemplate", "v.bdft");
          _modelTypeSchemaClassTable.put("RDParagraphBreak", "v.bdfu");
          _modelTypeSchemaClassTable.put("RDRevisionLogCell", "v.bdfv");
          _modelTypeSchemaClassTable.put("RDRevisionLogColumn", "v.bdfw");
          _modelTypeSchemaClassTable.put("RDRevisionLogRow", "v.bdfx");
          _modelTypeSchemaClassTable.put("RDRevisionLogTemplate", "v.bdfy");
          _modelTypeSchemaClassTable.put("RDSpacing", "v.bdfz");
          _modelTypeSchemaClassTable.put("RDStyle", "v.bdga");
          _modelTypeSchemaClassTable.put("RDStyleRepository", "v.bdgb");
          _modelTypeSchemaClassTable.put("RDTable", "v.bdgd");
          _modelTypeSchemaClassTable.put("RDTableCell", "v.bdgc");
          _modelTypeSchemaClassTable.put("RDTableOfContentRow", "v.bdge");
          _modelTypeSchemaClassTable.put("RDTableOfContentsTemplate", "v.bdgf");
          _modelTypeSchemaClassTable.put("RDTableRow", "v.bdgg");
          _modelTypeSchemaClassTable.put("RDText", "v.bdgh");
          _modelTypeSchemaClassTable.put("RQRefine", "v.bdgi");
          _modelTypeSchemaClassTable.put("RQTrace", "v.bdgj");
          _modelTypeSchemaClassTable.put("Realization", "v.bdgk");
          _modelTypeSchemaClassTable.put("Rectangle", "v.bdgl");
          _modelTypeSchemaClassTable.put("Reference", "v.bdgn");
          _modelTypeSchemaClassTable.put("ReferenceContainer", "v.bdgm");
          _modelTypeSchemaClassTable.put("Region", "v.bdgo");
          _modelTypeSchemaClassTable.put("ReportDiagramDetails", "v.bdgs");
          _modelTypeSchemaClassTable.put("ReportDiagramDetailsContainer", "v.bdgr");
          _modelTypeSchemaClassTable.put("ReportDiagramOption", "v.bdgt");
          _modelTypeSchemaClassTable.put("ReportDocInfo", "v.bdgu");
          _modelTypeSchemaClassTable.put("ReportHeaderFooterBlock", "v.bdgv");
          _modelTypeSchemaClassTable.put("ReportPageInfo", "v.bdgw");
          _modelTypeSchemaClassTable.put("ReportWatermarkOption", "v.bdgx");
          _modelTypeSchemaClassTable.put("Requirement", "v.bdgz");
          _modelTypeSchemaClassTable.put("RequirementDerive", "v.bdgy");
          _modelTypeSchemaClassTable.put("RequirementModel", "v.bdha");
          _modelTypeSchemaClassTable.put("Satisfy", "v.bdhb");
          _modelTypeSchemaClassTable.put("SendSignalAction", "v.bdhf");
          _modelTypeSchemaClassTable.put("SequenceNode", "v.bdhg");
          _modelTypeSchemaClassTable.put("ShallowHistory", "v.bdhh");
          _modelTypeSchemaClassTable.put("ShapeEditorShape", "v.bdhi");
          _modelTypeSchemaClassTable.put("Signal", "v.bdhj");
          _modelTypeSchemaClassTable.put("SignalReceipt", "v.bdhk");
          _modelTypeSchemaClassTable.put("SignalSending", "v.bdhl");
          _modelTypeSchemaClassTable.put("SignalTrigger", "v.bdhm");
          _modelTypeSchemaClassTable.put("Slot", "v.bdho");
          _modelTypeSchemaClassTable.put("SortColumnInfo", "v.bdhq");
          _modelTypeSchemaClassTable.put("SortColumnInfoContainer", "v.bdhp");
          _modelTypeSchemaClassTable.put("State", "v.bdhv");
          _modelTypeSchemaClassTable.put("State2", "v.bdhr");
          _modelTypeSchemaClassTable.put("StateCondition", "v.bdhs");
          _modelTypeSchemaClassTable.put("StateInvariant", "v.bdht");
          _modelTypeSchemaClassTable.put("StateMachine", "v.bdhu");
          _modelTypeSchemaClassTable.put("Step", "v.bdhx");
          _modelTypeSchemaClassTable.put("StepContainer", "v.bdhw");
          _modelTypeSchemaClassTable.put("Stereotype", "v.bdhy");
          _modelTypeSchemaClassTable.put("StringValue", "v.bdia");
          _modelTypeSchemaClassTable.put("StructuredActivityNode", "v.bdib");
          _modelTypeSchemaClassTable.put("StructuredClass", "v.bdic");
          _modelTypeSchemaClassTable.put("StubState", "v.bdid");
          _modelTypeSchemaClassTable.put("Style", "v.bdie");
          _modelTypeSchemaClassTable.put("StyleSetContainer", "v.bdif");
          _modelTypeSchemaClassTable.put("SubActivity", "v.bdig");
          _modelTypeSchemaClassTable.put("SubConversation", "v.bdih");
          _modelTypeSchemaClassTable.put("SubmachineState", "v.bdij");
          _modelTypeSchemaClassTable.put("SubmachineState2", "v.bdii");
          _modelTypeSchemaClassTable.put("Subsystem", "v.bdik");
          // "SwimLane" is a model type here, but the shape table spells its swimlane shapes
          // "ActivitySwimLane", "ActivitySwimlane2", "CollaborationSwimLane" and the orientation
          // variants. getClassNameByShapeType("SwimLane") returns null.
          _modelTypeSchemaClassTable.put("SwimLane", "v.bdil");
          _modelTypeSchemaClassTable.put("SynchState", "v.bdim");
          // The schema has one "Synchronizationbar" model type, while the shape table has only the
          // horizontal and vertical forms, each with its own UI class. The orientation therefore
          // exists only on the shape side.
          _modelTypeSchemaClassTable.put("Synchronizationbar", "v.bdin");
          _modelTypeSchemaClassTable.put("SysMLActivityBlock", "v.bdio");
          _modelTypeSchemaClassTable.put("SysMLAllocate", "v.bdip");
          _modelTypeSchemaClassTable.put("SysMLAssociationBlock", "v.bdiq");
          _modelTypeSchemaClassTable.put("SysMLBindingConnector", "v.bdir");
          _modelTypeSchemaClassTable.put("SysMLBlock", "v.bdis");
          _modelTypeSchemaClassTable.put("SysMLConstraintBlock", "v.bdit");
          _modelTypeSchemaClassTable.put("SysMLConstraintProperty", "v.bdiu");
          _modelTypeSchemaClassTable.put("SysMLCopy", "v.bdiv");
          _modelTypeSchemaClassTable.put("SysMLFlowPort", "v.bdiw");
          _modelTypeSchemaClassTable.put("SysMLFlowProperty", "v.bdix");
          _modelTypeSchemaClassTable.put("SysMLFlowRateContinuous", "v.bdiy");
          _modelTypeSchemaClassTable.put("SysMLFlowRateDiscrete", "v.bdiz");
          _modelTypeSchemaClassTable.put("SysMLFlowSpecification", "v.bdja");
          _modelTypeSchemaClassTable.put("SysMLInitialValue", "v.bdjb");
          _modelTypeSchemaClassTable.put("SysMLItemFlow", "v.bdjc");
          _modelTypeSchemaClassTable.put("SysMLParticipantProperty", "v.bdjd");
          _modelTypeSchemaClassTable.put("SysMLQuantityKind", "v.bdje");
          _modelTypeSchemaClassTable.put("SysMLSignal", "v.bdjf");
          _modelTypeSchemaClassTable.put("SysMLUnit", "v.bdjg");
          _modelTypeSchemaClassTable.put("SysMLValueType", "v.bdjh");
          _modelTypeSchemaClassTable.put("System", "v.bdji");
          _modelTypeSchemaClassTable.put("Table", "v.bdjj");
          _modelTypeSchemaClassTable.put("TaggedValue", "v.bdjn");
          _modelTypeSchemaClassTable.put("TaggedValueContainer", "v.bdjk");
          _modelTypeSchemaClassTable.put("TaggedValueDefinition", "v.bdjm");
          _modelTypeSchemaClassTable.put("TaggedValueDefinitionContainer", "v.bdjl");
          _modelTypeSchemaClassTable.put("TemplateParameter", "v.bdjo");
          _modelTypeSchemaClassTable.put("TemplateTypeBindDetails", "v.bdjp");
          _modelTypeSchemaClassTable.put("TemplateTypeBindInfo", "v.bdjq");
          _modelTypeSchemaClassTable.put("Term", "v.bdjr");
          _modelTypeSchemaClassTable.put("Terminate", "v.bdjs");
          _modelTypeSchemaClassTable.put("TestCase", "v.bdjt");
          _modelTypeSchemaClassTable.put("TestCaseStep", "v.bdju");
          _modelTypeSchemaClassTable.put("TestingProcedure", "v.bdjw");
          _modelTypeSchemaClassTable.put("TestingProcedureContainer", "v.bdjv");
          _modelTypeSchemaClassTable.put("TimeConstraint", "v.bdjx");
          _modelTypeSchemaClassTable.put("TimeInstance", "v.bdjy");
          _modelTypeSchemaClassTable.put("TimeMessage", "v.bdjz");
          _modelTypeSchemaClassTable.put("TimeTrigger", "v.bdka");
          _modelTypeSchemaClassTable.put("TimeUnit", "v.bdkb");
          _modelTypeSchemaClassTable.put("TimingFrame", "v.bdkc");
          _modelTypeSchemaClassTable.put("Transition", "v.bdke");
          _modelTypeSchemaClassTable.put("Transition2", "v.bdkd");
          _modelTypeSchemaClassTable.put("TypeInfo", "v.bdkf");
          // The desktop UI names are mostly shared with the shape table, such as "UIButton", which
          // resolves to "v.bdkg" here and "v.bhss" there. Menu types such as "UIMenu" and
          // "UIMenuItem" exist only here.
          _modelTypeSchemaClassTable.put("UIButton", "v.bdkg");
          _modelTypeSchemaClassTable.put("UICheckBox", "v.bdki");
          _modelTypeSchemaClassTable.put("UICheckBoxMenuItem", "v.bdkh");
          _modelTypeSchemaClassTable.put("UIComboBox", "v.bdkj");
          _modelTypeSchemaClassTable.put("UIFrame", "v.bdkk");
          _modelTypeSchemaClassTable.put("UILabel", "v.bdkl");
          _modelTypeSchemaClassTable.put("UIList", "v.bdkm");
          _modelTypeSchemaClassTable.put("UIMenu", "v.bdko");
          _modelTypeSchemaClassTable.put("UIMenuItem", "v.bdkn");
          _modelTypeSchemaClassTable.put("UIMenuSeparator", "v.bdkp");
          _modelTypeSchemaClassTable.put("UIMenubar", "v.bdkq");
          _modelTypeSchemaClassTable.put("UIPanel", "v.bdkr");
          _modelTypeSchemaClassTable.put("UIPasswordField", "v.bdks");
          _modelTypeSchemaClassTable.put("UIProgressBar", "v.bdkt");
          _modelTypeSchemaClassTable.put("UIRadioButton", "v.bdkv");
          _modelTypeSchemaClassTable.put("UIRadioButtonMenuItem", "v.bdku");
          _modelTypeSchemaClassTable.put("UIScrollBar", "v.bdkw");
          _modelTypeSchemaClassTable.put("UISeparator", "v.bdkx");
          _modelTypeSchemaClassTable.put("UISlider", "v.bdky");
          _modelTypeSchemaClassTable.put("UISpinner", "v.bdlb");
          _modelTypeSchemaClassTable.put("UISpinnerDateModel", "v.bdkz");
          _modelTypeSchemaClassTable.put("UISpinnerListModel", "v.bdla");
          _modelTypeSchemaClassTable.put("UISpinnerNumberModel", "v.bdlc");
          _modelTypeSchemaClassTable.put("UITabbedHeader", "v.bdld");
          _modelTypeSchemaClassTable.put("UITable", "v.bdlf");
          _modelTypeSchemaClassTable.put("UITableColumn", "v.bdle");
          _modelTypeSchemaClassTable.put("UITextArea", "v.bdlg");
          _modelTypeSchemaClassTable.put("UITextField", "v.bdlh");
          _modelTypeSchemaClassTable.put("UIToggleButton", "v.bdli");
          _modelTypeSchemaClassTable.put("UITree", "v.bdlj");
          _modelTypeSchemaClassTable.put("UITreeNode", "v.bdlk");
          _modelTypeSchemaClassTable.put("UIWebButtonInput", "v.bdll");
          _modelTypeSchemaClassTable.put("UIWebCheckBoxInput", "v.bdlm");
          _modelTypeSchemaClassTable.put("UIWebComboBox", "v.bdln");
          _modelTypeSchemaClassTable.put("UIWebFileInput", "v.bdlo");
          _modelTypeSchemaClassTable.put("UIWebInput", "v.bdlp");
          _modelTypeSchemaClassTable.put("UIWebLabel", "v.bdlq");
          _modelTypeSchemaClassTable.put("UIWebList", "v.bdlr");
          _modelTypeSchemaClassTable.put("UIWebOption", "v.bdls");
          _modelTypeSchemaClassTable.put("UIWebPanel", "v.bdlt");
          _modelTypeSchemaClassTable.put("UIWebPasswordInput", "v.bdlu");
          _modelTypeSchemaClassTable.put("UIWebRadioInput", "v.bdlv");
          _modelTypeSchemaClassTable.put("UIWebResetInput", "v.bdlw");
          _modelTypeSchemaClassTable.put("UIWebSubmitInput", "v.bdlx");
          _modelTypeSchemaClassTable.put("UIWebTextArea", "v.bdly");
          _modelTypeSchemaClassTable.put("UIWebTextInput", "v.bdlz");
          _modelTypeSchemaClassTable.put("UniqueConstraint", "v.bdma");
          _modelTypeSchemaClassTable.put("Usage", "v.bdmb");
          _modelTypeSchemaClassTable.put("UseCase", "v.bdme");
          _modelTypeSchemaClassTable.put("UseCaseDescriptionItem", "v.bdmd");
          _modelTypeSchemaClassTable.put("UseCaseDescriptionItemContainer", "v.bdmc");
          _modelTypeSchemaClassTable.put("UseCasePropConfig", "v.bdmf");
          _modelTypeSchemaClassTable.put("UseCaseRank", "v.bdmg");
          _modelTypeSchemaClassTable.put("ValuePin", "v.bdmh");
          _modelTypeSchemaClassTable.put("ValueSpecification", "v.bdmi");
          _modelTypeSchemaClassTable.put("Variable", "v.bdmj");
          _modelTypeSchemaClassTable.put("Verify", "v.bdmk");
          _modelTypeSchemaClassTable.put("VisioModel", "v.bdml");
          _modelTypeSchemaClassTable.put("Voice", "v.bdmm");
          _modelTypeSchemaClassTable.put("WSDLBinding", "v.bdmn");
          _modelTypeSchemaClassTable.put("WSDLBindingOperation", "v.bdmq");
          _modelTypeSchemaClassTable.put("WSDLBindingOperationFault", "v.bdmo");
          _modelTypeSchemaClassTable.put("WSDLBindingOperationInput", "v.bdmp");
          _modelTypeSchemaClassTable.put("WSDLBindingOperationOutput", "v.bdmr");
          _modelTypeSchemaClassTable.put("WSDLContainer", "v.bdms");
          _modelTypeSchemaClassTable.put("WSDLDefinitions", "v.bdmt");
          _modelTypeSchemaClassTable.put("WSDLDocumentation", "v.bdmu");
          _modelTypeSchemaClassTable.put("WSDLFault", "v.bdmv");
          _modelTypeSchemaClassTable.put("WSDLImport", "v.bdmw");
          _modelTypeSchemaClassTable.put("WSDLInput", "v.bdmx");
          _modelTypeSchemaClassTable.put("WSDLMessage", "v.bdmy");
          _modelTypeSchemaClassTable.put("WSDLOperation", "v.bdmz");
          _modelTypeSchemaClassTable.put("WSDLOutput", "v.bdna");
          _modelTypeSchemaClassTable.put("WSDLPart", "v.bdnb");
          _modelTypeSchemaClassTable.put("WSDLPort", "v.bdnc");
          _modelTypeSchemaClassTable.put("WSDLPortType", "v.bdnd");
          _modelTypeSchemaClassTable.put("WSDLService", "v.bdne");
          _modelTypeSchemaClassTable.put("WSDLTypes", "v.bdnf");
          _modelTypeSchemaClassTable.put("WorkflowmaticAssignedVariableContainer", "v.bdng");
          _modelTypeSchemaClassTable.put("WorkflowmaticAutoAssignVariable", "v.bdnh");
          _modelTypeSchemaClassTable.put("WorkflowmaticManualAssignVariable", "v.bdni");
          _modelTypeSchemaClassTable.put("WorkflowmaticVariable", "v.bdnk");
          _modelTypeSchemaClassTable.put("WorkflowmaticVariableContainer", "v.bdnj");
          _modelTypeSchemaClassTable.put("XMLModelAttribute", "v.bdnl");
          _modelTypeSchemaClassTable.put("XMLModelElement", "v.bdnm");
          _modelTypeSchemaClassTable.put("XMLModelText", "v.bdnn");
          _modelTypeSchemaClassTable.put("XMLNamespaceAttribute", "v.bdno");
          _modelTypeSchemaClassTable.put("XPDLApplication", "v.bdnp");
          _modelTypeSchemaClassTable.put("XPDLDataField", "v.bdnq");
          _modelTypeSchemaClassTable.put("XPDLFormalParameter", "v.bdnr");
          _modelTypeSchemaClassTable.put("XPDLImplementation", "v.bdns");
          _modelTypeSchemaClassTable.put("XPDLTool", "v.bdnt");
          _modelTypeSchemaClassTable.put("XSAttributeDetail", "v.bdnu");
          _modelTypeSchemaClassTable.put("XSAttributeType", "v.bdnv");
          _modelTypeSchemaClassTable.put("XSClassDetail", "v.bdnw");
          _modelTypeSchemaClassTable.put("XSComplexType", "v.bdnx");
          // The "XSD..." names cover schema constructs and, like most names near the end of this
          // table, have no shape type or connector entry. They are reachable only through this
          // table and getAllModelTypes.
          _modelTypeSchemaClassTable.put("XSDAll", "v.bdny");
          _modelTypeSchemaClassTable.put("XSDAnnotation", "v.bdnz");
          _modelTypeSchemaClassTable.put("XSDAny", "v.bdob");
          _modelTypeSchemaClassTable.put("XSDAnyAttribute", "v.bdoa");
          _modelTypeSchemaClassTable.put("XSDAppinfo", "v.bdoc");
          _modelTypeSchemaClassTable.put("XSDAttribute", "v.bdoe");
          _modelTypeSchemaClassTable.put("XSDAttributeGroup", "v.bdod");
          _modelTypeSchemaClassTable.put("XSDChoice", "v.bdof");
          _modelTypeSchemaClassTable.put("XSDComplexContent", "v.bdog");
          _modelTypeSchemaClassTable.put("XSDComplexType", "v.bdoh");
          _modelTypeSchemaClassTable.put("XSDDocumentation", "v.bdoi");
          _modelTypeSchemaClassTable.put("XSDElement", "v.bdoj");
          _modelTypeSchemaClassTable.put("XSDEnumeration", "v.bdok");
          _modelTypeSchemaClassTable.put("XSDExtension", "v.bdol");
          _modelTypeSchemaClassTable.put("XSDField", "v.bdom");
          _modelTypeSchemaClassTable.put("XSDFractionDigits", "v.bdon");
          _modelTypeSchemaClassTable.put("XSDGroup", "v.bdoo");
          _modelTypeSchemaClassTable.put("XSDImport", "v.bdop");
          _modelTypeSchemaClassTable.put("XSDInclude", "v.bdoq");
          _modelTypeSchemaClassTable.put("XSDKey", "v.bdor");
          _modelTypeSchemaClassTable.put("XSDKeyref", "v.bdos");
          _modelTypeSchemaClassTable.put("XSDLength", "v.bdot");
          _modelTypeSchemaClassTable.put("XSDList", "v.bdou");
          _modelTypeSchemaClassTable.put("XSDMaxExclusive", "v.bdov");
          _modelTypeSchemaClassTable.put("XSDMaxInclusive", "v.bdow");
          _modelTypeSchemaClassTable.put("XSDMaxLength", "v.bdox");
          _modelTypeSchemaClassTable.put("XSDMinExclusive", "v.bdoy");
          _modelTypeSchemaClassTable.put("XSDMinInclusive", "v.bdoz");
          _modelTypeSchemaClassTable.put("XSDMinLength", "v.bdpa");
          _modelTypeSchemaClassTable.put("XSDNotation", "v.bdpb");
          _modelTypeSchemaClassTable.put("XSDPattern", "v.bdpc");
          _modelTypeSchemaClassTable.put("XSDRedefine", "v.bdpd");
          _modelTypeSchemaClassTable.put("XSDRestriction", "v.bdpe");
          _modelTypeSchemaClassTable.put("XSDSchema", "v.bdpf");
          _modelTypeSchemaClassTable.put("XSDSelector", "v.bdpg");
          _modelTypeSchemaClassTable.put("XSDSequence", "v.bdph");
          _modelTypeSchemaClassTable.put("XSDSimpleContent", "v.bdpi");
          _modelTypeSchemaClassTable.put("XSDSimpleType", "v.bdpj");
          _modelTypeSchemaClassTable.put("XSDTotalDigits", "v.bdpk");
          _modelTypeSchemaClassTable.put("XSDUnion", "v.bdpl");
          _modelTypeSchemaClassTable.put("XSDUnique", "v.bdpm");
          _modelTypeSchemaClassTable.put("XSDWhiteSpace", "v.bdpn");
          _modelTypeSchemaClassTable.put("XSDataType", "v.bdpo");
          _modelTypeSchemaClassTable.put("XSElementType", "v.bdpp");
          _modelTypeSchemaClassTable.put("XSSimpleType", "v.bdpq");
          _modelTypeSchemaClassTable.put("ZachmanCell", "v.bdpr");
          _modelTypeSchemaClassTable.put("ZachmanContainer", "v.bdps");
          // Last of 882 puts. Capacity 1176 gives 2048 buckets and a threshold of 1536, so the
          // entries fit without rehashing. Nothing outside the constructor can add to this table,
          // because no method other than this fill step puts into it.
          _modelTypeSchemaClassTable.put("ZachmanDiagramContainer", "v.bdpt");
  }



    /**
     * Exact-match lookup of a model type name. It returns null for a type with no schema class,
     * such as "Aggregation" or any "...DiagramOverview" name other than "DiagramOverview", and for
     * null.
     */
    public String getSchemaClassByModelType( String modelType )
    {
        // Every value put in this table is a String literal, so the cast does not fail.
        return (String)_modelTypeSchemaClassTable.get( modelType );
    }

    /**
     * Returns the number of distinct model type keys. The number stays fixed after construction
     * because this table has no public register method; with all 882 names distinct, it is 882. It
     * counts model types only and says nothing about shape types, connectors or relationships.
     */
    public int getModelCount()
    {
        return _modelTypeSchemaClassTable.size();
    }


    /**
     * Returns every model type name in hash order in a new array. The array length equals
     * getModelCount at the time of the call.
     */
    public String[] getAllModelTypes()
    {
        // This is a raw key set, so toArray below is typed as returning Object[] and needs the
        // cast.
        Set modelTypeSet = _modelTypeSchemaClassTable.keySet();
        return (String[])modelTypeSet.toArray( new String[modelTypeSet.size()] );
    }


    /**
     * Adds each relationship model type name to the set. The names are model types, not shape
     * types, so they follow the schema table's vocabulary ("InteractionDiagramDurationConstraint",
     * "Connector", "PluginRelationship") rather than the connector shape names. The method is
     * private and there is no public add, so after construction the set is fixed.
     */
    private void initRelationshipModelTypeCollection()
    {
        // "Abstraction" is in this set and is also a connector shape type, so the two checks agree
        // on it. They differ for other names: "Access" is only a connector, and "Connector" is
        // only a relationship.
        _relationshipModelTypeCollection.add( "Abstraction" );
        _relationshipModelTypeCollection.add( "ActivityObjectFlow" );
        _relationshipModelTypeCollection.add( "AnalysisComposition" );
        _relationshipModelTypeCollection.add( "AnalysisDiagramTransitor" );
        _relationshipModelTypeCollection.add( "AnalysisParentChild" );
        _relationshipModelTypeCollection.add( "AnalysisReference" );
        _relationshipModelTypeCollection.add( "AnalysisRelationship" );
        _relationshipModelTypeCollection.add( "AnalysisSubDiagram" );
        _relationshipModelTypeCollection.add( "AnalysisTransitor" );
        _relationshipModelTypeCollection.add( "AnalysisUsed" );
        _relationshipModelTypeCollection.add( "AnalysisView" );
        _relationshipModelTypeCollection.add( "Anchor" );
        _relationshipModelTypeCollection.add( "ArchiMateAccess" );
        _relationshipModelTypeCollection.add( "ArchiMateAggregation" );
        _relationshipModelTypeCollection.add( "ArchiMateAssignment" );
        _relationshipModelTypeCollection.add( "ArchiMateAssociation" );
        _relationshipModelTypeCollection.add( "ArchiMateCommunicationPath" );
        _relationshipModelTypeCollection.add( "ArchiMateComposition" );
        _relationshipModelTypeCollection.add( "ArchiMateDerived" );
        _relationshipModelTypeCollection.add( "ArchiMateFlow" );
        _relationshipModelTypeCollection.add( "ArchiMateInfluence" );
        _relationshipModelTypeCollection.add( "ArchiMateNetwork" );
        _relationshipModelTypeCollection.add( "ArchiMateProvide" );
        _relationshipModelTypeCollection.add( "ArchiMateRealization" );
        _relationshipModelTypeCollection.add( "ArchiMateRequire" );
        _relationshipModelTypeCollection.add( "ArchiMateSpecialization" );
        _relationshipModelTypeCollection.add( "ArchiMateTriggering" );
        _relationshipModelTypeCollection.add( "ArchiMateUsedBy" );
        // "Association" is here, but "Aggregation", "Composition" and the one-to-many and
        // many-to-many association variants are not. isRelationshipModelType returns false for all
        // of those, even though they are connectors sharing the Association UI class.
        _relationshipModelTypeCollection.add( "Association" );
        _relationshipModelTypeCollection.add( "AssociationClass" );
        _relationshipModelTypeCollection.add( "BMMComposition" );
        _relationshipModelTypeCollection.add( "BMMRelationship" );
        _relationshipModelTypeCollection.add( "BPAssociation" );
        _relationshipModelTypeCollection.add( "BPDataAssociation" );
        _relationshipModelTypeCollection.add( "BPMessageFlow" );
        _relationshipModelTypeCollection.add( "BPSequenceFlow" );
        _relationshipModelTypeCollection.add( "BindingDependency" );
        _relationshipModelTypeCollection.add( "BusinessRuleAssociation" );
        _relationshipModelTypeCollection.add( "Connector" );
        _relationshipModelTypeCollection.add( "Constraint" );
        _relationshipModelTypeCollection.add( "ControlFlow" );
        _relationshipModelTypeCollection.add( "ConversationLink" );
        // The domain relationship names for the database model
        // ("DBCheckConstraintDomainRelationship" and its siblings) are relationship model types
        // with schema classes. They have no shape type and are not connectors.
        _relationshipModelTypeCollection.add( "DBCheckConstraintDomainRelationship" );
        _relationshipModelTypeCollection.add( "DBColumnDomainRefRelationship" );
        _relationshipModelTypeCollection.add( "DBColumnDomainRelationship" );
        _relationshipModelTypeCollection.add( "DBColumnOrderDomainRelationship" );
        _relationshipModelTypeCollection.add( "DBColumnUserTypeDomainRelationship" );
        _relationshipModelTypeCollection.add( "DBForeignKey" );
        _relationshipModelTypeCollection.add( "DBIndexDomainRelationship" );
        _relationshipModelTypeCollection.add( "DBTableDomainRelationship" );
        _relationshipModelTypeCollection.add( "DBUniqueConstraintDomainRelationship" );
        _relationshipModelTypeCollection.add( "DFDataFlow" );
        _relationshipModelTypeCollection.add( "DMDecisionRuleFamilyRelationship" );
        _relationshipModelTypeCollection.add( "DMInfluence" );
        _relationshipModelTypeCollection.add( "DTBDecisionTableAssociation" );
        _relationshipModelTypeCollection.add( "Dependency" );
        _relationshipModelTypeCollection.add( "Deployment" );
        _relationshipModelTypeCollection.add( "EPCControlFlow" );
        _relationshipModelTypeCollection.add( "EPCInformationFlow" );
        _relationshipModelTypeCollection.add( "EPCOrganizationUnitAssignment" );
        _relationshipModelTypeCollection.add( "ExceptionHandler" );
        _relationshipModelTypeCollection.add( "Extend" );
        // "Generalization" and "Include" are relationship model types, connectors and schema keys
        // at once, so all four lookups succeed for them.
        _relationshipModelTypeCollection.add( "Generalization" );
        _relationshipModelTypeCollection.add( "GenericConnector" );
        _relationshipModelTypeCollection.add( "GlossaryFactTypeAssociation" );
        _relationshipModelTypeCollection.add( "Include" );
        _relationshipModelTypeCollection.add( "InteractionDiagramDurationConstraint" );
        _relationshipModelTypeCollection.add( "InteractionLifeLineLink" );
        _relationshipModelTypeCollection.add( "Link" );
        // Only the base name "Message" is a relationship model type. "CallMessage",
        // "ReturnMessage" and the other message connectors return false here even though they
        // share its UI class.
        _relationshipModelTypeCollection.add( "Message" );
        _relationshipModelTypeCollection.add( "MindConnector" );
        _relationshipModelTypeCollection.add( "MindLink" );
        _relationshipModelTypeCollection.add( "OCLine" );
        _relationshipModelTypeCollection.add( "ObjectFlow" );
        _relationshipModelTypeCollection.add( "PMProcessLink" );
        _relationshipModelTypeCollection.add( "Permission" );
        // "PluginRelationship" appears here but in neither the shape table nor the connector set.
        // isRelationshipModelType returns true for it while isConnector returns false.
        _relationshipModelTypeCollection.add( "PluginRelationship" );
        _relationshipModelTypeCollection.add( "RQRefine" );
        _relationshipModelTypeCollection.add( "RQTrace" );
        _relationshipModelTypeCollection.add( "Realization" );
        _relationshipModelTypeCollection.add( "RequirementDerive" );
        _relationshipModelTypeCollection.add( "Satisfy" );
        _relationshipModelTypeCollection.add( "SysMLAllocate" );
        _relationshipModelTypeCollection.add( "SysMLAssociationBlock" );
        _relationshipModelTypeCollection.add( "SysMLBindingConnector" );
        _relationshipModelTypeCollection.add( "SysMLCopy" );
        _relationshipModelTypeCollection.add( "Transition" );
        _relationshipModelTypeCollection.add( "Transition2" );
        _relationshipModelTypeCollection.add( "Usage" );
        // The 90th add. The set was created with capacity 120 and the default load factor 0.75,
        // giving 128 buckets and a threshold of 96. Six more names fit, and a seventh would make
        // the backing map resize; a resize only costs time and does not change any answer.
        _relationshipModelTypeCollection.add( "Verify" );
    }

    /**
     * Returns a copy of the relationship model type names in hash order. The field is a raw
     * Collection, so toArray is typed as Object[] and the cast to String[] is needed; it succeeds
     * because the array passed in is a String[].
     */
    public String[] getAllRelationshipModelTypes()
    {
        return (String[])_relationshipModelTypeCollection.toArray( new String[_relationshipModelTypeCollection.size()] );
    }

    /**
     * Exact-match membership test against the fixed relationship set. It returns false for unknown
     * names, for shape-type spellings such as "InteractionDiagramDurationConstraintConnector", and
     * for null.
     */
    public boolean isRelationshipModelType( String modelType )
    {
        return _relationshipModelTypeCollection.contains( modelType );
    }


  // Maps each model class name to the class name of its plugin model.
  private void initPluginModelClassTable() {
	// Both sides of each pair are class-name strings; the first is a key and the second is what
	// getPluginModel returns for it. For example, getPluginModel("v.azuq") returns "v.abyf".
	// Values do not follow their keys in order ("v.azvp" maps to "v.abzw" but "v.azvq" to
	// "v.abzk"), so each value must be looked up, not computed.
	registerPluginModel( "v.azuq", "v.abyf" );
	registerPluginModel( "v.azur", "v.abyj" );
	registerPluginModel( "v.azus", "v.abyn" );
	registerPluginModel( "v.azuu", "v.abyr" );
	registerPluginModel( "v.azuv", "v.abys" );
	registerPluginModel( "v.azux", "v.abyt" );
	registerPluginModel( "v.azuy", "v.abyu" );
	registerPluginModel( "v.azuz", "v.abyy" );
	registerPluginModel( "v.azvb", "v.abyz" );
	registerPluginModel( "v.azvc", "v.abza" );
	registerPluginModel( "v.azvd", "v.abzb" );
	registerPluginModel( "v.azve", "v.abzc" );
	registerPluginModel( "v.azvf", "v.abzd" );
	registerPluginModel( "v.azvg", "v.abze" );
	registerPluginModel( "v.azvh", "v.abzf" );
	registerPluginModel( "v.azvi", "v.abzg" );
	registerPluginModel( "v.azvk", "v.abzo" );
	registerPluginModel( "v.azvn", "v.abzs" );
	registerPluginModel( "v.azvp", "v.abzw" );
	registerPluginModel( "v.azvq", "v.abzk" );
	registerPluginModel( "v.azvr", "v.acae" );
	registerPluginModel( "v.azvs", "v.acaa" );
	registerPluginModel( "v.azvt", "v.acai" );
	registerPluginModel( "v.azvv", "v.acam" );
	registerPluginModel( "v.azvw", "v.acaq" );
	registerPluginModel( "v.azvy", "v.acau" );
	registerPluginModel( "v.azvz", "v.acbc" );
	registerPluginModel( "v.azwb", "v.acay" );
	registerPluginModel( "v.azwe", "v.acbd" );
	registerPluginModel( "v.azwg", "v.acbe" );
	registerPluginModel( "v.azwh", "v.acbf" );
	registerPluginModel( "v.azwj", "v.acbg" );
	registerPluginModel( "v.azwk", "v.acbh" );
	registerPluginModel( "v.azwl", "v.acbi" );
	registerPluginModel( "v.azwm", "v.acbj" );
	registerPluginModel( "v.azwn", "v.acbk" );
	registerPluginModel( "v.azwo", "v.acbl" );
	registerPluginModel( "v.azwp", "v.acbm" );
	registerPluginModel( "v.azwq", "v.acbn" );
	registerPluginModel( "v.azwr", "v.acbo" );
	registerPluginModel( "v.azws", "v.acbp" );
	registerPluginModel( "v.azwt", "v.acbr" );
	registerPluginModel( "v.azwu", "v.acbq" );
	registerPluginModel( "v.azwv", "v.acbs" );
	registerPluginModel( "v.azww", "v.acbt" );
	registerPluginModel( "v.azwx", "v.acbu" );
	registerPluginModel( "v.azwy", "v.acby" );
	registerPluginModel( "v.azwz", "v.accc" );
	registerPluginModel( "v.azxa", "v.accg" );
	registerPluginModel( "v.azxb", "v.acck" );
	registerPluginModel( "v.azxc", "v.acco" );
	registerPluginModel( "v.azxd", "v.accs" );
	registerPluginModel( "v.azxe", "v.accw" );
	registerPluginModel( "v.azxf", "v.acda" );
	registerPluginModel( "v.azxg", "v.acde" );
	registerPluginModel( "v.azxh", "v.acdi" );
	registerPluginModel( "v.azxi", "v.acdm" );
	registerPluginModel( "v.azxj", "v.acdq" );
	registerPluginModel( "v.azxk", "v.acdu" );
	registerPluginModel( "v.azxl", "v.acdy" );
	registerPluginModel( "v.azxm", "v.acec" );
	registerPluginModel( "v.azxn", "v.aceg" );
	registerPluginModel( "v.azxo", "v.acek" );
	registerPluginModel( "v.azxp", "v.aceo" );
	registerPluginModel( "v.azxq", "v.aces" );
	registerPluginModel( "v.azxr", "v.acew" );
	registerPluginModel( "v.azxs", "v.acfa" );
	registerPluginModel( "v.azxt", "v.acfe" );
	registerPluginModel( "v.azxu", "v.acfm" );
	registerPluginModel( "v.azxv", "v.acfi" );
	registerPluginModel( "v.azxw", "v.acfq" );
	registerPluginModel( "v.azxx", "v.acfu" );
	registerPluginModel( "v.azxy", "v.acfy" );
	registerPluginModel( "v.azxz", "v.acgc" );
	registerPluginModel( "v.azya", "v.acgg" );
	registerPluginModel( "v.azyb", "v.acgk" );
	registerPluginModel( "v.azyc", "v.acgo" );
	registerPluginModel( "v.azye", "v.acgs" );
	registerPluginModel( "v.azyf", "v.acgw" );
	registerPluginModel( "v.azyg", "v.acha" );
	registerPluginModel( "v.azyh", "v.ache" );
	registerPluginModel( "v.azyi", "v.achi" );
	registerPluginModel( "v.azyj", "v.achm" );
	registerPluginModel( "v.azyk", "v.achq" );
	registerPluginModel( "v.azyl", "v.achu" );
	registerPluginModel( "v.azym", "v.achy" );
	registerPluginModel( "v.azyn", "v.acic" );
	registerPluginModel( "v.azyo", "v.acig" );
	registerPluginModel( "v.azyp", "v.acik" );
	registerPluginModel( "v.azyq", "v.acis" );
	registerPluginModel( "v.azyr", "v.acio" );
	registerPluginModel( "v.azys", "v.aciw" );
	registerPluginModel( "v.azyt", "v.acja" );
	registerPluginModel( "v.azyu", "v.acje" );
	registerPluginModel( "v.azyv", "v.acji" );
	registerPluginModel( "v.azyw", "v.acjm" );
	registerPluginModel( "v.azyx", "v.acjq" );
	registerPluginModel( "v.azyy", "v.acju" );
	registerPluginModel( "v.azyz", "v.acjy" );
	registerPluginModel( "v.azza", "v.ackc" );
	registerPluginModel( "v.azzb", "v.ackg" );
	registerPluginModel( "v.azzc", "v.ackk" );
	registerPluginModel( "v.azzd", "v.acko" );
	registerPluginModel( "v.azze", "v.acks" );
	registerPluginModel( "v.azzf", "v.ackw" );
	registerPluginModel( "v.azzg", "v.acla" );
	registerPluginModel( "v.azzh", "v.acle" );
	registerPluginModel( "v.azzi", "v.acli" );
	registerPluginModel( "v.azzj", "v.aclq" );
	registerPluginModel( "v.azzk", "v.aclu" );
	registerPluginModel( "v.azzn", "v.acly" );
	registerPluginModel( "v.azzo", "v.aclm" );
	// Keys are not contiguous. After "v.azzo" the next key is "v.baaa", and letters are skipped
	// throughout, so a string between two registered keys returns null rather than the nearest
	// entry.
	registerPluginModel( "v.baaa", "v.acmd" );
	registerPluginModel( "v.baac", "v.aclz" );
	registerPluginModel( "v.baao", "v.acmf" );
	registerPluginModel( "v.baap", "v.acme" );
	registerPluginModel( "v.baar", "v.acmh" );
	registerPluginModel( "v.baas", "v.acmg" );
	registerPluginModel( "v.baau", "v.acmq" );
	registerPluginModel( "v.baav", "v.acmm" );
	registerPluginModel( "v.baaw", "v.acmi" );
	registerPluginModel( "v.baax", "v.acmz" );
	registerPluginModel( "v.baay", "v.acmv" );
	registerPluginModel( "v.baaz", "v.acmr" );
	registerPluginModel( "v.baba", "v.acna" );
	registerPluginModel( "v.babb", "v.acne" );
	registerPluginModel( "v.babc", "v.acnm" );
	registerPluginModel( "v.babd", "v.acni" );
	registerPluginModel( "v.babe", "v.acnn" );
	registerPluginModel( "v.babf", "v.acnr" );
	registerPluginModel( "v.babg", "v.acnv" );
	registerPluginModel( "v.babh", "v.acnz" );
	registerPluginModel( "v.babi", "v.acoh" );
	registerPluginModel( "v.babj", "v.acod" );
	registerPluginModel( "v.babl", "v.acoq" );
	registerPluginModel( "v.babm", "v.acom" );
	registerPluginModel( "v.babn", "v.acoi" );
	registerPluginModel( "v.babo", "v.acor" );
	registerPluginModel( "v.babp", "v.acov" );
	registerPluginModel( "v.babq", "v.acoz" );
	registerPluginModel( "v.babr", "v.acpd" );
	registerPluginModel( "v.babs", "v.acph" );
	registerPluginModel( "v.babt", "v.acpt" );
	registerPluginModel( "v.babu", "v.acpp" );
	registerPluginModel( "v.babv", "v.acpl" );
	registerPluginModel( "v.babw", "v.acpu" );
	registerPluginModel( "v.babx", "v.acpy" );
	registerPluginModel( "v.baby", "v.acqc" );
	registerPluginModel( "v.babz", "v.acqg" );
	registerPluginModel( "v.baca", "v.acqk" );
	registerPluginModel( "v.bacb", "v.acqo" );
	registerPluginModel( "v.bacc", "v.acqs" );
	registerPluginModel( "v.bacd", "v.acqt" );
	registerPluginModel( "v.bacf", "v.acqu" );
	registerPluginModel( "v.bacg", "v.acqy" );
	registerPluginModel( "v.bach", "v.acqz" );
	registerPluginModel( "v.baci", "v.acra" );
	registerPluginModel( "v.bacj", "v.acre" );
	registerPluginModel( "v.back", "v.acri" );
	registerPluginModel( "v.bacl", "v.acrj" );
	registerPluginModel( "v.bacn", "v.acrk" );
	registerPluginModel( "v.baco", "v.acro" );
	registerPluginModel( "v.bacp", "v.acrs" );
	registerPluginModel( "v.bacq", "v.acrt" );
	registerPluginModel( "v.bacr", "v.acru" );
	registerPluginModel( "v.bact", "v.acrv" );
	registerPluginModel( "v.bacv", "v.acrw" );
	registerPluginModel( "v.bacx", "v.acrx" );
	registerPluginModel( "v.bacy", "v.acry" );
	registerPluginModel( "v.bacz", "v.acsc" );
	registerPluginModel( "v.bada", "v.acsg" );
	registerPluginModel( "v.badb", "v.acsk" );
	registerPluginModel( "v.badd", "v.acsl" );
	registerPluginModel( "v.bade", "v.acsp" );
	registerPluginModel( "v.badf", "v.acst" );
	registerPluginModel( "v.badg", "v.acsu" );
	registerPluginModel( "v.badh", "v.acsv" );
	registerPluginModel( "v.badi", "v.acsw" );
	registerPluginModel( "v.badj", "v.acsx" );
	registerPluginModel( "v.badk", "v.acsy" );
	registerPluginModel( "v.badl", "v.acsz" );
	registerPluginModel( "v.badm", "v.acta" );
	registerPluginModel( "v.bado", "v.actb" );
	registerPluginModel( "v.badq", "v.actc" );
	registerPluginModel( "v.badr", "v.actd" );
	registerPluginModel( "v.bads", "v.acte" );
	registerPluginModel( "v.badt", "v.actf" );
	registerPluginModel( "v.badv", "v.actg" );
	registerPluginModel( "v.badx", "v.acth" );
	registerPluginModel( "v.bady", "v.acti" );
	registerPluginModel( "v.baea", "v.actj" );
	registerPluginModel( "v.baeb", "v.actk" );
	registerPluginModel( "v.baed", "v.actl" );
	registerPluginModel( "v.baef", "v.actm" );
	registerPluginModel( "v.baeg", "v.actn" );
	registerPluginModel( "v.baeh", "v.acto" );
	registerPluginModel( "v.baej", "v.actp" );
	registerPluginModel( "v.bael", "v.actq" );
	registerPluginModel( "v.baem", "v.actr" );
	registerPluginModel( "v.baen", "v.actv" );
	registerPluginModel( "v.baeo", "v.actw" );
	registerPluginModel( "v.baep", "v.actx" );
	registerPluginModel( "v.baeq", "v.acty" );
	registerPluginModel( "v.baer", "v.actz" );
	registerPluginModel( "v.baes", "v.acua" );
	registerPluginModel( "v.baet", "v.acub" );
	registerPluginModel( "v.baeu", "v.acuc" );
	registerPluginModel( "v.baev", "v.acud" );
	registerPluginModel( "v.baew", "v.acue" );
	registerPluginModel( "v.baey", "v.acuj" );
	registerPluginModel( "v.baez", "v.acuk" );
	registerPluginModel( "v.bafa", "v.acul" );
	registerPluginModel( "v.bafb", "v.acum" );
	registerPluginModel( "v.bafc", "v.acuf" );
	registerPluginModel( "v.bafd", "v.acun" );
	registerPluginModel( "v.bafe", "v.acuo" );
	registerPluginModel( "v.baff", "v.acus" );
	registerPluginModel( "v.bafg", "v.acut" );
	registerPluginModel( "v.bafh", "v.acuu" );
	registerPluginModel( "v.bafi", "v.acuv" );
	registerPluginModel( "v.bafj", "v.acuw" );
	registerPluginModel( "v.bafk", "v.acux" );
	registerPluginModel( "v.bafl", "v.acuy" );
	registerPluginModel( "v.bafm", "v.acva" );
	registerPluginModel( "v.bafo", "v.acuz" );
	registerPluginModel( "v.bafq", "v.acvb" );
	registerPluginModel( "v.bafr", "v.acvf" );
	registerPluginModel( "v.bafs", "v.acvg" );
	registerPluginModel( "v.baft", "v.acvk" );
	registerPluginModel( "v.bafu", "v.acvl" );
	registerPluginModel( "v.bafv", "v.acvm" );
	registerPluginModel( "v.bafw", "v.acvn" );
	registerPluginModel( "v.bafx", "v.acvo" );
	registerPluginModel( "v.bafy", "v.acvp" );
	registerPluginModel( "v.bafz", "v.acvq" );
	registerPluginModel( "v.baga", "v.acvr" );
	registerPluginModel( "v.bagb", "v.acvs" );
	registerPluginModel( "v.bagc", "v.acvt" );
	registerPluginModel( "v.bagd", "v.acvv" );
	registerPluginModel( "v.bagf", "v.acvu" );
	registerPluginModel( "v.bagh", "v.acvz" );
	registerPluginModel( "v.bagi", "v.acwa" );
	registerPluginModel( "v.bagk", "v.acwb" );
	registerPluginModel( "v.bagl", "v.acwc" );
	registerPluginModel( "v.bagm", "v.acwd" );
	registerPluginModel( "v.bagn", "v.acwf" );
	registerPluginModel( "v.bagp", "v.acwe" );
	registerPluginModel( "v.bagr", "v.acwg" );
	registerPluginModel( "v.bags", "v.acwi" );
	registerPluginModel( "v.bagu", "v.acwh" );
	registerPluginModel( "v.bagv", "v.acwj" );
	registerPluginModel( "v.bagw", "v.acwk" );
	registerPluginModel( "v.baha", "v.acwp" );
	registerPluginModel( "v.bahb", "v.acwl" );
	registerPluginModel( "v.bahc", "v.acwq" );
	registerPluginModel( "v.bahd", "v.acwr" );
	registerPluginModel( "v.bahf", "v.acws" );
	registerPluginModel( "v.bahi", "v.acwt" );
	registerPluginModel( "v.bahk", "v.acwx" );
	registerPluginModel( "v.bahm", "v.acwy" );
	registerPluginModel( "v.bahn", "v.acwz" );
	registerPluginModel( "v.baho", "v.acxa" );
	registerPluginModel( "v.bahp", "v.acxc" );
	registerPluginModel( "v.bahq", "v.acxb" );
	registerPluginModel( "v.bahr", "v.acxe" );
	registerPluginModel( "v.baht", "v.acxd" );
	registerPluginModel( "v.bahv", "v.acxf" );
	registerPluginModel( "v.bahx", "v.acxg" );
	registerPluginModel( "v.bahy", "v.acxh" );
	registerPluginModel( "v.bahz", "v.acxi" );
	registerPluginModel( "v.baia", "v.acxj" );
	registerPluginModel( "v.baib", "v.acxk" );
	registerPluginModel( "v.baic", "v.acxl" );
	registerPluginModel( "v.baid", "v.acxp" );
	registerPluginModel( "v.baie", "v.acxq" );
	registerPluginModel( "v.baif", "v.acxr" );
	registerPluginModel( "v.baig", "v.acxs" );
	registerPluginModel( "v.baih", "v.acxt" );
	registerPluginModel( "v.baij", "v.acxv" );
	registerPluginModel( "v.baik", "v.acxu" );
	registerPluginModel( "v.baim", "v.acxw" );
	registerPluginModel( "v.baio", "v.acxy" );
	registerPluginModel( "v.baip", "v.acxx" );
	registerPluginModel( "v.bair", "v.acxz" );
	registerPluginModel( "v.bait", "v.acyb" );
	registerPluginModel( "v.baiu", "v.acya" );
	registerPluginModel( "v.baiw", "v.acyc" );
	registerPluginModel( "v.baiy", "v.acyd" );
	registerPluginModel( "v.baiz", "v.acyh" );
	registerPluginModel( "v.bajc", "v.acyl" );
	registerPluginModel( "v.bajd", "v.acyp" );
	registerPluginModel( "v.baje", "v.acyq" );
	registerPluginModel( "v.bajg", "v.acyu" );
	registerPluginModel( "v.bajh", "v.acyv" );
	registerPluginModel( "v.baji", "v.acyw" );
	registerPluginModel( "v.bajj", "v.acyx" );
	registerPluginModel( "v.bajk", "v.aczf" );
	registerPluginModel( "v.bajl", "v.aczb" );
	registerPluginModel( "v.bajm", "v.aczj" );
	registerPluginModel( "v.bajn", "v.aczn" );
	registerPluginModel( "v.bajo", "v.aczr" );
	registerPluginModel( "v.bajp", "v.aczs" );
	registerPluginModel( "v.bajz", "v.aczu" );
	registerPluginModel( "v.bakc", "v.aczz" );
	registerPluginModel( "v.bakd", "v.aczy" );
	registerPluginModel( "v.bakj", "v.adaa" );
	registerPluginModel( "v.bakk", "v.adac" );
	registerPluginModel( "v.bakl", "v.adab" );
	registerPluginModel( "v.bakp", "v.adah" );
	registerPluginModel( "v.bakq", "v.adal" );
	registerPluginModel( "v.bakr", "v.adad" );
	registerPluginModel( "v.bakw", "v.adap" );
	registerPluginModel( "v.bakx", "v.adaq" );
	registerPluginModel( "v.baky", "v.adar" );
	registerPluginModel( "v.bakz", "v.adas" );
	registerPluginModel( "v.bala", "v.adaw" );
	registerPluginModel( "v.balc", "v.adba" );
	registerPluginModel( "v.bald", "v.adbe" );
	registerPluginModel( "v.bale", "v.adbi" );
	registerPluginModel( "v.balf", "v.adbm" );
	registerPluginModel( "v.balg", "v.adbq" );
	registerPluginModel( "v.balh", "v.adbu" );
	registerPluginModel( "v.bali", "v.adby" );
	registerPluginModel( "v.balj", "v.adcc" );
	registerPluginModel( "v.balk", "v.adcg" );
	registerPluginModel( "v.ball", "v.adck" );
	registerPluginModel( "v.balm", "v.adco" );
	registerPluginModel( "v.balp", "v.adcq" );
	registerPluginModel( "v.balq", "v.adcp" );
	registerPluginModel( "v.balr", "v.adcr" );
	registerPluginModel( "v.balv", "v.adcs" );
	registerPluginModel( "v.balw", "v.adcx" );
	registerPluginModel( "v.balx", "v.adcw" );
	registerPluginModel( "v.baly", "v.addc" );
	registerPluginModel( "v.balz", "v.adcy" );
	registerPluginModel( "v.bama", "v.addd" );
	registerPluginModel( "v.bame", "v.addh" );
	registerPluginModel( "v.bana", "v.addl" );
	registerPluginModel( "v.bane", "v.addt" );
	registerPluginModel( "v.bang", "v.addp" );
	registerPluginModel( "v.banh", "v.addx" );
	registerPluginModel( "v.banj", "v.adeb" );
	registerPluginModel( "v.banl", "v.adef" );
	registerPluginModel( "v.banm", "v.adej" );
	registerPluginModel( "v.banq", "v.adeo" );
	registerPluginModel( "v.banr", "v.adek" );
	registerPluginModel( "v.bans", "v.ades" );
	registerPluginModel( "v.bant", "v.adew" );
	registerPluginModel( "v.banv", "v.adex" );
	registerPluginModel( "v.banx", "v.adey" );
	registerPluginModel( "v.baoc", "v.adez" );
	registerPluginModel( "v.baoe", "v.adfd" );
	registerPluginModel( "v.baog", "v.adfh" );
	registerPluginModel( "v.baoh", "v.adfl" );
	registerPluginModel( "v.baoi", "v.adfp" );
	registerPluginModel( "v.baok", "v.adfx" );
	registerPluginModel( "v.baol", "v.adft" );
	registerPluginModel( "v.baon", "v.adgc" );
	registerPluginModel( "v.baop", "v.adgb" );
	registerPluginModel( "v.baoq", "v.adgg" );
	registerPluginModel( "v.baor", "v.adgk" );
	registerPluginModel( "v.baos", "v.adgo" );
	registerPluginModel( "v.baot", "v.adgs" );
	registerPluginModel( "v.baov", "v.adgw" );
	registerPluginModel( "v.bapv", "v.adhb" );
	registerPluginModel( "v.bapw", "v.adhc" );
	registerPluginModel( "v.bapx", "v.adha" );
	registerPluginModel( "v.bapy", "v.adhl" );
	registerPluginModel( "v.bapz", "v.adhh" );
	registerPluginModel( "v.baqc", "v.adhm" );
	registerPluginModel( "v.baqd", "v.adhn" );
	registerPluginModel( "v.baqe", "v.adhd" );
	registerPluginModel( "v.baqu", "v.adhp" );
	registerPluginModel( "v.baqw", "v.adhq" );
	registerPluginModel( "v.baqx", "v.adho" );
	registerPluginModel( "v.baqz", "v.adhs" );
	registerPluginModel( "v.barb", "v.adht" );
	registerPluginModel( "v.barc", "v.adhr" );
	registerPluginModel( "v.barf", "v.adhy" );
	registerPluginModel( "v.bark", "v.adhu" );
	registerPluginModel( "v.barp", "v.adid" );
	registerPluginModel( "v.baru", "v.adih" );
	registerPluginModel( "v.barw", "v.adhz" );
	registerPluginModel( "v.basd", "v.adii" );
	registerPluginModel( "v.base", "v.adiu" );
	registerPluginModel( "v.basf", "v.adiq" );
	registerPluginModel( "v.basj", "v.adiv" );
	registerPluginModel( "v.bask", "v.adim" );
	registerPluginModel( "v.basp", "v.adja" );
	registerPluginModel( "v.basq", "v.adiw" );
	registerPluginModel( "v.basr", "v.adjf" );
	registerPluginModel( "v.bast", "v.adjg" );
	registerPluginModel( "v.basu", "v.adje" );
	registerPluginModel( "v.basv", "v.adjh" );
	registerPluginModel( "v.basw", "v.adjl" );
	registerPluginModel( "v.basx", "v.adjm" );
	registerPluginModel( "v.basy", "v.adjn" );
	registerPluginModel( "v.basz", "v.adjo" );
	registerPluginModel( "v.bata", "v.adjp" );
	registerPluginModel( "v.batb", "v.adjt" );
	registerPluginModel( "v.batg", "v.adjx" );
	registerPluginModel( "v.bati", "v.adkc" );
	registerPluginModel( "v.batj", "v.adjy" );
	registerPluginModel( "v.batl", "v.adkd" );
	registerPluginModel( "v.batm", "v.adke" );
	registerPluginModel( "v.batn", "v.adkf" );
	registerPluginModel( "v.bato", "v.adkj" );
	registerPluginModel( "v.batp", "v.adkn" );
	registerPluginModel( "v.batq", "v.adkr" );
	registerPluginModel( "v.batr", "v.adks" );
	registerPluginModel( "v.batt", "v.adkt" );
	registerPluginModel( "v.batv", "v.adky" );
	registerPluginModel( "v.batw", "v.adku" );
	registerPluginModel( "v.baty", "v.adld" );
	registerPluginModel( "v.baua", "v.adle" );
	registerPluginModel( "v.bauc", "v.adlc" );
	registerPluginModel( "v.baug", "v.adlf" );
	registerPluginModel( "v.bauh", "v.adlj" );
	registerPluginModel( "v.bauj", "v.adln" );
	registerPluginModel( "v.bauk", "v.adlr" );
	registerPluginModel( "v.baun", "v.adlv" );
	registerPluginModel( "v.bauo", "v.adma" );
	registerPluginModel( "v.baup", "v.adlz" );
	registerPluginModel( "v.bauq", "v.admb" );
	registerPluginModel( "v.baut", "v.admc" );
	registerPluginModel( "v.bauv", "v.admg" );
	registerPluginModel( "v.bauw", "v.admk" );
	registerPluginModel( "v.baux", "v.admq" );
	registerPluginModel( "v.bauy", "v.admv" );
	registerPluginModel( "v.bauz", "v.admr" );
	registerPluginModel( "v.bavb", "v.admx" );
	registerPluginModel( "v.bavd", "v.admy" );
	registerPluginModel( "v.bave", "v.admz" );
	registerPluginModel( "v.bavf", "v.adna" );
	registerPluginModel( "v.bavi", "v.adnb" );
	registerPluginModel( "v.bavj", "v.adnc" );
	registerPluginModel( "v.bavk", "v.adnd" );
	registerPluginModel( "v.bavn", "v.adne" );
	registerPluginModel( "v.bavo", "v.adni" );
	registerPluginModel( "v.bavp", "v.adnm" );
	registerPluginModel( "v.bavq", "v.adnn" );
	registerPluginModel( "v.bavr", "v.adno" );
	registerPluginModel( "v.bavs", "v.adnp" );
	registerPluginModel( "v.bavv", "v.adnq" );
	registerPluginModel( "v.bavw", "v.adnr" );
	registerPluginModel( "v.bavx", "v.adnv" );
	registerPluginModel( "v.bavz", "v.adnz" );
	registerPluginModel( "v.bawa", "v.adod" );
	registerPluginModel( "v.bawb", "v.adoh" );
	registerPluginModel( "v.bawc", "v.adol" );
	registerPluginModel( "v.bawd", "v.adop" );
	registerPluginModel( "v.bawe", "v.adox" );
	registerPluginModel( "v.bawf", "v.adot" );
	registerPluginModel( "v.bawg", "v.adpb" );
	registerPluginModel( "v.bawh", "v.adpf" );
	registerPluginModel( "v.baws", "v.adpn" );
	registerPluginModel( "v.bawt", "v.adpo" );
	registerPluginModel( "v.bawv", "v.adpp" );
	registerPluginModel( "v.baww", "v.adpm" );
	registerPluginModel( "v.baxa", "v.adpq" );
	registerPluginModel( "v.baxb", "v.adpu" );
	registerPluginModel( "v.baxc", "v.adpy" );
	registerPluginModel( "v.baxd", "v.adpz" );
	registerPluginModel( "v.baxe", "v.adqa" );
	registerPluginModel( "v.baxf", "v.adqb" );
	registerPluginModel( "v.baxg", "v.adqc" );
	registerPluginModel( "v.baxh", "v.adqg" );
	registerPluginModel( "v.baxi", "v.adqk" );
	registerPluginModel( "v.baxj", "v.adqo" );
	registerPluginModel( "v.baxk", "v.adqs" );
	registerPluginModel( "v.baxl", "v.adqw" );
	registerPluginModel( "v.baxm", "v.adra" );
	registerPluginModel( "v.baxo", "v.adrb" );
	registerPluginModel( "v.baxp", "v.adrf" );
	registerPluginModel( "v.baxr", "v.adrg" );
	registerPluginModel( "v.baxt", "v.adrh" );
	registerPluginModel( "v.baxw", "v.adrl" );
	registerPluginModel( "v.baxx", "v.adrn" );
	registerPluginModel( "v.baxy", "v.adrm" );
	registerPluginModel( "v.bayb", "v.adrs" );
	registerPluginModel( "v.bayc", "v.adro" );
	registerPluginModel( "v.bayd", "v.adrw" );
	registerPluginModel( "v.baye", "v.adsb" );
	registerPluginModel( "v.bayf", "v.adsa" );
	registerPluginModel( "v.bayu", "v.adsc" );
	registerPluginModel( "v.bazc", "v.adsg" );
	registerPluginModel( "v.bazd", "v.adsk" );
	registerPluginModel( "v.bazf", "v.adso" );
	registerPluginModel( "v.bazg", "v.adss" );
	registerPluginModel( "v.bazi", "v.adsw" );
	registerPluginModel( "v.bazk", "v.adta" );
	registerPluginModel( "v.bazn", "v.adte" );
	registerPluginModel( "v.bazp", "v.adti" );
	registerPluginModel( "v.bazq", "v.adtm" );
	registerPluginModel( "v.bazr", "v.adtq" );
	registerPluginModel( "v.bazt", "v.adtv" );
	registerPluginModel( "v.bazv", "v.adtz" );
	registerPluginModel( "v.bazx", "v.adtr" );
	registerPluginModel( "v.bbab", "v.adua" );
	registerPluginModel( "v.bbac", "v.adub" );
	registerPluginModel( "v.bbad", "v.adud" );
	registerPluginModel( "v.bbae", "v.aduc" );
	registerPluginModel( "v.bbah", "v.adue" );
	registerPluginModel( "v.bbai", "v.adui" );
	// Some keys are skipped here ("v.bbbf" follows "v.bbai"), and order does not matter to the
	// HashMap. A caller must hold the exact key string; any other string gives null from
	// getPluginModel.
	registerPluginModel( "v.bbbf", "v.adup" );
	registerPluginModel( "v.bbbg", "v.adut" );
	registerPluginModel( "v.bbbh", "v.aduu" );
	registerPluginModel( "v.bbbi", "v.aduv" );
	registerPluginModel( "v.bbbj", "v.aduz" );
	registerPluginModel( "v.bbbk", "v.advd" );
	registerPluginModel( "v.bbbl", "v.advh" );
	registerPluginModel( "v.bbbm", "v.advl" );
	registerPluginModel( "v.bbbn", "v.advp" );
	registerPluginModel( "v.bbbp", "v.advt" );
	registerPluginModel( "v.bbbv", "v.advx" );
	registerPluginModel( "v.bbbx", "v.adwc" );
	registerPluginModel( "v.bbby", "v.adwg" );
	registerPluginModel( "v.bbbz", "v.adwk" );
	registerPluginModel( "v.bbcc", "v.adww" );
	registerPluginModel( "v.bbcd", "v.adws" );
	registerPluginModel( "v.bbce", "v.adwo" );
	registerPluginModel( "v.bbcf", "v.advy" );
	registerPluginModel( "v.bbcg", "v.adxa" );
	registerPluginModel( "v.bbch", "v.adxe" );
	registerPluginModel( "v.bbck", "v.adxi" );
	registerPluginModel( "v.bbco", "v.adxm" );
	registerPluginModel( "v.bbcq", "v.adxq" );
	registerPluginModel( "v.bbcs", "v.adxu" );
	registerPluginModel( "v.bbct", "v.adxy" );
	registerPluginModel( "v.bbcv", "v.adxz" );
	registerPluginModel( "v.bbcx", "v.adya" );
	registerPluginModel( "v.bbcy", "v.adyb" );
	registerPluginModel( "v.bbcz", "v.adyc" );
	registerPluginModel( "v.bbda", "v.adyd" );
	registerPluginModel( "v.bbdb", "v.adye" );
	registerPluginModel( "v.bbdc", "v.adyi" );
	registerPluginModel( "v.bbdd", "v.adym" );
	registerPluginModel( "v.bbde", "v.adyq" );
	registerPluginModel( "v.bbdf", "v.adyu" );
	registerPluginModel( "v.bbdg", "v.adyy" );
	registerPluginModel( "v.bbdh", "v.adzd" );
	registerPluginModel( "v.bbdi", "v.adzf" );
	registerPluginModel( "v.bbdj", "v.adze" );
	registerPluginModel( "v.bbdk", "v.adzg" );
	registerPluginModel( "v.bbdo", "v.adzk" );
	registerPluginModel( "v.bbdp", "v.adzs" );
	registerPluginModel( "v.bbdq", "v.adzw" );
	registerPluginModel( "v.bbds", "v.adzo" );
	registerPluginModel( "v.bbec", "v.aeaa" );
	registerPluginModel( "v.bbfo", "v.aeae" );
	registerPluginModel( "v.bbfp", "v.aeai" );
	registerPluginModel( "v.bbfr", "v.aeam" );
	registerPluginModel( "v.bbfs", "v.aeaq" );
	registerPluginModel( "v.bbgb", "v.aeau" );
	registerPluginModel( "v.bbgi", "v.aebd" );
	registerPluginModel( "v.bbgx", "v.aebe" );
	registerPluginModel( "v.bbhd", "v.aebf" );
	registerPluginModel( "v.bbhf", "v.aebg" );
	registerPluginModel( "v.bbhg", "v.aebk" );
	registerPluginModel( "v.bbhr", "v.aebw" );
	registerPluginModel( "v.bbhs", "v.aebs" );
	registerPluginModel( "v.bbhu", "v.aeca" );
	registerPluginModel( "v.bbhv", "v.aece" );
	registerPluginModel( "v.bbhw", "v.aeci" );
	registerPluginModel( "v.bbhy", "v.aecj" );
	registerPluginModel( "v.bbhz", "v.aeck" );
	registerPluginModel( "v.bbia", "v.aecl" );
	registerPluginModel( "v.bbib", "v.aecm" );
	registerPluginModel( "v.bbic", "v.aecn" );
	registerPluginModel( "v.bbig", "v.aeco" );
	registerPluginModel( "v.bbii", "v.aecp" );
	registerPluginModel( "v.bbij", "v.aecq" );
	registerPluginModel( "v.bbil", "v.aecr" );
	registerPluginModel( "v.bbip", "v.aecz" );
	registerPluginModel( "v.bbiq", "v.aecv" );
	registerPluginModel( "v.bbir", "v.aedd" );
	registerPluginModel( "v.bbis", "v.aedh" );
	registerPluginModel( "v.bbjb", "v.aedl" );
	registerPluginModel( "v.bbjd", "v.aedp" );
	registerPluginModel( "v.bbjf", "v.aedt" );
	registerPluginModel( "v.bbjg", "v.aedv" );
	registerPluginModel( "v.bbjh", "v.aedu" );
	registerPluginModel( "v.bbji", "v.aedx" );
	registerPluginModel( "v.bbjj", "v.aedw" );
	registerPluginModel( "v.bbjk", "v.aedz" );
	registerPluginModel( "v.bbjl", "v.aedy" );
	registerPluginModel( "v.bbjn", "v.aeeb" );
	registerPluginModel( "v.bbjo", "v.aeea" );
	registerPluginModel( "v.bbjp", "v.aeed" );
	registerPluginModel( "v.bbjq", "v.aeec" );
	registerPluginModel( "v.bbjr", "v.aeei" );
	registerPluginModel( "v.bbjs", "v.aeee" );
	registerPluginModel( "v.bbjt", "v.aeem" );
	registerPluginModel( "v.bbju", "v.aeeq" );
	registerPluginModel( "v.bbjv", "v.aeev" );
	registerPluginModel( "v.bbjw", "v.aeeu" );
	registerPluginModel( "v.bbjx", "v.aeex" );
	registerPluginModel( "v.bbjy", "v.aeew" );
	registerPluginModel( "v.bbka", "v.aeey" );
	registerPluginModel( "v.bbkl", "v.aefc" );
	registerPluginModel( "v.bbkn", "v.aefg" );
	registerPluginModel( "v.bbkr", "v.aefk" );
	registerPluginModel( "v.bbks", "v.aefo" );
	registerPluginModel( "v.bbkt", "v.aefs" );
	registerPluginModel( "v.bbku", "v.aefw" );
	registerPluginModel( "v.bbkv", "v.aega" );
	registerPluginModel( "v.bblc", "v.aegi" );
	registerPluginModel( "v.bbld", "v.aege" );
	registerPluginModel( "v.bble", "v.aegm" );
	registerPluginModel( "v.bblg", "v.aegn" );
	registerPluginModel( "v.bblj", "v.aegr" );
	registerPluginModel( "v.bblk", "v.aegw" );
	registerPluginModel( "v.bblm", "v.aegx" );
	registerPluginModel( "v.bblo", "v.aegy" );
	registerPluginModel( "v.bblq", "v.aegz" );
	registerPluginModel( "v.bblw", "v.aehc" );
	registerPluginModel( "v.bblx", "v.aehg" );
	registerPluginModel( "v.bblz", "v.aehh" );
	registerPluginModel( "v.bbmb", "v.aehi" );
	registerPluginModel( "v.bbmc", "v.aehj" );
	registerPluginModel( "v.bbmd", "v.aehk" );
	registerPluginModel( "v.bbme", "v.aehl" );
	registerPluginModel( "v.bbmf", "v.aehm" );
	registerPluginModel( "v.bbmg", "v.aehn" );
	registerPluginModel( "v.bbmh", "v.aeho" );
	registerPluginModel( "v.bbmj", "v.aehp" );
	registerPluginModel( "v.bbmk", "v.aehq" );
	registerPluginModel( "v.bbml", "v.aehr" );
	registerPluginModel( "v.bbmm", "v.aehs" );
	registerPluginModel( "v.bbmn", "v.aeht" );
	registerPluginModel( "v.bbmo", "v.aehu" );
	registerPluginModel( "v.bbmq", "v.aehv" );
	registerPluginModel( "v.bbms", "v.aehw" );
	registerPluginModel( "v.bbmu", "v.aehx" );
	registerPluginModel( "v.bbmv", "v.aehy" );
	registerPluginModel( "v.bbmw", "v.aehz" );
	registerPluginModel( "v.bbmx", "v.aeia" );
	registerPluginModel( "v.bbmy", "v.aeic" );
	registerPluginModel( "v.bbmz", "v.aeib" );
	registerPluginModel( "v.bbna", "v.aeid" );
	registerPluginModel( "v.bbnc", "v.aeie" );
	registerPluginModel( "v.bbnd", "v.aeif" );
	registerPluginModel( "v.bbne", "v.aeig" );
	registerPluginModel( "v.bbnf", "v.aeih" );
	registerPluginModel( "v.bbng", "v.aeil" );
	registerPluginModel( "v.bbni", "v.aeip" );
	registerPluginModel( "v.bbnj", "v.aeit" );
	registerPluginModel( "v.bbnk", "v.aeiy" );
	registerPluginModel( "v.bbnl", "v.aeix" );
	registerPluginModel( "v.bbnu", "v.aeiz" );
	registerPluginModel( "v.bboe", "v.aejf" );
	registerPluginModel( "v.bbof", "v.aeje" );
	registerPluginModel( "v.bboh", "v.aejg" );
	registerPluginModel( "v.bboi", "v.aejh" );
	registerPluginModel( "v.bboj", "v.aeji" );
	registerPluginModel( "v.bbok", "v.aejj" );
	registerPluginModel( "v.bbol", "v.aejk" );
	registerPluginModel( "v.bbom", "v.aejp" );
	registerPluginModel( "v.bboo", "v.aejl" );
	registerPluginModel( "v.bbpa", "v.aejt" );
	registerPluginModel( "v.bbpc", "v.aejx" );
	registerPluginModel( "v.bbpe", "v.aekb" );
	registerPluginModel( "v.bbph", "v.aekf" );
	registerPluginModel( "v.bbpj", "v.aekj" );
	registerPluginModel( "v.bbpl", "v.aekn" );
	registerPluginModel( "v.bbpm", "v.aeko" );
	registerPluginModel( "v.bbpn", "v.aeks" );
	registerPluginModel( "v.bbpo", "v.aekw" );
	registerPluginModel( "v.bbpp", "v.aela" );
	registerPluginModel( "v.bbpv", "v.aelf" );
	registerPluginModel( "v.bbpx", "v.aelk" );
	registerPluginModel( "v.bbpy", "v.aelj" );
	registerPluginModel( "v.bbpz", "v.aelp" );
	registerPluginModel( "v.bbqb", "v.aelt" );
	registerPluginModel( "v.bbqd", "v.aelx" );
	registerPluginModel( "v.bbqf", "v.aemb" );
	registerPluginModel( "v.bbqg", "v.aell" );
	registerPluginModel( "v.bbqi", "v.aemg" );
	registerPluginModel( "v.bbqk", "v.aemf" );
	registerPluginModel( "v.bbqy", "v.aemh" );
	registerPluginModel( "v.bbrf", "v.aemm" );
	registerPluginModel( "v.bbrh", "v.aemn" );
	registerPluginModel( "v.bbri", "v.aemr" );
	registerPluginModel( "v.bbrj", "v.aemv" );
	registerPluginModel( "v.bbrk", "v.aemz" );
	registerPluginModel( "v.bbrl", "v.aena" );
	registerPluginModel( "v.bbrr", "v.aenb" );
	registerPluginModel( "v.bbrs", "v.aenf" );
	registerPluginModel( "v.bbrt", "v.aenn" );
	registerPluginModel( "v.bbru", "v.aenj" );
	registerPluginModel( "v.bbrv", "v.aenr" );
	registerPluginModel( "v.bbrw", "v.aenv" );
	registerPluginModel( "v.bbrx", "v.aenz" );
	registerPluginModel( "v.bbry", "v.aeod" );
	registerPluginModel( "v.bbrz", "v.aeoh" );
	registerPluginModel( "v.bbsa", "v.aeol" );
	registerPluginModel( "v.bbsb", "v.aeop" );
	registerPluginModel( "v.bbsc", "v.aeot" );
	registerPluginModel( "v.bbsd", "v.aeox" );
	registerPluginModel( "v.bbse", "v.aepb" );
	registerPluginModel( "v.bbsf", "v.aepf" );
	registerPluginModel( "v.bbsg", "v.aepj" );
	registerPluginModel( "v.bbsi", "v.aepn" );
	registerPluginModel( "v.bbsj", "v.aepr" );
	registerPluginModel( "v.bbsk", "v.aepv" );
	registerPluginModel( "v.bbsl", "v.aepw" );
	registerPluginModel( "v.bbsn", "v.aepx" );
	registerPluginModel( "v.bbso", "v.aeqb" );
	registerPluginModel( "v.bbsq", "v.aeqc" );
	registerPluginModel( "v.bbss", "v.aeqg" );
	registerPluginModel( "v.bbst", "v.aeqk" );
	registerPluginModel( "v.bbsu", "v.aeqo" );
	registerPluginModel( "v.bbsv", "v.aeqs" );
	registerPluginModel( "v.bbsw", "v.aeqw" );
	registerPluginModel( "v.bbsx", "v.aera" );
	registerPluginModel( "v.bbsz", "v.aere" );
	registerPluginModel( "v.bbtb", "v.aerj" );
	registerPluginModel( "v.bbtc", "v.aerl" );
	registerPluginModel( "v.bbtd", "v.aerk" );
	registerPluginModel( "v.bbte", "v.aeri" );
	registerPluginModel( "v.bbtf", "v.aerm" );
	registerPluginModel( "v.bbth", "v.aerq" );
	registerPluginModel( "v.bbtj", "v.aerr" );
	registerPluginModel( "v.bbtn", "v.aers" );
	registerPluginModel( "v.bbtp", "v.aert" );
	registerPluginModel( "v.bbtq", "v.aerx" );
	registerPluginModel( "v.bbtr", "v.aesb" );
	registerPluginModel( "v.bbtt", "v.aesd" );
	registerPluginModel( "v.bbtv", "v.aesc" );
	registerPluginModel( "v.bbub", "v.aese" );
	registerPluginModel( "v.bbuc", "v.aesi" );
	registerPluginModel( "v.bbud", "v.aesm" );
	registerPluginModel( "v.bbue", "v.aesq" );
	registerPluginModel( "v.bbuf", "v.aesu" );
	registerPluginModel( "v.bbuh", "v.aesy" );
	registerPluginModel( "v.bbuj", "v.aetg" );
	registerPluginModel( "v.bbul", "v.aetc" );
	registerPluginModel( "v.bbum", "v.aetk" );
	registerPluginModel( "v.bbuo", "v.aetl" );
	registerPluginModel( "v.bbup", "v.aett" );
	registerPluginModel( "v.bbuq", "v.aetp" );
	registerPluginModel( "v.bbur", "v.aetu" );
	registerPluginModel( "v.bbus", "v.aety" );
	registerPluginModel( "v.bbut", "v.aeuc" );
	registerPluginModel( "v.bbuu", "v.aeug" );
	registerPluginModel( "v.bbuw", "v.aeul" );
	registerPluginModel( "v.bbux", "v.aeuk" );
	registerPluginModel( "v.bbuz", "v.aeum" );
	registerPluginModel( "v.bbva", "v.aeun" );
	registerPluginModel( "v.bbvb", "v.aeur" );
	registerPluginModel( "v.bbvc", "v.aeuv" );
	registerPluginModel( "v.bbvd", "v.aeuz" );
	registerPluginModel( "v.bbve", "v.aevh" );
	registerPluginModel( "v.bbvf", "v.aevd" );
	registerPluginModel( "v.bbvg", "v.aevi" );
	registerPluginModel( "v.bbvh", "v.aevm" );
	registerPluginModel( "v.bbvi", "v.aevq" );
	registerPluginModel( "v.bbvj", "v.aevy" );
	registerPluginModel( "v.bbvk", "v.aevz" );
	registerPluginModel( "v.bbvl", "v.aevu" );
	registerPluginModel( "v.bbvm", "v.aewa" );
	registerPluginModel( "v.bbvn", "v.aewb" );
	registerPluginModel( "v.bbvo", "v.aewj" );
	registerPluginModel( "v.bbvq", "v.aewf" );
	registerPluginModel( "v.bbvr", "v.aewk" );
	registerPluginModel( "v.bbvs", "v.aewo" );
	registerPluginModel( "v.bbvt", "v.aews" );
	registerPluginModel( "v.bbvu", "v.aeww" );
	registerPluginModel( "v.bbvv", "v.aexa" );
	registerPluginModel( "v.bbvw", "v.aexb" );
	registerPluginModel( "v.bbvx", "v.aexf" );
	registerPluginModel( "v.bbvy", "v.aexj" );
	registerPluginModel( "v.bbvz", "v.aexn" );
	registerPluginModel( "v.bbwa", "v.aexr" );
	registerPluginModel( "v.bbwb", "v.aexv" );
	registerPluginModel( "v.bbwc", "v.aexz" );
	registerPluginModel( "v.bbwd", "v.aeyd" );
	registerPluginModel( "v.bbwf", "v.aeye" );
	registerPluginModel( "v.bbwg", "v.aeyi" );
	registerPluginModel( "v.bbwh", "v.aeym" );
	registerPluginModel( "v.bbwi", "v.aeyq" );
	registerPluginModel( "v.bbwj", "v.aeyu" );
	registerPluginModel( "v.bbwk", "v.aeyy" );
	registerPluginModel( "v.bbwl", "v.aezc" );
	registerPluginModel( "v.bbwm", "v.aezg" );
	registerPluginModel( "v.bbwo", "v.aezh" );
	registerPluginModel( "v.bbwq", "v.aezq" );
	registerPluginModel( "v.bbws", "v.aezp" );
	registerPluginModel( "v.bbwv", "v.aezl" );
	registerPluginModel( "v.bbwx", "v.aezr" );
	registerPluginModel( "v.bbwy", "v.aezs" );
	registerPluginModel( "v.bbxf", "v.aezt" );
	registerPluginModel( "v.bbxg", "v.aezx" );
	registerPluginModel( "v.bbxi", "v.afab" );
	registerPluginModel( "v.bbxk", "v.afaf" );
	registerPluginModel( "v.bbxm", "v.afaj" );
	registerPluginModel( "v.bbxn", "v.afan" );
	registerPluginModel( "v.bbxp", "v.afar" );
	registerPluginModel( "v.bbxq", "v.afaz" );
	registerPluginModel( "v.bbxr", "v.afbd" );
	registerPluginModel( "v.bbxs", "v.afav" );
	registerPluginModel( "v.bbxt", "v.afbh" );
	registerPluginModel( "v.bbxu", "v.afbl" );
	registerPluginModel( "v.bbxv", "v.afbm" );
	registerPluginModel( "v.bbxz", "v.afbq" );
	registerPluginModel( "v.bbya", "v.afbu" );
	registerPluginModel( "v.bbyb", "v.afby" );
	registerPluginModel( "v.bbyc", "v.afcc" );
	registerPluginModel( "v.bbyd", "v.afcg" );
	registerPluginModel( "v.bbye", "v.afck" );
	registerPluginModel( "v.bbyf", "v.afco" );
	registerPluginModel( "v.bbyg", "v.afcs" );
	registerPluginModel( "v.bbyh", "v.afcw" );
	registerPluginModel( "v.bbyi", "v.afda" );
	registerPluginModel( "v.bbyj", "v.afde" );
	registerPluginModel( "v.bbyk", "v.afdi" );
	registerPluginModel( "v.bbyl", "v.afdm" );
	registerPluginModel( "v.bbym", "v.afdn" );
	registerPluginModel( "v.bbyn", "v.afdo" );
	registerPluginModel( "v.bbyp", "v.afdt" );
	registerPluginModel( "v.bbyq", "v.afdp" );
	registerPluginModel( "v.bbyr", "v.afdu" );
	registerPluginModel( "v.bbys", "v.afdy" );
	registerPluginModel( "v.bbyt", "v.afec" );
	registerPluginModel( "v.bbyu", "v.afeg" );
	registerPluginModel( "v.bbyw", "v.afek" );
	registerPluginModel( "v.bbyy", "v.afel" );
	registerPluginModel( "v.bbza", "v.afem" );
	registerPluginModel( "v.bbzc", "v.afen" );
	registerPluginModel( "v.bbzd", "v.afeo" );
	registerPluginModel( "v.bbzf", "v.afep" );
	registerPluginModel( "v.bbzg", "v.afeq" );
	registerPluginModel( "v.bbzh", "v.afer" );
	registerPluginModel( "v.bbzi", "v.afes" );
	registerPluginModel( "v.bbzj", "v.afet" );
	registerPluginModel( "v.bbzk", "v.afex" );
	registerPluginModel( "v.bbzl", "v.afff" );
	registerPluginModel( "v.bbzm", "v.affb" );
	registerPluginModel( "v.bbzn", "v.affj" );
	registerPluginModel( "v.bbzo", "v.affr" );
	registerPluginModel( "v.bbzp", "v.affn" );
	registerPluginModel( "v.bbzq", "v.affv" );
	registerPluginModel( "v.bbzr", "v.affz" );
	registerPluginModel( "v.bbzs", "v.afgd" );
	registerPluginModel( "v.bbzt", "v.afgh" );
	registerPluginModel( "v.bbzu", "v.afgl" );
	registerPluginModel( "v.bbzv", "v.afgp" );
	registerPluginModel( "v.bbzw", "v.afgt" );
	registerPluginModel( "v.bbzx", "v.afgx" );
	registerPluginModel( "v.bbzy", "v.afhb" );
	registerPluginModel( "v.bbzz", "v.afhf" );
	registerPluginModel( "v.bcaa", "v.afhj" );
	registerPluginModel( "v.bcab", "v.afhn" );
	registerPluginModel( "v.bcac", "v.afhr" );
	registerPluginModel( "v.bcad", "v.afhv" );
	registerPluginModel( "v.bcae", "v.afhz" );
	registerPluginModel( "v.bcaf", "v.afid" );
	registerPluginModel( "v.bcag", "v.afih" );
	registerPluginModel( "v.bcah", "v.afil" );
	registerPluginModel( "v.bcai", "v.afip" );
	registerPluginModel( "v.bcaj", "v.afit" );
	registerPluginModel( "v.bcak", "v.afix" );
	registerPluginModel( "v.bcal", "v.afjb" );
	registerPluginModel( "v.bcam", "v.afjf" );
	registerPluginModel( "v.bcan", "v.afjj" );
	registerPluginModel( "v.bcao", "v.afjn" );
	registerPluginModel( "v.bcap", "v.afjr" );
	registerPluginModel( "v.bcaq", "v.afjv" );
	registerPluginModel( "v.bcar", "v.afjz" );
	registerPluginModel( "v.bcas", "v.afkd" );
	registerPluginModel( "v.bcat", "v.afkh" );
	registerPluginModel( "v.bcau", "v.afkl" );
	registerPluginModel( "v.bcaw", "v.afkp" );
	registerPluginModel( "v.bcax", "v.afkt" );
	registerPluginModel( "v.bcay", "v.afkx" );
	registerPluginModel( "v.bcaz", "v.aflb" );
	registerPluginModel( "v.bcba", "v.aflf" );
	registerPluginModel( "v.bcbb", "v.aflj" );
	registerPluginModel( "v.bcbc", "v.aflk" );
	registerPluginModel( "v.bcbd", "v.afll" );
	registerPluginModel( "v.bcbe", "v.aflm" );
	// Last of 882 registrations, the same count as the model-type schema table. Capacity 1176
	// gives 2048 buckets and a threshold of 1536, so all entries fit without rehashing.
	registerPluginModel( "v.bcbf", "v.afln" );
  }

  /**
   * Private, so only initPluginModelClassTable writes to this table; a key registered twice would
   * keep only the later class name. The parameter named prefix is used as a whole key passed to
   * put, not as a prefix to match against.
   */
  private void registerPluginModel( String prefix, String className )
  { _pluginModelClassTable.put (prefix, className); }

  /**
   * Exact-match lookup, despite the parameter name. getPluginModel("v.azuq") returns "v.abyf", but
   * "v.azu" or any other partial string returns null, as does null. The cast relies on every
   * stored value being a String, which the private register method's String parameter ensures.
   */
  public String getPluginModel( String prefix )
  { return (String) _pluginModelClassTable.get(prefix); }



    // Registers each plugin diagram element class name with its paired class name.
    private void initPluginDiagramElementClassTable () {
        // Each pair maps one class-name string to another. Most keys are values that
        // getClassNameByShapeType can return, but not all. "v.bftv" here, like "v.bgfh" further
        // down, is not the class name of any shape type in the shape table, so it can be reached
        // only by a caller that already holds that string.
        registerPluginDiagramElement("v.bftv", "v.abcr");
        registerPluginDiagramElement("v.bfuq", "v.abcz");
        registerPluginDiagramElement("v.bgat", "v.abef");
        registerPluginDiagramElement("v.bgfb", "v.abep");
        // Worked chain: getClassNameByShapeType("Abstraction") returns "v.bgff", and
        // getPluginDiagramElement("v.bgff") returns "v.abeq". Likewise, "Access" gives "v.bgfg"
        // and then "v.aber". Shape types that share a class name also share the paired name
        // reached through this table.
        registerPluginDiagramElement("v.bgff", "v.abeq");
        registerPluginDiagramElement("v.bgfg", "v.aber");
        registerPluginDiagramElement("v.bgfh", "v.abes");
        registerPluginDiagramElement("v.bgfi", "v.abet");
        registerPluginDiagramElement("v.bgfj", "v.abeu");
        registerPluginDiagramElement("v.bgfk", "v.abev");
        registerPluginDiagramElement("v.bgfl", "v.abew");
        registerPluginDiagramElement("v.bgfm", "v.abex");
        registerPluginDiagramElement("v.bgfn", "v.abey");
        registerPluginDiagramElement("v.bgfo", "v.abez");
        registerPluginDiagramElement("v.bgfp", "v.abfa");
        registerPluginDiagramElement("v.bgfq", "v.abfb");
        registerPluginDiagramElement("v.bgfr", "v.abfc");
        registerPluginDiagramElement("v.bgfs", "v.abfd");
        registerPluginDiagramElement("v.bgft", "v.abfe");
        registerPluginDiagramElement("v.bgfu", "v.abff");
        registerPluginDiagramElement("v.bgfv", "v.abfg");
        registerPluginDiagramElement("v.bgfw", "v.abfh");
        registerPluginDiagramElement("v.bgfx", "v.abfi");
        registerPluginDiagramElement("v.bgfy", "v.abfj");
        registerPluginDiagramElement("v.bgfz", "v.abfk");
        registerPluginDiagramElement("v.bgga", "v.abfl");
        registerPluginDiagramElement("v.bggb", "v.abfm");
        registerPluginDiagramElement("v.bggc", "v.abfn");
        registerPluginDiagramElement("v.bggd", "v.abfo");
        registerPluginDiagramElement("v.bgge", "v.abfp");
        registerPluginDiagramElement("v.bggf", "v.abfq");
        registerPluginDiagramElement("v.bggg", "v.abfr");
        registerPluginDiagramElement("v.bggh", "v.abfs");
        registerPluginDiagramElement("v.bggi", "v.abft");
        registerPluginDiagramElement("v.bggj", "v.abfu");
        registerPluginDiagramElement("v.bggk", "v.abfv");
        registerPluginDiagramElement("v.bggl", "v.abfw");
        // Every shape type that maps to "v.bggm" ("Association", "Aggregation", "Composition" and
        // the association variants) ends at the same "v.abfx" here. This second lookup cannot tell
        // them apart either; only the original shape type name can.
        registerPluginDiagramElement("v.bggm", "v.abfx");
        registerPluginDiagramElement("v.bggn", "v.abfy");
        registerPluginDiagramElement("v.bggo", "v.abfz");
        // "v.bggp", the class shared by the BMM relationship connectors, pairs with "v.abga". All
        // of those connectors reach one paired name, except "BMMComposition", whose class "v.bggo"
        // pairs with "v.abfz".
        registerPluginDiagramElement("v.bggp", "v.abga");
        registerPluginDiagramElement("v.bggq", "v.abgb");
        registerPluginDiagramElement("v.bggr", "v.abgc");
        registerPluginDiagramElement("v.bggv", "v.abgd");
        registerPluginDiagramElement("v.bggw", "v.abge");
        registerPluginDiagramElement("v.bggx", "v.abgf");
        registerPluginDiagramElement("v.bggy", "v.abgg");
        registerPluginDiagramElement("v.bgha", "v.abgh");
        registerPluginDiagramElement("v.bghb", "v.abgi");
        registerPluginDiagramElement("v.bghc", "v.abgj");
        registerPluginDiagramElement("v.bghd", "v.abgk");
        registerPluginDiagramElement("v.bghe", "v.abgl");
        registerPluginDiagramElement("v.bghg", "v.abgm");
        registerPluginDiagramElement("v.bghh", "v.abgn");
        registerPluginDiagramElement("v.bghi", "v.abgo");
        registerPluginDiagramElement("v.bghj", "v.abgp");
        registerPluginDiagramElement("v.bghk", "v.abgq");
        registerPluginDiagramElement("v.bghl", "v.abgr");
        registerPluginDiagramElement("v.bghm", "v.abgs");
        registerPluginDiagramElement("v.bghn", "v.abgt");
        registerPluginDiagramElement("v.bgho", "v.abgu");
        registerPluginDiagramElement("v.bghp", "v.abgv");
        registerPluginDiagramElement("v.bghq", "v.abgw");
        registerPluginDiagramElement("v.bghr", "v.abgx");
        registerPluginDiagramElement("v.bghs", "v.abgy");
        registerPluginDiagramElement("v.bghv", "v.abgz");
        registerPluginDiagramElement("v.bghw", "v.abha");
        registerPluginDiagramElement("v.bghx", "v.abhb");
        registerPluginDiagramElement("v.bghy", "v.abhc");
        registerPluginDiagramElement("v.bghz", "v.abhd");
        registerPluginDiagramElement("v.bgia", "v.abhe");
        registerPluginDiagramElement("v.bgib", "v.abhf");
        registerPluginDiagramElement("v.bgic", "v.abhg");
        registerPluginDiagramElement("v.bgif", "v.abhh");
        registerPluginDiagramElement("v.bgig", "v.abhi");
        registerPluginDiagramElement("v.bgin", "v.abhj");
        registerPluginDiagramElement("v.bgio", "v.abhk");
        registerPluginDiagramElement("v.bgip", "v.abhl");
        registerPluginDiagramElement("v.bgiq", "v.abhm");
        registerPluginDiagramElement("v.bgir", "v.abhn");
        registerPluginDiagramElement("v.bgis", "v.abho");
        registerPluginDiagramElement("v.bgit", "v.abhp");
        registerPluginDiagramElement("v.bgiu", "v.abhq");
        registerPluginDiagramElement("v.bgiv", "v.abhr");
        registerPluginDiagramElement("v.bgiw", "v.abhs");
        // "v.bgix", the class shared by "Message" and its thirteen variants, pairs with "v.abht".
        // The deprecated sequence messages, with their own classes, reach different paired names
        // through the entries above.
        registerPluginDiagramElement("v.bgix", "v.abht");
        registerPluginDiagramElement("v.bgiz", "v.abhu");
        registerPluginDiagramElement("v.bgja", "v.abhv");
        registerPluginDiagramElement("v.bgjb", "v.abhw");
        registerPluginDiagramElement("v.bgjc", "v.abhx");
        registerPluginDiagramElement("v.bgjd", "v.abhy");
        registerPluginDiagramElement("v.bgje", "v.abhz");
        registerPluginDiagramElement("v.bgjf", "v.abia");
        registerPluginDiagramElement("v.bgjg", "v.abib");
        registerPluginDiagramElement("v.bgjh", "v.abic");
        registerPluginDiagramElement("v.bgji", "v.abid");
        registerPluginDiagramElement("v.bgjj", "v.abie");
        registerPluginDiagramElement("v.bgjk", "v.abif");
        registerPluginDiagramElement("v.bgjl", "v.abig");
        registerPluginDiagramElement("v.bgjm", "v.abih");
        registerPluginDiagramElement("v.bgjn", "v.abii");
        registerPluginDiagramElement("v.bgjo", "v.abij");
        registerPluginDiagramElement("v.bgjp", "v.abik");
        registerPluginDiagramElement("v.bgjq", "v.abil");
        registerPluginDiagramElement("v.bgjr", "v.abim");
        registerPluginDiagramElement("v.bgjs", "v.abin");
        registerPluginDiagramElement("v.bgju", "v.abio");
        registerPluginDiagramElement("v.bgjv", "v.abip");
        registerPluginDiagramElement("v.bgjw", "v.abiq");
        registerPluginDiagramElement("v.bgjx", "v.abir");
        registerPluginDiagramElement("v.bgjy", "v.abis");
        registerPluginDiagramElement("v.bgjz", "v.abit");
        registerPluginDiagramElement("v.bgka", "v.abiu");
        registerPluginDiagramElement("v.bgkb", "v.abiv");
        registerPluginDiagramElement("v.bgkc", "v.abiw");
        registerPluginDiagramElement("v.bgkd", "v.abix");
        registerPluginDiagramElement("v.bgke", "v.abiy");
        registerPluginDiagramElement("v.bhbg", "v.abjh");
        registerPluginDiagramElement("v.bhbh", "v.abji");
        registerPluginDiagramElement("v.bhbl", "v.abjj");
        registerPluginDiagramElement("v.bhbm", "v.abjk");
        registerPluginDiagramElement("v.bhbn", "v.abjl");
        registerPluginDiagramElement("v.bhbo", "v.abjm");
        registerPluginDiagramElement("v.bhbp", "v.abjn");
        registerPluginDiagramElement("v.bhbq", "v.abjo");
        registerPluginDiagramElement("v.bhbr", "v.abjp");
        registerPluginDiagramElement("v.bhbt", "v.abjq");
        registerPluginDiagramElement("v.bhbu", "v.abjr");
        registerPluginDiagramElement("v.bhbv", "v.abjs");
        registerPluginDiagramElement("v.bhbw", "v.abjt");
        registerPluginDiagramElement("v.bhbx", "v.abju");
        registerPluginDiagramElement("v.bhby", "v.abjv");
        registerPluginDiagramElement("v.bhbz", "v.abjw");
        registerPluginDiagramElement("v.bhca", "v.abjx");
        registerPluginDiagramElement("v.bhcb", "v.abjy");
        registerPluginDiagramElement("v.bhcc", "v.abjz");
        registerPluginDiagramElement("v.bhcd", "v.abka");
        registerPluginDiagramElement("v.bhce", "v.abkb");
        registerPluginDiagramElement("v.bhcf", "v.abkc");
        registerPluginDiagramElement("v.bhcg", "v.abkd");
        registerPluginDiagramElement("v.bhch", "v.abke");
        registerPluginDiagramElement("v.bhci", "v.abkf");
        registerPluginDiagramElement("v.bhcj", "v.abkg");
        registerPluginDiagramElement("v.bhck", "v.abkh");
        registerPluginDiagramElement("v.bhcl", "v.abki");
        registerPluginDiagramElement("v.bhcm", "v.abkj");
        registerPluginDiagramElement("v.bhcn", "v.abkk");
        registerPluginDiagramElement("v.bhco", "v.abkl");
        registerPluginDiagramElement("v.bhcp", "v.abkm");
        registerPluginDiagramElement("v.bhcq", "v.abkn");
        registerPluginDiagramElement("v.bhcr", "v.abko");
        registerPluginDiagramElement("v.bhcs", "v.abkp");
        registerPluginDiagramElement("v.bhct", "v.abkq");
        registerPluginDiagramElement("v.bhcu", "v.abkr");
        registerPluginDiagramElement("v.bhcv", "v.abks");
        registerPluginDiagramElement("v.bhcw", "v.abkt");
        registerPluginDiagramElement("v.bhcx", "v.abku");
        registerPluginDiagramElement("v.bhcy", "v.abkv");
        registerPluginDiagramElement("v.bhcz", "v.abkw");
        registerPluginDiagramElement("v.bhda", "v.abkx");
        registerPluginDiagramElement("v.bhdb", "v.abky");
        registerPluginDiagramElement("v.bhdc", "v.abkz");
        registerPluginDiagramElement("v.bhdd", "v.abla");
        registerPluginDiagramElement("v.bhde", "v.ablb");
        registerPluginDiagramElement("v.bhdf", "v.ablc");
        registerPluginDiagramElement("v.bhdg", "v.abld");
        registerPluginDiagramElement("v.bhdh", "v.able");
        registerPluginDiagramElement("v.bhdi", "v.ablf");
        registerPluginDiagramElement("v.bhdj", "v.ablg");
        registerPluginDiagramElement("v.bhdk", "v.ablh");
        registerPluginDiagramElement("v.bhdl", "v.abli");
        registerPluginDiagramElement("v.bhdm", "v.ablj");
        registerPluginDiagramElement("v.bhdn", "v.ablk");
        registerPluginDiagramElement("v.bhdo", "v.abll");
        registerPluginDiagramElement("v.bhdp", "v.ablm");
        registerPluginDiagramElement("v.bhdq", "v.abln");
        registerPluginDiagramElement("v.bhdr", "v.ablo");
        registerPluginDiagramElement("v.bhds", "v.ablp");
        registerPluginDiagramElement("v.bhdt", "v.ablq");
        registerPluginDiagramElement("v.bhdu", "v.ablr");
        registerPluginDiagramElement("v.bhdv", "v.abls");
        registerPluginDiagramElement("v.bhdw", "v.ablt");
        registerPluginDiagramElement("v.bhdx", "v.ablu");
        registerPluginDiagramElement("v.bhdy", "v.ablv");
        registerPluginDiagramElement("v.bhdz", "v.ablw");
        registerPluginDiagramElement("v.bhea", "v.ablx");
        registerPluginDiagramElement("v.bheb", "v.ably");
        registerPluginDiagramElement("v.bhec", "v.ablz");
        registerPluginDiagramElement("v.bhed", "v.abma");
        registerPluginDiagramElement("v.bhee", "v.abmb");
        registerPluginDiagramElement("v.bhef", "v.abmc");
        registerPluginDiagramElement("v.bheg", "v.abmd");
        registerPluginDiagramElement("v.bheh", "v.abme");
        registerPluginDiagramElement("v.bhei", "v.abmf");
        registerPluginDiagramElement("v.bhej", "v.abmg");
        registerPluginDiagramElement("v.bhek", "v.abmh");
        registerPluginDiagramElement("v.bhel", "v.abmi");
        registerPluginDiagramElement("v.bhem", "v.abmj");
        registerPluginDiagramElement("v.bhen", "v.abmk");
        registerPluginDiagramElement("v.bheo", "v.abml");
        registerPluginDiagramElement("v.bhep", "v.abmm");
        registerPluginDiagramElement("v.bheq", "v.abmn");
        registerPluginDiagramElement("v.bher", "v.abmo");
        registerPluginDiagramElement("v.bhes", "v.abmp");
        registerPluginDiagramElement("v.bhet", "v.abmq");
        registerPluginDiagramElement("v.bheu", "v.abmr");
        registerPluginDiagramElement("v.bhev", "v.abms");
        registerPluginDiagramElement("v.bhew", "v.abmt");
        registerPluginDiagramElement("v.bhex", "v.abmu");
        registerPluginDiagramElement("v.bhey", "v.abmv");
        registerPluginDiagramElement("v.bhez", "v.abmw");
        registerPluginDiagramElement("v.bhfb", "v.abmx");
        registerPluginDiagramElement("v.bhfd", "v.abmy");
        registerPluginDiagramElement("v.bhff", "v.abmz");
        // "v.bhfg", shared by all end event shape types, maps to "v.abna". The intermediate event
        // class ("v.bhfm" to "v.abne") and the start event class ("v.bhfs" to "v.abnk") follow
        // below, so each event family reaches one paired name.
        registerPluginDiagramElement("v.bhfg", "v.abna");
        registerPluginDiagramElement("v.bhfh", "v.abnb");
        registerPluginDiagramElement("v.bhfj", "v.abnc");
        registerPluginDiagramElement("v.bhfl", "v.abnd");
        registerPluginDiagramElement("v.bhfm", "v.abne");
        registerPluginDiagramElement("v.bhfn", "v.abnf");
        registerPluginDiagramElement("v.bhfo", "v.abng");
        registerPluginDiagramElement("v.bhfp", "v.abnh");
        registerPluginDiagramElement("v.bhfq", "v.abni");
        registerPluginDiagramElement("v.bhfr", "v.abnj");
        registerPluginDiagramElement("v.bhfs", "v.abnk");
        registerPluginDiagramElement("v.bhft", "v.abnl");
        registerPluginDiagramElement("v.bhfu", "v.abnm");
        registerPluginDiagramElement("v.bhfv", "v.abnn");
        registerPluginDiagramElement("v.bhfx", "v.abno");
        registerPluginDiagramElement("v.bhfy", "v.abnp");
        registerPluginDiagramElement("v.bhfz", "v.abnq");
        registerPluginDiagramElement("v.bhgb", "v.abnr");
        registerPluginDiagramElement("v.bhgd", "v.abns");
        registerPluginDiagramElement("v.bhge", "v.abnt");
        registerPluginDiagramElement("v.bhgf", "v.abnu");
        registerPluginDiagramElement("v.bhgg", "v.abnv");
        registerPluginDiagramElement("v.bhgh", "v.abnw");
        registerPluginDiagramElement("v.bhgl", "v.abnx");
        registerPluginDiagramElement("v.bhgo", "v.abny");
        registerPluginDiagramElement("v.bhgp", "v.abnz");
        registerPluginDiagramElement("v.bhgq", "v.aboa");
        registerPluginDiagramElement("v.bhgr", "v.abob");
        registerPluginDiagramElement("v.bhgv", "v.aboc");
        registerPluginDiagramElement("v.bhgw", "v.abod");
        registerPluginDiagramElement("v.bhgx", "v.aboe");
        registerPluginDiagramElement("v.bhgy", "v.abof");
        registerPluginDiagramElement("v.bhgz", "v.abog");
        registerPluginDiagramElement("v.bhha", "v.aboh");
        registerPluginDiagramElement("v.bhhc", "v.aboi");
        registerPluginDiagramElement("v.bhhd", "v.aboj");
        // "v.bhhf", the class of "Class" and its many variants, pairs with "v.abok". "Class",
        // "SessionBeanClass" and "SysMLViewpoint" therefore all resolve to "v.abok" through the
        // two-step chain.
        registerPluginDiagramElement("v.bhhf", "v.abok");
        registerPluginDiagramElement("v.bhhl", "v.abol");
        registerPluginDiagramElement("v.bhhm", "v.abom");
        registerPluginDiagramElement("v.bhhn", "v.abon");
        registerPluginDiagramElement("v.bhho", "v.aboo");
        registerPluginDiagramElement("v.bhhp", "v.abop");
        registerPluginDiagramElement("v.bhhq", "v.aboq");
        registerPluginDiagramElement("v.bhhr", "v.abor");
        registerPluginDiagramElement("v.bhhu", "v.abot");
        registerPluginDiagramElement("v.bhhv", "v.abou");
        registerPluginDiagramElement("v.bhhw", "v.abov");
        registerPluginDiagramElement("v.bhhx", "v.abow");
        registerPluginDiagramElement("v.bhhy", "v.abox");
        registerPluginDiagramElement("v.bhib", "v.aboy");
        registerPluginDiagramElement("v.bhic", "v.aboz");
        registerPluginDiagramElement("v.bhid", "v.abpa");
        registerPluginDiagramElement("v.bhie", "v.abpb");
        registerPluginDiagramElement("v.bhif", "v.abpc");
        registerPluginDiagramElement("v.bhig", "v.abpd");
        registerPluginDiagramElement("v.bhih", "v.abpe");
        registerPluginDiagramElement("v.bhii", "v.abpf");
        registerPluginDiagramElement("v.bhij", "v.abpg");
        registerPluginDiagramElement("v.bhik", "v.abph");
        registerPluginDiagramElement("v.bhil", "v.abpi");
        registerPluginDiagramElement("v.bhim", "v.abpj");
        registerPluginDiagramElement("v.bhin", "v.abpk");
        registerPluginDiagramElement("v.bhio", "v.abpl");
        registerPluginDiagramElement("v.bhir", "v.abpm");
        registerPluginDiagramElement("v.bhit", "v.abpn");
        registerPluginDiagramElement("v.bhiw", "v.abpo");
        registerPluginDiagramElement("v.bhix", "v.abpp");
        registerPluginDiagramElement("v.bhiy", "v.abpq");
        registerPluginDiagramElement("v.bhiz", "v.abpr");
        registerPluginDiagramElement("v.bhja", "v.abps");
        registerPluginDiagramElement("v.bhjf", "v.abpt");
        registerPluginDiagramElement("v.bhjm", "v.abpu");
        registerPluginDiagramElement("v.bhjn", "v.abpv");
        registerPluginDiagramElement("v.bhjo", "v.abpw");
        registerPluginDiagramElement("v.bhjp", "v.abpx");
        registerPluginDiagramElement("v.bhjq", "v.abpy");
        registerPluginDiagramElement("v.bhjr", "v.abpz");
        registerPluginDiagramElement("v.bhjs", "v.abqa");
        registerPluginDiagramElement("v.bhju", "v.abqb");
        // "v.bhjv", returned for every overview shape type, pairs with "v.abqc". The chain from
        // any "...Overview" shape ends at this name.
        registerPluginDiagramElement("v.bhjv", "v.abqc");
        registerPluginDiagramElement("v.bhjw", "v.abqd");
        registerPluginDiagramElement("v.bhjx", "v.abqe");
        registerPluginDiagramElement("v.bhjy", "v.abqf");
        registerPluginDiagramElement("v.bhjz", "v.abqg");
        registerPluginDiagramElement("v.bhka", "v.abqh");
        registerPluginDiagramElement("v.bhkb", "v.abqi");
        registerPluginDiagramElement("v.bhkc", "v.abqj");
        registerPluginDiagramElement("v.bhkd", "v.abqk");
        registerPluginDiagramElement("v.bhke", "v.abql");
        registerPluginDiagramElement("v.bhkf", "v.abqm");
        registerPluginDiagramElement("v.bhkh", "v.abqn");
        registerPluginDiagramElement("v.bhki", "v.abqo");
        registerPluginDiagramElement("v.bhkj", "v.abqp");
        registerPluginDiagramElement("v.bhkk", "v.abqq");
        registerPluginDiagramElement("v.bhkl", "v.abqr");
        registerPluginDiagramElement("v.bhkm", "v.abqs");
        registerPluginDiagramElement("v.bhkn", "v.abqt");
        registerPluginDiagramElement("v.bhkp", "v.abqu");
        registerPluginDiagramElement("v.bhkq", "v.abqv");
        registerPluginDiagramElement("v.bhkr", "v.abqw");
        registerPluginDiagramElement("v.bhks", "v.abqx");
        registerPluginDiagramElement("v.bhkt", "v.abqy");
        registerPluginDiagramElement("v.bhku", "v.abqz");
        registerPluginDiagramElement("v.bhkv", "v.abra");
        registerPluginDiagramElement("v.bhkw", "v.abrb");
        registerPluginDiagramElement("v.bhkx", "v.abrc");
        registerPluginDiagramElement("v.bhkz", "v.abrd");
        registerPluginDiagramElement("v.bhla", "v.abre");
        registerPluginDiagramElement("v.bhld", "v.abrf");
        registerPluginDiagramElement("v.bhle", "v.abrg");
        registerPluginDiagramElement("v.bhlg", "v.abrh");
        registerPluginDiagramElement("v.bhlh", "v.abri");
        registerPluginDiagramElement("v.bhli", "v.abrj");
        registerPluginDiagramElement("v.bhll", "v.abrk");
        registerPluginDiagramElement("v.bhlm", "v.abrl");
        registerPluginDiagramElement("v.bhlp", "v.abrm");
        registerPluginDiagramElement("v.bhls", "v.abrn");
        registerPluginDiagramElement("v.bhlt", "v.abro");
        registerPluginDiagramElement("v.bhlu", "v.abrp");
        registerPluginDiagramElement("v.bhlv", "v.abrq");
        registerPluginDiagramElement("v.bhlw", "v.abrr");
        registerPluginDiagramElement("v.bhlx", "v.abrs");
        registerPluginDiagramElement("v.bhly", "v.abrt");
        registerPluginDiagramElement("v.bhlz", "v.abru");
        registerPluginDiagramElement("v.bhma", "v.abrv");
        registerPluginDiagramElement("v.bhmb", "v.abrw");
        registerPluginDiagramElement("v.bhmc", "v.abrx");
        registerPluginDiagramElement("v.bhmd", "v.abry");
        registerPluginDiagramElement("v.bhme", "v.abrz");
        registerPluginDiagramElement("v.bhmf", "v.absa");
        registerPluginDiagramElement("v.bhmg", "v.absb");
        registerPluginDiagramElement("v.bhmh", "v.absc");
        registerPluginDiagramElement("v.bhmi", "v.absd");
        registerPluginDiagramElement("v.bhmj", "v.abse");
        registerPluginDiagramElement("v.bhmk", "v.absf");
        registerPluginDiagramElement("v.bhml", "v.absg");
        registerPluginDiagramElement("v.bhmm", "v.absh");
        registerPluginDiagramElement("v.bhmq", "v.absi");
        registerPluginDiagramElement("v.bhmr", "v.absj");
        registerPluginDiagramElement("v.bhms", "v.absk");
        registerPluginDiagramElement("v.bhmt", "v.absl");
        registerPluginDiagramElement("v.bhmw", "v.absm");
        registerPluginDiagramElement("v.bhmz", "v.absn");
        registerPluginDiagramElement("v.bhna", "v.abso");
        registerPluginDiagramElement("v.bhnb", "v.absp");
        registerPluginDiagramElement("v.bhnc", "v.absq");
        registerPluginDiagramElement("v.bhnd", "v.absr");
        registerPluginDiagramElement("v.bhng", "v.abss");
        registerPluginDiagramElement("v.bhnh", "v.abst");
        registerPluginDiagramElement("v.bhni", "v.absu");
        registerPluginDiagramElement("v.bhnj", "v.absv");
        registerPluginDiagramElement("v.bhnl", "v.absw");
        registerPluginDiagramElement("v.bhnm", "v.absx");
        registerPluginDiagramElement("v.bhnn", "v.absy");
        registerPluginDiagramElement("v.bhno", "v.absz");
        registerPluginDiagramElement("v.bhnp", "v.abta");
        registerPluginDiagramElement("v.bhnq", "v.abtb");
        registerPluginDiagramElement("v.bhnr", "v.abtc");
        registerPluginDiagramElement("v.bhns", "v.abtd");
        registerPluginDiagramElement("v.bhnt", "v.abte");
        registerPluginDiagramElement("v.bhnu", "v.abtf");
        registerPluginDiagramElement("v.bhnv", "v.abtg");
        registerPluginDiagramElement("v.bhnw", "v.abth");
        registerPluginDiagramElement("v.bhnx", "v.abti");
        registerPluginDiagramElement("v.bhny", "v.abtj");
        registerPluginDiagramElement("v.bhnz", "v.abtk");
        registerPluginDiagramElement("v.bhoa", "v.abtl");
        registerPluginDiagramElement("v.bhod", "v.abtm");
        registerPluginDiagramElement("v.bhoi", "v.abtn");
        registerPluginDiagramElement("v.bhoj", "v.abto");
        registerPluginDiagramElement("v.bhok", "v.abtp");
        registerPluginDiagramElement("v.bhol", "v.abtq");
        registerPluginDiagramElement("v.bhom", "v.abtr");
        registerPluginDiagramElement("v.bhoo", "v.abts");
        registerPluginDiagramElement("v.bhop", "v.abtt");
        registerPluginDiagramElement("v.bhoq", "v.abtu");
        registerPluginDiagramElement("v.bhor", "v.abtv");
        registerPluginDiagramElement("v.bhos", "v.abtw");
        registerPluginDiagramElement("v.bhot", "v.abtx");
        registerPluginDiagramElement("v.bhou", "v.abty");
        registerPluginDiagramElement("v.bhov", "v.abtz");
        registerPluginDiagramElement("v.bhow", "v.abua");
        registerPluginDiagramElement("v.bhox", "v.abub");
        registerPluginDiagramElement("v.bhoy", "v.abuc");
        registerPluginDiagramElement("v.bhoz", "v.abud");
        registerPluginDiagramElement("v.bhpa", "v.abue");
        registerPluginDiagramElement("v.bhpb", "v.abuf");
        registerPluginDiagramElement("v.bhpc", "v.abug");
        registerPluginDiagramElement("v.bhpd", "v.abuh");
        registerPluginDiagramElement("v.bhpe", "v.abui");
        registerPluginDiagramElement("v.bhpf", "v.abuj");
        registerPluginDiagramElement("v.bhpg", "v.abuk");
        registerPluginDiagramElement("v.bhph", "v.abul");
        registerPluginDiagramElement("v.bhpi", "v.abum");
        registerPluginDiagramElement("v.bhpj", "v.abun");
        registerPluginDiagramElement("v.bhpk", "v.abuo");
        registerPluginDiagramElement("v.bhpl", "v.abup");
        registerPluginDiagramElement("v.bhpm", "v.abuq");
        registerPluginDiagramElement("v.bhpn", "v.abur");
        registerPluginDiagramElement("v.bhpo", "v.abus");
        registerPluginDiagramElement("v.bhps", "v.abut");
        registerPluginDiagramElement("v.bhpw", "v.abuu");
        registerPluginDiagramElement("v.bhpx", "v.abuv");
        registerPluginDiagramElement("v.bhpy", "v.abuw");
        registerPluginDiagramElement("v.bhpz", "v.abux");
        registerPluginDiagramElement("v.bhqa", "v.abuy");
        registerPluginDiagramElement("v.bhqb", "v.abuz");
        registerPluginDiagramElement("v.bhqi", "v.abva");
        registerPluginDiagramElement("v.bhqj", "v.abvb");
        registerPluginDiagramElement("v.bhqk", "v.abvc");
        registerPluginDiagramElement("v.bhqp", "v.abvd");
        registerPluginDiagramElement("v.bhqq", "v.abve");
        registerPluginDiagramElement("v.bhqr", "v.abvf");
        registerPluginDiagramElement("v.bhqs", "v.abvg");
        registerPluginDiagramElement("v.bhqu", "v.abvh");
        registerPluginDiagramElement("v.bhqv", "v.abvi");
        registerPluginDiagramElement("v.bhqw", "v.abvj");
        registerPluginDiagramElement("v.bhqx", "v.abvk");
        registerPluginDiagramElement("v.bhqy", "v.abvl");
        registerPluginDiagramElement("v.bhqz", "v.abvm");
        registerPluginDiagramElement("v.bhra", "v.abvn");
        registerPluginDiagramElement("v.bhrb", "v.abvo");
        registerPluginDiagramElement("v.bhrc", "v.abvp");
        registerPluginDiagramElement("v.bhrd", "v.abvq");
        registerPluginDiagramElement("v.bhre", "v.abvr");
        registerPluginDiagramElement("v.bhrf", "v.abvs");
        registerPluginDiagramElement("v.bhrg", "v.abvt");
        registerPluginDiagramElement("v.bhrh", "v.abvu");
        registerPluginDiagramElement("v.bhri", "v.abvv");
        registerPluginDiagramElement("v.bhrj", "v.abvw");
        registerPluginDiagramElement("v.bhrk", "v.abvx");
        registerPluginDiagramElement("v.bhrl", "v.abvy");
        registerPluginDiagramElement("v.bhrm", "v.abvz");
        registerPluginDiagramElement("v.bhrn", "v.abwa");
        registerPluginDiagramElement("v.bhro", "v.abwb");
        registerPluginDiagramElement("v.bhrp", "v.abwc");
        registerPluginDiagramElement("v.bhrq", "v.abwd");
        registerPluginDiagramElement("v.bhrr", "v.abwe");
        registerPluginDiagramElement("v.bhrs", "v.abwf");
        registerPluginDiagramElement("v.bhrt", "v.abwg");
        registerPluginDiagramElement("v.bhru", "v.abwh");
        registerPluginDiagramElement("v.bhrv", "v.abwi");
        registerPluginDiagramElement("v.bhrw", "v.abwj");
        registerPluginDiagramElement("v.bhrx", "v.abwk");
        registerPluginDiagramElement("v.bhry", "v.abwl");
        registerPluginDiagramElement("v.bhrz", "v.abwm");
        registerPluginDiagramElement("v.bhsa", "v.abwn");
        registerPluginDiagramElement("v.bhsb", "v.abwo");
        registerPluginDiagramElement("v.bhsd", "v.abwp");
        registerPluginDiagramElement("v.bhsf", "v.abwq");
        registerPluginDiagramElement("v.bhss", "v.abwr");
        registerPluginDiagramElement("v.bhst", "v.abws");
        registerPluginDiagramElement("v.bhsu", "v.abwt");
        registerPluginDiagramElement("v.bhsv", "v.abwu");
        registerPluginDiagramElement("v.bhsw", "v.abwv");
        registerPluginDiagramElement("v.bhsx", "v.abww");
        registerPluginDiagramElement("v.bhsy", "v.abwx");
        registerPluginDiagramElement("v.bhsz", "v.abwy");
        registerPluginDiagramElement("v.bhta", "v.abwz");
        registerPluginDiagramElement("v.bhtb", "v.abxa");
        registerPluginDiagramElement("v.bhtc", "v.abxb");
        registerPluginDiagramElement("v.bhtd", "v.abxc");
        registerPluginDiagramElement("v.bhte", "v.abxd");
        registerPluginDiagramElement("v.bhtf", "v.abxe");
        registerPluginDiagramElement("v.bhtg", "v.abxf");
        registerPluginDiagramElement("v.bhth", "v.abxg");
        registerPluginDiagramElement("v.bhti", "v.abxh");
        registerPluginDiagramElement("v.bhtj", "v.abxi");
        registerPluginDiagramElement("v.bhtk", "v.abxj");
        registerPluginDiagramElement("v.bhtl", "v.abxk");
        registerPluginDiagramElement("v.bhtm", "v.abxl");
        registerPluginDiagramElement("v.bhtn", "v.abxm");
        registerPluginDiagramElement("v.bhto", "v.abxn");
        registerPluginDiagramElement("v.bhtp", "v.abxo");
        registerPluginDiagramElement("v.bhtq", "v.abxp");
        registerPluginDiagramElement("v.bhtr", "v.abxq");
        registerPluginDiagramElement("v.bhts", "v.abxr");
        registerPluginDiagramElement("v.bhtt", "v.abxs");
        registerPluginDiagramElement("v.bhtu", "v.abxt");
        registerPluginDiagramElement("v.bhtv", "v.abxu");
        registerPluginDiagramElement("v.bhtw", "v.abxv");
        registerPluginDiagramElement("v.bhtx", "v.abxw");
        registerPluginDiagramElement("v.bhty", "v.abxx");
        registerPluginDiagramElement("v.bhtz", "v.abxy");
        registerPluginDiagramElement("v.bhua", "v.abxz");
        registerPluginDiagramElement("v.bhud", "v.abya");
        registerPluginDiagramElement("v.bhue", "v.abyb");
        registerPluginDiagramElement("v.bhuf", "v.abyc");
        // Last of 503 registrations. Capacity 671 gives 1024 buckets and a threshold of 768, so
        // the entries fit without rehashing.
        registerPluginDiagramElement("v.bhug", "v.abyd");
    }



	/////////////////////////////////////////////////////////////////////////////

	private void registerPluginDiagramElement(String theElementModelTypeID,
		String theDiagramElementClassName)
	{
		// Private write path; a repeated key would keep only the later class name. The parameter
		// name calls the key a model type identifier, but the keys put here are class-name strings
		// of the same form as the shape table's values.
		_pluginDiagramElementClassTable.put(theElementModelTypeID,
			theDiagramElementClassName);
	}

	/////////////////////////////////////////////////////////////////////////////

	/**
	 *	Gets the diagram element class name for a specified (child) model type
	 *	schema identifier.
	 *	@param theModelTypeID Model type schema identifier for diagram element
	 *	@return diagram element class name, or <code>null</code> if not found
	 */
	public String getPluginDiagramElement(String theModelTypeID)
	{
		// Exact-match lookup that returns null for any string not registered, including shape type
		// names such as "Abstraction" passed directly instead of their class name "v.bgff". The
		// cast holds because the private register method stores only Strings.
		return (String) _pluginDiagramElementClassTable.get(theModelTypeID);
	}
	
	/////////////////////////////////////////////////////////////////////////////

	/**
	 *	Registers the diagram view class name for each model type
	 *	schema identifier.
	 */
	private void initPluginDiagramClassTable()
	{
		// Each of the 50 keys is a value of the diagram-type table.
		// getClassNameByDiagramType("ActivityDiagram") returns "v.bfsw", and
		// getPluginDiagram("v.bfsw") returns "v.abbz". Passing the diagram type name itself
		// returns null, so the class name from the first lookup has to be used.
		registerPluginDiagram("v.bfsw", "v.abbz");
		registerPluginDiagram("v.bfsx", "v.abca");
		registerPluginDiagram("v.bfsy", "v.abcb");
		registerPluginDiagram("v.bfte", "v.abcf");
		registerPluginDiagram("v.bftf", "v.abcg");
		registerPluginDiagram("v.bftg", "v.abch");
		registerPluginDiagram("v.bfth", "v.abci");
		registerPluginDiagram("v.bftl", "v.abcj");
		registerPluginDiagram("v.bftm", "v.abck");
		registerPluginDiagram("v.bftp", "v.abcm");
		// "v.bftr", the class name for "ClassDiagram", pairs with "v.abcn". The keys here are in
		// sorted order, while the diagram-type table registers the same strings in a different
		// order; neither order affects the maps.
		registerPluginDiagram("v.bftr", "v.abcn");
		registerPluginDiagram("v.bfts", "v.abco");
		registerPluginDiagram("v.bftt", "v.abcp");
		registerPluginDiagram("v.bftu", "v.abcq");
		registerPluginDiagram("v.bftz", "v.abcs");
		registerPluginDiagram("v.bfue", "v.abct");
		registerPluginDiagram("v.bfui", "v.abcu");
		registerPluginDiagram("v.bfuj", "v.abcv");
		registerPluginDiagram("v.bfum", "v.abcy");
		registerPluginDiagram("v.bfwx", "v.abdh");
		registerPluginDiagram("v.bfwy", "v.abdi");
		registerPluginDiagram("v.bfwz", "v.abdj");
		registerPluginDiagram("v.bfxc", "v.abdk");
		registerPluginDiagram("v.bfxd", "v.abdl");
		registerPluginDiagram("v.bfxj", "v.abdn");
		registerPluginDiagram("v.bfxl", "v.abdo");
		registerPluginDiagram("v.bfya", "v.abdq");
		registerPluginDiagram("v.bfyy", "v.abdr");
		registerPluginDiagram("v.bfyz", "v.abds");
		registerPluginDiagram("v.bfzc", "v.abdt");
		registerPluginDiagram("v.bfzd", "v.abdu");
		registerPluginDiagram("v.bfzh", "v.abdv");
		registerPluginDiagram("v.bfzi", "v.abdw");
		registerPluginDiagram("v.bfzj", "v.abdx");
		registerPluginDiagram("v.bfzk", "v.abdy");
		registerPluginDiagram("v.bfzn", "v.abdz");
		registerPluginDiagram("v.bfzo", "v.abea");
		registerPluginDiagram("v.bfzr", "v.abeb");
		registerPluginDiagram("v.bfzs", "v.abec");
		registerPluginDiagram("v.bgaf", "v.abed");
		registerPluginDiagram("v.bgag", "v.abee");
		registerPluginDiagram("v.bgbz", "v.abeg");
		registerPluginDiagram("v.bgca", "v.abeh");
		registerPluginDiagram("v.bgcb", "v.abei");
		registerPluginDiagram("v.bgcc", "v.abej");
		registerPluginDiagram("v.bgcz", "v.abek");
		registerPluginDiagram("v.bgda", "v.abel");
		registerPluginDiagram("v.bgdb", "v.abem");
		registerPluginDiagram("v.bgdc", "v.aben");
		// Last of 50 registrations, matching the 50 diagram types one for one. Capacity 67 gives
		// 128 buckets and a threshold of 96.
		registerPluginDiagram("v.bgdd", "v.abeo");
	}

	/////////////////////////////////////////////////////////////////////////////

	private void registerPluginDiagram(String theModelTypeID,
		String theDiagramClassName)
	{
		// Private write path, used only during construction; a repeated key would keep only the
		// later value.
		_pluginDiagramClassTable.put(theModelTypeID, theDiagramClassName);
	}

	/////////////////////////////////////////////////////////////////////////////

	/**
	 *	Gets the diagram view class name for a specified (parent) model type
	 *	schema identifier.
	 *	@param theModelTypeID Model type schema identifier for diagram view
	 *	@return diagram view class name, or <code>null</code> if not found
	 */
	public String getPluginDiagram(String theModelTypeID)
	{
		// Exact-match lookup. It returns null for strings that are not among the 50 registered
		// class names, including null and diagram type names such as "ActivityDiagram".
		return (String) _pluginDiagramClassTable.get(theModelTypeID);
	}
	
	/////////////////////////////////////////////////////////////////////////////

	private void initHashMaps()
	{
		// Runs first in the constructor and allocates every table except the diagram-type map,
		// which its own fill method creates. Capacity 942 with load factor 0.75 gives a
		// 1024-bucket table and a resize threshold of 768, above the 699 shape-type registrations
		// made during construction.
		_diagramElementClassTable = new HashMap(942, 0.75f);
		// The field is declared as Collection<String> but built as a HashSet, so membership tests
		// are hash lookups and duplicates collapse. Capacity 265 becomes 512 buckets with a
		// threshold of 384 for the 191 connector names.
		_connectorCollection = new HashSet(265, 0.75f);
		// Capacity 1176 gives 2048 buckets and a threshold of 1536 for the 882 model type names.
		_modelTypeSchemaClassTable = new HashMap(1176, 0.75f);
		// Uses the default load factor of 0.75, so capacity 120 becomes 128 buckets with threshold
		// 96 for the 90 relationship names.
		_relationshipModelTypeCollection = new HashSet(120);
		
		// Plugin stuff
		_pluginModelClassTable = new HashMap(1176, 0.75f);
		// Capacity 671 becomes 1024 buckets with threshold 768 for the 503 plugin element pairs.
		// The plugin model map before it is sized like the schema table: 1176 gives 2048 buckets
		// for its 882 entries.
		_pluginDiagramElementClassTable = new HashMap(671, 0.75f);
		// Capacity 67 gives 128 buckets with threshold 96 for the 50 plugin diagram pairs, the
		// same sizing the diagram-type map gets in its own fill method.
		_pluginDiagramClassTable = new HashMap(67, 0.75f);
	}
	
	/////////////////////////////////////////////////////////////////////////////
}
