/*
 * Maps one-character diagram codes to diagram type names and back. getDiagramTypeName switches on
 * a code and returns its name, or null for a char with no case. getDiagramTypeCode compares a
 * node's type name with a fixed list of exact, case-sensitive strings and returns NO_DIAGRAM_CODE
 * when none matches. The two directions agree for most types, but six grid codes share one name
 * and an external chart node maps to the RACI code, so a code does not always survive a round
 * trip. The class has only constants and static methods and keeps no state.
 */
package app.ui;

public class DiagramTypeCodes {

  /**
   * Primary codes run through lowercase 'a' to 'l' but skip 'g', which is defined below as
   * COMPONENT_DIAGRAM_CODE. Any code used as a case label in getDiagramTypeName must differ from
   * every other label there, because duplicate case constants do not compile.
   */
  public static final char USE_CASE_DIAGRAM_CODE = 'a';
  public static final char CLASS_DIAGRAM_CODE = 'b';
  public static final char INTERACTION_DIAGRAM_CODE = 'c';
  public static final char COMMUNICATION_DIAGRAM_CODE = 'd';
  public static final char STATE_DIAGRAM_CODE = 'e';
  public static final char ACTIVITY_DIAGRAM_CODE = 'f';
  public static final char DEPLOYMENT_DIAGRAM_CODE = 'h';
  public static final char TEXTUAL_ANALYSIS_CODE = 'i';
  public static final char FREEHAND_DIAGRAM_CODE = 'j';
  public static final char CRC_CARD_DIAGRAM_CODE = 'k';
  public static final char COMPOSITE_STRUCTURE_DIAGRAM_CODE = 'l';
  /**
   * A space stands for no diagram. getDiagramTypeCode returns it when no type name matches, and
   * getDiagramTypeName has no case for it, so it maps back to null.
   */
  public static final char NO_DIAGRAM_CODE = ' ';

  /**
   * Each ALIAS constant holds the same char as its primary constant above, so comparing a code
   * against either name gives the same result. Only one constant of each pair can appear as a case
   * label in getDiagramTypeName; naming both would give duplicate case constants and fail to
   * compile.
   */
  public static final char USE_CASE_DIAGRAM_ALIAS_CODE = 'a';
  public static final char CLASS_DIAGRAM_ALIAS_CODE = 'b';
  public static final char INTERACTION_DIAGRAM_ALIAS_CODE = 'c';
  public static final char COMMUNICATION_DIAGRAM_ALIAS_CODE = 'd';
  public static final char STATE_DIAGRAM_ALIAS_CODE = 'e';
  public static final char ACTIVITY_DIAGRAM_ALIAS_CODE = 'f'; 
  /**
   * Codes that have no primary twin fill the rest of the range: 'g' and 'm' to 'z' here, then
   * uppercase 'A' to 'Z', then the digits '1' to '4'.
   */
  public static final char COMPONENT_DIAGRAM_CODE = 'g'; 
  public static final char DEPLOYMENT_DIAGRAM_ALIAS_CODE = 'h'; 
  public static final char TEXTUAL_ANALYSIS_ALIAS_CODE = 'i'; 
  public static final char FREEHAND_DIAGRAM_ALIAS_CODE = 'j'; 
  public static final char CRC_CARD_DIAGRAM_ALIAS_CODE = 'k'; 
  public static final char COMPOSITE_STRUCTURE_DIAGRAM_ALIAS_CODE = 'l'; 
  public static final char TIMING_DIAGRAM_CODE = 'm'; 
  public static final char INTERACTION_OVERVIEW_DIAGRAM_CODE = 'n';
  public static final char OVERVIEW_DIAGRAM_CODE = 'o'; 
  public static final char ER_DIAGRAM_CODE = 'p'; 
  public static final char USE_CASE_DESCRIPTION_DIAGRAM_CODE = 'q'; 
  public static final char EJB_DIAGRAM_CODE = 'r'; 
  public static final char PACKAGE_DIAGRAM_CODE = 's'; 
  public static final char OBJECT_DIAGRAM_CODE = 't'; 
  public static final char ORM_DIAGRAM_CODE = 'u'; 
  public static final char BUSINESS_PROCESS_DIAGRAM_CODE = 'v'; 
  public static final char REQUIREMENT_DIAGRAM_CODE = 'w'; 
  public static final char DATA_FLOW_DIAGRAM_CODE = 'x'; 
  public static final char USER_INTERFACE_DIAGRAM_CODE = 'y'; 
  public static final char MIND_MAP_DIAGRAM_CODE = 'z'; 
  public static final char EPC_DIAGRAM_CODE = 'A'; 
  public static final char PROCESS_MAP_DIAGRAM_CODE = 'B'; 
  public static final char ORGANIZATION_CHART_CODE = 'C'; 
  public static final char MATRIX_DIAGRAM_CODE = 'D'; 
  /**
   * Six codes, 'E', 'F', 'G', 'H', 'N' and 'Q', all map to the name GridDiagram.
   * getDiagramTypeCode only returns 'N' for that name, so the other five come only from codes that
   * are supplied directly.
   */
  public static final char GRID_DIAGRAM_CODE_E = 'E'; 
  public static final char GRID_DIAGRAM_CODE_F = 'F'; 
  public static final char GRID_DIAGRAM_CODE_G = 'G'; 
  public static final char GRID_DIAGRAM_CODE_H = 'H'; 
  public static final char ANALYSIS_DIAGRAM_CODE = 'I'; 
  public static final char WSDL_DIAGRAM_CODE = 'J'; 
  public static final char PROFILE_DIAGRAM_CODE = 'K'; 
  public static final char CONVERSATION_DIAGRAM_CODE = 'L'; 
  public static final char ARCHIMATE_DIAGRAM_CODE = 'M'; 
  public static final char GRID_DIAGRAM_CODE_N = 'N'; 
  public static final char BUSINESS_RULE_DIAGRAM_CODE = 'O'; 
  public static final char FACT_DIAGRAM_CODE = 'P'; 
  public static final char GRID_DIAGRAM_CODE_Q = 'Q'; 
  public static final char TERM_EDITOR_DIAGRAM_CODE = 'R'; 
  public static final char FACT_TYPE_EDITOR_DIAGRAM_CODE = 'S'; 
  public static final char CHART_DIAGRAM_CODE = 'T'; 
  public static final char REPORT_DIAGRAM_CODE = 'U'; 
  public static final char ZACHMAN_DIAGRAM_CODE = 'V'; 
  public static final char BUSINESS_MOTIVATION_DIAGRAM_CODE = 'W'; 
  public static final char RACI_DIAGRAM_CODE = 'X'; 
  public static final char BRAINSTORM_CODE = 'Y'; 
  public static final char DECISION_MODEL_DIAGRAM_CODE = 'Z'; 
  /**
   * The digit codes are chars, so '1' is the character and not the number 1; a caller passing the
   * int 1 gets a different char and no match.
   */
  public static final char BLOCK_DEFINITION_DIAGRAM_CODE = '1'; 
  public static final char INTERNAL_BLOCK_DIAGRAM_CODE = '2'; 
  public static final char PARAMETRIC_DIAGRAM_CODE = '3'; 
  public static final char DTB_DECISION_TABLE_DIAGRAM_CODE  = '4'; 
  
  /**
   * Returns the type name for a code through a switch that covers every code defined above except
   * NO_DIAGRAM_CODE. Matching is exact on the char, so 'b' gives ClassDiagram while 'B' gives
   * ProcessMapDiagram, and the order of the cases has no effect on the result.
   */
  public static String getDiagramTypeName(char diagramCode) {
    // Starts as null, so a char with no case, such as ' ' or '9', passes through the switch
    // untouched and is returned as null; callers must handle null.
    String diagramTypeName = null;
    switch (diagramCode) {
    case INTERNAL_BLOCK_DIAGRAM_CODE:
      diagramTypeName = "InternalBlockDiagram";
      break;
    case USE_CASE_DIAGRAM_CODE:
      diagramTypeName = "UseCaseDiagram";
      break;
    case PARAMETRIC_DIAGRAM_CODE:
      diagramTypeName = "ParametricDiagram";
      break;
    case BLOCK_DEFINITION_DIAGRAM_CODE:
      diagramTypeName = "BlockDefinitionDiagram";
      break;
    case USE_CASE_DESCRIPTION_DIAGRAM_CODE:
      diagramTypeName = "UseCaseDescriptionDiagram";
      break;
    case CLASS_DIAGRAM_CODE:
      diagramTypeName = "ClassDiagram";
      break;
    case INTERACTION_DIAGRAM_CODE:
      diagramTypeName = "InteractionDiagram";
      break;
    case COMMUNICATION_DIAGRAM_CODE:
      diagramTypeName = "CommunicationDiagram";
      break;
    case STATE_DIAGRAM_CODE:
      diagramTypeName = "StateDiagram";
      break;
    case ACTIVITY_DIAGRAM_CODE:
      diagramTypeName = "ActivityDiagram";
      break;
    case COMPOSITE_STRUCTURE_DIAGRAM_CODE:
      diagramTypeName = "CompositeStructureDiagram";
      break;
    case COMPONENT_DIAGRAM_CODE:
      diagramTypeName = "ComponentDiagram";
      break;
    case DEPLOYMENT_DIAGRAM_CODE:
      diagramTypeName = "DeploymentDiagram";
      break;
    case PACKAGE_DIAGRAM_CODE:
      diagramTypeName = "PackageDiagram";
      break;
    case OVERVIEW_DIAGRAM_CODE:
      diagramTypeName = "OverviewDiagram";
      break;
    case EJB_DIAGRAM_CODE:
      diagramTypeName = "EJBDiagram";
      break;
    case CRC_CARD_DIAGRAM_CODE:
      diagramTypeName = "CRCCardDiagram";
      break;
    case TEXTUAL_ANALYSIS_CODE:
      diagramTypeName = "TextualAnalysis";
      break;
    case OBJECT_DIAGRAM_CODE:
      diagramTypeName = "ObjectDiagram";
      break;
    case MATRIX_DIAGRAM_CODE:
      diagramTypeName = "MatrixDiagram";
      break;
    case INTERACTION_OVERVIEW_DIAGRAM_CODE:
      diagramTypeName = "InteractionOverviewDiagram";
      break;
    case TIMING_DIAGRAM_CODE:
      diagramTypeName = "TimingDiagram";
      break;
    case FREEHAND_DIAGRAM_CODE:
      diagramTypeName = "FreehandDiagram";
      break;
    case ER_DIAGRAM_CODE:
      diagramTypeName = "ERDiagram";
      break;
    // 'X' maps to RACIDiagram. getDiagramTypeCode also gives 'X' for an external chart node, so
    // such a node comes back from this method as RACIDiagram, not ChartDiagram.
    case RACI_DIAGRAM_CODE:
      diagramTypeName = "RACIDiagram";
      break;
    case USER_INTERFACE_DIAGRAM_CODE:
      diagramTypeName = "UserInterfaceDiagram";
      break;
    case ORM_DIAGRAM_CODE:
      diagramTypeName = "ORMDiagram";
      break;
    case FACT_DIAGRAM_CODE:
      diagramTypeName = "FactDiagram";
      break;
    case TERM_EDITOR_DIAGRAM_CODE:
      diagramTypeName = "TermEditorDiagram";
      break;
    case FACT_TYPE_EDITOR_DIAGRAM_CODE:
      diagramTypeName = "FactTypeEditorDiagram";
      break;
    case BUSINESS_RULE_DIAGRAM_CODE:
      diagramTypeName = "BusinessRuleEditorDiagram";
      break;
    case DATA_FLOW_DIAGRAM_CODE:
      diagramTypeName = "DataFlowDiagram";
      break;
    case BUSINESS_PROCESS_DIAGRAM_CODE:
      diagramTypeName = "BusinessProcessDiagram";
      break;
    case EPC_DIAGRAM_CODE:
      diagramTypeName = "EPCDiagram";
      break;
    case PROCESS_MAP_DIAGRAM_CODE:
      diagramTypeName = "ProcessMapDiagram";
      break;
    case ORGANIZATION_CHART_CODE:
      diagramTypeName = "OrganizationChart";
      break;
    case REQUIREMENT_DIAGRAM_CODE:
      diagramTypeName = "RequirementDiagram";
      break;
    case MIND_MAP_DIAGRAM_CODE:
      diagramTypeName = "MindMapDiagram";
      break;
    case WSDL_DIAGRAM_CODE:
    	diagramTypeName = "WSDLDiagram";
        break;
    case PROFILE_DIAGRAM_CODE:
      diagramTypeName = "ProfileDiagram";
      break;
    case CONVERSATION_DIAGRAM_CODE:
      diagramTypeName = "ConversationDiagram";
      break;
    case ARCHIMATE_DIAGRAM_CODE:
      diagramTypeName = "ArchiMateDiagram";
      break;
    // These six labels fall through to one assignment, so 'E' and 'Q', for example, both give
    // GridDiagram.
    case GRID_DIAGRAM_CODE_E:
    case GRID_DIAGRAM_CODE_F:
    case GRID_DIAGRAM_CODE_G:
    case GRID_DIAGRAM_CODE_H:
    case GRID_DIAGRAM_CODE_N:
    case GRID_DIAGRAM_CODE_Q:
      diagramTypeName = "GridDiagram";
      break;
    case ANALYSIS_DIAGRAM_CODE:
      diagramTypeName = "AnalysisDiagram";
      break;
    case CHART_DIAGRAM_CODE:
      diagramTypeName = "ChartDiagram";
      break;
    case REPORT_DIAGRAM_CODE:
      diagramTypeName = "ReportDiagram";
      break;
    case ZACHMAN_DIAGRAM_CODE:
      diagramTypeName = "ZachmanDiagram";
      break;
    case BUSINESS_MOTIVATION_DIAGRAM_CODE:
      diagramTypeName = "BusinessMotivationModelDiagram";
      break;
    case BRAINSTORM_CODE:
      diagramTypeName = "Brainstorm";
      break;
    case DECISION_MODEL_DIAGRAM_CODE:
      diagramTypeName = "DecisionModelDiagram";
      break;
    case DTB_DECISION_TABLE_DIAGRAM_CODE:
      diagramTypeName = "DTBDecisionTableEditorDiagram";
      break;
    }
    return diagramTypeName;
  }
  
  /**
   * Returns the code for a diagram node by comparing its type name with each known name in turn;
   * the first match wins. The literal sits on the left of each equals call, so a null type name
   * matches nothing and yields NO_DIAGRAM_CODE. A null diagram, however, throws
   * NullPointerException at getTypeName. Names must match exactly, so "classDiagram" also yields
   * NO_DIAGRAM_CODE. Every name that getDiagramTypeName can return appears in this chain. For
   * example, a node named ComponentDiagram gives 'g', and 'g' gives ComponentDiagram back.
   */
  public static char getDiagramTypeCode(ContentNode diagram) {
    // This default is the result when no branch below matches.
    char diagramCode = NO_DIAGRAM_CODE;
    // The type name is read once here and reused by every comparison in the chain.
    String typeName = diagram.getTypeName();
    if ("UseCaseDiagram".equals(typeName)) {
      diagramCode = USE_CASE_DIAGRAM_CODE;
    }
    else if ("UseCaseDescriptionDiagram".equals(typeName)) {
      diagramCode = USE_CASE_DESCRIPTION_DIAGRAM_CODE;
    }
    else if ("ClassDiagram".equals(typeName)) {
      diagramCode = CLASS_DIAGRAM_CODE;
    }
    else if ("InteractionDiagram".equals(typeName)) {
      diagramCode = INTERACTION_DIAGRAM_CODE;
    }
    else if ("CommunicationDiagram".equals(typeName)) {
      diagramCode = COMMUNICATION_DIAGRAM_CODE;
    }
    else if ("StateDiagram".equals(typeName)) {
      diagramCode = STATE_DIAGRAM_CODE;
    }
    else if ("ActivityDiagram".equals(typeName)) {
      diagramCode = ACTIVITY_DIAGRAM_CODE;
    }
    else if ("ComponentDiagram".equals(typeName)) {
      diagramCode = COMPONENT_DIAGRAM_CODE;
    }
    else if ("DeploymentDiagram".equals(typeName)) {
      diagramCode = DEPLOYMENT_DIAGRAM_CODE;
    }
    else if ("TextualAnalysis".equals(typeName)) {
      diagramCode = TEXTUAL_ANALYSIS_CODE;
    }
    else if ("FreehandDiagram".equals(typeName)) {
      diagramCode = FREEHAND_DIAGRAM_CODE;
    }
    else if ("CRCCardDiagram".equals(typeName)) {
      diagramCode = CRC_CARD_DIAGRAM_CODE;
    }
    else if ("CompositeStructureDiagram".equals(typeName)) {
      diagramCode = COMPOSITE_STRUCTURE_DIAGRAM_CODE;
    }
    else if ("TimingDiagram".equals(typeName)) {
      diagramCode = TIMING_DIAGRAM_CODE;
    }
    else if ("InteractionOverviewDiagram".equals(typeName)) {
      diagramCode = INTERACTION_OVERVIEW_DIAGRAM_CODE;
    }
    else if ("OverviewDiagram".equals(typeName)) {
      diagramCode = OVERVIEW_DIAGRAM_CODE;
    }
    else if ("ERDiagram".equals(typeName)) {
      diagramCode = ER_DIAGRAM_CODE;
    }
    else if ("EJBDiagram".equals(typeName)) {
      diagramCode = EJB_DIAGRAM_CODE;
    }
    else if ("PackageDiagram".equals(typeName)) {
      diagramCode = PACKAGE_DIAGRAM_CODE;
    }
    else if ("ObjectDiagram".equals(typeName)) {
      diagramCode = OBJECT_DIAGRAM_CODE;
    }
    else if ("ORMDiagram".equals(typeName)) {
      diagramCode = ORM_DIAGRAM_CODE;
    }
    else if ("BusinessProcessDiagram".equals(typeName)) {
      diagramCode = BUSINESS_PROCESS_DIAGRAM_CODE;
    }
    else if ("RequirementDiagram".equals(typeName)) {
      diagramCode = REQUIREMENT_DIAGRAM_CODE;
    }
    else if ("DataFlowDiagram".equals(typeName)) {
      diagramCode = DATA_FLOW_DIAGRAM_CODE;
    }
    else if ("UserInterfaceDiagram".equals(typeName)) {
      diagramCode = USER_INTERFACE_DIAGRAM_CODE;
    }
    else if ("MindMapDiagram".equals(typeName)) {
      diagramCode = MIND_MAP_DIAGRAM_CODE;
    }
    else if ("EPCDiagram".equals(typeName)) {
      diagramCode = EPC_DIAGRAM_CODE;
    }
    else if ("ProcessMapDiagram".equals(typeName)) {
      diagramCode = PROCESS_MAP_DIAGRAM_CODE;
    }
    else if ("OrganizationChart".equals(typeName)) {
      diagramCode = ORGANIZATION_CHART_CODE;
    }
    else if ("MatrixDiagram".equals(typeName)) {
      diagramCode = MATRIX_DIAGRAM_CODE;
    }
    else if ("AnalysisDiagram".equals(typeName)) {
      diagramCode = ANALYSIS_DIAGRAM_CODE;
    }
    else if ("WSDLDiagram".equals(typeName)) {
        diagramCode = WSDL_DIAGRAM_CODE;
      }
    else if ("ProfileDiagram".equals(typeName)) {
      diagramCode = PROFILE_DIAGRAM_CODE;
    }
    else if ("ConversationDiagram".equals(typeName)) {
      diagramCode = CONVERSATION_DIAGRAM_CODE;
    }
    else if ("ArchiMateDiagram".equals(typeName)) {
      diagramCode = ARCHIMATE_DIAGRAM_CODE;
    }
    else if ("GridDiagram".equals(typeName)) {
      // Every grid name collapses to 'N'. getDiagramTypeName('N') gives GridDiagram again, but
      // this method never produces 'E', 'F', 'G', 'H' or 'Q'.
      diagramCode = GRID_DIAGRAM_CODE_N;
    }
    else if ("BusinessRuleEditorDiagram".equals(typeName)) {
      diagramCode = BUSINESS_RULE_DIAGRAM_CODE;
    }
    else if ("FactDiagram".equals(typeName)) {
      diagramCode = FACT_DIAGRAM_CODE;
    }
    else if ("TermEditorDiagram".equals(typeName)) {
      diagramCode = TERM_EDITOR_DIAGRAM_CODE;
    }
    else if ("FactTypeEditorDiagram".equals(typeName)) {
      diagramCode = FACT_TYPE_EDITOR_DIAGRAM_CODE;
    }
    else if ("ChartDiagram".equals(typeName)) {
    	// Chart nodes are split by their runtime class. Only a ChartDiagramElement whose
    	// isExternal() returns true gets the RACI code 'X'. Any other node named ChartDiagram,
    	// including a node of another class, gets 'T'. The instanceof test runs first, so the cast
    	// cannot fail.
    	if (diagram instanceof ChartDiagramElement && ((ChartDiagramElement)diagram).isExternal()) {
    		diagramCode = RACI_DIAGRAM_CODE;
    	}
    	else {
    		diagramCode = CHART_DIAGRAM_CODE;
    	}
    }
    else if ("ReportDiagram".equals(typeName)) {
      diagramCode = REPORT_DIAGRAM_CODE;
    }
    else if ("ZachmanDiagram".equals(typeName)) {
      diagramCode = ZACHMAN_DIAGRAM_CODE;
    }
    else if ("BusinessMotivationModelDiagram".equals(typeName)) {
      diagramCode = BUSINESS_MOTIVATION_DIAGRAM_CODE;
    }
    else if ("RACIDiagram".equals(typeName)) {
      diagramCode = RACI_DIAGRAM_CODE;
    }
    else if ("Brainstorm".equals(typeName)) {
      diagramCode = BRAINSTORM_CODE;
    }
    else if ("DecisionModelDiagram".equals(typeName)) {
      diagramCode = DECISION_MODEL_DIAGRAM_CODE;
    }
    else if ("BlockDefinitionDiagram".equals(typeName)) {
      diagramCode = BLOCK_DEFINITION_DIAGRAM_CODE;
    }
    else if ("InternalBlockDiagram".equals(typeName)) {
      diagramCode = INTERNAL_BLOCK_DIAGRAM_CODE;
    }
    else if ("ParametricDiagram".equals(typeName)) {
      diagramCode = PARAMETRIC_DIAGRAM_CODE;
    }
    else if ("DTBDecisionTableEditorDiagram".equals(typeName)) {
      diagramCode = DTB_DECISION_TABLE_DIAGRAM_CODE;
    }

    return diagramCode;
  }
}
