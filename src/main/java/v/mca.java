/*
 * Passes fixed pairs of names to the two objects it receives. First come forty pairs that map one
 * fully qualified class name in package v to another, then 138 pairs that map a plain element name
 * to a class name in package v. These are the same pairs CategoryGenerator.writeBody holds in its
 * two maps, written out as string literals, so this method names the classes only as text.
 * CategoryGenerator replaces this whole file each time it runs, so a pair changed only here is
 * lost on its next run.
 */
package v;

import app.ui.*;

/**
 * Has no fields and only one static method, so callers never need an instance.
 */
public class mca
{
  /**
   * The first argument receives every category pair, and the second every element-name pair.
   * Swapping the two arguments at a call site would send each block to the other object. Neither
   * argument is checked, so a null one throws NullPointerException at the first call made on it.
   * An exception from any putClassName call stops the method there: the pairs before it have been
   * passed, and the rest have not.
   */
  public static void initCategoryFactory(ml aCategoryClasses, ml aModelPropertyLists)
  {
    // Both names in each category pair carry the v package prefix, as Class.getName prints them.
    // The forty lines run in ascending order of the key name, which is how the generator's
    // comparator orders its keys when none of them is an interface.
    aCategoryClasses .putClassName("v.bfsw", "v.agvw");
    aCategoryClasses .putClassName("v.bfsx", "v.agvx");
    aCategoryClasses .putClassName("v.bftf", "v.agwp");
    aCategoryClasses .putClassName("v.bfth", "v.ahbm");
    aCategoryClasses .putClassName("v.bftm", "v.agwq");
    // v.agxe is the value for four keys in this block: bftp, bfxl, bfzc and bgdc. A key appears
    // once, but a value may appear many times.
    aCategoryClasses .putClassName("v.bftp", "v.agxe");
    aCategoryClasses .putClassName("v.bftr", "v.agwz");
    aCategoryClasses .putClassName("v.bfts", "v.agxc");
    // bftt and bfum both map to v.agyk.
    aCategoryClasses .putClassName("v.bftt", "v.agyk");
    aCategoryClasses .putClassName("v.bfum", "v.agyk");
    aCategoryClasses .putClassName("v.bfwz", "v.agxv");
    aCategoryClasses .putClassName("v.bfxl", "v.agxe");
    aCategoryClasses .putClassName("v.bfya", "v.agys");
    aCategoryClasses .putClassName("v.bfzc", "v.agxe");
    aCategoryClasses .putClassName("v.bfzh", "v.agzf");
    aCategoryClasses .putClassName("v.bfzk", "v.ahdd");
    aCategoryClasses .putClassName("v.bfzn", "v.agxm");
    aCategoryClasses .putClassName("v.bgaf", "v.agzh");
    aCategoryClasses .putClassName("v.bgag", "v.agzi");
    aCategoryClasses .putClassName("v.bgbz", "v.agzn");
    aCategoryClasses .putClassName("v.bgcb", "v.agzq");
    // Ascending name order puts the bg keys after all the bf keys, because the comparison is
    // character by character after the common "v.b" prefix.
    aCategoryClasses .putClassName("v.bgda", "v.agzr");
    aCategoryClasses .putClassName("v.bgdc", "v.agxe");
    aCategoryClasses .putClassName("v.bgdd", "v.agzv");
    aCategoryClasses .putClassName("v.bggk", "v.agvz");
    aCategoryClasses .putClassName("v.bggm", "v.agwa");
    aCategoryClasses .putClassName("v.bgis", "v.agyr");
    aCategoryClasses .putClassName("v.bgix", "v.agyw");
    aCategoryClasses .putClassName("v.bhez", "v.agwc");
    aCategoryClasses .putClassName("v.bhfb", "v.agwe");
    aCategoryClasses .putClassName("v.bhfd", "v.agwg");
    aCategoryClasses .putClassName("v.bhgz", "v.agwr");
    aCategoryClasses .putClassName("v.bhhf", "v.agxa");
    aCategoryClasses .putClassName("v.bhju", "v.agxk");
    aCategoryClasses .putClassName("v.bhlp", "v.agyf");
    aCategoryClasses .putClassName("v.bhmb", "v.agyt");
    aCategoryClasses .putClassName("v.bhmd", "v.agyv");
    aCategoryClasses .putClassName("v.bhna", "v.agze");
    aCategoryClasses .putClassName("v.bhrc", "v.agzp");
    // The last category pair. Under the name ordering, the highest key, v.bhud, comes at the end.
    aCategoryClasses .putClassName("v.bhud", "v.agzu");
    // From here the keys are plain element names with no package, and the values are class names
    // in package v. These lines are in no name order: the generator walks a HashMap, whose order
    // depends on the keys' hash codes and the table size, so it can shift when entries are added
    // or removed.
    aModelPropertyLists .putClassName("BPIndependentSubProcess","v.ahay");
    aModelPropertyLists .putClassName("ExpansionNode","v.ahci");
    aModelPropertyLists .putClassName("UITree","v.ahes");
    // ValuePin, InputPin and OutputPin all map to v.ahde. The hash order spreads their three lines
    // through the block.
    aModelPropertyLists .putClassName("ValuePin","v.ahde");
    aModelPropertyLists .putClassName("Generalization","v.ahcm");
    aModelPropertyLists .putClassName("ControlFlow","v.ahbv");
    aModelPropertyLists .putClassName("ArchiMateAccess","v.ahai");
    aModelPropertyLists .putClassName("BPDataObject","v.ahaq");
    aModelPropertyLists .putClassName("UIWebSubmitInput","v.ahfd");
    aModelPropertyLists .putClassName("BPGateway","v.ahau");
    aModelPropertyLists .putClassName("Attribute","v.ahal");
    aModelPropertyLists .putClassName("DBSequence","v.ahby");
    aModelPropertyLists .putClassName("UIWebTextInput","v.ahff");
    // InputPin shares v.ahde with ValuePin and OutputPin.
    aModelPropertyLists .putClassName("InputPin","v.ahde");
    aModelPropertyLists .putClassName("ORMNamedQuery","v.ahcz");
    aModelPropertyLists .putClassName("JavaClassCodeDetail","v.ahcs");
    aModelPropertyLists .putClassName("DBTable","v.ahbz");
    aModelPropertyLists .putClassName("UIWebCheckBoxInput","v.aheu");
    aModelPropertyLists .putClassName("TemplateParameter","v.ahdw");
    aModelPropertyLists .putClassName("BPManualTask","v.agwj");
    aModelPropertyLists .putClassName("UISeparator","v.ahek");
    aModelPropertyLists .putClassName("DBForeignKey","v.ahbx");
    aModelPropertyLists .putClassName("BPDataInput","v.ahap");
    aModelPropertyLists .putClassName("Comment","v.ahbs");
    aModelPropertyLists .putClassName("ValueSpecification","v.ahfh");
    aModelPropertyLists .putClassName("BPSubProcess","v.ahbk");
    aModelPropertyLists .putClassName("BPServiceTask","v.agwn");
    aModelPropertyLists .putClassName("EJBClassCodeDetail","v.ahcg");
    aModelPropertyLists .putClassName("UIComboBox","v.ahea");
    aModelPropertyLists .putClassName("UIPasswordField","v.aheg");
    aModelPropertyLists .putClassName("TypeInfo","v.ahdx");
    aModelPropertyLists .putClassName("Port","v.ahdf");
    aModelPropertyLists .putClassName("ActivityParameterNode","v.ahag");
    aModelPropertyLists .putClassName("TaggedValue","v.ahdv");
    aModelPropertyLists .putClassName("Activity","v.ahae");
    aModelPropertyLists .putClassName("Class","v.ahbo");
    aModelPropertyLists .putClassName("BMMObjective","v.aham");
    aModelPropertyLists .putClassName("UIWebPasswordInput","v.ahfa");
    aModelPropertyLists .putClassName("DBView","v.ahcc");
    aModelPropertyLists .putClassName("BPReferenceTask","v.agwl");
    aModelPropertyLists .putClassName("DBColumn","v.ahbw");
    aModelPropertyLists .putClassName("BPActivityResource","v.ahan");
    aModelPropertyLists .putClassName("ObjectNode","v.ahdb");
    aModelPropertyLists .putClassName("UseCase","v.ahfg");
    aModelPropertyLists .putClassName("ActionTypeCall","v.ahac");
    aModelPropertyLists .putClassName("UISpinner","v.ahem");
    aModelPropertyLists .putClassName("Stereotype","v.ahdp");
    aModelPropertyLists .putClassName("DBTriggerContainer","v.ahca");
    aModelPropertyLists .putClassName("UIPanel","v.ahef");
    aModelPropertyLists .putClassName("BPLane","v.ahba");
    // The key is the exact string State2, digit included, as written in the generator's map.
    // SubmachineState2 and FinalState2 follow the same pattern.
    aModelPropertyLists .putClassName("State2","v.ahdn");
    aModelPropertyLists .putClassName("DBTrigger","v.ahcb");
    aModelPropertyLists .putClassName("BPPool","v.ahbd");
    aModelPropertyLists .putClassName("UIRadioButton","v.ahei");
    aModelPropertyLists .putClassName("DFDataFlow","v.ahcd");
    aModelPropertyLists .putClassName("Message","v.ahct");
    aModelPropertyLists .putClassName("ORMClassDetail","v.ahcy");
    aModelPropertyLists .putClassName("BPEndEvent","v.ahas");
    aModelPropertyLists .putClassName("UIWebComboBox","v.ahev");
    aModelPropertyLists .putClassName("ExpansionRegion","v.ahcj");
    aModelPropertyLists .putClassName("DeploymentSpecification","v.ahcf");
    aModelPropertyLists .putClassName("BPPerformer","v.ahbc");
    aModelPropertyLists .putClassName("UISlider","v.ahel");
    aModelPropertyLists .putClassName("AcceptEventAction","v.ahab");
    aModelPropertyLists .putClassName("UIWebRadioInput","v.ahfb");
    aModelPropertyLists .putClassName("UIScrollBar","v.ahej");
    aModelPropertyLists .putClassName("BPMessageFlow","v.ahbb");
    aModelPropertyLists .putClassName("UITabbedHeader","v.ahen");
    aModelPropertyLists .putClassName("BPReceiveTask","v.agwk");
    aModelPropertyLists .putClassName("BPScriptTask","v.ahbh");
    aModelPropertyLists .putClassName("BPUserTask","v.agwo");
    aModelPropertyLists .putClassName("UIMenubar","v.ahee");
    aModelPropertyLists .putClassName("Operation","v.ahdc");
    aModelPropertyLists .putClassName("UILabel","v.ahec");
    aModelPropertyLists .putClassName("UIList","v.ahed");
    aModelPropertyLists .putClassName("InstanceSpecification","v.ahcn");
    aModelPropertyLists .putClassName("SubmachineState2","v.ahdr");
    aModelPropertyLists .putClassName("InteractionLifeLine","v.ahcq");
    aModelPropertyLists .putClassName("NARY","v.ahcw");
    aModelPropertyLists .putClassName("UIWebLabel","v.ahex");
    aModelPropertyLists .putClassName("UIWebButtonInput","v.ahet");
    aModelPropertyLists .putClassName("ActivityObjectFlow","v.ahaf");
    aModelPropertyLists .putClassName("GeneralDurationConstraint","v.ahcl");
    aModelPropertyLists .putClassName("BPAssignment","v.agwb");
    aModelPropertyLists .putClassName("UIWebList","v.ahey");
    aModelPropertyLists .putClassName("Actor","v.ahah");
    aModelPropertyLists .putClassName("Requirement","v.ahdl");
    aModelPropertyLists .putClassName("AssociationEnd","v.ahak");
    aModelPropertyLists .putClassName("BPReferenceSubProcess","v.ahbg");
    aModelPropertyLists .putClassName("Component","v.ahbt");
    aModelPropertyLists .putClassName("InteractionLifeLineLinkEnd","v.ahcp");
    aModelPropertyLists .putClassName("BPSendTask","v.agwm");
    aModelPropertyLists .putClassName("UICheckBox","v.ahdz");
    aModelPropertyLists .putClassName("ProcedureResultSet","v.ahdi");
    aModelPropertyLists .putClassName("BPTask","v.ahbl");
    // OutputPin is the third element name mapped to v.ahde.
    aModelPropertyLists .putClassName("OutputPin","v.ahde");
    aModelPropertyLists .putClassName("BPPotentialOwner","v.ahbe");
    aModelPropertyLists .putClassName("BPAssociation","v.ahao");
    aModelPropertyLists .putClassName("Concurrent","v.ahbu");
    aModelPropertyLists .putClassName("BPHumanPerformer","v.ahax");
    aModelPropertyLists .putClassName("TaggedValueContainer","v.ahds");
    aModelPropertyLists .putClassName("Artifact","v.ahaj");
    aModelPropertyLists .putClassName("BPEmbeddedSubProcess","v.agwi");
    aModelPropertyLists .putClassName("UIWebFileInput","v.ahew");
    aModelPropertyLists .putClassName("UITextArea","v.ahep");
    aModelPropertyLists .putClassName("Collaboration","v.ahbp");
    aModelPropertyLists .putClassName("TaggedValueDefinitionContainer","v.ahdt");
    aModelPropertyLists .putClassName("CandidateItem","v.ahch");
    aModelPropertyLists .putClassName("InteractionActor","v.ahco");
    aModelPropertyLists .putClassName("UIWebTextArea","v.ahfe");
    aModelPropertyLists .putClassName("UITextField","v.aheq");
    aModelPropertyLists .putClassName("InteractionOccurrence","v.ahcr");
    aModelPropertyLists .putClassName("UIWebResetInput","v.ahfc");
    aModelPropertyLists .putClassName("Subsystem","v.ahdq");
    aModelPropertyLists .putClassName("TaggedValueDefinition","v.ahdu");
    aModelPropertyLists .putClassName("CollaborationOccurrence","v.ahbq");
    aModelPropertyLists .putClassName("SendSignalAction","v.ahdm");
    aModelPropertyLists .putClassName("Procedure","v.ahdh");
    aModelPropertyLists .putClassName("CombinedFragment","v.ahbr");
    aModelPropertyLists .putClassName("Realization","v.ahdj");
    aModelPropertyLists .putClassName("BPDataOutput","v.ahar");
    aModelPropertyLists .putClassName("UIWebPanel","v.ahez");
    aModelPropertyLists .putClassName("UITable","v.aheo");
    aModelPropertyLists .putClassName("ActivityAction","v.ahad");
    aModelPropertyLists .putClassName("BPGroup","v.ahaw");
    aModelPropertyLists .putClassName("BPTextAnnotation","v.ahav");
    aModelPropertyLists .putClassName("ProcedureContainer","v.ahdg");
    aModelPropertyLists .putClassName("UIFrame","v.aheb");
    aModelPropertyLists .putClassName("FinalState2","v.ahck");
    aModelPropertyLists .putClassName("ORMAttributeDetail","v.ahcx");
    aModelPropertyLists .putClassName("ORMOperationDetail","v.ahda");
    aModelPropertyLists .putClassName("BPSequenceFlow","v.ahbi");
    aModelPropertyLists .putClassName("UIButton","v.ahdy");
    aModelPropertyLists .putClassName("UIToggleButton","v.aher");
    aModelPropertyLists .putClassName("UIProgressBar","v.aheh");
    aModelPropertyLists .putClassName("BPStartEvent","v.ahbj");
    aModelPropertyLists .putClassName("RequirementModel","v.ahdk");
    // The final pair. Each of the 138 element names occurs once in this block, so no key is passed
    // twice to aModelPropertyLists.
    aModelPropertyLists .putClassName("BPIntermediateEvent","v.ahaz");
  }
}
