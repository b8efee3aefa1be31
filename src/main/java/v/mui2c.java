/*
 * Produces the Java source of mui2. It registers each UI key with its implementing class in a
 * UIMap, grouped by kind, then prints one static init method per kind. genUIComponents2 creates
 * the directory and output file, then calls writeHeader, writeBody and writerFooter in that order
 * on one PrintWriter, so the class declaration opens before the methods and closes after them.
 * Class names come from Class.getName on class literals, so a renamed or deleted implementation
 * stops this generator from compiling rather than leaving a dangling name in the output.
 */
package v;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

/**
 * This class generates the v/mui2.java file, which maps the UI element keys
 * to the names of the classes that implement them.
 */
public class mui2c {

  /**
   * "src/main/java" is resolved against the working directory, so run this from the project root or
   * the file is written somewhere else.
   */
  public static void main(final String[] args) {
    try {
      final mui2c generator = new mui2c();
      // The root joined with "/v/mui2.java" gives src/main/java/v/mui2.java as the target.
      generator.genUIComponents2("src/main/java");
    } catch (final IOException e) {
      // An IOException from creating or opening the output is printed, and main then returns
      // normally.
      e.printStackTrace();
    }
  }

  /**
   * Writes the generated file to "v/mui2.java" under the given source root.
   *
   * @throws IOException
   */
  public void genUIComponents2(final String aSrcCodeRoot) throws IOException {
    // Make sure the package directory exists
    File aGeneratedFile=new File(aSrcCodeRoot+"/v");
    // mkdirs also creates missing parents such as src/main/java itself. If the directory is still
    // absent afterwards, the FileWriter below throws FileNotFoundException, which is an
    // IOException.
    if(!aGeneratedFile.exists()){
      aGeneratedFile.mkdirs();
    }
    // The same variable now points at the target file inside the package directory.
    aGeneratedFile = new File(aSrcCodeRoot+"/v/mui2.java");


    // FileWriter truncates any existing mui2.java, so each run replaces the whole file rather than
    // appending to it.
    final PrintWriter writer = new PrintWriter(new FileWriter(aGeneratedFile));
    // The finally block closes the writer even if a write step throws. Closing flushes the
    // buffered text and releases the file handle.
    try {
      this.writeHeader(writer);
      this.writeBody(writer);
      this.writerFooter(writer);
    } finally {
      writer.close();
    }
  }

  /**
   * Fills a UIMap with every registration first, then prints six method bodies from its maps.
   * Registration must finish before printing because each loop reads a whole map.
   */
  private void writeBody(final PrintWriter writer) {
    // The UIMap receives this generator instance. The register calls below fill the maps that the
    // loops read through fields such as _components and _panes.
    final UIMap uiMap = new UIMap(this);

    // The register method chosen for a key decides which generated method holds it. Here,
    // registerPane places "ModelPane" in initPanes, not in initComponents.
    uiMap.registerPane(             "ModelPane",                 bixi.class);

    uiMap.registerComponent(        "MetaModelElementParentViewer",bmln.class);
    uiMap.registerComponent(        "ParentDisplayEditor",         bmpl.class);

    uiMap.registerComponent(        "MetaModelElementPropertyTreeEditor",bmna.class);
    uiMap.registerComponent(        "GeneralTypePropertyTreeEditor",    bmio.class);
    uiMap.registerComponent(        "EditableCompositeMetaModelElementCollectionPropertyEditor", bmhu.class);
    uiMap.registerComponent(        "CompositeMetaModelElementPropertyModelInlineSpecEditor",bmel.class);
    uiMap.registerComponent(        "MetaModelElementChildrenMutableEditor", bmkb.class);
    uiMap.registerComponent(        "MultiTypedMetaModelElementCollectionPropertyEditor", bmnu.class);
    uiMap.registerComponent(        "StringPropertyWithCheckboxPropertyEditor", bmpz.class);

    uiMap.registerContainer(        "MultiTypedMetaModelElementCollectionPropertyEditorPage", bmoi.class);

    uiMap.registerContainer(        "TabbedModelPage",    bmqt.class);

    uiMap.registerComponent(        "MetaModelElementCollectionPropertyEditor", bmko.class);
    uiMap.registerComponent(        "ParentChildStyleMetaModelElementCollectionPropertyEditor", bmoy.class);
    uiMap.registerComponent(        "BooleanPropertyEditor",      bmdm.class);
    uiMap.registerComponent(        "BooleanPropertyReadOnlyEditor",bmdp.class);
    uiMap.registerComponent(        "IntSelectionPropertyEditor", bmjo.class);
    uiMap.registerComponent(        "EditableStringSelectionPropertyEditor", bmid.class);
    uiMap.registerComponent(        "CompositeMetaModelElementCollectionPropertyEditor", bmee.class);
    uiMap.registerComponent(        "DirectApplyCompositeMetaModelElementPropertyEditor", bmer.class);
    uiMap.registerComponent(        "CompositeMetaModelElementPropertyEditor", bmeg.class);
    uiMap.registerComponent(        "MetaModelElementCollectionPropertyReadOnlyEditor", bmli.class);
    uiMap.registerComponent(        "EndRelationshipPropertyEditor", bmih.class);
    uiMap.registerComponent(        "IntPropertyEditor",          bmjl.class);
    uiMap.registerComponent(        "ReadOnlyStringPropertyEditor", bmpp.class);
    uiMap.registerComponent(        "SimpleRelationshipPropertyEditor", bmps.class);
    // This is the only call to registerCollectionComponent, so initCollectionComponents gets
    // exactly one line.
    uiMap.registerCollectionComponent("MetaModelElementChildrenContainerEditor", bmjq.class);

    uiMap.registerComponent(        "MetaModelElementPropertyDefaultEditor",bmlp.class);
    uiMap.registerComponent(        "MetaModelElementPropertyDefaultRemoveEditor",bmmb.class);
    uiMap.registerComponent(        "MetaModelElementPropertyEditRemoveEditor",bmms.class);
    uiMap.registerComponent(        "StringPropertyEditor",       bmpw.class);
    uiMap.registerComponent(        "ColorPropertyEditor",        bmds.class);
    uiMap.registerComponent(        "ModelNamePropertyEditor",    bmnj.class);
    uiMap.registerComponent(        "ModelUserIDPropertyEditor",  bmnn.class);
    uiMap.registerComponent(        "PMSelectionPropertyEditor",  bnax.class);
    uiMap.registerComponent(        "PMAuthorPropertyEditor",     bnan.class);
    uiMap.registerComponent(        "PMDateTimePropertyEditor",   bnat.class);
    uiMap.registerComponent(        "PMConfigureLookupsEditor",   bnar.class);
    uiMap.registerComponent(        "PMLastModifiedPropertyEditor",bnaw.class);
    uiMap.registerComponent(        "ReadOnlyModelNamePropertyEditor",bmpn.class);
    uiMap.registerComponent(        "ReadOnlySimpleRelationshipPropertyEditor",bmpo.class);
    uiMap.registerComponent(        "ModelDocumentationEditor",   bmni.class);
    uiMap.registerComponent(        "ModelVoicesEditor",          bmnp.class);
    uiMap.registerComponent(        "MetaModelElementPropertyDisplayEditor",bmmp.class);
    uiMap.registerComponent(        "StringSelectionPropertyEditor",bmqc.class);
    uiMap.registerComponent(        "MultilineStringPropertyEditor",bmow.class);
    uiMap.registerComponent(        "HTMLStringPropertyEditor",   bmiy.class);

    uiMap.registerContainer(        "CompositeMetaModelElementPropertyPage",biqy.class);

    uiMap.registerComponent(        "BooleanStringPropertyEditor",bmdr.class);

    uiMap.registerContainer(        "ModelPage",biwp.class);
    uiMap.registerContainer(        "ComponentGroup",bmdu.class);
    uiMap.registerContainer(        "TabGroupEditor",bmqs.class);

    // This is the only registration that feeds initModelPopupMenuProcessor.
    uiMap.registerModelPopupMenuProcessor("ModelPopupMenuProcessor",bocm.class);

    uiMap.registerPopupItem(        "BooleanPropertyMenuItem",    bobv.class);
    uiMap.registerPopupItem(        "SeparatorMenuItem",          bodb.class);
    uiMap.registerPopupItem(        "StringSelectionPropertyMenuItem",bodc.class);
    uiMap.registerPopupItem(        "AggregationKindMenuItem",    bobs.class);
    uiMap.registerPopupItem(        "EndRelationshipPropertyMenuItem",bocj.class);
    uiMap.registerPopupItem(        "EditableStringSelectionPropertyMenuItem",bocg.class);
    uiMap.registerPopupItem(        "IntSelectionPropertyMenuItem",bock.class);

    uiMap.registerComponent(        "TextMetaModelElementPropertyEditor",bmqw.class);
    uiMap.registerPopupItem(        "SubdiagramMenuItem",bodi.class);

    uiMap.registerComponent(        "ReadOnlyCompositeMetaModelElementPropertyEditor",bmpm.class);

    //-------------Then write all these map entries to the dest file------------

    writer.println("  public static void initComponents(ml aMap) {");
    // Emits one putClassName line per entry, in the map's iteration order rather than the order of
    // the register calls. For example, "BooleanPropertyEditor" with bmdm.class becomes:
    // aMap.putClassName("BooleanPropertyEditor", "v.bmdm");
    for(final Map.Entry<String, Class> _entry : uiMap._components.entrySet()) {
      final String    _compJavaKey = _entry.getKey();
      final Class _compJavaClz = _entry.getValue();

      // Key and class name are inserted verbatim between quotes, so they must contain no quote or
      // backslash characters for the output to compile.
      writer.println("    aMap.putClassName(\""+_compJavaKey+"\", \""+_compJavaClz.getName()+"\");");
    }
    // Closes the method even when the map is empty, leaving a valid method with no statements.
    writer.println("  }");

    // The order of these six blocks fixes the order of the methods inside mui2. Each block repeats
    // the same loop over a different map.
    writer.println("  public static void initContainers(ml aMap) {");
    for(final Map.Entry<String, Class> _entry : uiMap._containers.entrySet()) {
      final String    _compJavaKey = _entry.getKey();
      final Class _compJavaClz = _entry.getValue();

      writer.println("    aMap.putClassName(\""+_compJavaKey+"\", \""+_compJavaClz.getName()+"\");");
    }
    writer.println("  }");

    writer.println("  public static void initPopupItems(ml aMap) {");
    for(final Map.Entry<String, Class> _entry : uiMap._popupItems.entrySet()) {
      final String    _compJavaKey = _entry.getKey();
      final Class _compJavaClz = _entry.getValue();

      writer.println("    aMap.putClassName(\""+_compJavaKey+"\", \""+_compJavaClz.getName()+"\");");
    }
    writer.println("  }");

    writer.println("  public static void initCollectionComponents(ml aMap) {");
    for(final Map.Entry<String, Class> _entry : uiMap._collectionComponents.entrySet()) {
      final String    _compJavaKey = _entry.getKey();
      final Class _compJavaClz = _entry.getValue();

      writer.println("    aMap.putClassName(\""+_compJavaKey+"\", \""+_compJavaClz.getName()+"\");");
    }
    writer.println("  }");



    writer.println("  public static void initPanes(ml aMap) {");
    for(final Map.Entry<String, Class> _entry : uiMap._panes.entrySet()) {
      final String    _compJavaKey = _entry.getKey();
      final Class _compJavaClz = _entry.getValue();

      writer.println("    aMap.putClassName(\""+_compJavaKey+"\", \""+_compJavaClz.getName()+"\");");
    }
    writer.println("  }");

    writer.println("  public static void initModelPopupMenuProcessor(ml aMap) {");
    // A kind with a single key still goes through the same loop, producing a one-line body.
    for(final Map.Entry<String, Class> _entry : uiMap._modelPopupMenuProcessor.entrySet()) {
      final String    _compJavaKey = _entry.getKey();
      final Class _compJavaClz = _entry.getValue();

      writer.println("    aMap.putClassName(\""+_compJavaKey+"\", \""+_compJavaClz.getName()+"\");");
    }
    writer.println("  }");

  }

  private void writeHeader(final PrintWriter writer) {
    // Opens the output with a marker line that tells readers not to edit the result by hand.
    writer.println("// THIS IS GENERATED FILE, DO NOT MODIFY");

    // The embedded \r\n pairs, plus the line separator that println adds, put blank lines after
    // the package declaration and after the class opening brace.
    writer.println("package v;\r\n\r\npublic class mui2 {\r\n");
  }

  private void writerFooter(final PrintWriter writer) {
    // Closes the mui2 class. It must run after writeBody, or the generated methods would fall
    // outside the class.
    writer.println("}");
  }
}
