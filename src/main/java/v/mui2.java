/*
 * Registers UI element implementations with a ml instance, pairing each string key with the fully
 * qualified name of a class in package v, and groups them into six static methods: components,
 * containers, popup items, collection components, panes and the model popup menu processor.
 * Callers hand the same ml to whichever methods they need. The methods share no state and can run
 * in any order. mui2c produces this source; its writeBody decides which key lands in which method.
 */
package v;

/**
 * Generated class by running class mui2c
 */
public class mui2 {
  /**
   * Passes 46 key and class-name pairs. The class names are plain string literals, so mui2
   * compiles without referring to the implementing classes as types.
   */
  public static void initComponents(ml aMap) {
    aMap.putClassName("BooleanPropertyEditor", "v.bmdm");
    aMap.putClassName("BooleanPropertyReadOnlyEditor", "v.bmdp");
    aMap.putClassName("BooleanStringPropertyEditor", "v.bmdr");
    aMap.putClassName("ColorPropertyEditor", "v.bmds");
    aMap.putClassName("CompositeMetaModelElementCollectionPropertyEditor", "v.bmee");
    aMap.putClassName("CompositeMetaModelElementPropertyEditor", "v.bmeg");
    aMap.putClassName("CompositeMetaModelElementPropertyModelInlineSpecEditor", "v.bmel");
    aMap.putClassName("DirectApplyCompositeMetaModelElementPropertyEditor", "v.bmer");
    aMap.putClassName("EditableCompositeMetaModelElementCollectionPropertyEditor", "v.bmhu");
    aMap.putClassName("EditableStringSelectionPropertyEditor", "v.bmid");
    aMap.putClassName("EndRelationshipPropertyEditor", "v.bmih");
    aMap.putClassName("GeneralTypePropertyTreeEditor", "v.bmio");
    aMap.putClassName("HTMLStringPropertyEditor", "v.bmiy");
    aMap.putClassName("IntPropertyEditor", "v.bmjl");
    aMap.putClassName("IntSelectionPropertyEditor", "v.bmjo");
    aMap.putClassName("MetaModelElementChildrenMutableEditor", "v.bmkb");
    aMap.putClassName("MetaModelElementCollectionPropertyEditor", "v.bmko");
    aMap.putClassName("MetaModelElementCollectionPropertyReadOnlyEditor", "v.bmli");
    aMap.putClassName("MetaModelElementParentViewer", "v.bmln");
    aMap.putClassName("MetaModelElementPropertyDefaultEditor", "v.bmlp");
    aMap.putClassName("MetaModelElementPropertyDefaultRemoveEditor", "v.bmmb");
    aMap.putClassName("MetaModelElementPropertyDisplayEditor", "v.bmmp");
    aMap.putClassName("MetaModelElementPropertyEditRemoveEditor", "v.bmms");
    aMap.putClassName("MetaModelElementPropertyTreeEditor", "v.bmna");
    aMap.putClassName("ModelDocumentationEditor", "v.bmni");
    aMap.putClassName("ModelNamePropertyEditor", "v.bmnj");
    aMap.putClassName("ModelUserIDPropertyEditor", "v.bmnn");
    aMap.putClassName("ModelVoicesEditor", "v.bmnp");
    aMap.putClassName("MultiTypedMetaModelElementCollectionPropertyEditor", "v.bmnu");
    aMap.putClassName("MultilineStringPropertyEditor", "v.bmow");
    // Entries run in character-code order of key, which is why "PMAuthorPropertyEditor" comes
    // before "ParentChildStyleMetaModelElementCollectionPropertyEditor": after the shared 'P', 'M'
    // (77) sorts ahead of 'a' (97).
    aMap.putClassName("PMAuthorPropertyEditor", "v.bnan");
    aMap.putClassName("PMConfigureLookupsEditor", "v.bnar");
    aMap.putClassName("PMDateTimePropertyEditor", "v.bnat");
    aMap.putClassName("PMLastModifiedPropertyEditor", "v.bnaw");
    aMap.putClassName("PMSelectionPropertyEditor", "v.bnax");
    aMap.putClassName("ParentChildStyleMetaModelElementCollectionPropertyEditor", "v.bmoy");
    aMap.putClassName("ParentDisplayEditor", "v.bmpl");
    aMap.putClassName("ReadOnlyCompositeMetaModelElementPropertyEditor", "v.bmpm");
    aMap.putClassName("ReadOnlyModelNamePropertyEditor", "v.bmpn");
    aMap.putClassName("ReadOnlySimpleRelationshipPropertyEditor", "v.bmpo");
    aMap.putClassName("ReadOnlyStringPropertyEditor", "v.bmpp");
    aMap.putClassName("SimpleRelationshipPropertyEditor", "v.bmps");
    aMap.putClassName("StringPropertyEditor", "v.bmpw");
    aMap.putClassName("StringPropertyWithCheckboxPropertyEditor", "v.bmpz");
    aMap.putClassName("StringSelectionPropertyEditor", "v.bmqc");
    aMap.putClassName("TextMetaModelElementPropertyEditor", "v.bmqw");
  }

  /**
   * Has six entries, kept apart from the components so a caller can register containers on their
   * own.
   */
  public static void initContainers(ml aMap) {
    aMap.putClassName("ComponentGroup", "v.bmdu");
    aMap.putClassName("CompositeMetaModelElementPropertyPage", "v.biqy");
    aMap.putClassName("ModelPage", "v.biwp");
    aMap.putClassName("MultiTypedMetaModelElementCollectionPropertyEditorPage", "v.bmoi");
    aMap.putClassName("TabGroupEditor", "v.bmqs");
    aMap.putClassName("TabbedModelPage", "v.bmqt");
  }

  /**
   * Has eight popup item entries, listed in the same key order as the other methods.
   */
  public static void initPopupItems(ml aMap) {
    aMap.putClassName("AggregationKindMenuItem", "v.bobs");
    aMap.putClassName("BooleanPropertyMenuItem", "v.bobv");
    aMap.putClassName("EditableStringSelectionPropertyMenuItem", "v.bocg");
    aMap.putClassName("EndRelationshipPropertyMenuItem", "v.bocj");
    aMap.putClassName("IntSelectionPropertyMenuItem", "v.bock");
    aMap.putClassName("SeparatorMenuItem", "v.bodb");
    aMap.putClassName("StringSelectionPropertyMenuItem", "v.bodc");
    aMap.putClassName("SubdiagramMenuItem", "v.bodi");
  }

  /**
   * Holds a single entry, yet still gets its own method because the generator writes one method
   * per registration kind, whatever the number of entries.
   */
  public static void initCollectionComponents(ml aMap) {
    aMap.putClassName("MetaModelElementChildrenContainerEditor", "v.bmjq");
  }

  /**
   * Has a single pane entry. An empty kind would still yield this method, with an empty body.
   */
  public static void initPanes(ml aMap) {
    aMap.putClassName("ModelPane", "v.bixi");
  }

  /**
   * Has one entry under the key "ModelPopupMenuProcessor", mapped to v.bocm.
   */
  public static void initModelPopupMenuProcessor(ml aMap) {
    aMap.putClassName("ModelPopupMenuProcessor", "v.bocm");
  }

}
