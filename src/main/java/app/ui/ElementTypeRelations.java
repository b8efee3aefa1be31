/*
 * Builds, once per instance, a fixed table that maps an element type name to the set of type names
 * related to it, and answers lookups against that table. The constructor fills the table through a
 * single private method, so an instance is complete as soon as it exists, and nothing in the class
 * adds or removes entries afterwards. A lookup hands back the stored set itself rather than a
 * copy, so anything a caller does to that set is seen by every later lookup on the same instance.
 * Names are matched exactly, and a name that was never registered as a key yields null rather than
 * an empty set.
 */
package app.ui;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Maps each model element type name to the set of element type names it is
 * related to, as a fixed lookup table.
 */
public class ElementTypeRelations {
    /**
     * Raw-typed map whose keys are type-name strings and whose values are HashSet instances of
     * further type-name strings. getRelations casts each value on the way out, so storing any
     * other value type here would only show up as a ClassCastException at lookup time. The initial
     * capacity of 113 equals the number of keys put in populateRelations. It is only a sizing
     * hint, so adding more keys still works.
     */
    private HashMap relations = new HashMap(113); // type name -> set of related type names

    /**
     * Fills the table immediately, so getRelations can be called on any constructed instance. Each
     * instance builds and owns its own map and sets and shares none of them with other instances.
     */
    public ElementTypeRelations() {
        this.populateRelations();
    }

    /**
     * Registers every entry in one pass, and each block follows the same pattern: create a fresh
     * set, put it under its key first, then add names to it. Putting before filling works because
     * the map stores a reference to that same set object, so the later add calls are visible
     * through the map. Each key is put only once. Putting a key a second time would replace its
     * earlier set and silently drop those names.
     */
    private void populateRelations() {
        // Reused for every block. Reassigning it to a new HashSet before each put is what keeps
        // entries from sharing one set. If a block skipped that step, its key would be stored with
        // the previous block's set, and both keys would end up with the combined names.
        HashSet hs;

        // Action relates to a single name, ActionTypeSequence, which is not itself a key. Looking
        // that name up in turn returns null, so code that follows relations from one type to the
        // next must expect such dead ends.
        hs = new HashSet();
        this.relations.put("Action", hs);
        hs.add("ActionTypeSequence");

        // Attribute lists itself among its related names, so code that feeds results back into
        // getRelations can revisit the same key and needs its own visited check to stop. The same
        // self-reference appears for UITreeNode, XMLModelElement, XSDAttributeGroup, XSDChoice and
        // XSDSequence.
        hs = new HashSet();
        this.relations.put("Attribute", hs);
        hs.add("Actor");
        hs.add("Artifact");
        hs.add("Attribute");
        hs.add("Class");
        hs.add("Collaboration2");
        hs.add("Component");
        hs.add("DeploymentSpecification");
        hs.add("InteractionActor");
        hs.add("NARY");
        hs.add("Node");
        hs.add("Qualifier");
        hs.add("Signal");
        hs.add("StructuredClass");
        hs.add("SysMLActivityBlock");
        hs.add("SysMLBlock");
        hs.add("SysMLConstraintBlock");
        hs.add("SysMLParticipantProperty");
        hs.add("SysMLSignal");
        hs.add("SysMLValueType");

        hs = new HashSet();
        this.relations.put("BPDSimulacianDetails", hs);
        hs.add("BPSimContainer");

        // The simulation entries form a chain. BPFlowObjectSimulacianModel and
        // BPPoolLaneSimulacianModel both relate to BPDSimulacianDetails, which relates to
        // BPSimContainer. BPSimContainer has no key, so a two-step lookup from either model ends
        // there with null.
        hs = new HashSet();
        this.relations.put("BPFlowObjectSimulacianModel", hs);
        hs.add("BPDSimulacianDetails");

        hs = new HashSet();
        this.relations.put("BPPoolLaneSimulacianModel", hs);
        hs.add("BPDSimulacianDetails");

        // BPWSPartnerLinkType, BPWSProperty and BPWSPropertyAlias each relate to the same two
        // names, WSDLContainer and WSDLDefinitions. Each still gets its own set, so editing one of
        // those sets through getRelations leaves the other two unchanged.
        hs = new HashSet();
        this.relations.put("BPWSPartnerLinkType", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        this.relations.put("BPWSProperty", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        this.relations.put("BPWSPropertyAlias", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        // BPWSQuery and BPWSRole differ from the three entries above. Each names one other BPWS
        // key (BPWSPropertyAlias and BPWSPartnerLinkType respectively) plus WSDLContainer, and
        // neither lists WSDLDefinitions.
        hs = new HashSet();
        this.relations.put("BPWSQuery", hs);
        hs.add("BPWSPropertyAlias");
        hs.add("WSDLContainer");

        hs = new HashSet();
        this.relations.put("BPWSRole", hs);
        hs.add("BPWSPartnerLinkType");
        hs.add("WSDLContainer");

        // CRCAttribute and CRCResponsibility both relate only to CRCCard, which is not a key. As a
        // result, getRelations("CRCCard") returns null even though two entries point at it. The
        // table is one-directional and offers no reverse lookup.
        hs = new HashSet();
        this.relations.put("CRCAttribute", hs);
        hs.add("CRCCard");

        hs = new HashSet();
        this.relations.put("CRCResponsibility", hs);
        hs.add("CRCCard");

        hs = new HashSet();
        this.relations.put("CheckListItem", hs);
        hs.add("CheckListItemContainer");

        // Column and DBColumn are separate keys with different sets: Table for one, and DBTable,
        // DBView and ProcedureResultSet for the other. A lookup never falls back from one name to
        // a similar one, because matching is an exact, case-sensitive String equality on the key.
        hs = new HashSet();
        this.relations.put("Column", hs);
        hs.add("Table");

        hs = new HashSet();
        this.relations.put("DBColumn", hs);
        hs.add("DBTable");
        hs.add("DBView");
        hs.add("ProcedureResultSet");

        hs = new HashSet();
        this.relations.put("DBIndex", hs);
        hs.add("DBTable");

        hs = new HashSet();
        this.relations.put("DBTrigger", hs);
        hs.add("DBTriggerContainer");

        hs = new HashSet();
        this.relations.put("DurationConstraint", hs);
        hs.add("LifeLine");

        hs = new HashSet();
        this.relations.put("EntityRecord", hs);
        hs.add("EntityRecordContainer");

        hs = new HashSet();
        this.relations.put("EntityRecordCell", hs);
        hs.add("EntityRecord");

        // Event is both a key and a related name inside Parameter's set. A lookup on Parameter
        // followed by one on Event therefore continues on to DeferrableEventContainer.
        hs = new HashSet();
        this.relations.put("Event", hs);
        hs.add("DeferrableEventContainer");

        hs = new HashSet();
        this.relations.put("Extension", hs);
        hs.add("StepContainer");

        hs = new HashSet();
        this.relations.put("FlowOfEventItem", hs);
        hs.add("FlowOfEventItemContainer");

        // FlowOfEventItem leads to FlowOfEventItemContainer, which is itself a key leading to
        // UseCaseDescriptionItemContainer. UseCaseDescriptionItem reaches that same container name
        // in a single step.
        hs = new HashSet();
        this.relations.put("FlowOfEventItemContainer", hs);
        hs.add("UseCaseDescriptionItemContainer");

        hs = new HashSet();
        this.relations.put("GlossaryTermAttribute", hs);
        hs.add("Glossary");

        hs = new HashSet();
        this.relations.put("Index", hs);
        hs.add("Table");

        // LifeLine is the target of DurationConstraint, StateCondition and TimeInstance, and is
        // itself a key relating to TimingFrame. TimeMessage and TimeUnit relate to TimingFrame
        // directly, and TimingFrame has no key of its own.
        hs = new HashSet();
        this.relations.put("LifeLine", hs);
        hs.add("TimingFrame");

        hs = new HashSet();
        this.relations.put("Lock", hs);
        hs.add("LockContainer");

        // Operation's set matches Attribute's, except that it omits Attribute, Collaboration2,
        // Qualifier, SysMLParticipantProperty and SysMLSignal. The two lists are written out
        // separately, so a shared name changes in both only if both are edited.
        hs = new HashSet();
        this.relations.put("Operation", hs);
        hs.add("Actor");
        hs.add("Artifact");
        hs.add("Class");
        hs.add("Component");
        hs.add("DeploymentSpecification");
        hs.add("InteractionActor");
        hs.add("NARY");
        hs.add("Node");
        hs.add("Signal");
        hs.add("StructuredClass");
        hs.add("SysMLActivityBlock");
        hs.add("SysMLBlock");
        hs.add("SysMLConstraintBlock");
        hs.add("SysMLValueType");

        // Parameter relates to four names. Three of them (Action, Event and Operation) are keys
        // themselves, while InternalTransition has no entry.
        hs = new HashSet();
        this.relations.put("Parameter", hs);
        hs.add("Action");
        hs.add("Event");
        hs.add("InternalTransition");
        hs.add("Operation");

        // Port relates to Attribute, InstanceSpecification and six other names. Of these eight,
        // Attribute is the only one that is also a key, so only that branch can be looked up
        // further.
        hs = new HashSet();
        this.relations.put("Port", hs);
        hs.add("Attribute");
        hs.add("Class");
        hs.add("Component");
        hs.add("InstanceSpecification");
        hs.add("Node");
        hs.add("StructuredClass");
        hs.add("SysMLBlock");
        hs.add("SysMLConstraintBlock");

        // Procedure is a key and also the only related name of ProcedureParameter. A lookup from
        // ProcedureParameter can therefore go one more step, to DBSequence and ProcedureContainer.
        hs = new HashSet();
        this.relations.put("Procedure", hs);
        hs.add("DBSequence");
        hs.add("ProcedureContainer");

        hs = new HashSet();
        this.relations.put("ProcedureParameter", hs);
        hs.add("Procedure");

        hs = new HashSet();
        this.relations.put("StateCondition", hs);
        hs.add("LifeLine");

        hs = new HashSet();
        this.relations.put("Style", hs);
        hs.add("StyleSetContainer");

        // The SysML property entries overlap but are not identical. SysMLConstraintProperty and
        // SysMLFlowProperty share SysMLActivityBlock, SysMLBlock and SysMLConstraintBlock.
        // SysMLFlowProperty also lists SysMLFlowSpecification, and SysMLParticipantProperty has
        // only the first two.
        hs = new HashSet();
        this.relations.put("SysMLConstraintProperty", hs);
        hs.add("SysMLActivityBlock");
        hs.add("SysMLBlock");
        hs.add("SysMLConstraintBlock");

        hs = new HashSet();
        this.relations.put("SysMLFlowPort", hs);
        hs.add("Attribute");
        hs.add("SysMLBlock");

        hs = new HashSet();
        this.relations.put("SysMLFlowProperty", hs);
        hs.add("SysMLActivityBlock");
        hs.add("SysMLBlock");
        hs.add("SysMLConstraintBlock");
        hs.add("SysMLFlowSpecification");

        hs = new HashSet();
        this.relations.put("SysMLParticipantProperty", hs);
        hs.add("SysMLActivityBlock");
        hs.add("SysMLBlock");

        hs = new HashSet();
        this.relations.put("TaggedValue", hs);
        hs.add("TaggedValueContainer");

        hs = new HashSet();
        this.relations.put("TaggedValueDefinition", hs);
        hs.add("TaggedValueDefinitionContainer");

        hs = new HashSet();
        this.relations.put("TimeInstance", hs);
        hs.add("LifeLine");

        hs = new HashSet();
        this.relations.put("TimeMessage", hs);
        hs.add("TimingFrame");

        hs = new HashSet();
        this.relations.put("TimeUnit", hs);
        hs.add("TimingFrame");

        // UITreeNode relates only to itself. Feeding the result back into getRelations returns the
        // same one-element set every time, so a loop that does this runs forever unless it tracks
        // names it has already seen.
        hs = new HashSet();
        this.relations.put("UITreeNode", hs);
        hs.add("UITreeNode");

        hs = new HashSet();
        this.relations.put("UseCaseDescriptionItem", hs);
        hs.add("UseCaseDescriptionItemContainer");

        // The WSDL keys chain into one another. For example, WSDLBindingOperationFault leads to
        // WSDLBindingOperation, which leads to WSDLBinding, which leads to WSDLDefinitions. Every
        // WSDL key also lists WSDLContainer, which has no key of its own.
        hs = new HashSet();
        this.relations.put("WSDLBinding", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        this.relations.put("WSDLBindingOperation", hs);
        hs.add("WSDLBinding");
        hs.add("WSDLContainer");

        hs = new HashSet();
        this.relations.put("WSDLBindingOperationFault", hs);
        hs.add("WSDLBindingOperation");
        hs.add("WSDLContainer");

        hs = new HashSet();
        this.relations.put("WSDLBindingOperationInput", hs);
        hs.add("WSDLBindingOperation");
        hs.add("WSDLContainer");

        hs = new HashSet();
        this.relations.put("WSDLBindingOperationOutput", hs);
        hs.add("WSDLBindingOperation");
        hs.add("WSDLContainer");

        // WSDLDefinitions is named by several WSDL and BPWS keys and relates only to
        // WSDLContainer. A chain that reaches it therefore ends with null one lookup later.
        hs = new HashSet();
        this.relations.put("WSDLDefinitions", hs);
        hs.add("WSDLContainer");

        // WSDLDocumentation relates to WSDLContainer and to every WSDL key except WSDLPart and
        // itself. A new WSDL key is not picked up here automatically and must be added to this
        // list by hand.
        hs = new HashSet();
        this.relations.put("WSDLDocumentation", hs);
        hs.add("WSDLBinding");
        hs.add("WSDLBindingOperation");
        hs.add("WSDLBindingOperationFault");
        hs.add("WSDLBindingOperationInput");
        hs.add("WSDLBindingOperationOutput");
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");
        hs.add("WSDLFault");
        hs.add("WSDLImport");
        hs.add("WSDLInput");
        hs.add("WSDLMessage");
        hs.add("WSDLOperation");
        hs.add("WSDLOutput");
        hs.add("WSDLPort");
        hs.add("WSDLPortType");
        hs.add("WSDLService");
        hs.add("WSDLTypes");

        hs = new HashSet();
        this.relations.put("WSDLFault", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLOperation");

        hs = new HashSet();
        this.relations.put("WSDLImport", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        this.relations.put("WSDLInput", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLOperation");

        hs = new HashSet();
        this.relations.put("WSDLMessage", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        this.relations.put("WSDLOperation", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLPortType");

        hs = new HashSet();
        this.relations.put("WSDLOutput", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLOperation");

        hs = new HashSet();
        this.relations.put("WSDLPart", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLMessage");

        hs = new HashSet();
        this.relations.put("WSDLPort", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLService");

        hs = new HashSet();
        this.relations.put("WSDLPortType", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        this.relations.put("WSDLService", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        this.relations.put("WSDLTypes", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");

        hs = new HashSet();
        // Both assigned-variable entries point at WorkflowmaticAssignedVariableContainer, while
        // WorkflowmaticVariable points at a different container name. None of the three targets is
        // a key.
        this.relations.put("WorkflowmaticAutoAssignVariable", hs);
        hs.add("WorkflowmaticAssignedVariableContainer");

        hs = new HashSet();
        this.relations.put("WorkflowmaticManualAssignVariable", hs);
        hs.add("WorkflowmaticAssignedVariableContainer");

        hs = new HashSet();
        this.relations.put("WorkflowmaticVariable", hs);
        hs.add("WorkflowmaticVariableContainer");

        // XMLModelAttribute, XMLModelElement, XMLModelText and XMLNamespaceAttribute each get the
        // same long list: every BPWS, WSDL and XSD key name, plus WSDLContainer and
        // XMLModelElement. The list is written out four times rather than shared. Each key
        // therefore owns an independent set, and a name added to one list is missing from the
        // other three until it is added there too.
        hs = new HashSet();
        this.relations.put("XMLModelAttribute", hs);
        hs.add("BPWSPartnerLinkType");
        hs.add("BPWSProperty");
        hs.add("BPWSPropertyAlias");
        hs.add("BPWSQuery");
        hs.add("BPWSRole");
        hs.add("WSDLBinding");
        hs.add("WSDLBindingOperation");
        hs.add("WSDLBindingOperationFault");
        hs.add("WSDLBindingOperationInput");
        hs.add("WSDLBindingOperationOutput");
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");
        hs.add("WSDLDocumentation");
        hs.add("WSDLFault");
        hs.add("WSDLImport");
        hs.add("WSDLInput");
        hs.add("WSDLMessage");
        hs.add("WSDLOperation");
        hs.add("WSDLOutput");
        hs.add("WSDLPart");
        hs.add("WSDLPort");
        hs.add("WSDLPortType");
        hs.add("WSDLService");
        hs.add("WSDLTypes");
        hs.add("XMLModelElement");
        hs.add("XSDAll");
        hs.add("XSDAnnotation");
        hs.add("XSDAny");
        hs.add("XSDAnyAttribute");
        hs.add("XSDAppinfo");
        hs.add("XSDAttribute");
        hs.add("XSDAttributeGroup");
        hs.add("XSDChoice");
        hs.add("XSDComplexContent");
        hs.add("XSDComplexType");
        hs.add("XSDDocumentation");
        hs.add("XSDElement");
        hs.add("XSDEnumeration");
        hs.add("XSDExtension");
        hs.add("XSDField");
        hs.add("XSDFractionDigits");
        hs.add("XSDGroup");
        hs.add("XSDImport");
        hs.add("XSDInclude");
        hs.add("XSDKey");
        hs.add("XSDKeyref");
        hs.add("XSDLength");
        hs.add("XSDList");
        hs.add("XSDMaxExclusive");
        hs.add("XSDMaxInclusive");
        hs.add("XSDMaxLength");
        hs.add("XSDMinExclusive");
        hs.add("XSDMinInclusive");
        hs.add("XSDMinLength");
        hs.add("XSDNotation");
        hs.add("XSDPattern");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");
        hs.add("XSDSelector");
        hs.add("XSDSequence");
        hs.add("XSDSimpleContent");
        hs.add("XSDSimpleType");
        hs.add("XSDTotalDigits");
        hs.add("XSDUnion");
        hs.add("XSDUnique");
        hs.add("XSDWhiteSpace");

        // XMLModelElement appears in its own set and in the sets of the other three XML keys. Any
        // of those four keys therefore leads to XMLModelElement, and from there back to the same
        // names.
        hs = new HashSet();
        this.relations.put("XMLModelElement", hs);
        hs.add("BPWSPartnerLinkType");
        hs.add("BPWSProperty");
        hs.add("BPWSPropertyAlias");
        hs.add("BPWSQuery");
        hs.add("BPWSRole");
        hs.add("WSDLBinding");
        hs.add("WSDLBindingOperation");
        hs.add("WSDLBindingOperationFault");
        hs.add("WSDLBindingOperationInput");
        hs.add("WSDLBindingOperationOutput");
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");
        hs.add("WSDLDocumentation");
        hs.add("WSDLFault");
        hs.add("WSDLImport");
        hs.add("WSDLInput");
        hs.add("WSDLMessage");
        hs.add("WSDLOperation");
        hs.add("WSDLOutput");
        hs.add("WSDLPart");
        hs.add("WSDLPort");
        hs.add("WSDLPortType");
        hs.add("WSDLService");
        hs.add("WSDLTypes");
        hs.add("XMLModelElement");
        hs.add("XSDAll");
        hs.add("XSDAnnotation");
        hs.add("XSDAny");
        hs.add("XSDAnyAttribute");
        hs.add("XSDAppinfo");
        hs.add("XSDAttribute");
        hs.add("XSDAttributeGroup");
        hs.add("XSDChoice");
        hs.add("XSDComplexContent");
        hs.add("XSDComplexType");
        hs.add("XSDDocumentation");
        hs.add("XSDElement");
        hs.add("XSDEnumeration");
        hs.add("XSDExtension");
        hs.add("XSDField");
        hs.add("XSDFractionDigits");
        hs.add("XSDGroup");
        hs.add("XSDImport");
        hs.add("XSDInclude");
        hs.add("XSDKey");
        hs.add("XSDKeyref");
        hs.add("XSDLength");
        hs.add("XSDList");
        hs.add("XSDMaxExclusive");
        hs.add("XSDMaxInclusive");
        hs.add("XSDMaxLength");
        hs.add("XSDMinExclusive");
        hs.add("XSDMinInclusive");
        hs.add("XSDMinLength");
        hs.add("XSDNotation");
        hs.add("XSDPattern");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");
        hs.add("XSDSelector");
        hs.add("XSDSequence");
        hs.add("XSDSimpleContent");
        hs.add("XSDSimpleType");
        hs.add("XSDTotalDigits");
        hs.add("XSDUnion");
        hs.add("XSDUnique");
        hs.add("XSDWhiteSpace");

        // Another full copy of the same list. Lookups on XMLModelText and XMLModelElement return
        // sets that are equal in content but are distinct objects.
        hs = new HashSet();
        this.relations.put("XMLModelText", hs);
        hs.add("BPWSPartnerLinkType");
        hs.add("BPWSProperty");
        hs.add("BPWSPropertyAlias");
        hs.add("BPWSQuery");
        hs.add("BPWSRole");
        hs.add("WSDLBinding");
        hs.add("WSDLBindingOperation");
        hs.add("WSDLBindingOperationFault");
        hs.add("WSDLBindingOperationInput");
        hs.add("WSDLBindingOperationOutput");
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");
        hs.add("WSDLDocumentation");
        hs.add("WSDLFault");
        hs.add("WSDLImport");
        hs.add("WSDLInput");
        hs.add("WSDLMessage");
        hs.add("WSDLOperation");
        hs.add("WSDLOutput");
        hs.add("WSDLPart");
        hs.add("WSDLPort");
        hs.add("WSDLPortType");
        hs.add("WSDLService");
        hs.add("WSDLTypes");
        hs.add("XMLModelElement");
        hs.add("XSDAll");
        hs.add("XSDAnnotation");
        hs.add("XSDAny");
        hs.add("XSDAnyAttribute");
        hs.add("XSDAppinfo");
        hs.add("XSDAttribute");
        hs.add("XSDAttributeGroup");
        hs.add("XSDChoice");
        hs.add("XSDComplexContent");
        hs.add("XSDComplexType");
        hs.add("XSDDocumentation");
        hs.add("XSDElement");
        hs.add("XSDEnumeration");
        hs.add("XSDExtension");
        hs.add("XSDField");
        hs.add("XSDFractionDigits");
        hs.add("XSDGroup");
        hs.add("XSDImport");
        hs.add("XSDInclude");
        hs.add("XSDKey");
        hs.add("XSDKeyref");
        hs.add("XSDLength");
        hs.add("XSDList");
        hs.add("XSDMaxExclusive");
        hs.add("XSDMaxInclusive");
        hs.add("XSDMaxLength");
        hs.add("XSDMinExclusive");
        hs.add("XSDMinInclusive");
        hs.add("XSDMinLength");
        hs.add("XSDNotation");
        hs.add("XSDPattern");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");
        hs.add("XSDSelector");
        hs.add("XSDSequence");
        hs.add("XSDSimpleContent");
        hs.add("XSDSimpleType");
        hs.add("XSDTotalDigits");
        hs.add("XSDUnion");
        hs.add("XSDUnique");
        hs.add("XSDWhiteSpace");

        // Last of the four copies. The four sets hold equal contents only as long as each list is
        // edited alike.
        hs = new HashSet();
        this.relations.put("XMLNamespaceAttribute", hs);
        hs.add("BPWSPartnerLinkType");
        hs.add("BPWSProperty");
        hs.add("BPWSPropertyAlias");
        hs.add("BPWSQuery");
        hs.add("BPWSRole");
        hs.add("WSDLBinding");
        hs.add("WSDLBindingOperation");
        hs.add("WSDLBindingOperationFault");
        hs.add("WSDLBindingOperationInput");
        hs.add("WSDLBindingOperationOutput");
        hs.add("WSDLContainer");
        hs.add("WSDLDefinitions");
        hs.add("WSDLDocumentation");
        hs.add("WSDLFault");
        hs.add("WSDLImport");
        hs.add("WSDLInput");
        hs.add("WSDLMessage");
        hs.add("WSDLOperation");
        hs.add("WSDLOutput");
        hs.add("WSDLPart");
        hs.add("WSDLPort");
        hs.add("WSDLPortType");
        hs.add("WSDLService");
        hs.add("WSDLTypes");
        hs.add("XMLModelElement");
        hs.add("XSDAll");
        hs.add("XSDAnnotation");
        hs.add("XSDAny");
        hs.add("XSDAnyAttribute");
        hs.add("XSDAppinfo");
        hs.add("XSDAttribute");
        hs.add("XSDAttributeGroup");
        hs.add("XSDChoice");
        hs.add("XSDComplexContent");
        hs.add("XSDComplexType");
        hs.add("XSDDocumentation");
        hs.add("XSDElement");
        hs.add("XSDEnumeration");
        hs.add("XSDExtension");
        hs.add("XSDField");
        hs.add("XSDFractionDigits");
        hs.add("XSDGroup");
        hs.add("XSDImport");
        hs.add("XSDInclude");
        hs.add("XSDKey");
        hs.add("XSDKeyref");
        hs.add("XSDLength");
        hs.add("XSDList");
        hs.add("XSDMaxExclusive");
        hs.add("XSDMaxInclusive");
        hs.add("XSDMaxLength");
        hs.add("XSDMinExclusive");
        hs.add("XSDMinInclusive");
        hs.add("XSDMinLength");
        hs.add("XSDNotation");
        hs.add("XSDPattern");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");
        hs.add("XSDSelector");
        hs.add("XSDSequence");
        hs.add("XSDSimpleContent");
        hs.add("XSDSimpleType");
        hs.add("XSDTotalDigits");
        hs.add("XSDUnion");
        hs.add("XSDUnique");
        hs.add("XSDWhiteSpace");

        // From here on, every XSD key lists WSDLContainer alongside its XSD-specific names, so a
        // lookup on any XSD key reaches WSDLContainer in one step.
        hs = new HashSet();
        this.relations.put("XSDAll", hs);
        hs.add("WSDLContainer");
        hs.add("XSDExtension");
        hs.add("XSDGroup");
        hs.add("XSDRestriction");

        // XSDAnnotation relates to most XSD names, but not to itself, XSDAppinfo or
        // XSDDocumentation. Those two instead list XSDAnnotation, so between them the relation
        // runs one way only.
        hs = new HashSet();
        this.relations.put("XSDAnnotation", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAll");
        hs.add("XSDAny");
        hs.add("XSDAnyAttribute");
        hs.add("XSDAttribute");
        hs.add("XSDAttributeGroup");
        hs.add("XSDChoice");
        hs.add("XSDComplexContent");
        hs.add("XSDComplexType");
        hs.add("XSDElement");
        hs.add("XSDEnumeration");
        hs.add("XSDExtension");
        hs.add("XSDField");
        hs.add("XSDFractionDigits");
        hs.add("XSDGroup");
        hs.add("XSDImport");
        hs.add("XSDInclude");
        hs.add("XSDKey");
        hs.add("XSDKeyref");
        hs.add("XSDLength");
        hs.add("XSDList");
        hs.add("XSDMaxExclusive");
        hs.add("XSDMaxInclusive");
        hs.add("XSDMaxLength");
        hs.add("XSDMinExclusive");
        hs.add("XSDMinInclusive");
        hs.add("XSDMinLength");
        hs.add("XSDNotation");
        hs.add("XSDPattern");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");
        // Adding XSDSchema a second time leaves the set unchanged, since HashSet.add ignores an
        // element already present. The set holds the name once.
        hs.add("XSDSchema");
        hs.add("XSDSelector");
        hs.add("XSDSequence");
        hs.add("XSDSimpleContent");
        hs.add("XSDSimpleType");
        hs.add("XSDTotalDigits");
        hs.add("XSDUnion");
        hs.add("XSDUnique");
        hs.add("XSDWhiteSpace");

        hs = new HashSet();
        this.relations.put("XSDAny", hs);
        hs.add("WSDLContainer");
        hs.add("XSDChoice");
        hs.add("XSDSequence");

        hs = new HashSet();
        this.relations.put("XSDAnyAttribute", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAttributeGroup");
        hs.add("XSDComplexType");
        hs.add("XSDExtension");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDAppinfo", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAnnotation");

        hs = new HashSet();
        this.relations.put("XSDAttribute", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAttributeGroup");
        hs.add("XSDComplexType");
        hs.add("XSDExtension");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");

        // XSDAttributeGroup relates to itself as well as to XSDRedefine and XSDSchema. A walk that
        // starts here revisits this key at the very first step.
        hs = new HashSet();
        this.relations.put("XSDAttributeGroup", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAttributeGroup");
        hs.add("XSDComplexType");
        hs.add("XSDExtension");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");

        hs = new HashSet();
        this.relations.put("XSDChoice", hs);
        hs.add("WSDLContainer");
        hs.add("XSDChoice");
        hs.add("XSDComplexType");
        hs.add("XSDExtension");
        hs.add("XSDGroup");
        hs.add("XSDRestriction");
        hs.add("XSDSequence");

        hs = new HashSet();
        this.relations.put("XSDComplexContent", hs);
        hs.add("WSDLContainer");
        hs.add("XSDComplexType");

        // XSDComplexType is listed by many XSD keys, and it lists XSDElement, which is also a key,
        // so walks through this area can loop. For example, XSDComplexType leads to XSDElement,
        // XSDElement leads to XSDSequence, and XSDSequence leads back to XSDComplexType.
        hs = new HashSet();
        this.relations.put("XSDComplexType", hs);
        hs.add("WSDLContainer");
        hs.add("XSDElement");
        hs.add("XSDRedefine");
        hs.add("XSDSchema");

        hs = new HashSet();
        this.relations.put("XSDDocumentation", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAnnotation");

        hs = new HashSet();
        this.relations.put("XSDElement", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAll");
        hs.add("XSDChoice");
        hs.add("XSDSchema");
        hs.add("XSDSequence");

        hs = new HashSet();
        this.relations.put("XSDEnumeration", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDExtension", hs);
        hs.add("WSDLContainer");
        hs.add("XSDComplexContent");
        hs.add("XSDSimpleContent");

        hs = new HashSet();
        this.relations.put("XSDField", hs);
        hs.add("WSDLContainer");
        hs.add("XSDKey");
        hs.add("XSDKeyref");
        hs.add("XSDUnique");

        hs = new HashSet();
        this.relations.put("XSDFractionDigits", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDGroup", hs);
        hs.add("WSDLContainer");
        hs.add("XSDChoice");
        hs.add("XSDComplexType");
        hs.add("XSDExtension");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");
        hs.add("XSDSequence");

        hs = new HashSet();
        this.relations.put("XSDImport", hs);
        hs.add("WSDLContainer");
        hs.add("XSDSchema");

        hs = new HashSet();
        this.relations.put("XSDInclude", hs);
        hs.add("WSDLContainer");
        hs.add("XSDSchema");

        hs = new HashSet();
        this.relations.put("XSDKey", hs);
        hs.add("WSDLContainer");
        hs.add("XSDElement");

        hs = new HashSet();
        this.relations.put("XSDKeyref", hs);
        hs.add("WSDLContainer");
        hs.add("XSDElement");

        hs = new HashSet();
        this.relations.put("XSDLength", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDList", hs);
        hs.add("WSDLContainer");
        hs.add("XSDSimpleType");

        hs = new HashSet();
        this.relations.put("XSDMaxExclusive", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDMaxInclusive", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDMaxLength", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDMinExclusive", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDMinInclusive", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDMinLength", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDNotation", hs);
        hs.add("WSDLContainer");
        hs.add("XSDSchema");

        hs = new HashSet();
        this.relations.put("XSDPattern", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDRedefine", hs);
        hs.add("WSDLContainer");
        hs.add("XSDSchema");

        hs = new HashSet();
        this.relations.put("XSDRestriction", hs);
        hs.add("WSDLContainer");
        hs.add("XSDComplexContent");
        hs.add("XSDSimpleContent");
        hs.add("XSDSimpleType");

        // XSDSchema relates to WSDLTypes and WSDLContainer, and WSDLTypes relates to
        // WSDLDefinitions. This entry is where the XSD keys connect into the WSDL chain.
        hs = new HashSet();
        this.relations.put("XSDSchema", hs);
        hs.add("WSDLContainer");
        hs.add("WSDLTypes");

        hs = new HashSet();
        this.relations.put("XSDSelector", hs);
        hs.add("WSDLContainer");
        hs.add("XSDKey");
        hs.add("XSDKeyref");
        hs.add("XSDUnique");

        hs = new HashSet();
        this.relations.put("XSDSequence", hs);
        hs.add("WSDLContainer");
        hs.add("XSDChoice");
        hs.add("XSDComplexType");
        hs.add("XSDExtension");
        hs.add("XSDGroup");
        hs.add("XSDRestriction");
        hs.add("XSDSequence");

        hs = new HashSet();
        this.relations.put("XSDSimpleContent", hs);
        hs.add("WSDLContainer");
        hs.add("XSDComplexType");

        // XSDSimpleType lists both XSDList and XSDUnion, and each of those lists XSDSimpleType.
        // This gives two-step cycles that any repeated lookup must guard against.
        hs = new HashSet();
        this.relations.put("XSDSimpleType", hs);
        hs.add("WSDLContainer");
        hs.add("XSDAttribute");
        hs.add("XSDElement");
        hs.add("XSDList");
        hs.add("XSDRedefine");
        hs.add("XSDRestriction");
        hs.add("XSDSchema");
        hs.add("XSDUnion");

        hs = new HashSet();
        this.relations.put("XSDTotalDigits", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");

        hs = new HashSet();
        this.relations.put("XSDUnion", hs);
        hs.add("WSDLContainer");
        hs.add("XSDSimpleType");

        hs = new HashSet();
        this.relations.put("XSDUnique", hs);
        hs.add("WSDLContainer");
        hs.add("XSDElement");

        // Twelve keys relate to exactly WSDLContainer and XSDRestriction: XSDWhiteSpace,
        // XSDEnumeration, XSDFractionDigits, XSDLength, XSDPattern, XSDTotalDigits and the six
        // min/max keys above.
        hs = new HashSet();
        this.relations.put("XSDWhiteSpace", hs);
        hs.add("WSDLContainer");
        hs.add("XSDRestriction");
    }

    /**
     * Looks up the set for a type name by exact, case-sensitive key match. It returns null, not an
     * empty set, for any name without an entry. That includes null itself (no null key is stored)
     * and names that appear only as related values, such as CRCCard. The returned set is the one
     * the table stores, so adding or removing names through it changes what every later call on
     * this instance returns.
     */
    public HashSet getRelations(String startingPoint) {
        // The cast cannot fail for the entries put above, because every value stored is a HashSet.
        // A null result passes through the cast unchanged.
        return (HashSet) this.relations.get(startingPoint);
    }
}
