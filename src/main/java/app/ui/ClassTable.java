package app.ui;

/**
 * Handles the properties rows for class elements.
 */
class ClassTable extends AttributeHandler
{
   /** Property names for class element. */
   private static final String[] propertyNames = {
      "Stereotypes",
      "Visibility",
      "Documentation", "Abstract", "Leaf", "Root", "Active",
      "Business model",
      NameUtils.label("transitFrom"),
      NameUtils.label("transitTo"),
   };

   /** Returns a 2 row table, a row for headers, and a row for values. */
   @Override
   protected Object[][] buildTable(ModelElement element, ExportContext xContext) {
      ClassElement cls = (ClassElement)element;
      // The headers are used as given, with no label lookup.
      String[] props = propertyNames;
      // There are ten headers, so this array needs exactly ten values in the same order.
      Object[] values = {
         formatStereotypes(element),
         cls.getTemplate() == null ? null :
            cls.getTemplate().getVisibility(),
         cls.getDocumentation(),
         formatBoolean(cls.isAbstract()),
         formatBoolean(cls.isLeaf()),
         formatBoolean(cls.isRoot()),
         formatBoolean(cls.isActive()),
         formatBoolean(cls.isBusinessModel()),
         transitFromName(element, xContext),
         transitToName(element, xContext),
      };
      return new Object[][] { props, values };
   }

   /**
    * Provides a type name if one is not provided in feature.
    * @param typeName is a null fallback type name.
    * @return a type name for a class.
    */
   @Override
   protected String getTypeName(String typeName) {
      // The passed type name is ignored; this always returns the class type.
      return TypeConstants.CLASS;
   }

   /**
    * Provides list of children types used in the UI.
    * @return the list of child type names.
    */
   @Override
   protected String[] getChildTypeNames() {
      // Attributes come before operations, and the UI shows the child types in this order.
      return new String[] {
         "Attribute",
         "Operation",
      };
   }

   /**
    * Provides list of template type names.
    * @return list of type names.
    */
   @Override
   protected String[][] getTemplateTypeNames() {
      // Each inner array holds a property name and then its child type name.
      return new String[][] {{
         "templateParameters", "TemplateParameter",
      }};
   }
}
