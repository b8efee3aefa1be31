package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

// Registry that maps diagram shape types to UI model class names, and the collection that
// records which shape types are connectors.
public class DiagramClassRegistry
{
/** Contains key=shapeType and value=UIModelClassName of all diagram elements.*/
	   private HashMap _diagramElementClassTable;
   /** This collection contains shapeType of all connectors.
    *  All UIDiagrams use it to check if something is a connector or not.
    */
   private  Collection<String> _connectorCollection;
   
    /**
     * Records which UI model class represents a given shape type. Lookups later go through
     * getClassNameByShapeType and getAllShapeTypes.
     */
    public void registerUIModelClass(String shapeType, String UIModelClassName)
    {
        // Registering a shape type a second time replaces the earlier class name, so the last
        // registration wins. Because the table is a HashMap, a null shape type is accepted as an
        // ordinary key.
        _diagramElementClassTable.put (shapeType, UIModelClassName);
    }

   public String getClassNameByShapeType(String shapeType)
    {
        // Returns null when the shape type was never registered. Callers have to handle that
        // rather than expect a default class name. The cast is needed because the table is a raw
        // HashMap.
        return (String)_diagramElementClassTable.get(shapeType);
    }

    public String[] getAllShapeTypes()
    {
        Set set = _diagramElementClassTable.keySet();

        // The array comes from the key set, so it holds each shape type once, in no particular
        // order. Its length equals the number of registered types. A presized array is passed, so
        // the keys are copied into it directly.
        return (String[])(String[])set.toArray(new String[set.size()]);
   }

   /**
    * Marks every built-in connector shape type. The list is kept in alphabetical order so that an
    * entry is easy to find and a new one easy to place. Order has no effect on lookups, since
    * isConnector only tests membership.
    */
   private void 
   initConnectorShapeTypeCollection () {
	      registerIsConnector("Abstraction");
	      registerIsConnector("Access");
	      registerIsConnector("ActAsBMMRelationship");
	      registerIsConnector("ActAsRegulationBMMRelationship");
	      registerIsConnector("ActivityObjectFlow");
	      registerIsConnector("AffectAchievementBMMRelationship");
	      registerIsConnector("AffectEmploymentBMMRelationship");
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
	      // Shape types with the _deprecated suffix are still registered. Diagrams holding these
	      // older shapes keep being recognised as connectors.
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
	      registerIsConnector("Transition");
	      registerIsConnector("Transition2");
	      registerIsConnector("UninterpretedMessage");
	      registerIsConnector("Usage");
	      registerIsConnector("UseBMMRelationship");
	      registerIsConnector("Verify");
	      // Matching is by String equality, so case counts. "diagramContainment" and "Containment"
	      // are two separate shape types, and both must be listed to be treated as connectors.
	      registerIsConnector("diagramContainment");
    	}
   /**
    * Adds a shape type to the set that every UIDiagram checks. Whether a repeated shape type is
    * stored twice depends on the collection this field holds. It has no effect on isConnector,
    * which only asks whether the type is present.
    */
   public void registerIsConnector(String shapeType) {
      _connectorCollection.add (shapeType);
   }
   /**
    * A shape type absent from the collection, including one mapped in the class table, is reported
    * as not being a connector. Registering a UI model class does not mark a shape as a connector.
    */
   public boolean isConnector(String shapeType) {
      return _connectorCollection.contains (shapeType);
   }
   /**
    * The array size is taken from the collection at the time of the call. The result is a
    * snapshot, so later registrations do not appear in an array already returned.
    */
   public String[] getAllConnectorShapeTypes() {
      return _connectorCollection.toArray (new String[_connectorCollection.size()]);
   }
}
