/*
 * Stores the type property as the integer code TypeNames gives for the text; other properties go
 * to DiagramSyncer.
 */
package app.ui;

public class TypeCodeEditor extends DiagramSyncer
{
  protected void setPropertyValue(String arg, ModelProperty prop, Attribute attr)
  {
    if ("type".equals(prop.getName()))
    {
      String key = arg;
      int typeCode = TypeNames.toCode(key);
      IntegerProperty iprop = (IntegerProperty) prop;
      iprop.setIntValue(typeCode);
    }
    else
    {
      super.setPropertyValue(arg, prop, attr);
    }
  }
}
