/*
 * Fills a caller-supplied ClassNameMap with fixed pairs, each a short UI element name and a
 * class-name string. Four static methods each cover one group: property editors, property pages
 * and containers, popup menu items, and collection editors. Each method does nothing but call
 * putClassName once per pair, so the result of a repeated key depends on ClassNameMap. A null map
 * makes the first call throw NullPointerException before anything is added. The methods share no
 * state and never call each other, so a caller picks which groups to register and in what order,
 * and may pass the same map to several of them.
 */
package app.ui;

/**
 * Has no fields and no instance methods; all its work is done through static methods, so an
 * instance of it carries nothing.
 */
public class ComponentClassRegistry {

  /**
   * Registers the property editor names against their class-name strings; every key ends in Editor
   * except ExtensionPointUseCaseViewer. Keys are listed in ascending case-sensitive character
   * order, where upper-case letters sort before lower-case ones. Keeping that order when adding a
   * key makes a missed or doubled entry easy to spot. The values are plain strings, so nothing
   * here checks that a class by that name exists or can be loaded.
   */
  public static void initComponents(ClassNameMap map) {
    map.putClassName("ActionTypeEditor", "v.brzu");
    map.putClassName("ActionTypeSequenceActionsEditor", "v.brzx");
    map.putClassName("ActivityBodyEditor", "v.bsai");
    map.putClassName("ActivityParameterNodeEditor", "v.bsaj");
    map.putClassName("ActorGoalsPropertyEditor", "v.bsap");
    map.putClassName("ArchiMateAccessAccessTypeEditor", "v.bsaq");
    map.putClassName("AssignmentsPropertyEditor", "v.bsav");
    map.putClassName("AssociationEndAggregationKindPropertyEditor", "v.bsay");
    map.putClassName("AssociationEndPropertyEditor", "v.bsbc");
    map.putClassName("AssociationEndTypePropertyEditor", "v.bsbh");
    map.putClassName("AttributeInitialValuePropertyEditor", "v.bsbn");
    map.putClassName("AttributeLinkAttributeNameEditor", "v.bsbo");
    map.putClassName("AttributeLinkEditor", "v.bsbp");
    // The BMM keys fall between AttributeLinkEditor and the BP keys because, after the shared B,
    // upper-case M sorts before upper-case P.
    map.putClassName("BMMAssessmentCategoryEditor", "v.bufx");
    map.putClassName("BMMAssetCategoryEditor", "v.bufy");
    map.putClassName("BMMExternalInfluencerCategoryPropertyEditor", "v.buga");
    map.putClassName("BMMInfluencingOrganizationCategoryEditor", "v.bugg");
    map.putClassName("BMMInternalInfluencerCategoryPropertyEditor", "v.bugh");
    map.putClassName("BMMOrganizationUnitCategoryEditor", "v.bugj");
    map.putClassName("BPCallActivityCalledElementPropertyEditor", "v.bsby");
    map.putClassName("BPCallChoreographyActivityCalledElementPropertyEditor", "v.bsbz");
    map.putClassName("BPChoreographySubProcessParticipantsPropertyEditor", "v.bsca");
    map.putClassName("BPChoreographyTaskInitiatingParticipantPropertyEditor", "v.bscv");
    map.putClassName("BPChoreographyTaskMessageFlowsPropertyEditor", "v.bscw");
    map.putClassName("BPChoreographyTaskParticipantPropertyEditor", "v.bscz");
    map.putClassName("BPCompensationBPSubProcessEditor", "v.buji");
    // BPDataObjectStateEditor sorts before the BPEL keys, and BPELVariableWSDLPartEditor sorts
    // before BPEndEventResultPropertyEditor, because upper-case L (76) comes before lower-case n
    // (110).
    map.putClassName("BPDataObjectStateEditor", "v.bsdk");
    map.putClassName("BPELCorrelationSetBPWSPropertyEditor", "v.bujj");
    map.putClassName("BPELCorrelationSetEditor", "v.bujk");
    map.putClassName("BPELCorrelationSetPatternEditor", "v.bujl");
    map.putClassName("BPELVariableEditor", "v.bujm");
    map.putClassName("BPELVariableWSDLPartEditor", "v.bujn");
    map.putClassName("BPEndEventResultPropertyEditor", "v.bsdm");
    map.putClassName("BPImplementationCompositeMetaModelElementPropertyEditor", "v.bsdn");
    map.putClassName("BPIndependentSubProcessRefDiagramEditor", "v.bsdp");
    map.putClassName("BPLaneParentLaneEditor", "v.bsdt");
    map.putClassName("BPPoolBPWSPartnerLinkTypeEditor", "v.bujo");
    map.putClassName("BPPoolBPWSRoleEditor", "v.bujp");
    map.putClassName("BPPoolEditor", "v.bujq");
    map.putClassName("BPPoolVariablesEditor", "v.bukd");
    map.putClassName("BPProceduresPropertyEditor", "v.bsdy");
    map.putClassName("BPReceiveAutoBPPoolEditor", "v.bujr");
    map.putClassName("BPReceiveBPELVariableEditor", "v.bujs");
    map.putClassName("BPReceiveWSDLOperationEditor", "v.bujt");
    map.putClassName("BPSecondaryPoolPropertyEditor", "v.bsdz");
    map.putClassName("BPSendAutoBPPoolEditor", "v.buju");
    map.putClassName("BPSendBPELVariableEditor", "v.bujv");
    map.putClassName("BPSendReplyEditor", "v.bujw");
    map.putClassName("BPSendTaskEmailEditor", "v.bsen");
    map.putClassName("BPSendWSDLMessageEditor", "v.bujx");
    map.putClassName("BPSendWSDLOperationEditor", "v.bujy");
    map.putClassName("BPSeqMsgFlowAssoDataObjectEditor", "v.bsep");
    map.putClassName("BPStartEventTriggerPropertyEditor", "v.bseq");
    map.putClassName("BPTaskTypePropertyEditor", "v.bset");
    map.putClassName("BPTextAnnotationTextPropertyEditor", "v.bseu");
    map.putClassName("BPTriggerTypePropertyEditor", "v.bsev");
    map.putClassName("BPWSPropertyEditor", "v.buka");
    // Base keys come after BPWSPropertyEditor even though "Ba" looks earlier alphabetically,
    // because every upper-case letter, including the W of BPWS, sorts before lower-case a.
    map.putClassName("BaseClassifierEditor", "v.bsfc");
    map.putClassName("BasePortRedefinedPortEditor", "v.bsfk");
    // The Bpel keys follow the Base keys because lower-case p sorts after lower-case a. They are
    // kept apart from the upper-case BPEL keys above, which sort much earlier.
    map.putClassName("BpelEditableCompositeMetaModelElementCollectionPropertyEditor", "v.bukh");
    map.putClassName("BpelEditableCompositeMetaModelElementCollectionPropertyNonCompositeEditor", "v.buki");
    map.putClassName("BpelForEditor", "v.bukr");
    map.putClassName("BpelUntilEditor", "v.bulc");
    map.putClassName("BusinessRuleEnforcementLevelEditor", "v.bugk");
    map.putClassName("BusinessRuleGroupEditor", "v.bsgf");
    map.putClassName("BusinessRuleTextEditor", "v.bsgn");
    map.putClassName("CallActionAttributeEditor", "v.bshc");
    map.putClassName("CallActionOperationEditor", "v.bshi");
    map.putClassName("CallConversationCalledElementPropertyEditor", "v.bsho");
    map.putClassName("CallOperationActionOperationEditor", "v.bshp");
    map.putClassName("CallTriggerOperationEditor", "v.bshs");
    map.putClassName("CheckListItemsEditor", "v.bsia");
    map.putClassName("ClassNameEditor", "v.bsja");
    map.putClassName("ClauseActivityNodeChildrenSelectionEditor", "v.bsjq");
    map.putClassName("ClausesEditor", "v.bskm");
    map.putClassName("CommentsPropertyEditor", "v.bskp");
    map.putClassName("CompositeValueSpecificationsEditor", "v.bslm");
    map.putClassName("ConnectorTypePropertyEditor", "v.bsmf");
    map.putClassName("ConstraintsEditor", "v.bsmg");
    map.putClassName("ConversationCommunicationMessageFlowsPropertyEditor", "v.bsmw");
    map.putClassName("DBColumnDomainDomainEditor", "v.bsnx");
    map.putClassName("DBColumnDomainEditor", "v.bsny");
    map.putClassName("DBColumnLengthEditor", "v.bsod");
    map.putClassName("DBColumnPrimaryKeyIDGeneratorEditor", "v.bsoe");
    map.putClassName("DBColumnSyncToAttributePropertyEditor", "v.bsol");
    map.putClassName("DBColumnTypeEditor", "v.bson");
    map.putClassName("DBColumnUniquePropEditor", "v.bsoo");
    map.putClassName("DBColumnUserTypeEditor", "v.bsop");
    map.putClassName("DBColumnsContainerEditor", "v.bsot");
    map.putClassName("DBForeignKeyColMapEditor", "v.bspm");
    map.putClassName("DBForeignKeyIndexColumnEditor", "v.bsqi");
    map.putClassName("DBForeignKeyMultiplicityEditor", "v.bsql");
    map.putClassName("DBForeignKeyNamePropertyEditor", "v.bsqn");
    map.putClassName("DBForeignKeyPreviewEditor", "v.bsqp");
    map.putClassName("DBForeignKeySubtypePropertyEditor", "v.bsqs");
    map.putClassName("DBForeignKeyUpdateOptionEditor", "v.bsqu");
    map.putClassName("DBIndexColumnsFunctionEditor", "v.bsqw");
    map.putClassName("DBIndexModelNamePropertyEditor", "v.bsqz");
    map.putClassName("DBIndexUniquePropEditor", "v.bsrj");
    map.putClassName("DBIndicesEditor", "v.bsrs");
    map.putClassName("DBTableColumnsEditor", "v.bsrk");
    map.putClassName("DBTableConstraintsEditor", "v.bsrs");
    map.putClassName("DBTableDomainEditor", "v.bssb");
    map.putClassName("DBTableIndicesEditor", "v.bssf");
    map.putClassName("DBTableSelectChildColumnEditor", "v.bssh");
    map.putClassName("DFProcessDataFlowIdPropertyEditor", "v.bssq");
    map.putClassName("DMRuleFamilyConditionsPropertyEditor", "v.bssr");
    map.putClassName("DMRuleFamilySubConditionsPropertyEditor", "v.bssw");
    map.putClassName("DeferrableEventEditor", "v.bsth");
    map.putClassName("DiscriminatorColumnAttributeEditor", "v.bstt");
    map.putClassName("EJBClassPrimaryKeyEditor", "v.bsuk");
    map.putClassName("EJBCreatorOperationParametersEditor", "v.bsun");
    map.putClassName("EffectsPropertyEditor", "v.bsvf");
    map.putClassName("EventCallActionOperationEditor", "v.bsvi");
    map.putClassName("ExceptionHandlerExceptionInputEditor", "v.bsvs");
    map.putClassName("ExceptionHandlerHandlerBodyEditor", "v.bsvt");
    map.putClassName("ExecutableContentPropertyEditor", "v.bsvu");
    map.putClassName("ExtensionPointPropertyEditor", "v.bsvw");
    // This is the only key in this method ending in Viewer rather than Editor, and it is
    // registered the same way as the editors around it.
    map.putClassName("ExtensionPointUseCaseViewer", "v.bswa");
    map.putClassName("GeneralizableElementAttributeEditor", "v.bswe");
    map.putClassName("GeneralizableElementOperationEditor", "v.bsxh");
    map.putClassName("GeneralizationsEditor", "v.bsyk");
    map.putClassName("GenerateSqlEditor", "v.bsyp");
    map.putClassName("GlossaryAliasesPropertyEditor", "v.bsyw");
    map.putClassName("GlossaryFactTypeAssociationRoleNameEditor", "v.bszc");
    map.putClassName("GlossaryTermLabelsPropertyEditor", "v.bszd");
    map.putClassName("IconPathEditor", "v.btrn");
    map.putClassName("InStatesEditor", "v.bszm");
    map.putClassName("InstanceSpecificationClassifiersPropertyEditor", "v.bszn");
    map.putClassName("InteractionOccurrenceAttributeEditor", "v.bszt");
    map.putClassName("InteractionUseRefersFrameEditor", "v.btah");
    // InternalTransition2Editor precedes InternalTransitionEditor because the digit 2 sorts before
    // the letter E.
    map.putClassName("InternalTransition2Editor", "v.btai");
    map.putClassName("InternalTransitionEditor", "v.btas");
    map.putClassName("MessageDurationHeightPropertyEditor", "v.btcm");
    map.putClassName("MessageReturnValueEditor", "v.btco");
    map.putClassName("MessageSequenceNumberEditor", "v.btcq");
    map.putClassName("MetaModelElementChildrenEditor", "v.btcs");
    map.putClassName("ModelQualityEditor", "v.btdx");
    map.putClassName("ModelTemplateInfoEditor", "v.btea");
    map.putClassName("MultiplicityEditor", "v.btgh");
    map.putClassName("NonCompositeInternalTransitionEditor", "v.btgj");
    map.putClassName("ORMAssociationEndDetailCascadeEditor", "v.btgo");
    map.putClassName("ORMAssociationLazyInitPropertyEditor", "v.btgr");
    map.putClassName("ORMAssociationOrderByPropertyEditor", "v.btgs");
    map.putClassName("ORMClassBusinessKeyEditor", "v.bthu");
    map.putClassName("ORMClassLazyPropertyEditor", "v.btiv");
    map.putClassName("ORMInheritanceStrategyEditor", "v.btja");
    map.putClassName("ORMNamedQueriesEditor", "v.btjh");
    map.putClassName("ORMParameterizedTypeEditor", "v.btjo");
    map.putClassName("ORMQualifierAttributesEditor", "v.btjr");
    map.putClassName("ORMQualifierNamePropertyEditor", "v.btjz");
    map.putClassName("ORMQualifiersEditor", "v.btkb");
    map.putClassName("ORMTypeDefsEditor", "v.btkp");
    map.putClassName("OperationAbstractEditor", "v.btlm");
    map.putClassName("OperationParameterEditor", "v.btlx");
    map.putClassName("OperationReturnTypeEditor", "v.btly");
    map.putClassName("ParameterDefaultValuePropertyEditor", "v.btme");
    map.putClassName("ParameterEditor", "v.btmf");
    map.putClassName("PrimaryKeyConstraintNameEditor", "v.btmz");
    map.putClassName("ProcedureParameterTypeEditor", "v.btnf");
    // ProcedureParameterTypeEditor precedes ProcedureParametersEditor because upper-case T sorts
    // before lower-case s.
    map.putClassName("ProcedureParametersEditor", "v.btng");
    map.putClassName("QualifierAttributeEditor", "v.btnk");
    map.putClassName("RedefinesAssociationEndPropertyEditor", "v.btob");
    map.putClassName("ReferencedAttributePropertyEditor", "v.btoc");
    map.putClassName("ReqDgmEnumTypeEditor", "v.btoi");
    map.putClassName("RequirementModelDocumentationEditor", "v.btoj");
    map.putClassName("ScreenMenubarEditor", "v.bums");
    map.putClassName("ScreenTableEditor", "v.busj");
    map.putClassName("ScreenTreeEditor", "v.buuo");
    map.putClassName("SelectSubmachineEditor", "v.btpb");
    map.putClassName("SingleCompositeValueSpecEditor", "v.btpu");
    map.putClassName("SingleValueSpecEditor", "v.btqb");
    map.putClassName("SlotsEditor", "v.btqi");
    map.putClassName("SpecificTypesMetaModelElementPropertyTreeEditor", "v.btqw");
    map.putClassName("StateActivityPropertyEditor", "v.btqy");
    map.putClassName("StereotypeFormatsEditor", "v.btqz");
    map.putClassName("StringArrayEditor", "v.btsi");
    map.putClassName("StructuredActivityNodeBodyOutputPropertyEditor", "v.bttc");
    map.putClassName("StructuredActivityNodeChildrenSelectionEditor", "v.bttw");
    map.putClassName("StructuredActivityNodeDeciderEditor", "v.btus");
    map.putClassName("StructuredActivityNodePinCollectionPropertyEditor", "v.btuw");
    map.putClassName("SysMLItemFlowItemPropertyEditor", "v.btvv");
    map.putClassName("SysMLParticipantPropertyEndEditor", "v.btvw");
    map.putClassName("SysMLPropertyInitialValuesEditor", "v.btwa");
    map.putClassName("TaggedValueValuePropertyEditor", "v.btxm");
    map.putClassName("TemplateParameterEditor", "v.buax");
    map.putClassName("TemplateParameterTypeEditor", "v.bubc");
    map.putClassName("TestCaseTestPlansEditor", "v.buch");
    map.putClassName("Transition2GuardEditor", "v.bucj");
    map.putClassName("TypeModifierEditor", "v.buck");
    map.putClassName("TypeWithArgumentPropertyEditor", "v.bucl");
    map.putClassName("UIComponentUIEditor", "v.bucm");
    map.putClassName("UIStringPropertyEditor", "v.busd");
    map.putClassName("UseCaseExtensionPointEditor", "v.bucp");
    map.putClassName("UseCaseRankPropertyEditor", "v.bucx");
    map.putClassName("ValueSpecificationsEditor", "v.budm");
    map.putClassName("VisibilityPropertyEditor", "v.bueb");
    // The WSDL keys come before WarnModifyORMGetterSetterEditor because upper-case S sorts before
    // lower-case a.
    map.putClassName("WSDLDefinitionsEditor", "v.bukb");
    map.putClassName("WSDLMessageEditor", "v.bukc");
    map.putClassName("WarnModifyORMGetterSetterEditor", "v.buec");
    map.putClassName("WorkflowmaticVariablesEditor", "v.bueg");
    map.putClassName("XPDLApplicationFormalParametersEditor", "v.buwu");
    map.putClassName("XPDLApplicationIDEditor", "v.buwv");
    map.putClassName("XPDLImplementationToolsEditor", "v.buwx");
    map.putClassName("XPDLToolActualParametersEditor", "v.buxa");
    map.putClassName("XPDLToolApplicationEditor", "v.buxe");
  }

  /**
   * Registers the names of property pages and containers, in the same case-sensitive key order as
   * initComponents. Every key ends in Page except SubDiagramContainer and TraceabilityContainer.
   * Several pages share a stem with an editor from initComponents, such as ModelQualityPage and
   * ModelQualityEditor. Because their suffixes differ, the two registrations use distinct keys
   * even when both methods write into one map.
   */
  public static void initContainers(ClassNameMap map) {
    map.putClassName("AssociationEndGeneralPage", "v.bsaz");
    map.putClassName("AttributeCodeDetailPage", "v.bsbj");
    map.putClassName("AttributeLinkPage", "v.bsbr");
    map.putClassName("AttributesPage", "v.bsbx");
    map.putClassName("BPChoreographyTaskGeneralPage", "v.bscs");
    // BPELPage follows BPChoreographyTaskGeneralPage because upper-case C sorts before upper-case
    // E.
    map.putClassName("BPELPage", "v.buhz");
    map.putClassName("BPIntermediateEventGeneralPage", "v.bsds");
    map.putClassName("BPPoolPage", "v.bsdx");
    map.putClassName("BPTaskGeneralPage", "v.bser");
    // BaseSysMLBlockPaneGeneralPage follows every BP key here for the same reason as in
    // initComponents: lower-case a sorts after all upper-case letters.
    map.putClassName("BaseSysMLBlockPaneGeneralPage", "v.bsgc");
    map.putClassName("ClassCodeDetailPage", "v.bsix");
    map.putClassName("ClassGeneralPage", "v.bsiy");
    map.putClassName("DBColumnGeneralPage", "v.bsnz");
    map.putClassName("DBForeignKeyGeneralPage", "v.bspz");
    map.putClassName("EJBAssociationEndPage", "v.bstw");
    map.putClassName("EJBAttributePage", "v.bsty");
    map.putClassName("EJBClassPage", "v.bsub");
    map.putClassName("EJBCreatorOperationParametersPage", "v.bsur");
    map.putClassName("EJBOperationPage", "v.bsus");
    map.putClassName("GeneralizableElementAttributePage", "v.bsxa");
    map.putClassName("GeneralizableElementOperationPage", "v.bsye");
    map.putClassName("GeneralizationCodeDetailPage", "v.bsyj");
    map.putClassName("InteractionOccurrenceAttributePage", "v.btaf");
    map.putClassName("JavaAttributeAnnotationsPage", "v.btce");
    map.putClassName("JavaClassAnnotationsPage", "v.btcg");
    map.putClassName("JavaOperationAnnotationsPage", "v.btci");
    map.putClassName("JavaParameterAnnotationsPage", "v.btck");
    map.putClassName("MessageGeneralPage", "v.btcn");
    map.putClassName("ModelQualityPage", "v.btdz");
    map.putClassName("ORMAssociationDetailPage", "v.btgk");
    map.putClassName("ORMAssociationEndPage", "v.btgq");
    map.putClassName("ORMAttributePage", "v.bths");
    map.putClassName("ORMClassBusinessKeyPage", "v.btir");
    map.putClassName("ORMClassPage", "v.btiy");
    map.putClassName("ORMOperationPage", "v.btjm");
    map.putClassName("ORMParameterizedTypePage", "v.btjp");
    map.putClassName("ORMQueryPage", "v.btkm");
    map.putClassName("OperationCodeDetailPage", "v.btlp");
    map.putClassName("OperationsPage", "v.btmc");
    map.putClassName("ParameterCodeDetailPage", "v.btmd");
    map.putClassName("ParameterPage", "v.btmv");
    map.putClassName("ProceduresModelPage", "v.btnh");
    map.putClassName("RealizationCodeDetailPage", "v.btoa");
    map.putClassName("SelfAssociationPage", "v.btps");
    map.putClassName("SlotsPage", "v.btqt");
    map.putClassName("StereotypeGeneralPage", "v.btrl");
    map.putClassName("StereotypesPage", "v.btrr");
    map.putClassName("StructuredActivityNodeBodyOutputPropertyPage", "v.bttv");
    map.putClassName("StructuredActivityNodeGeneralPage", "v.btuv");
    // SubDiagramContainer follows the StructuredActivityNode pages because u sorts after t. It is
    // placed by the same character order as the pages even though it does not end in Page.
    map.putClassName("SubDiagramContainer", "v.bmqf");
    map.putClassName("SysMLPropertyInitialValuesPage", "v.btwo");
    map.putClassName("TaggedValuesDefinitionPage", "v.btxt");
    map.putClassName("TestPlansPage", "v.buci");
    // TraceabilityContainer follows TestPlansPage because r sorts after e. It is the other key in
    // this method that is not a page.
    map.putClassName("TraceabilityContainer", "v.bmsj");
    map.putClassName("WorkflowmaticPage", "v.buee");
    map.putClassName("XPDLPage", "v.buwy");
    map.putClassName("XSAttributePage", "v.buer");
    map.putClassName("XSClassPage", "v.bues");
  }

  /**
   * Registers the popup menu item names, all ending in MenuItem. TypeModifierMenuItem and
   * VisibilityPropertyMenuItem share stems with TypeModifierEditor and VisibilityPropertyEditor
   * from initComponents. Their keys are distinct strings, so registering both groups into one map
   * does not reuse a key.
   */
  public static void initPopupItems(ClassNameMap map) {
    map.putClassName("MessageActionTypeMenuItem", "v.bwcx");
    map.putClassName("NewAttributeMenuItem", "v.bwcz");
    map.putClassName("NewOperationMenuItem", "v.bwdb");
    map.putClassName("TypeModifierMenuItem", "v.bwdd");
    map.putClassName("VisibilityPropertyMenuItem", "v.bwde");
  }

  /**
   * Registers two relationship editors that initComponents does not add, although their keys also
   * end in Editor. A caller that needs them must call this method as well.
   * ModelElementChartRelationshipEditor is listed first because upper-case C sorts before
   * upper-case R.
   */
  public static void initCollectionComponents(ClassNameMap map) {
    map.putClassName("ModelElementChartRelationshipEditor", "v.btdi");
    map.putClassName("ModelElementRelationshipEditor", "v.btdl");
  }
}
