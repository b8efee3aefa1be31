/*
 * Command-line tool that writes a Java source file registering resource names against class names.
 * main calls genResources with root src, which creates src/v if needed and writes v/mrs.java in
 * three steps through one PrintWriter: header, body and footer. writeBody fills a TreeMap from
 * resource names to class literals imported from package v, then prints one putClassName call per
 * entry inside an initResources method whose parameter type is ml. Because the TreeMap orders by
 * its String comparator, the output follows sorted key order whatever the order of the put calls,
 * so each run gives the same file for the same entries.
 */
package app.ui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import v.*;

public class ResourceRegistryGenerator {
  public static void main(String[] args) {
    try {
      // src resolves against the working directory; an IOException is printed and not rethrown.
      new ResourceRegistryGenerator().genResources("src");
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public void genResources(String aPathRoot) throws IOException {
    File tfd;
    tfd = new File(aPathRoot + "/v");
    // Creates src/v and any missing parent directories; an existing directory is left as is.
    if (!tfd.exists()) {
      tfd.mkdirs();
    }
    tfd = new File(aPathRoot + "/v/mrs.java");
    // FileWriter replaces any earlier content of mrs.java and uses the platform default charset.
    PrintWriter pw = new PrintWriter(new FileWriter(tfd));
    // PrintWriter methods do not throw IOException, so only opening the file can raise one to the
    // caller; finally closes the writer even if a step throws a runtime exception.
    try {
      writeHeader(pw);
      writeBody(pw);
      writerFooter(pw);
    } 
    finally {
      pw.close();
    }
  }
  
  private void writeBody(PrintWriter pw) {
    // Compares keys as Strings, the same order as their natural ordering; a non-String key would
    // throw ClassCastException.
    Comparator aCmp = new Comparator() {
      public int compare(Object o1, Object o2) {
        return ((String)o1).compareTo((String)o2);
      }
    };
    // A repeated key would replace the earlier class, so each resource name yields at most one
    // output line.
    Map aMap = new TreeMap(aCmp);
    aMap.put("SysMLViewResource", ckzc.class);
    aMap.put("FixedAssetBMMAssetResource", cgaq.class);
    aMap.put("OfferingAssetBMMAssetResource", cgbb.class);
    aMap.put("ArchiMateJunctionTriggeringResource", cjpj.class);
    aMap.put("BPReceiveTaskMessageResource", cgpj.class);
    aMap.put("BPSendTaskMessageResource", cgpn.class);
    aMap.put("BPChoreographyTaskMessageResource", cgdj.class);
    aMap.put("ConstraintElementResource", cijb.class);
    aMap.put("OCNewSubordinateResource", ckvg.class);
    aMap.put("OCNewLeftCoworkerResource", ckve.class);
    aMap.put("OCNewRightCoworkerResource", ckvf.class);
    aMap.put("DMNewSubordinateResource", civs.class);
    aMap.put("DMNewLeftCoworkerResource", civq.class);
    aMap.put("DMNewRightCoworkerResource", civr.class);
    aMap.put("BPPoolShapeNotSharedResource", cgpb.class);
    aMap.put("RequirementResource", clmw.class);
    aMap.put("SysMLCopyRequirementResource", clnv.class);
    aMap.put("MindMapConnectorResource", ckpz.class);
    aMap.put("MindLinkResource", ckpy.class);
    aMap.put("FormatMindMapNodeResource", ckov.class);
    aMap.put("AnalysisShapeResource", cfhs.class);
    aMap.put("VisualizeOverviewRelatedDiagramsResource", ckyv.class);
    aMap.put("AnalysisDiagramResource", cfgh.class);
    aMap.put("AnalysisSelectInTreeResource", cfhr.class);
    aMap.put("AnalysisOpenViewResource", cfhg.class);
    aMap.put("CollapseMindMapNodeResource", ckot.class);
    aMap.put("ExpandMindMapNodeResource", ckou.class);
    aMap.put("ClassResource", chlj.class);
    aMap.put("CreateActivityFinalNodeResource", ceun.class);
    aMap.put("CreateBranchStructureResource", ceur.class);
    aMap.put("NewPartResource", chvo.class);
    aMap.put("NewBPIntermediateEventResource", cgzb.class);
    aMap.put("JumpToBPShapeParentViewResource", cgyx.class);
    aMap.put("BPGenericResource", cjpk.class);
    aMap.put("ArchiMateGenericResource", cjpi.class);
    aMap.put("BPPoolShapeResource", cgpc.class);
    aMap.put("BPIntermediateEventSeqFlowResource", cgfn.class);
    aMap.put("BPIntermediateEventSeqMsgFlowResource", cgfo.class);
    aMap.put("EPCOperatorEventResource", cjey.class);
    aMap.put("EPCOperatorFunctionResource", cjez.class);
    aMap.put("DBPartialTableResource", cjhi.class);
    aMap.put("DBTableResource", cjhw.class);
    aMap.put("DBTableManyToManyRelationshipResource", cjhs.class);
    aMap.put("SplitControlFlowWithForkNodeResource", cezl.class);
    aMap.put("SplitControlFlowWithDecisionNodeResource", cezk.class);
    aMap.put("EntityBeanClassResource", cjbk.class);
    aMap.put("EntityBeanPrimaryKeyResource", cjbo.class);
    aMap.put("LinkMsgResource", chta.class);
    aMap.put("UISwitchOrientationResource", cmwv.class);
    aMap.put("UIMenubarFreezeResource", cmwb.class);
    aMap.put("UIMenubarUnfreezeResource", cmwe.class);
    aMap.put("ActivityDiagram2xResource", ceot.class);
    aMap.put("BoundaryLinkMsgResource", chrt.class);
    aMap.put("ControlLinkMsgResource", chsp.class);
    aMap.put("EntityLinkMsgResource", chst.class);
    aMap.put("ORMClassSmartResource", chnu.class);
    aMap.put("ORMImplResource", chnv.class);
    aMap.put("ORMClassTableResource", ckwf.class);
    aMap.put("ORMClassResource", chnt.class);
    aMap.put("BPCreatePoolResource", cgdn.class);
    aMap.put("SplitBPSequenceFlowResource", cgzy.class);
    aMap.put("ReturnMessageFlowResource", cgzp.class);
    aMap.put("BPGatewayChoreographyResource", cgez.class);
    aMap.put("CombinedFragmentOperatorKindResource", cjsg.class);
    // Opens the generated method before any entries, and the closing brace below ends it after the
    // loop.
    pw.println("  public static void initResources(ml aMap) {");

    // Iterates in sorted key order, so ActivityDiagram2xResource is printed first and
    // VisualizeOverviewRelatedDiagramsResource last.
    for (Iterator it = aMap.entrySet().iterator(); it.hasNext();) {
      Map.Entry me = (Map.Entry)it.next();
      String key = (String)me.getKey();
      Class cls = (Class)me.getValue();
      // getName on a top-level class gives its package-qualified name, so key ClassResource with
      // chlj.class prints aMap.putClassName("ClassResource", "v.chlj"); keys and names are
      // inserted without escaping, which holds because none contains a quote or backslash.
      pw.println("    aMap.putClassName(\"" + key + "\", \"" + 
        cls.getName() + "\");");
    }

    pw.println("  }");
  }

  private void writeHeader(PrintWriter pw) {
    pw.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    // Writes the marker comment, package v and the opening of class mrs; writeBody's method goes
    // inside this class.
    pw.println("package v;\r\n\r\n" + "public class mrs {\r\n");
  }

  private void writerFooter(PrintWriter pw) {
    // Closes class mrs after writeBody has closed initResources.
    pw.println("}");
  }
}
