/*
 * Stores the mode property as the integer code ModeNames assigns to the text; every other property
 * goes to DiagramSyncer.
 */
package app.ui;

public class ModeCodeEditor extends DiagramSyncer
{
  protected void setPropertyValue(String arg, ModelProperty prop, Attribute attr)
  {
    if ("mode".equals(prop.getName()))
    {
      String key = arg;
      int typeCode = ModeNames.toCode(key);
      IntegerProperty iprop = (IntegerProperty) prop;

      iprop.setIntValue(typeCode);
    }
    else
    {
      super.setPropertyValue(arg, prop, attr);
    }
  }
}
