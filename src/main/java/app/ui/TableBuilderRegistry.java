/*
 * Maps element type names to builder classes and creates a fresh TableRowProvider for each
 * request. The single shared registry is built when the class initializes: the static field runs
 * the private constructor, which fills the map through registerBuilders, so getInstance always
 * sees a full map. createBuilder looks up the class for a type name and instantiates it by
 * reflection through its no-argument constructor. When the name is not registered or instantiation
 * fails, it returns a plain AttributeHandler instead, so callers never receive null.
 */
package app.ui;

import java.util.Hashtable;
import java.util.Map;

/**
 * Provides a registry of table builders.
 */
public class TableBuilderRegistry {

   /** Singleton instance of registry. */
   private static TableBuilderRegistry instance
      = new TableBuilderRegistry();

   /**
    * Retrieves the singleton registry.
    * @return the registry.
    */
   public static TableBuilderRegistry getInstance() {
      // Returns the instance created eagerly in the static initializer; class initialization runs
      // once, so no lazy check or locking is needed here.
      return instance;
   }

   /** Registered builders. */
   private final Map builderClasses = new Hashtable();

   /**
    * Creates a new registry.
    */
   private TableBuilderRegistry() {
      // Runs in the constructor so the map is full before the instance is published through the
      // static field.
      registerBuilders();
   }

   /**
    * Retrieves a new table builder.
    * @return the builder.
    */
   public TableRowProvider createBuilder(String typeName) {
      TableRowProvider builder = null;
      // Lookup is by exact, case-sensitive key, so "bptask" would miss "BPTask"; Hashtable rejects
      // null keys, so a null typeName throws NullPointerException here.
      Class builderClass = (Class)builderClasses.get(typeName);
      if (builderClass != null) {
         try {
            // Each call builds a new object, so builders that keep per-element state do not share
            // it between requests; the class needs a no-argument constructor reachable from this
            // package.
            builder = (TableRowProvider)builderClass.newInstance();
         } catch (Exception e) {
            // Any failure, including a ClassCastException when the registered class is not a
            // TableRowProvider, is only logged; builder stays null and the default below takes
            // over.
            Logger.error(e);
         }
      }
      // Unregistered names such as "BPLane" get the generic AttributeHandler here.
      if (builder == null) {
         builder = new AttributeHandler();
      }
      // Either the registered builder or the default, never null.
      return builder;
   }

   /**
    * Creates the registry of table builders.
    */
   private void registerBuilders() {
      // Several keys may share one class; "Package", "Model" and "Collaboration" all map to
      // PackageProperties, which shows visibility, abstract, leaf and root.
      builderClasses.put("Package", PackageProperties.class);
      builderClasses.put("Subsystem", ClassifierRows.class);
      builderClasses.put("Model", PackageProperties.class);
      builderClasses.put("Usage", AbstractionRows.class);
      builderClasses.put("Collaboration", PackageProperties.class);
      builderClasses.put("BusinessRule", BusinessRuleProperties.class);

      // Classifier elements
      builderClasses.put("Association", AssociationHandler.class);
      // Hashtable.put replaces any earlier value for the same key, so the last registration of a
      // name wins; "Dependency", "Generalization" and "Realization" are put again below with the
      // same classes.
      builderClasses.put("Dependency", DependencyHandler.class);
      builderClasses.put("Generalization", GeneralizationHandler.class);
      builderClasses.put(
         "Realization", DependencyRows.class
      );

      // DB elements
      builderClasses.put("DBTable", DbTableTable.class);
      builderClasses.put("DBColumn", DbColumnTable.class);
      builderClasses.put("DBIndex", DbIndexTable.class);
      builderClasses.put("DBView", DbViewTable.class);
      // ForeignKeyTable adds, after the base rows, one "FK Column" row group for each referencing
      // column.
      builderClasses.put("DBForeignKey", ForeignKeyTable.class);
      builderClasses.put("ProcedureContainer", ProcedureRows.class);
      builderClasses.put("Procedure", ProcedureParameterRows.class);
      builderClasses.put("ProcedureParameter", ProcedureParamTypeRows.class);
      builderClasses.put("ProcedureResultSet", ResultSetColumnRows.class);
      builderClasses.put("DBTriggerContainer", DbTriggerContainerTable.class);
      builderClasses.put("DBTrigger", DbTriggerTable.class);
      builderClasses.put("DBTableDomain", DbTableDomainTable.class);
      builderClasses.put("DBColumnDomain", DbColumnDomainTable.class);

      // Class elements
      builderClasses.put("Class", ClassTable.class);
      // The keys "Attribute" and "Operation" are the same strings ClassTable returns as its child
      // type names.
      builderClasses.put("Attribute", AttributeRows.class);
      builderClasses.put("Operation", OperationHandler.class);
      builderClasses.put("Parameter", ParameterHandler.class);
      builderClasses.put("TemplateParameter", TypedElementRows.class);

      builderClasses.put("TypeInfo", IdentityRows.class);
      builderClasses.put("NARY", ElementFlagsHandler.class);
      builderClasses.put(
         "AssociationClass", AssociationClassHandler.class
      );
      // Putting the same class again under an existing key leaves the mapping unchanged.
      builderClasses.put("Generalization", GeneralizationHandler.class);
      builderClasses.put("Realization", DependencyRows.class);
      builderClasses.put("Dependency", DependencyHandler.class);

      builderClasses.put("RequirementModel", ModelRows.class);
      builderClasses.put("TestCase", ModelOwnerRows.class);
      builderClasses.put("Component", ComponentProperties.class);
      builderClasses.put("Port", AssociationEndRows.class);
      builderClasses.put(
         "InstanceSpecification", ClassifierSlotsHandler.class
      );
      builderClasses.put("Link", RealizationHandler.class);
      builderClasses.put("Node", ComponentFlagsHandler.class);
      builderClasses.put("Artifact", ArtifactHandler.class);
      builderClasses.put(
         "DeploymentSpecification", DeploymentSpecHandler.class
      );

      // State machine elements
      builderClasses.put(
         "State2", StateRegionRows.class
      );
      builderClasses.put("SubmachineState2", SubmachineStateRows.class);
      builderClasses.put("InitialState", InitialStateHandler.class);
      builderClasses.put("FinalState2", StateInvariantHandler.class);
      builderClasses.put("ShallowHistory", EmptyRows.class);
      builderClasses.put("DeepHistory", DeepHistoryHandler.class);
      // ChoiceProperties extends ElementHandler rather than AttributeHandler; it is returned only
      // if that type is a TableRowProvider, otherwise the cast in createBuilder fails and the
      // default is used.
      builderClasses.put("Choice", ChoiceProperties.class);
      builderClasses.put("Junction", JunctionHandler.class);
      builderClasses.put("Fork", LifelineHandler.class);
      builderClasses.put("Join", ConstraintHandler.class);
      builderClasses.put("Terminate", BlankRows.class);
      builderClasses.put("EntryPoint", EntryPointHandler.class);
      builderClasses.put("ExitPoint", ExitPointHandler.class);
      builderClasses.put("Transition2", FlowRows.class);

      // BP elements
      builderClasses.put("BPTask", BpTaskTable.class);
      // The BPTask and BPSubProcess builders override buildTable and cast the element to
      // TaskElement and SubProcessElement, so these keys must only be used for those element
      // types.
      builderClasses.put("BPSubProcess", BpSubProcessTable.class);
      builderClasses.put(
         "BPSequenceFlow", BpSequenceFlowProperties.class
      );
      builderClasses.put(
         "BPPool", BpPoolProperties.class
      );
      builderClasses.put(
         "BPMessageFlow", BpMessageFlowProperties.class
      );
      builderClasses.put(
         "BPTextAnnotation", BpTextAnnotationProperties.class
      );
      // BpDataObjectProperties adds a required-state row only when the element is an ObjectNode.
      builderClasses.put(
         "BPDataObject", BpDataObjectProperties.class
      );
      builderClasses.put(
         "BPAssociation", BpAssociationHandler.class
      );

      // Use case elements
      builderClasses.put("UseCase", RankRows.class);
      builderClasses.put("Actor", ActorHandler.class);
      builderClasses.put("System", ClassifierFlagRows.class);
      builderClasses.put("Include", IncludeElementHandler.class);
      builderClasses.put("Extend", ExtendElementHandler.class);

      // Interaction elements
      builderClasses.put(
         "InteractionActor", ClassifierFlagsHandler.class
      );
      builderClasses.put("InteractionLifeLine", PartHandler.class);
      builderClasses.put("Message", MessageHandler.class);

      // Activity elements
      builderClasses.put("SwimLane", DiagramRows.class);
      builderClasses.put("Activity", ActivityHandler.class);
      builderClasses.put(
         "ActivityParameterNode", ActivityParameterNodeHandler.class
      );
      builderClasses.put("ActivityAction", ActivityActionHandler.class);
      builderClasses.put("InputPin", EmptyRelationHandler.class);
      builderClasses.put("OutputPin", EmptyMessageHandler.class);
      builderClasses.put("ValuePin", ValuePinRows.class);
      // ControlFlowProperties passes Source and Target as endpoint names to the base class, where
      // most builders here pass null.
      builderClasses.put("ControlFlow", ControlFlowProperties.class);

      builderClasses.put(
         "AcceptEventAction", AcceptEventActionHandler.class
      );
      builderClasses.put(
         "SendSignalAction", ActivityRows.class
      );

      // The decision, merge, fork, initial and final node keys all share NodeHandler; each request
      // still gets its own instance.
      builderClasses.put("DecisionNode", NodeHandler.class);
      builderClasses.put("MergeNode", NodeHandler.class);
      builderClasses.put("ForkNode", NodeHandler.class);
      builderClasses.put("JoinNode", ActivityFlagsHandler.class);
      builderClasses.put("InitialNode", NodeHandler.class);
      builderClasses.put("ActivityFinalNode", NodeHandler.class);
      builderClasses.put("FlowFinalNode", NodeHandler.class);
      // ObjectNodeHandler serves the object, central buffer, data store and expansion node keys.
      builderClasses.put("ObjectNode", ObjectNodeHandler.class);
      builderClasses.put("CentralBufferNode", ObjectNodeHandler.class);
      builderClasses.put("DataStoreNode", ObjectNodeHandler.class);
      builderClasses.put("ExpansionRegion", ExpansionRegionHandler.class);
      builderClasses.put("ExpansionNode", ObjectNodeHandler.class);

      // Activity structured nodes
      builderClasses.put(
         "StructuredActivityNode", NodeHandler.class
      );
      builderClasses.put(
         "ConditionalNode", ConditionalNodeProperties.class
      );
      builderClasses.put("LoopNode", DecisionHandler.class);
      builderClasses.put("SequenceNode", NodeHandler.class);

      // Collaboration elements
      builderClasses.put(
         "Collaboration2", CollaborationProperties.class
      );
      builderClasses.put(
         "CollaborationOccurrence",
         CollaborationOccurrenceProperties.class
      );
      builderClasses.put(
         "InteractionOccurrence", ReturnValueHandler.class
      );

      // DataFlow elements
      builderClasses.put("DFProcess", ProcessProperties.class);
      builderClasses.put(
         "DFExternalEntity", ExternalEntityProperties.class
      );
      // DataStoreProperties writes its two rows directly without calling the base class, and casts
      // the element to DataStoreElement.
      builderClasses.put("DFDataStore", DataStoreProperties.class);
      builderClasses.put("DFDataFlow", DataFlowProperties.class);

      // CRC
      builderClasses.put("CRCCard", CrcCardTable.class);
      // Both CRC child keys match the names CrcCardTable returns from getChildTypeNames.
      builderClasses.put(
         "CRCResponsibility", CrcResponsibilityTable.class
      );
      builderClasses.put(
         "CRCAttribute", CrcAttributeTable.class
      );

      // Other
      builderClasses.put("Slot", FeatureValueRows.class);
      builderClasses.put("ValueSpecification", ValueRows.class);

      // Glossary
      builderClasses.put("Glossary", AliasLabelHandler.class);
      builderClasses.put("FactType", AssociationEndHandler.class);

      // Action types
      builderClasses.put("ActionTypeCall", ActionTypeCallHandler.class);
      // Each action type key has its own handler class; none of them share a builder.
      builderClasses.put("ActionTypeUninterpreted", ActionTypeUninterpretedHandler.class);
      builderClasses.put("ActionTypeSend", ActionTypeSendHandler.class);
      builderClasses.put("ActionTypeReturn",  ActionTypeReturnHandler.class);
      builderClasses.put("ActionTypeTerminate", ActionTypeTerminateHandler.class);
      builderClasses.put("ActionTypeDestroy", ActionTypeDestroyHandler.class);
      builderClasses.put("ActionTypeSequence", ActionTypeSequenceHandler.class);
   }
}
