/*
 * Registers 64 resource names with a ClassNameMap, each paired with the fully qualified name of a
 * class in package v, through one putClassName call per pair. The entries run in case-sensitive
 * String order of the resource name, the order ResourceRegistryGenerator's TreeMap produces, so
 * uppercase letters sort before lowercase. Only strings are passed here; no class in package v is
 * loaded by this method.
 */
package app.ui;

public class ResourceRegistry {
  
  /**
   * All 64 keys differ, so no call here replaces an earlier one within this method.
   */
  public static void initResources(ClassNameMap aMap) {
    aMap.putClassName("ActivityDiagram2xResource", "v.ceot");
    aMap.putClassName("AnalysisDiagramResource", "v.cfgh");
    aMap.putClassName("AnalysisOpenViewResource", "v.cfhg");
    aMap.putClassName("AnalysisSelectInTreeResource", "v.cfhr");
    aMap.putClassName("AnalysisShapeResource", "v.cfhs");
    aMap.putClassName("ArchiMateGenericResource", "v.cjpi");
    aMap.putClassName("ArchiMateJunctionTriggeringResource", "v.cjpj");
    aMap.putClassName("BPChoreographyTaskMessageResource", "v.cgdj");
    aMap.putClassName("BPCreatePoolResource", "v.cgdn");
    aMap.putClassName("BPGatewayChoreographyResource", "v.cgez");
    aMap.putClassName("BPGenericResource", "v.cjpk");
    aMap.putClassName("BPIntermediateEventSeqFlowResource", "v.cgfn");
    aMap.putClassName("BPIntermediateEventSeqMsgFlowResource", "v.cgfo");
    // BPPoolShapeNotSharedResource comes before BPPoolShapeResource because N precedes R after the
    // shared prefix BPPoolShape.
    aMap.putClassName("BPPoolShapeNotSharedResource", "v.cgpb");
    aMap.putClassName("BPPoolShapeResource", "v.cgpc");
    aMap.putClassName("BPReceiveTaskMessageResource", "v.cgpj");
    aMap.putClassName("BPSendTaskMessageResource", "v.cgpn");
    // BoundaryLinkMsgResource follows every BP key because uppercase P (0x50) sorts before
    // lowercase o (0x6F).
    aMap.putClassName("BoundaryLinkMsgResource", "v.chrt");
    aMap.putClassName("ClassResource", "v.chlj");
    aMap.putClassName("CollapseMindMapNodeResource", "v.ckot");
    aMap.putClassName("CombinedFragmentOperatorKindResource", "v.cjsg");
    aMap.putClassName("ConstraintElementResource", "v.cijb");
    aMap.putClassName("ControlLinkMsgResource", "v.chsp");
    aMap.putClassName("CreateActivityFinalNodeResource", "v.ceun");
    aMap.putClassName("CreateBranchStructureResource", "v.ceur");
    // The three DB keys order by the letter after DBTable or DBPartial: Partial, then
    // TableManyToMany (M), then TableResource (R).
    aMap.putClassName("DBPartialTableResource", "v.cjhi");
    aMap.putClassName("DBTableManyToManyRelationshipResource", "v.cjhs");
    aMap.putClassName("DBTableResource", "v.cjhw");
    aMap.putClassName("DMNewLeftCoworkerResource", "v.civq");
    aMap.putClassName("DMNewRightCoworkerResource", "v.civr");
    aMap.putClassName("DMNewSubordinateResource", "v.civs");
    // EPC keys precede the Entity keys since uppercase P sorts before lowercase n.
    aMap.putClassName("EPCOperatorEventResource", "v.cjey");
    aMap.putClassName("EPCOperatorFunctionResource", "v.cjez");
    aMap.putClassName("EntityBeanClassResource", "v.cjbk");
    aMap.putClassName("EntityBeanPrimaryKeyResource", "v.cjbo");
    aMap.putClassName("EntityLinkMsgResource", "v.chst");
    aMap.putClassName("ExpandMindMapNodeResource", "v.ckou");
    aMap.putClassName("FixedAssetBMMAssetResource", "v.cgaq");
    aMap.putClassName("FormatMindMapNodeResource", "v.ckov");
    aMap.putClassName("JumpToBPShapeParentViewResource", "v.cgyx");
    aMap.putClassName("LinkMsgResource", "v.chta");
    aMap.putClassName("MindLinkResource", "v.ckpy");
    aMap.putClassName("MindMapConnectorResource", "v.ckpz");
    aMap.putClassName("NewBPIntermediateEventResource", "v.cgzb");
    aMap.putClassName("NewPartResource", "v.chvo");
    aMap.putClassName("OCNewLeftCoworkerResource", "v.ckve");
    aMap.putClassName("OCNewRightCoworkerResource", "v.ckvf");
    aMap.putClassName("OCNewSubordinateResource", "v.ckvg");
    // ORMClassResource precedes ORMClassSmartResource and ORMClassTableResource because R, S and T
    // follow the shared prefix ORMClass in that order.
    aMap.putClassName("ORMClassResource", "v.chnt");
    aMap.putClassName("ORMClassSmartResource", "v.chnu");
    aMap.putClassName("ORMClassTableResource", "v.ckwf");
    aMap.putClassName("ORMImplResource", "v.chnv");
    aMap.putClassName("OfferingAssetBMMAssetResource", "v.cgbb");
    aMap.putClassName("RequirementResource", "v.clmw");
    aMap.putClassName("ReturnMessageFlowResource", "v.cgzp");
    aMap.putClassName("SplitBPSequenceFlowResource", "v.cgzy");
    aMap.putClassName("SplitControlFlowWithDecisionNodeResource", "v.cezk");
    aMap.putClassName("SplitControlFlowWithForkNodeResource", "v.cezl");
    aMap.putClassName("SysMLCopyRequirementResource", "v.clnv");
    aMap.putClassName("SysMLViewResource", "v.ckzc");
    // UIMenubarFreeze precedes UIMenubarUnfreeze (F before U), and both precede
    // UISwitchOrientation (M before S).
    aMap.putClassName("UIMenubarFreezeResource", "v.cmwb");
    aMap.putClassName("UIMenubarUnfreezeResource", "v.cmwe");
    aMap.putClassName("UISwitchOrientationResource", "v.cmwv");
    // Last entry because V is the highest leading letter among the keys.
    aMap.putClassName("VisualizeOverviewRelatedDiagramsResource", "v.ckyv");
  }
  
}
