package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

/**
 * Registry that maps model types to schema classes and keeps the set of relationship model types.
 */
public class DiagramClassRegistry
{
    /**
     * Raw map from model type name to schema class name; every value is read back as String, so
     * anything else stored here fails with a ClassCastException on lookup.
     */
    private HashMap _modelTypeSchemaClassTable;

    /**
     * Returns null when the model type has no entry, or when the entry maps to null; callers
     * cannot tell the two cases apart.
     */
    public String getSchemaClassByModelType( String modelType )
    {
        // A null modelType is allowed by HashMap and looks up the null key rather than throwing.
        return (String)_modelTypeSchemaClassTable.get( modelType );
    }

    /**
     * Counts the distinct model types in the table, so re-adding an existing key does not raise
     * the count.
     */
    public int getModelCount()
    {
        return _modelTypeSchemaClassTable.size();
    }


    /**
     * Order follows the HashMap's key iteration and is unspecified; callers must not depend on it
     * or expect it to match insertion order.
     */
    public String[] getAllModelTypes()
    {
        Set modelTypeSet = _modelTypeSchemaClassTable.keySet();
        // Passing an array already sized to the set lets toArray fill and return that same array,
        // and gives the result a String[] runtime type so the cast succeeds. With an Object[]
        // result the cast would fail.
        return (String[])modelTypeSet.toArray( new String[modelTypeSet.size()] );
    }

    /**
     * Raw collection of relationship model type names; whether it keeps duplicates or insertion
     * order depends on the concrete Collection stored here.
     */
    private Collection _relationshipModelTypeCollection;

    /**
     * Fills the relationship type list with fixed names; membership checks compare by equals, so
     * the case and spelling here must match the model type strings passed to
     * isRelationshipModelType exactly.
     */
    private void initRelationshipModelTypeCollection()
    {
        // Calling this twice adds every name again, and a list-backed collection would then hold
        // duplicates.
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
        _relationshipModelTypeCollection.add( "Generalization" );
        _relationshipModelTypeCollection.add( "GenericConnector" );
        _relationshipModelTypeCollection.add( "GlossaryFactTypeAssociation" );
        _relationshipModelTypeCollection.add( "Include" );
        _relationshipModelTypeCollection.add( "InteractionDiagramDurationConstraint" );
        _relationshipModelTypeCollection.add( "InteractionLifeLineLink" );
        _relationshipModelTypeCollection.add( "Link" );
        _relationshipModelTypeCollection.add( "Message" );
        _relationshipModelTypeCollection.add( "MindConnector" );
        _relationshipModelTypeCollection.add( "MindLink" );
        _relationshipModelTypeCollection.add( "OCLine" );
        _relationshipModelTypeCollection.add( "ObjectFlow" );
        _relationshipModelTypeCollection.add( "PMProcessLink" );
        _relationshipModelTypeCollection.add( "Permission" );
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
        _relationshipModelTypeCollection.add( "Verify" );
    }

    /**
     * Returns a new array each call, so changing it does not alter the registry; order is whatever
     * the collection iterates in.
     */
    public String[] getAllRelationshipModelTypes()
    {
        // The sized String[] argument gives the result a String[] runtime type, so the cast cannot
        // fail while only strings are stored.
        return (String[])_relationshipModelTypeCollection.toArray( new String[_relationshipModelTypeCollection.size()] );
    }

    /**
     * True only for an exact, case-sensitive match with a name added in
     * initRelationshipModelTypeCollection.
     */
    public boolean isRelationshipModelType( String modelType )
    {
        // For a list-backed collection this is a linear scan across roughly ninety names on each
        // call.
        return _relationshipModelTypeCollection.contains( modelType );
    }
}
