/*
 * Writes the Java source of class v.mca. genCategories opens the output file, then writeHeader,
 * writeBody and writerFooter print the opening lines, one static method and the closing brace, in
 * that order, all through one PrintWriter. writeBody fills two maps, one from class to class and
 * one from string name to class, and turns each pair into a putClassName call on one of the
 * written method's two parameters. Its class literals make the generator depend on the v package
 * it writes into, so those classes must compile before it can run.
 */
package app.ui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import v.*;

/**
 * Holds no state. Each writeBody call builds its maps afresh, so repeated runs print the same
 * pairs.
 */
public class CategoryGenerator
{
  /**
   * Runs with the source root fixed to "src/main/java", resolved against the working directory. An
   * IOException is printed, and the process ends normally without a complete file.
   */
  public static void main(String[] args)
  {
    // Only IOException is caught. A runtime exception while writing still ends the run with that
    // exception, after the finally block in genCategories has closed the file.
    try {
      new CategoryGenerator().genCategories("src/main/java");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes aSrcRoot/v/mca.java; with "src/main/java" this is src/main/java/v/mca.java. FileWriter
   * is opened without the append flag, so an existing file at that path is replaced, not extended.
   */
  public void genCategories(String aSrcRoot) throws IOException
  {
    File path = new File(aSrcRoot + "/v");
    // mkdirs also makes missing parent folders, and its boolean result is not checked. A folder
    // that cannot be made shows up as the IOException thrown when FileWriter opens the file.
    if (!path.exists()) path.mkdirs();
    File theFile = new File(aSrcRoot + "/v/mca.java");
    PrintWriter pout = new PrintWriter(new FileWriter(theFile));
    // The finally block closes the writer even when a step throws. Closing flushes whatever was
    // buffered, so a failed run leaves a partial mca.java and no open handle.
    try {
      // These three calls must stay in this order: the body is a method, and it is only valid
      // inside the class that writeHeader opens and writerFooter closes.
      writeHeader(pout);
      writeBody(pout);
      writerFooter(pout);
    } finally {
      pout.close();
    }
  }

  private void writeBody(PrintWriter pout)
  {
    // Sorts interfaces before classes (1 before 2), then by fully qualified name. For two classes
    // v.bfsw and v.bfsx the names decide, so v.bfsw comes first. It returns 0 only for equal
    // names, so keys with different names never collide in the TreeMap.
    Comparator comp = new Comparator()
    {
      public int compare(Object x, Object y)
      {
        // Every key put into this TreeMap is a class literal, so the casts to Class hold for each
        // comparison.
        int xs = ((Class) x).isInterface()?1:2;
        int ys = ((Class) y).isInterface()?1:2;
        if (xs != ys) return xs-ys;
        return ((Class) x).getName().compareTo(((Class) y).getName());
      }
    };
    // The TreeMap makes the output order follow the comparator, not hash codes or insertion order.
    // Putting the same key a second time would replace its value rather than add a line.
    Map categoryClasses = new TreeMap(comp);
    // Keys are unique but values may repeat. bftt and bfum both map to agyk, and bfxl, bfzc, bftp
    // and bgdc all map to agxe; each key still gives its own output line.
    categoryClasses .put(bgda.class, agzr.class);
    categoryClasses .put(bftr.class, agwz.class);
    categoryClasses .put(bfya.class, agys.class);
    categoryClasses .put(bfts.class, agxc.class);
    categoryClasses .put(bgbz.class, agzn.class);
    categoryClasses .put(bfsw.class, agvw.class);
    categoryClasses .put(bftt.class, agyk.class);
    categoryClasses .put(bfum.class, agyk.class);
    categoryClasses .put(bfzn.class, agxm.class);
    categoryClasses .put(bgcb.class, agzq.class);
    categoryClasses .put(bftm.class, agwq.class);
    categoryClasses .put(bfwz.class, agxv.class);
    categoryClasses .put(bfzh.class, agzf.class);
    categoryClasses .put(bfth.class, ahbm.class);
    categoryClasses .put(bfzk.class, ahdd.class);
    categoryClasses .put(bgag.class, agzi.class);
    categoryClasses .put(bfsx.class, agvx.class);
    categoryClasses .put(bfxl.class, agxe.class);
    categoryClasses .put(bfzc.class, agxe.class);
    categoryClasses .put(bftp.class, agxe.class);
    categoryClasses .put(bgdc.class, agxe.class);
    categoryClasses .put(bgaf.class, agzh.class);
    categoryClasses .put(bgdd.class, agzv.class);
    categoryClasses .put(bftf.class, agwp.class);
    categoryClasses .put(bhud.class, agzu.class);
    categoryClasses .put(bhrc.class, agzp.class);
    categoryClasses .put(bhhf.class, agxa.class);
    categoryClasses .put(bhna.class, agze.class);
    categoryClasses .put(bggm.class, agwa.class);
    categoryClasses .put(bggk.class, agvz.class);
    categoryClasses .put(bgix.class, agyw.class);
    categoryClasses .put(bgis.class, agyr.class);
    categoryClasses .put(bhmd.class, agyv.class);
    categoryClasses .put(bhmb.class, agyt.class);
    categoryClasses .put(bhlp.class, agyf.class);
    categoryClasses .put(bhfb.class, agwe.class);
    categoryClasses .put(bhez.class, agwc.class);
    categoryClasses .put(bhfd.class, agwg.class);
    categoryClasses .put(bhgz.class, agwr.class);
    categoryClasses .put(bhju.class, agxk.class);
    // A HashMap, unlike the map above. These lines come out in an order set by the key hash codes
    // and the table size, not by insertion or by name.
    Map modelPropertyLists = new HashMap();
    // Each string key is written into the output between quotes without escaping, so a key must
    // not contain a double quote or backslash.
    modelPropertyLists .put("ValueSpecification", ahfh.class);
    modelPropertyLists .put("Stereotype", ahdp.class);
    modelPropertyLists .put("TaggedValueContainer", ahds.class);
    modelPropertyLists .put("TaggedValue", ahdv.class);
    modelPropertyLists .put("TaggedValueDefinitionContainer", ahdt.class);
    modelPropertyLists .put("TaggedValueDefinition", ahdu.class);
    modelPropertyLists .put("Comment", ahbs.class);
    modelPropertyLists .put("UseCase", ahfg.class);
    modelPropertyLists .put("Actor", ahah.class);
    modelPropertyLists .put("Generalization", ahcm.class);
    modelPropertyLists .put("Subsystem", ahdq.class);
    modelPropertyLists .put("Collaboration", ahbp.class);
    modelPropertyLists .put("Class", ahbo.class);
    modelPropertyLists .put("Attribute", ahal.class);
    modelPropertyLists .put("Operation", ahdc.class);
    modelPropertyLists .put("TemplateParameter", ahdw.class);
    modelPropertyLists .put("TypeInfo", ahdx.class);
    modelPropertyLists .put("JavaClassCodeDetail", ahcs.class);
    modelPropertyLists .put("AssociationEnd", ahak.class);
    modelPropertyLists .put("NARY", ahcw.class);
    modelPropertyLists .put("Realization", ahdj.class);
    modelPropertyLists .put("InteractionLifeLine", ahcq.class);
    modelPropertyLists .put("Message", ahct.class);
    modelPropertyLists .put("CombinedFragment", ahbr.class);
    modelPropertyLists .put("InteractionOccurrence", ahcr.class);
    modelPropertyLists .put("InteractionActor", ahco.class);
    modelPropertyLists .put("Concurrent", ahbu.class);
    modelPropertyLists .put("InteractionLifeLineLinkEnd", ahcp.class);
    modelPropertyLists .put("State2", ahdn.class);
    modelPropertyLists .put("SubmachineState2", ahdr.class);
    modelPropertyLists .put("FinalState2", ahck.class);
    modelPropertyLists .put("Activity", ahae.class);
    modelPropertyLists .put("ControlFlow", ahbv.class);
    modelPropertyLists .put("ActivityObjectFlow", ahaf.class);
    modelPropertyLists .put("ExpansionRegion", ahcj.class);
    modelPropertyLists .put("ExpansionNode", ahci.class);
    modelPropertyLists .put("GeneralDurationConstraint", ahcl.class);
    modelPropertyLists .put("ActivityParameterNode", ahag.class);
    modelPropertyLists .put("ActivityAction", ahad.class);
    modelPropertyLists .put("AcceptEventAction", ahab.class);
    modelPropertyLists .put("SendSignalAction", ahdm.class);
    modelPropertyLists .put("ObjectNode", ahdb.class);
    // InputPin, OutputPin and ValuePin share one class, and each still becomes its own line.
    modelPropertyLists .put("InputPin", ahde.class);
    modelPropertyLists .put("OutputPin", ahde.class);
    modelPropertyLists .put("ValuePin", ahde.class);
    modelPropertyLists .put("Component", ahbt.class);
    modelPropertyLists .put("Port", ahdf.class);
    modelPropertyLists .put("CollaborationOccurrence", ahbq.class);
    modelPropertyLists .put("InstanceSpecification", ahcn.class);
    modelPropertyLists .put("ORMClassDetail", ahcy.class);
    modelPropertyLists .put("ORMAttributeDetail", ahcx.class);
    modelPropertyLists .put("ORMOperationDetail", ahda.class);
    modelPropertyLists .put("ORMNamedQuery", ahcz.class);
    modelPropertyLists .put("DBTable", ahbz.class);
    modelPropertyLists .put("DBView", ahcc.class);
    modelPropertyLists .put("DBColumn", ahbw.class);
    modelPropertyLists .put("DBForeignKey", ahbx.class);
    modelPropertyLists .put("ProcedureContainer", ahdg.class);
    modelPropertyLists .put("Procedure", ahdh.class);
    modelPropertyLists .put("ProcedureResultSet", ahdi.class);
    modelPropertyLists .put("DBTriggerContainer", ahca.class);
    modelPropertyLists .put("DBTrigger", ahcb.class);
    modelPropertyLists .put("DBSequence", ahby.class);
    modelPropertyLists .put("ActionTypeCall", ahac.class);
    modelPropertyLists .put("EJBClassCodeDetail", ahcg.class);
    modelPropertyLists .put("DeploymentSpecification", ahcf.class);
    modelPropertyLists .put("Artifact", ahaj.class);
    modelPropertyLists .put("CandidateItem", ahch.class);
    modelPropertyLists .put("BPTask", ahbl.class);
    modelPropertyLists .put("BPSubProcess", ahbk.class);
    modelPropertyLists .put("BPGateway", ahau.class);
    modelPropertyLists .put("BPStartEvent", ahbj.class);
    modelPropertyLists .put("BPEndEvent", ahas.class);
    modelPropertyLists .put("BPIntermediateEvent", ahaz.class);
    modelPropertyLists .put("BPDataObject", ahaq.class);
    modelPropertyLists .put("BPDataInput", ahap.class);
    modelPropertyLists .put("BPDataOutput", ahar.class);
    modelPropertyLists .put("BPTextAnnotation", ahav.class);
    modelPropertyLists .put("BPPool", ahbd.class);
    modelPropertyLists .put("BPLane", ahba.class);
    modelPropertyLists .put("BPGroup", ahaw.class);
    modelPropertyLists .put("BPActivityResource", ahan.class);
    modelPropertyLists .put("BPPerformer", ahbc.class);
    modelPropertyLists .put("BPHumanPerformer", ahax.class);
    modelPropertyLists .put("BPPotentialOwner", ahbe.class);
    modelPropertyLists .put("BPSequenceFlow", ahbi.class);
    modelPropertyLists .put("BPMessageFlow", ahbb.class);
    modelPropertyLists .put("BPAssociation", ahao.class);
    modelPropertyLists .put("BPReferenceTask", agwl.class);
    modelPropertyLists .put("BPManualTask", agwj.class);
    modelPropertyLists .put("BPScriptTask", ahbh.class);
    modelPropertyLists .put("BPUserTask", agwo.class);
    modelPropertyLists .put("BPSendTask", agwm.class);
    modelPropertyLists .put("BPReceiveTask", agwk.class);
    modelPropertyLists .put("BPServiceTask", agwn.class);
    modelPropertyLists .put("BPAssignment", agwb.class);
    modelPropertyLists .put("BPEmbeddedSubProcess", agwi.class);
    modelPropertyLists .put("BPIndependentSubProcess", ahay.class);
    modelPropertyLists .put("BPReferenceSubProcess", ahbg.class);
    modelPropertyLists .put("Requirement", ahdl.class);
    modelPropertyLists .put("RequirementModel", ahdk.class);
    modelPropertyLists .put("DFDataFlow", ahcd.class);
    modelPropertyLists .put("UIButton", ahdy.class);
    modelPropertyLists .put("UICheckBox", ahdz.class);
    modelPropertyLists .put("UIComboBox", ahea.class);
    modelPropertyLists .put("UIFrame", aheb.class);
    modelPropertyLists .put("UILabel", ahec.class);
    modelPropertyLists .put("UIList", ahed.class);
    modelPropertyLists .put("UIMenubar", ahee.class);
    modelPropertyLists .put("UIPanel", ahef.class);
    modelPropertyLists .put("UIPasswordField", aheg.class);
    modelPropertyLists .put("UIProgressBar", aheh.class);
    modelPropertyLists .put("UIRadioButton", ahei.class);
    modelPropertyLists .put("UIScrollBar", ahej.class);
    modelPropertyLists .put("UISeparator", ahek.class);
    modelPropertyLists .put("UISlider", ahel.class);
    modelPropertyLists .put("UISpinner", ahem.class);
    modelPropertyLists .put("UITabbedHeader", ahen.class);
    modelPropertyLists .put("UITable", aheo.class);
    modelPropertyLists .put("UITextArea", ahep.class);
    modelPropertyLists .put("UITextField", aheq.class);
    modelPropertyLists .put("UIToggleButton", aher.class);
    modelPropertyLists .put("UITree", ahes.class);
    modelPropertyLists .put("UIWebButtonInput", ahet.class);
    modelPropertyLists .put("UIWebCheckBoxInput", aheu.class);
    modelPropertyLists .put("UIWebComboBox", ahev.class);
    modelPropertyLists .put("UIWebFileInput", ahew.class);
    modelPropertyLists .put("UIWebLabel", ahex.class);
    modelPropertyLists .put("UIWebList", ahey.class);
    modelPropertyLists .put("UIWebPanel", ahez.class);
    modelPropertyLists .put("UIWebPasswordInput", ahfa.class);
    modelPropertyLists .put("UIWebRadioInput", ahfb.class);
    modelPropertyLists .put("UIWebResetInput", ahfc.class);
    modelPropertyLists .put("UIWebSubmitInput", ahfd.class);
    modelPropertyLists .put("UIWebTextArea", ahfe.class);
    modelPropertyLists .put("UIWebTextInput", ahff.class);
    modelPropertyLists .put("ArchiMateAccess", ahai.class);
    modelPropertyLists .put("BMMObjective", aham.class);
    
    // Prints the signature of the written static method. The type name ml is emitted as plain text
    // and not checked here, so it only has to resolve when mca itself compiles.
    pout.println("  public static void initCategoryFactory(ml aCategoryClasses, ml aModelPropertyLists) {");
    for (Iterator iter = categoryClasses .entrySet() .iterator(); iter.hasNext();) {
      Map.Entry entry = (Map.Entry) iter.next();
      Class key   = (Class) entry.getKey();
      Class value = (Class) entry.getValue();
      // Class.getName gives the name with its package, so the bgda entry prints
      // aCategoryClasses.putClassName("v.bgda", "v.agzr"); indented four spaces.
      pout.println("    aCategoryClasses.putClassName(\"" + key.getName() + "\", \"" + value.getName() + "\");");
    }
    // A blank line separates the two blocks of calls.
    pout.println();
    for (Iterator iter = modelPropertyLists .entrySet() .iterator(); iter.hasNext();) {
      Map.Entry entry = (Map.Entry) iter.next();
      String key      = (String) entry.getKey();
      Class  value    = (Class)  entry.getValue();
      // The string key is written as is, with no package prefix. For example, the UITree entry
      // prints aModelPropertyLists.putClassName("UITree", "v.ahes");.
      pout.println("    aModelPropertyLists.putClassName(\"" + key + "\", \"" + value.getName() + "\");");
    }
    // Closes the written method. The class brace comes from writerFooter.
    pout.println("  }");
  }

  private void writeHeader(PrintWriter pout)
  {
    // The first line of the output file, marking it as written by this tool.
    pout.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    // The embedded \r\n pairs give a blank line after the package clause and after the class's
    // opening brace. println then ends the call with the platform line separator.
    pout.println("package v;\r\n\r\npublic class mca {\r\n");
  }

  private void writerFooter(PrintWriter pout)
  {
    // Closes the class that writeHeader opened. It must be the last text written.
    pout.println("}");
  }
}
